/*
 * Declares the contract for a screen that shows one seal operation's details, tying its state,
 * user intents, effects and navigation routes together through ScreenMviComponent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.details

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionType

@Deprecated("")
interface DetailsComponent :
    ScreenMviComponent<DetailsComponent.Intent, DetailsComponent.State, DetailsComponent.Effect, DetailsComponent.Route> {

    /**
     * Nullable fields such as date and employeeName may be absent, and isLoading defaults to
     * false, so it can be left out when building a state.
     */
    data class State(
        val date: LocalDateTime?,
        val photos: List<String>,
        val sealNumbers: List<String>,
        val accompanyingSheetNumber: String?,
        val operationType: SealActionType,
        val employeeName: String?,
        val isEmptyBody: Boolean,
        val isLoading: Boolean = false,
    ) : UiState

    interface Intent : UiIntent {
        data object BackClick : Intent
        /**
         * Carries the tapped photo's path as a string, the same type as the entries in
         * State.photos.
         */
        data class PhotoClick(val photoPath: String) : Intent
    }

    interface Effect : UiEffect

    interface Route : UiRoute {
        /**
         * Passes a list of photo strings together with an integer position to the gallery
         * destination.
         */
        data class Gallery(val photos: List<String>, val position: Int) : Route
        data object Back : Route
    }
}
