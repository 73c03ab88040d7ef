/*
 * Shortcut that builds a refresh-token request from the config, keeping the Builder's default
 * refresh_token grant type.
 */
@file:JvmName("ExchangeTokenRequestKt")

package ru.x5.dalnetra.platform.auth.keycloak.network

import ru.x5.dalnetra.platform.auth.keycloak.KeycloakConfig

fun buildExchangeTokenRequest(config: KeycloakConfig, refreshToken: String): ExchangeTokenRequest =
    ExchangeTokenRequest.Builder(config)
        .refreshToken(refreshToken)
        .build()
