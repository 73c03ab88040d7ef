/*
 * Defines the contract of an MVI screen that loads one item by id and lets the user edit a
 * quantity and a date and trigger several actions. The view reads a single State, sends every user
 * action as an Intent, and leaves the screen through Route; no Effect subtypes are declared yet.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.AcceptanceCountViewData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.AcceptanceDescriptionData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.AcceptanceFooterViewData

private const val DEFAULT_QUANTITY = "0"

interface AcceptanceComponent : ScreenMviComponent<
    AcceptanceComponent.Intent,
    AcceptanceComponent.State,
    AcceptanceComponent.Effect,
    AcceptanceComponent.Route,
    > {

    /**
     * Each section is nullable, and AcceptanceContent draws a section only when its field is
     * non-null, so the default State shows no loader and no sections.
     */
    data class State(
        val isLoading: Boolean = false,
        val descriptionData: AcceptanceDescriptionData? = null,
        val countViewData: AcceptanceCountViewData? = null,
        val footerData: AcceptanceFooterViewData? = null
    ) : UiState

    sealed interface Intent : UiIntent {
        /**
         * Carries the id of the item the screen should load.
         */
        data class Init(val itemId: String) : Intent
        data object BackClick : Intent
        data object OnSumClick : Intent
        data object OnSaveClick : Intent
        data object OnCorrectionClick : Intent
        data object OnAdoptClick : Intent
        /**
         * Sent by the footer with the raw text of the count field, as a String rather than a
         * number.
         */
        data class OnChangeCount(
            val value: String,
        ) : Intent

        /**
         * The date is nullable, so the footer can report a cleared date as well as a chosen one.
         */
        data class OnDateEditedEvent(val date: LocalDateTime?) : Intent

        /**
         * Sent by the count view with its string value, apart from the footer's count edits.
         */
        data class ReturnQuantity(
            val value: String,
        ) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {

        /**
         * Distinct from Intent.BackClick, which is what the screen posts when its back button is
         * pressed.
         */
        data object BackClick : Route
    }
}
