package ru.x5.una.providers.logout.provider

import ru.x5.mrm.base.interactors.LogOutInteractor

/**
 * Hands the logout to the app's [LogOutInteractor], which runs it without blocking the caller.
 */
internal class LogoutProviderImpl(
    private val logOutInteractor: LogOutInteractor,
) : LogoutProvider {
    override fun logout() {
        logOutInteractor.runLogout()
    }
}
