/*
 * A Decompose MVI component that drives a numeric quantity field with minus and plus buttons. User
 * intents such as text edits, button clicks and input completion update the visible text and the
 * minus-button flag, and are also reported on outcomingEvents for a parent to collect. The parent
 * pushes the current value and product unit through sendIncomingEvent, and those events are held
 * back until the collector started on the first lifecycle start is running. Until an Init event
 * supplies a unit, text changes and button clicks leave the state untouched.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.textComponent

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.countTextField.CountTextFieldIntent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.textComponent.ProductCountTextFieldComponent.OutcomingEvent

internal class DefaultProductCountTextFieldComponent(
    componentContext: ComponentContext,
    override val minimumValue: Double = 0.000,
    override val maximumValue: Double = 999_999.999,
) : DefaultMviComponent<CountTextFieldIntent, ProductCountTextFieldComponent.State, ProductCountTextFieldComponent.Effect>(
    componentContext = componentContext,
    initialState = ProductCountTextFieldComponent.State(),
), ProductCountTextFieldComponent {

    /**
     * With no replay and no buffer, an event emitted while nobody collects is dropped rather than
     * queued.
     */
    private val _outcomingEvents = MutableSharedFlow<ProductCountTextFieldComponent.OutcomingEvent>()
    override val outcomingEvents: Flow<ProductCountTextFieldComponent.OutcomingEvent>
        get() = _outcomingEvents

    // Incoming events wait until the collector of incomingEvents has started.
    private val completableDeferred = CompletableDeferred<Unit>()
    /**
     * With replay = 0, anything emitted before collection begins would be lost, which is why
     * senders wait on completableDeferred first.
     */
    private val incomingEvents = MutableSharedFlow<ProductCountTextFieldComponent.IncomingEvent>(replay = 0)
    override fun sendIncomingEvent(event: ProductCountTextFieldComponent.IncomingEvent) {
        launch {
            completableDeferred.await()
            incomingEvents.emit(event)
        }
    }

    init {
        // isOneTime = true starts the collector on the first start only, so a stop and restart
        // does not add a second collector.
        lifecycle.doOnStart(isOneTime = true) {
            observeIncomingEvents()
        }
    }

    private fun observeIncomingEvents() {
        incomingEvents
            .onStart {
                completableDeferred.complete(Unit)
            }
            .onEach { event ->
                when (event) {
                    is ProductCountTextFieldComponent.IncomingEvent.Init -> handleIncomingEventInit(event)
                }
            }
            .launchIn(this)
    }

    /**
     * Applies a value and unit pushed in from outside the field.
     */
    private fun handleIncomingEventInit(event: ProductCountTextFieldComponent.IncomingEvent.Init) {
        launch {
            val productUnit = event.productUnit

            // The current text is kept when it already parses to the incoming number. For example,
            // typed "1.50" stays as it is when 1.5 comes back, instead of being reformatted.
            val currentVisibleValue = state.value.visibleValue
            val visibleValue = if (currentVisibleValue.toDoubleOrNull() != event.value) {
                productUnit.formatValue(event.value)
            } else {
                currentVisibleValue
            }

            updateStateBy {
                it.copy(
                    visibleValue = visibleValue,
                    productUnit = productUnit,
                    minusEnabled = determineDecrementEnabled(event.value),
                )
            }
        }
    }

    override fun handleIntent(intent: CountTextFieldIntent) {
        when (intent) {
            CountTextFieldIntent.DecrementClick -> handleDecrement()
            CountTextFieldIntent.IncrementClick -> handleIncrement()
            is CountTextFieldIntent.TextChange -> handleTextChange(intent)
            CountTextFieldIntent.InputFinished -> handleInputFinished()
        }
    }

    private fun handleInputFinished() {
        launch {
            _outcomingEvents.emit(OutcomingEvent.ApplyClick)
        }
    }

    /**
     * IncrementClick is emitted only when a unit is known. The value is then clamped, so 999999.5
     * + 1 becomes 999999.999 with the default maximum.
     */
    private fun handleIncrement() {
        state.value.productUnit?.let {
            launch {
                _outcomingEvents.emit(OutcomingEvent.IncrementClick(it))
            }
        }
        handleTextValueChanged(state.value.visibleValue) { value ->
            (value + 1).coerceIn(minimumValue, maximumValue)
        }
    }

    private fun handleTextChange(intent: CountTextFieldIntent.TextChange) {
        val newText = intent.text
        // Clearing the field reports null and leaves visibleValue unchanged.
        if (newText.isEmpty()) {
            launch {
                _outcomingEvents.emit(OutcomingEvent.ValueChange(null))
            }
            return
        }

        // Skips text that parses to the same number as what is shown, such as "2.0" against "2",
        // and also two unparseable texts, which both give null.
        if (newText.toDoubleOrNull() == state.value.visibleValue.toDoubleOrNull()) return

        handleTextValueChanged(newText) { it }
    }

    /**
     * Clamped at the bottom, so 0.4 - 1 becomes 0.0 with the default minimum.
     */
    private fun handleDecrement() {
        state.value.productUnit?.let {
            launch {
                _outcomingEvents.emit(OutcomingEvent.DecrementClick(it))
            }
        }
        handleTextValueChanged(state.value.visibleValue) { value ->
            (value - 1).coerceIn(minimumValue, maximumValue)
        }
    }

    private fun handleTextValueChanged(text: String, operation: (Double) -> Double) {
        // Unparseable text counts as 0.0, so letters typed over a number end up as a formatted
        // zero.
        val currentValue = text.toDoubleOrNull() ?: 0.0
        val productUnit = state.value.productUnit ?: return

        val newValue: Double = operation(currentValue)
        // Keeps "0." as typed so the user can go on entering the fraction.
        val visibleValue = if (text == "0." && newValue == currentValue) "0." else productUnit.formatValue(newValue)
        updateStateBy {
            it.copy(
                visibleValue = visibleValue,
                minusEnabled = determineDecrementEnabled(newValue),
            )
        }

        // The raw numeric value is reported even when the "0." text is kept as typed.
        launch {
            _outcomingEvents.emit(OutcomingEvent.ValueChange(newValue))
        }
    }
}
