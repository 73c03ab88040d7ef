/*
 * Declares the contract for the phone-number bottom sheet: the state it renders, the intents the
 * UI sends in, and the routes the component emits to its parent. Effect has no subtypes, so this
 * screen emits no one-off effects.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.bottomSheet.phoneNumber

import androidx.compose.runtime.Stable
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface EnterPhoneNumberComponent : ScreenMviComponent<
    EnterPhoneNumberComponent.Intent,
    EnterPhoneNumberComponent.State,
    EnterPhoneNumberComponent.Effect,
    EnterPhoneNumberComponent.Route
    > {

    // The defaults give an empty title and no number until the component fills them in on its
    // first start.
    @Stable
    data class State(val title: String = "", val currentPhoneNumber: String? = null) : UiState

    sealed interface Route : UiRoute {
        object Back : Route

        /**
         * Result is a plain class rather than a data class, so two Results holding the same number
         * are not equal.
         */
        class Result(
            val phoneNumber: String
        ) : Route
    }

    sealed interface Intent : UiIntent {
        object Back : Intent
        data class BackWithResult(
            val phoneNumber: String
        ) : Intent
    }

    sealed interface Effect : UiEffect
}
