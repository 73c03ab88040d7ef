/*
 * Four possible outcomes of handling an intercepted URL: nothing, a URL, an authorization code, or
 * an action URI. Callers branch on the variant.
 */
package ru.x5.dalnetra.features.auth.keycloak.domain.model

sealed class ProcessedInterceptedKeycloakUrlResult {
    data object Nothing : ProcessedInterceptedKeycloakUrlResult()
    data class Url(val url: String) : ProcessedInterceptedKeycloakUrlResult()
    data class AuthorizationCode(val value: String) : ProcessedInterceptedKeycloakUrlResult()
    data class Action(val uri: String) : ProcessedInterceptedKeycloakUrlResult()
}
