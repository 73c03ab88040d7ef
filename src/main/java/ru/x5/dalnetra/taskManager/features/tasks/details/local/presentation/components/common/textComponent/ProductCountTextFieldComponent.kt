/*
 * Declares the contract of an MVI component behind a product count field: it takes
 * CountTextFieldIntent from the UI, exposes State for rendering, and talks to its parent through
 * events. The parent seeds it with an Init event carrying the starting value and unit, and the
 * component reports taps, value changes and apply back through outcomingEvents.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.textComponent

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.countTextField.CountTextFieldIntent

interface ProductCountTextFieldComponent :
    MviComponent<CountTextFieldIntent, ProductCountTextFieldComponent.State, ProductCountTextFieldComponent.Effect>,
    EventsComponent.IncomingEvents<ProductCountTextFieldComponent.IncomingEvent>,
    EventsComponent.OutcomingEvents<ProductCountTextFieldComponent.OutcomingEvent> {

    val minimumValue: Double

    val maximumValue: Double

    override val outcomingEvents: Flow<OutcomingEvent>

    data class State(
        val visibleValue: String = "",
        val productUnit: ProductUnit? = null,
        val minusEnabled: Boolean = false,
    ) : UiState

    sealed interface Effect : UiEffect

    sealed interface IncomingEvent : EventsComponent.Event.Incoming {
        /**
         * The value may be null, which formatValue turns into empty field text.
         */
        data class Init(val value: Double?, val productUnit: ProductUnit) : IncomingEvent
    }

    sealed interface OutcomingEvent : EventsComponent.Event.Outcoming {
        data class IncrementClick(val productUnit: ProductUnit) : OutcomingEvent
        data class DecrementClick(val productUnit: ProductUnit) : OutcomingEvent
        data class ValueChange(val value: Double?) : OutcomingEvent
        data object ApplyClick : OutcomingEvent
    }
}
