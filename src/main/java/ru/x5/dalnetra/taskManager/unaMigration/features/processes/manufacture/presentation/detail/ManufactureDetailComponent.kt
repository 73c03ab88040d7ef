/*
 * Defines the contract of a manufacture detail screen: its state, the intents the view can post, a
 * back route and an effect type. The view posts quantity, date-time and error changes plus Save
 * and BackClick, and an implementation of this component answers with a new State or the Back
 * route. Date-times arrive only through intents, and State keeps just their error texts alongside
 * the quantity text and loading flag.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.detail

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.model.ManufactureProduct

@Deprecated("")
interface ManufactureDetailComponent : ScreenMviComponent<ManufactureDetailComponent.Intent, ManufactureDetailComponent.State, ManufactureDetailComponent.Effect, ManufactureDetailComponent.Route> {

    /**
     * Частное состояние экрана.
     *
     * @param manufactureName Назание задания на производство
     * @param product Данные по продукту
     * @param quantityText Введенное количество
     * @param quantityError Ошибка количества
     */
    data class State(
        val manufactureName: String = "",
        val product: ManufactureProduct? = null,
        val quantityText: String = "",
        val quantityError: String? = null,

        val sentToStoreDateTimeError: String? = null,
        val productionDateTimeError: String? = null,
        val isLoading: Boolean = false,
    ) : UiState

    /**
     * Each input has a value intent and a separate error intent, so a validation message can be
     * posted or cleared without changing the entered value.
     */
    sealed interface Intent : UiIntent {
        data class QuantityChange(val text: String) : Intent
        data class QuantityErrorChange(val error: String?) : Intent
        data class SentToStoreDateTimeErrorChange(val error: String?) : Intent
        data class ProductionDateTimeErrorChange(val error: String?) : Intent
        data class SentToStoreDateTimeChange(val dateTime: LocalDateTime?) : Intent
        data class ProductionDateTimeChange(val dateTime: LocalDateTime?) : Intent

        /**
         * Save and BackClick carry no payload, so each is a singleton object and equality needs no
         * fields.
         */
        data object Save : Intent
        data object BackClick : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
    }

    sealed interface Effect : UiEffect
}
