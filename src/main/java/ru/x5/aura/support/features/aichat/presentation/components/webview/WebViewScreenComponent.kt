/*
 * Declares the contract of a web view screen in the MVI style: the view sends Intent values,
 * renders one of two State variants, runs Effect commands and leaves through Route. Both states
 * carry the same url field, so the view can reach the address whichever state is shown. The
 * component also owns a back handler, so system back presses can be handled alongside the explicit
 * back button intent.
 */
package ru.x5.aura.support.features.aichat.presentation.components.webview

import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface WebViewScreenComponent : ScreenMviComponent<
        WebViewScreenComponent.Intent,
        WebViewScreenComponent.State,
        WebViewScreenComponent.Effect,
        WebViewScreenComponent.Route,
        >, BackHandlerOwner
{
    sealed interface Intent : UiIntent {
        data object BackButtonClicked : Intent
        /**
         * Both fields are nullable, so any handler must cope with an error that reports no code or
         * no description.
         */
        data class WebViewErrorReceived(
            val errorCode: Int?,
            val errorDescription: String?,
        ) : Intent
        data object EmptyPageLoadingFinished : Intent
    }

    sealed interface State : UiState {

        val url: String

        data class Initial(
            override val url: String
        ) : State

        data class Error(
            override val url: String
        ) : State
    }

    sealed interface Effect : UiEffect {
        data class LoadUrlWithCookies(
            val url: String,
            val jsScript: String,
        ) : Effect
    }

    sealed interface Route : UiRoute {
        data object Back : Route
    }
}
