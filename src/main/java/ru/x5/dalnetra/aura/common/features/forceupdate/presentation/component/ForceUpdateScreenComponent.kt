/*
 * Declares the contract for the force-update screen: a state with title and description, a single
 * update-click intent, an OpenUri effect and a route type. BackHandlerOwner lets the component own
 * back-press handling.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * An interface for a screen component that informs the user about
 * the necessity of updating the application.
 */
interface ForceUpdateScreenComponent :
    ScreenMviComponent<ForceUpdateScreenComponent.Intent,
        ForceUpdateScreenComponent.State,
        ForceUpdateScreenComponent.Effect,
        ForceUpdateScreenComponent.Route>,
    BackHandlerOwner {

    /**
     * Both fields are nullable, so the UI must handle a missing title or description.
     */
    data class State(
        val title: String?,
        val description: String?,
    ) : UiState

    /**
     * The update click is the only intent declared here, so this contract offers no postpone or
     * dismiss action.
     */
    sealed interface Intent : UiIntent {
        data object UpdateButtonClicked : Intent
    }

    sealed interface Effect : UiEffect {
        data class OpenUri(val uri: String) : Effect
    }

    sealed interface Route : UiRoute
}
