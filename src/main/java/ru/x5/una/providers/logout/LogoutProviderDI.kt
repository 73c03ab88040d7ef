/*
 * Registers one shared LogoutProviderImpl in Koin, built from the resolved LogOutInteractor and
 * exposed under the LogoutProvider type.
 */
package ru.x5.una.providers.logout

import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.mrm.base.interactors.LogOutInteractor
import ru.x5.una.providers.logout.provider.LogoutProvider
import ru.x5.una.providers.logout.provider.LogoutProviderImpl

val logoutProviderModule = module {

    single {
        LogoutProviderImpl(
            logOutInteractor = get<LogOutInteractor>()
        )
    } bind LogoutProvider::class

}
