/*
 * Defines the contract for a document-details screen. User actions arrive as intents, the screen
 * is in one of three states, and the only way out is a single back route; the screen emits no
 * one-off effects. Loading and Error carry no data, so only Content holds what the screen shows.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails.model.UiDocDetails
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

private const val TAG = "DocDetailsComponent"

interface DocDetailsComponent : BaseScreenComponent<DocDetailsComponent.Intent, DocDetailsComponent.State, NoEffect, DocDetailsComponent.Route> {

    sealed interface Route : UiRoute {
        data object Back : Route
    }

    sealed interface State : UiState {
        data object Loading : State
        data object Error : State
        /**
         * Holds the mapped UiDocDetails ready for display.
         */
        data class Content(val data: UiDocDetails) : State
    }

    sealed interface Intent : UiIntent {
        data object RetryClick : Intent
        data object BackClick : Intent
        data object PositionCardClick : Intent
    }
}
