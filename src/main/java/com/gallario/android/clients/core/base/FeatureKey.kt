package com.gallario.android.clients.core.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.gallario.android.clients.navigation.event.FragmentFactory

/**
 * FeatureKey contains information to find a [destinationName] correctly
 */
class FeatureKey(
    val scope: Scope = Scope.Customer,
    val feature: String,
    val destinationName: Class<*>,
    val usageType: UsageType = UsageType.Connected,
    val parentActivity: Class<*>? = null
) {

    constructor(scope: Scope = Scope.Customer, name: String, start: Class<*>, parent: Class<*>? = null, usageType: UsageType = UsageType.Connected) :
            this(scope, name, start, usageType, parent)

    constructor(scope: Scope = Scope.Customer, name: String, activityClass: Class<*>, usageType: UsageType = UsageType.Connected) :
            this(scope, name, activityClass, usageType, null)

    constructor(scope: Scope = Scope.Customer, route: String, navigationNode: Class<*>) : this(scope, route, navigationNode, UsageType.Connected, null)

    constructor(userType: UserType, feature: String, destinationName: Class<*>, usageType: UsageType) :
            this(userType.scope, feature, destinationName, usageType, null)

    /** The kind of user a feature is for, named by its scope. */
    enum class UserType(val scope: Scope) {
        Customer(Scope.Customer)
    }

    @get:JvmName("nameValue")
    val name: String get() = getName()

    /// Value of [scope] and [feature], separated by a dot
    fun getName(): String {
        // For example, Scope.Customer with feature "card" gives "customer.card".
        return "${scope.value}.${feature}"
    }

    /**
     *  Type of scope to register the new [FeatureKey]
     *
     * Its [value] prefixes [FeatureKey.getName]
     */
    enum class Scope(val value: String) {
        /**
         * Soit enregistré en tant que customer
         */
        Customer("customer"),

        /**
         * Soit déplacer dans un code. du type ext.labelOfthefeature
         */
        Ext("ext"),

        Portal("portal"),
        Subscription("subscription");
    }

    /**
     * Où est utilisée le [FeatureKey] dans l'application
     */
    enum class UsageType {

        /**
         * Uniquement connecté
         */
        Connected,

        /**
         * Uniquement deconnecté
         */
        Disconnected,

        /**
         * Les deux
         */
        Both
    }

    private fun checkInitWithBundle(fragment: Fragment, bundle: Bundle): Fragment? {
        var retFragment: Fragment? = fragment
        if (fragment is FragmentFactory) {
            // Fragments that implement FragmentFactory are rebuilt from the bundle; others are
            // returned as created, without the bundle.
            retFragment = fragment.createFragment(bundle)
        }

        return retFragment
    }

    /**
     * [Fragment] constructor
     * Pour instancier une [Fragment], il est impératif de passer les paramètres en [bundle].
     *
     * Chaque feature doit donc implémenter la méthode createFragment dans la classe [FeatureKey.destinationName]
     * les paramètres sont les traiter dans la méthode.
     *
     */
    fun instanciateFragment(bundle: Bundle): Fragment? {
        try {
            // Needs a no-argument constructor; other reflection failures are not caught here.
            val classObj = destinationName.newInstance()
            if (classObj is Fragment) {
                return checkInitWithBundle(classObj, bundle)
            }
        } catch (e: ClassNotFoundException) {
            // Only ClassNotFoundException is caught, and the call then returns null.
            Log.e("FeatureKey", e.localizedMessage)
        }

        // Also reached when destinationName is not a Fragment.
        return null
    }

    /**
     * [Activity] constructor
     * Pour instancier une [Activity], il est impératif de passer les paramètres en [Bundle] directe.
     */
    @JvmOverloads
    fun instanciateIntent(
        bundle: Bundle,
        activityToInitClass: Class<*>? = destinationName
    ): Intent? {
        return try {
            // Builds a throwaway instance only to test the type; a null class gives null.
            if (activityToInitClass?.newInstance() is Activity) {
                Intent()
                    .putExtras(bundle)
                    .also {
                        // The package name is fixed here, so only classes inside that package
                        // resolve.
                        it.setClassName(
                            "com.gallario.android.clients",
                            activityToInitClass.name
                        )
                    }
            } else
                null
        } catch (e: RuntimeException) {
            null
        } catch (e: ClassNotFoundException) {
            null
        }
    }
}
