/*
 * Offers logout in suspending and non-suspending forms, each with an optional deeplink Uri.
 */
package ru.x5.mrm.base.interactors

import android.net.Uri

interface LogOutInteractor {

    suspend fun logout(deeplinkData: Uri? = null)

    fun runLogout(deeplinkData: Uri? = null)
}
