/*
 * Registers an AppPreferences backed by the data store named pref_user_info under that same name
 * as qualifier. It also registers a shared UserInfoProvider built from that qualified instance,
 * keeping it apart from other AppPreferences bindings.
 */
package ru.x5.una.providers.userInfo

import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.x5.mrm.preferences.AppPreferences
import ru.x5.mrm.preferences.PreferencesDataStoreImpl
import ru.x5.una.providers.userInfo.provider.UserInfoProvider
import ru.x5.una.providers.userInfo.provider.UserInfoProviderImpl

private const val USER_INFO_PREFS = "pref_user_info"

val userInfoProviderModule = module {

    single<AppPreferences>(named(USER_INFO_PREFS)) {
        PreferencesDataStoreImpl(get(), USER_INFO_PREFS)
    }

    single<UserInfoProvider> { UserInfoProviderImpl(get(named(USER_INFO_PREFS))) }
}
