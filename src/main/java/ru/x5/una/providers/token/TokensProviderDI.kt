/*
 * Koin module that registers a token preferences store and a TokensProvider built on that store.
 */
package ru.x5.una.providers.token

import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.x5.mrm.preferences.AppPreferences
import ru.x5.mrm.preferences.PreferencesDataStoreImpl
import ru.x5.una.providers.token.provider.TokensProvider
import ru.x5.una.providers.token.provider.TokensProviderImpl

/**
 * Serves as both the Koin qualifier and the preferences name, so TokensProviderImpl receives
 * exactly this store.
 */
private const val TOKENS_PREFS = "pref_tokens"

val tokensProviderModule = module(createdAtStart = false) {

    single<AppPreferences>(named(TOKENS_PREFS)) {
        PreferencesDataStoreImpl(
            context = get(),
            prefsName = TOKENS_PREFS
        )
    }

    single<TokensProvider> {
        TokensProviderImpl(
            preferences = get(named(TOKENS_PREFS))
        )
    }
}
