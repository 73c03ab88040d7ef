/*
 * Registers the Koin dependencies for the GK backend: a named preferences store, a network
 * provider backed by it, and two parallel API stacks, each offered both as a Retrofit service and
 * as a Ktor implementation. Both Retrofit builders share the base URL, timeout, error handler,
 * Keycloak authenticator and access-token interceptor, and the auth one also adds an
 * employee-number interceptor. All Retrofit bindings are factories, so each resolution of GkApi or
 * GkAuthApi builds a new Retrofit client.
 */
package ru.x5.mrm.gk

import com.chuckerteam.chucker.api.ChuckerInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.auth.data.GkKtorAuthApi
import ru.x5.mrm.gk.auth.data.GkKtorAuthApiImpl
import ru.x5.mrm.gk.provider.GkNetworkProvider
import ru.x5.mrm.gk.provider.GkNetworkProviderPrefsImpl
import ru.x5.mrm.network.RetrofitFactory
import ru.x5.mrm.preferences.AppPreferences
import ru.x5.mrm.preferences.PreferencesDataStoreImpl
import ru.x5.una.network.keycloak.core.KeycloakConfigProvider
import ru.x5.una.network.keycloak.retrofit.KeycloakAccessTokenInterceptor
import ru.x5.una.network.keycloak.retrofit.KeycloakApi
import ru.x5.una.network.keycloak.retrofit.KeycloakAuthenticator
import ru.x5.una.providers.environment.provider.EnvironmentProvider
import ru.x5.una.providers.token.provider.TokensProvider

/**
 * Serves both as the Koin qualifier and as the storage name passed to PreferencesDataStoreImpl.
 */
private const val GK_PREFS = "gk_prefs"
private const val TIMEOUT = 20L

const val GK_RETROFIT = "gk_retrofit"
const val GK_AUTH_RETROFIT = "gk_auth_retrofit"

val gkModule = module {
    single<AppPreferences>(named(GK_PREFS)) {
        PreferencesDataStoreImpl(get(), GK_PREFS)
    }

    single<GkNetworkProvider> {
        // Must use the same qualifier as the preferences binding above, or resolution fails at
        // runtime.
        GkNetworkProviderPrefsImpl(get(named(GK_PREFS)))
    }

    factory(named(GK_RETROFIT)) {
        val tokensProvider = get<TokensProvider>()
        val environmentProvider = get<EnvironmentProvider>()
        val keycloakConfigProvider = get<KeycloakConfigProvider>()
        // Requires a Retrofit registered under the keycloak_retrofit qualifier, which the
        // authenticator uses for its Keycloak calls.
        val keycloakApi = get<Retrofit>(named("keycloak_retrofit")).create(KeycloakApi::class.java)
        // The base URL is a lambda, so it reads the current environment's backendURL each time
        // RetrofitFactory invokes it rather than once at registration.
        RetrofitFactory.create(
            { environmentProvider.environment.backendURL.toString() + "mrm-gk/" },
            TIMEOUT,
            get(),
            NetworkGkErrorHandler(),
            { authenticator(KeycloakAuthenticator(tokensProvider, keycloakConfigProvider, keycloakApi)) },
            KeycloakAccessTokenInterceptor(tokensProvider),
            ChuckerInterceptor.Builder(get()).build()
        )
    }

    // bind exposes the implementation under the GkKtorApi interface; it needs an HTTP client
    // qualified gkHttpPublicApiClient.
    factory { GKKtorApiImpl(get(named("gkHttpPublicApiClient"))) } bind GkKtorApi::class

    factory<GkApi> {
        get<Retrofit>(named(GK_RETROFIT)).create(GkApi::class.java)
    }

    factory(named(GK_AUTH_RETROFIT)) {
        val tokensProvider = get<TokensProvider>()
        val environmentProvider = get<EnvironmentProvider>()
        val keycloakConfigProvider = get<KeycloakConfigProvider>()
        val keycloakApi = get<Retrofit>(named("keycloak_retrofit")).create(KeycloakApi::class.java)
        // Identical to the builder above except that GKEmployeeNumberInterceptor is inserted
        // before the Chucker interceptor.
        RetrofitFactory.create(
            { environmentProvider.environment.backendURL.toString() + "mrm-gk/" },
            TIMEOUT,
            get(),
            NetworkGkErrorHandler(),
            { authenticator(KeycloakAuthenticator(tokensProvider, keycloakConfigProvider, keycloakApi)) },
            KeycloakAccessTokenInterceptor(tokensProvider),
            GKEmployeeNumberInterceptor(get()),
            ChuckerInterceptor.Builder(get()).build()
        )
    }

    // Needs an HTTP client qualified gkHttpPrivateApiClient and is resolved as GkKtorAuthApi.
    factory { GkKtorAuthApiImpl(get(named("gkHttpPrivateApiClient"))) } bind GkKtorAuthApi::class

    factory<GkAuthApi> {
        get<Retrofit>(named(GK_AUTH_RETROFIT)).create(GkAuthApi::class.java)
    }
}
