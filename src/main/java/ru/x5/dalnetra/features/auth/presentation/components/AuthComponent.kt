/*
 * Defines the auth flow component's contract. It exposes a slot holding at most one child screen,
 * which is currently only the Keycloak one. It also declares the routes the flow ends with:
 * finished, onboarding needed, or an error carrying its cause.
 */
package ru.x5.dalnetra.features.auth.presentation.components

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.aura.features.auth.keycloak.presentation.components.KeycloakAuthComponent

interface AuthComponent : BackHandlerOwner, ComponentContext {
    /**
     * The star projection hides the slot's configuration type, so consumers see only the Child
     * instance.
     */
    val slot: Value<ChildSlot<*, Child>>

    sealed class Child {

        class KeycloakAuthChild(val component: KeycloakAuthComponent) : Child()
    }

    sealed interface Route {

        data object AuthorizationFinished : Route

        data object ShouldOpenOnboarding : Route

        /**
         * Carries the original throwable so the receiver can inspect or report the failure.
         */
        data class Error(val throwable: Throwable) : Route
    }
}
