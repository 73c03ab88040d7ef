/*
 * Two-state authentication status, derived by the observing use case from the stored access token.
 */
package ru.x5.dalnetra.aura.app.components.root.domain.model

sealed interface AuthenticationState {
    data object Authenticated : AuthenticationState
    data object NotAuthenticated : AuthenticationState
}
