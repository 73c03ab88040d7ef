/*
 * Defines the MVI contract for the alcohol acceptance confirmation screen: the intents it
 * receives, the state it renders and the routes that leave it. Init carries the arrival, item and
 * box ids, and State starts with loading off and a null wrapper. Effect declares no cases.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm.model.UiAlcoholConfirmWrapper

interface AlcoholAcceptanceConfirmComponent :
    ScreenMviComponent<AlcoholAcceptanceConfirmComponent.Intent, AlcoholAcceptanceConfirmComponent.State, AlcoholAcceptanceConfirmComponent.Effect, AlcoholAcceptanceConfirmComponent.Route> {
    sealed interface Intent : UiIntent {
        data object Confirm : Intent
        data object BackClick : Intent
        data object Shortage : Intent
        data class Init(val arrivalId: Long, val itemId: String, val boxId: Long) : Intent
        /**
         * Carries a LocalDate with no time part, unlike the LocalDateTime held in UiAlcohol.
         */
        data class OnDateEditedEvent(val date: LocalDate) : Intent

    }

    data class State(
        val isLoading: Boolean = false,
        val wrapper: UiAlcoholConfirmWrapper? = null
    ) : UiState


    sealed interface Effect : UiEffect
    /**
     * Each route is a singleton with no arguments.
     */
    sealed interface Route : UiRoute {
        data object BackClick : Route
        data object BackAlcoholAcceptance : Route
        data object BackClickToList : Route
    }
}
