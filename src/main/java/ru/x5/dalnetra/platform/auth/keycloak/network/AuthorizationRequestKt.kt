/*
 * Creates an authorization request with a fresh random state: a UUID with its hyphens removed,
 * which leaves 32 hex characters. The code challenge comes from KeycloakHelper, computed from the
 * given verifier.
 */
@file:JvmName("AuthorizationRequestKt")

package ru.x5.dalnetra.platform.auth.keycloak.network

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

import ru.x5.dalnetra.platform.auth.keycloak.KeycloakConfig
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakHelper

@OptIn(ExperimentalUuidApi::class)
fun buildAuthorizationRequest(
	config: KeycloakConfig,
	codeVerifier: String
): AuthorizationRequest = AuthorizationRequest.Builder(config)
	.state(Uuid.random().toString().replace("-", ""))
	.codeChallenge(KeycloakHelper.generateCodeChallenge(codeVerifier)).build()
