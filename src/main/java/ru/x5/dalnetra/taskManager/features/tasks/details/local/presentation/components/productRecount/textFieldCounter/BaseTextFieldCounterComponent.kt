/*
 * Mirrors an external amount flow into an editable text value, lets the user step or type a new
 * amount, and sends the result, clamped to the range, back through update. Typed text is kept in
 * displayAmount. Step clicks, finished input and apply clicks parse that text and push the value
 * out. A coroutine started on create copies each amount emission into displayAmount. It also
 * combines displayAmount with unitName into the published state, including whether each step
 * button is enabled.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.textFieldCounter

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnCreate
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

class BaseTextFieldCounterComponent<T : Comparable<T>>(
    componentContext: ComponentContext,
    private val amount: StateFlow<T?>,
    private val unitName: StateFlow<String>,
    private val range: ClosedRange<T>,
    private val defaultAmount: T,
    private val increment: (amount: T) -> T,
    private val decrement: (amount: T) -> T,
    private val parseInput: (String) -> T?,
    private val update: (amount: T) -> Unit,
    private val onlySaveToDb: ((amount: T) -> Unit)? = null,
    private val applyClicked: (() -> Unit)? = null,
) : TextFieldCounterComponent<T>, DefaultMviComponent<TextFieldCounterComponent.State<T>, TextFieldCounterComponent.Intent>(
    componentContext = componentContext,
    initialState = TextFieldCounterComponent.State(defaultAmount),
) {
    //Отображаемое значение амаунта
    private val displayAmount = MutableStateFlow(amount.value?.toString())

    //Операционное значиение физического колчества
    private val operationalAmount get() = displayAmount.value.getAmountValue() ?: defaultAmount

    init {
        lifecycle.doOnCreate {
            launch { subscribeToAmount() }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.IncrementClick -> increment()
            is Intent.DecrementClick -> decrement()
            is Intent.InputChanged -> input(intent.text)
            is Intent.InputFinished -> applyInput()
            is Intent.ApplyClicked -> handleApplyClicked()
        }
    }

    /**
     * Applies the typed text first, so update has run before applyClicked is invoked.
     */
    private fun handleApplyClicked() {
        applyInput()
        applyClicked?.invoke()
    }

    private fun increment() {
        // Steps from the displayed value, or from defaultAmount when there is none.
        updateAmount(increment(operationalAmount))
    }

    private fun decrement() {
        updateAmount(decrement(operationalAmount))
    }

    private fun input(text: String) {
        // Text that parseInput rejects is dropped, so the last accepted text stays. Empty text is
        // kept so the field can be cleared.
        if (parseInput(text) != null || text.isEmpty()) {
            displayAmount.value = text
            // While typing, only onlySaveToDb sees the value. Update waits for InputFinished or
            // ApplyClicked. Empty text passes defaultAmount here.
            displayAmount.value.getAmountValue()?.let { onlySaveToDb?.invoke(it) }
        }
    }

    private fun applyInput() {
        displayAmount.value.getAmountValue()?.let { updateAmount(it) }
    }

    private fun String?.getAmountValue(): T? {
        return when {
            this == null -> null
            // Empty text means defaultAmount, while null (no amount yet) stays null.
            this.isEmpty() -> defaultAmount
            else -> parseInput(this)
        }
    }

    private fun updateAmount(newAmount: T) {
        // Example: with range 0..10, a step to 11 is sent as 10.
        update(newAmount.coerceIn(range))
    }

    private suspend fun subscribeToAmount(): Job = coroutineScope {
        // Each new external amount overwrites displayAmount, including text still being typed.
        launch { amount.collectLatest { amount -> displayAmount.value = amount?.toString() } }
        launch {
            combine(displayAmount, unitName) { displayAmount, unitName ->
                val amountValue = displayAmount.getAmountValue()
                // Button flags use the parsed value, or defaultAmount if parsing gives null. For
                // example, with range 0..10 and "0" shown, decrement is disabled.
                updateState {
                    copy(
                        displayAmount = displayAmount,
                        unitName = unitName,
                        canDecrement = (amountValue ?: defaultAmount) > range.start,
                        canIncrement = (amountValue ?: defaultAmount) < range.endInclusive,
                    )
                }
            }.collect()
        }
    }
}
