/*
 * Declares the contract of a quantity position details screen built on the MVI screen component.
 * Callers post Intent values, and the component exposes State and can emit Effect and Route
 * values. It also hosts a slot for a date entry child component.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.SimplePositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.SimplePositionDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.productionDate.EnterProductionDateComponent

@Deprecated(message = "")
interface SimplePositionDetailsComponent : ScreenMviComponent<
    SimplePositionDetailsComponent.Intent,
    SimplePositionDetailsComponent.State,
    SimplePositionDetailsComponent.Effect,
    SimplePositionDetailsComponent.Route> {
    /**
     * Every field has a default, so State() describes the screen before Init arrives, with
     * initData, details and count all null.
     */
    data class State(
        val isLoading: Boolean = false,
        val initData: SimplePositionDetailsInitData? = null,
        val details: SimplePositionDetails? = null,
        val count: Float? = null,
        val isSaveEnabled: Boolean = false,
        val isExpirationDateError: Boolean = false,
        val checkExpirationDate: Boolean = false
    ) : UiState

    sealed interface Intent : UiIntent {
        data object OpenPhoto : Intent

        data object BackClick : Intent

        data object SaveClicked : Intent

        data class ChangeCount(val count: Float?) : Intent

        data object SumClicked : Intent

        data object CorrectionClicked : Intent

        data class ExpirationDateChanged(val value: LocalDateTime?) : Intent

        /**
         * Carries the data the screen starts from, of the same type as State.initData.
         */
        data class Init(val data: SimplePositionDetailsInitData) : Intent

        data class ProductionDateChanged(val value: LocalDateTime?) : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        data class OpenPhoto(val url: String) : Route

        /**
         * Reports whether the screen ended after a save, unlike Back, which carries no result.
         */
        data class Finish(val isSaved: Boolean) : Route
    }

    sealed interface Effect : UiEffect

    /**
     * A Decompose ChildSlot holds at most one child, here an EnterProductionDateComponent. Its
     * configuration type is a star projection, so holders of this property can read the child but
     * not its configuration.
     */
    val expirationDateSlot: Value<ChildSlot<*, EnterProductionDateComponent>>
}
