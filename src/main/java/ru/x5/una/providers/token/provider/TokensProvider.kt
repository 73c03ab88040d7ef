package ru.x5.una.providers.token.provider

import ru.x5.una.providers.token.model.KeycloakBearerTokens
import ru.x5.una.providers.token.model.Tokens

/**
 * Provider that manages [KeycloakBearerTokens], the backend token and the GK API tokens
 */
interface TokensProvider {

    suspend fun get(): Tokens

    /**
     * Non-suspending counterpart of get, for callers that are not running in a coroutine.
     */
    fun getBlocking(): Tokens

    suspend fun setKeycloakTokens(tokens: KeycloakBearerTokens?)

    suspend fun setBackendToken(token: String?)

    /**
     * A special method for Keycloak token refresh, where the entire retrieval and saving process
     * is executed as a transactional operation.
     *
     * @param[update] A lambda function to obtain Keycloak tokens.
     * @return Keycloak tokens.
     */
    suspend fun updateKeycloakTokens(update: suspend () -> KeycloakBearerTokens): KeycloakBearerTokens

    /**
     * Drops every token set through this interface: Keycloak, backend and both GK tokens.
     */
    suspend fun clear()

    suspend fun setPublicGkToken(token: String?)

    suspend fun setPrivateGkToken(token: String?)

}
