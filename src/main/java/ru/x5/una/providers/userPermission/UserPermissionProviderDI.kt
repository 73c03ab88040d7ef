/*
 * Koin module that binds one UserPermissionProviderImpl backed by its own named AppPreferences
 * instance.
 */
package ru.x5.una.providers.userPermission

import android.content.Context

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.x5.mrm.preferences.AppPreferences
import ru.x5.mrm.preferences.PreferencesDataStoreImpl
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider
import ru.x5.una.providers.userPermission.provider.UserPermissionProviderImpl

private const val USER_PERMISSIONS_PREFS = "pref_user_permissions"

private val userPermissionProviderModule = module {
    // The qualifier keeps this AppPreferences apart from other bindings of the same type, and the
    // same string is passed to PreferencesDataStoreImpl.
    single<AppPreferences>(named(USER_PERMISSIONS_PREFS)) {
        PreferencesDataStoreImpl(get<Context>(), USER_PERMISSIONS_PREFS)
    }

    single<UserPermissionProvider> {
        // This must request the qualified instance, because a get without the qualifier would not
        // match the binding above.
        UserPermissionProviderImpl(
            preferences = get(qualifier = named(USER_PERMISSIONS_PREFS))
        )
    }
}

fun getUserPermissionProviderModule(): Module = userPermissionProviderModule
