/*
 * Adapts the generic text-field counter to Double amounts by building a
 * BaseTextFieldCounterComponent and forwarding effect, state and intents to it. Its own logic is
 * the step: onIncrement or onDecrement runs first, then the current delta is added or subtracted
 * and the result is rounded by roundFactor.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.textFieldCounter.doubleCounter

import com.arkivanov.decompose.ComponentContext
import kotlin.math.round
import kotlinx.coroutines.flow.StateFlow
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.textFieldCounter.BaseTextFieldCounterComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.textFieldCounter.TextFieldCounterComponent

class TextFieldDoubleCounterComponent(
    componentContext: ComponentContext,
    amount: StateFlow<Double>,
    unitName: StateFlow<String?>,
    private val delta: StateFlow<Double?>,
    private val roundFactor: Double, //1000.0 to round 3 positions after comma
    private val range: ClosedFloatingPointRange<Double> = 0.0..Double.MAX_VALUE,
    private val defaultAmount: Double = range.start,
    private val update: (Double) -> Unit,
    private val saveToDb: (Double) -> Unit,
    private val onIncrement: () -> Unit,
    private val onDecrement: () -> Unit,
    private val onApplyClick: () -> Unit
) : TextFieldCounterComponent<Double> {
    private val delegate = BaseTextFieldCounterComponent(
        componentContext = componentContext,
        amount = amount,
        unitName = unitName,
        range = range,
        defaultAmount = defaultAmount,
        increment = { current ->
            onIncrement()
            val delta = delta.value
            if (delta != null) {
                // With current 0.1, delta 0.2 and roundFactor 1000.0, the sum 0.30000000000000004
                // scales to 300.00000000000006, rounds to 300 and divides back to 0.3; a null
                // delta returns current unchanged.
                round((current + delta) * roundFactor) / roundFactor
            } else current
        },
        decrement = { current ->
            onDecrement()
            val delta = delta.value
            if (delta != null) {
                round((current - delta) * roundFactor) / roundFactor
            } else current
        },
        extractAmount = { it.toDoubleOrNull() },
        update = update,
        saveToDb = saveToDb,
        onApplyClick = onApplyClick
    )
    override val effect get() = delegate.effect
    override val state get() = delegate.state
    override fun postIntent(intent: TextFieldCounterComponent.Intent) = delegate.postIntent(intent)
}
