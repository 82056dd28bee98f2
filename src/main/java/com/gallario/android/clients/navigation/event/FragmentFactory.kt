package com.gallario.android.clients.navigation.event

import android.os.Bundle
import androidx.fragment.app.Fragment

/** A fragment that builds the screen to show from the arguments of a feature link. */
interface FragmentFactory {
    fun createFragment(arguments: Bundle): Fragment?
}
