/*
 * Registers in Koin a Ktor HTTP client aimed at the Keycloak host, and a bearer auth provider that
 * uses it. The client runs on OkHttp with the Chucker interceptor, lenient JSON and 20-second
 * timeouts, and rethrows every failed call as a KeycloakErrorHandler. The auth provider gets that
 * client by its qualifier, reads stored tokens and writes refreshed tokens back through
 * TokensProvider.
 */
package ru.x5.una.network.keycloak.ktor

import com.chuckerteam.chucker.api.ChuckerInterceptor
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.URLProtocol
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import ru.x5.una.network.keycloak.core.KeycloakConfigProvider
import ru.x5.una.network.keycloak.core.KeycloakTokens
import ru.x5.una.network.keycloak.ktor.auth.KeycloakAuthProvider
import ru.x5.una.network.keycloak.ktor.auth.KeycloakBearerAuthProvider
import ru.x5.una.providers.environment.provider.EnvironmentProvider
import ru.x5.una.providers.token.model.KeycloakBearerTokens
import ru.x5.una.providers.token.provider.TokensProvider

/**
 * In milliseconds, and used for the request, connect and socket timeouts alike.
 */
private const val TIMEOUT = 20_000L
const val KEYCLOAK_HTTP_CLIENT = "keycloakHttpClient"
const val KEYCLOAK_AUTH_PROVIDER = "keycloakAuthProvider"

val networkKeycloakKtorModule = module {

    // Callers must ask for this client with named(KEYCLOAK_HTTP_CLIENT), because an unqualified
    // HttpClient lookup does not match this definition.
    single<HttpClient>(named(KEYCLOAK_HTTP_CLIENT)) {
        createKeycloakHttpClient(
            this,
            ChuckerInterceptor.Builder(get()).build()
        )
    }

    // This provider depends on the client above being registered under the same qualifier.
    single<KeycloakBearerAuthProvider>(named(KEYCLOAK_AUTH_PROVIDER)) {
        createAuthProvider(
            keycloakConfigProvider = get(),
            tokensProvider = get(),
            keycloakHttpClient = get(named(KEYCLOAK_HTTP_CLIENT)),
        )
    }
}

/**
 * The scope is passed in so that the default request block can resolve EnvironmentProvider, and
 * the interceptors are added to OkHttp in the order given.
 */
private fun createKeycloakHttpClient(
    scope: Scope,
    vararg interceptors: Interceptor
): HttpClient =
    HttpClient(OkHttp) {
        install(ContentNegotiation) {
            json(
                Json {
                    ignoreUnknownKeys = true
                    explicitNulls = false
                    encodeDefaults = true
                    prettyPrint = true
                    isLenient = true
                }
            )
        }
        engine { interceptors.forEach { addInterceptor(it) } }
        install(HttpTimeout) {
            requestTimeoutMillis = TIMEOUT
            connectTimeoutMillis = TIMEOUT
            socketTimeoutMillis = TIMEOUT
        }
        defaultRequest {
            url {
                // Only the protocol and host are copied from keycloakURL, so any port or path in
                // that URL is not applied here.
                scope.get<EnvironmentProvider>().environment.keycloakURL.let { keycloakUrl ->
                    protocol = URLProtocol.createOrDefault(keycloakUrl.protocol)
                    host = keycloakUrl.host
                }
            }
        }
        // Non-2xx responses throw, and the validator below turns those errors into
        // KeycloakErrorHandler.
        expectSuccess = true
        HttpResponseValidator {
            // Maps any failed call to the error produced by KeycloakErrorHandler
            handleResponseExceptionWithRequest { exception, request ->
                throw KeycloakErrorHandler(exception, request)
            }
        }
    }

private fun createAuthProvider(
    keycloakConfigProvider: KeycloakConfigProvider,
    tokensProvider: TokensProvider,
    keycloakHttpClient: HttpClient,
): KeycloakBearerAuthProvider =
    KeycloakAuthProvider(
        keycloakConfigProvider = keycloakConfigProvider,
        keycloakHttpClient = keycloakHttpClient,
        loadTokens = { tokensProvider.get().keycloakTokens?.let {
            // Tokens are returned only when both are present, so if either is missing the auth
            // plugin sees no tokens.
            if (it.accessToken != null && it.refreshToken != null)
                KeycloakTokens(it.accessToken!!, it.refreshToken!!) else null
        } },
        refreshTokens = { refreshCall ->
            var result: BearerTokens? = null
            tokensProvider.updateKeycloakTokens {
                // The result is kept in a local variable because the lambda must return the stored
                // model. If the refresh gives null, both stored fields become null and null is
                // returned.
                result = refreshCall()
                KeycloakBearerTokens(result?.accessToken, result?.refreshToken)
            }
            result
        }
    )
