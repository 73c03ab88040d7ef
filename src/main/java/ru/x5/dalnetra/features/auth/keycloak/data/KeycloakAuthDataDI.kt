/*
 * Registers KeycloakAuthRepository as a Koin factory, so each get() builds a new
 * KeycloakAuthRepositoryImpl; the HTTP client is the one qualified KeycloakHttpClient, while the
 * config and token storage are resolved by type.
 */
package ru.x5.dalnetra.features.auth.keycloak.data

import io.ktor.client.HttpClient

import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.x5.dalnetra.features.auth.keycloak.data.repository.KeycloakAuthRepositoryImpl
import ru.x5.dalnetra.features.auth.keycloak.domain.repository.KeycloakAuthRepository

val keycloakAuthDataModule = module {

    factory<KeycloakAuthRepository> {
        KeycloakAuthRepositoryImpl(
            keycloakConfig = get(),
            keycloakHttpClient = get<HttpClient>(named("KeycloakHttpClient")),
            tokensStorage = get(),
        )
    }
}
