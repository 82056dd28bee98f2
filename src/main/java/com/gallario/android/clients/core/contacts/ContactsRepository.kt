package com.gallario.android.clients.core.contacts

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.gallario.android.clients.cashtransfers.model.CreditContactAccount

/**
 * Reads the phone contacts a peer-to-peer transfer can be sent to.
 */
class ContactsRepository {

    companion object {

        /**
         * One account per number that matches the pattern (spaces ignored), ordered by name.
         */
        fun getContactAccounts(context: Context?, pattern: String): List<CreditContactAccount> {
            val accounts = ArrayList<CreditContactAccount>()
            val regex = Regex(pattern)
            context?.contentResolver?.query(Phone.CONTENT_URI, arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_URI), null, null, Phone.DISPLAY_NAME + " ASC")?.use { cursor ->
                while (cursor.moveToNext()) {
                    val number = cursor.getString(1)?.replace(" ", "") ?: continue
                    if (!regex.containsMatchIn(number)) continue
                    accounts.add(CreditContactAccount().apply {
                        name = cursor.getString(0) ?: number
                        phoneNumber = number
                        avatar = cursor.getString(2)?.let(Uri::parse)
                    })
                }
            }
            return accounts
        }
    }
}
