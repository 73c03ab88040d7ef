/*
 * Forwards logout to the interactor's non-suspending runLogout without a deeplink, so null
 * applies.
 */
package ru.x5.mrm.base.delegates

import ru.x5.mrm.base.interactors.LogOutInteractor

class LogOutDelegateImpl(private val logOutInteractor: LogOutInteractor) : LogOutDelegate {

    override fun logout() {
        logOutInteractor.runLogout()
    }
}
