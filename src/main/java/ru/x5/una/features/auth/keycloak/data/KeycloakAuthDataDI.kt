/*
 * Registers the Keycloak auth repository in Koin, together with the Keycloak Ktor network module.
 */
package ru.x5.una.features.auth.keycloak.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.una.features.auth.keycloak.data.repository.KeycloakAuthRepositoryImpl
import ru.x5.una.features.auth.keycloak.domain.repository.KeycloakAuthRepository
import ru.x5.una.network.keycloak.ktor.networkKeycloakKtorModule
import ru.x5.una.providers.token.provider.TokensProvider

val keycloakAuthDataModule = module {
    includes(networkKeycloakKtorModule)

    // factory builds a new repository on each injection. Its HTTP client is resolved by the
    // keycloakHttpClient qualifier instead of the unqualified client.
    factory<KeycloakAuthRepository> {
        KeycloakAuthRepositoryImpl(
            tokensProvider = get<TokensProvider>(),
            keycloakHttpClient = get<HttpClient>(named("keycloakHttpClient")),
        )
    }
}
