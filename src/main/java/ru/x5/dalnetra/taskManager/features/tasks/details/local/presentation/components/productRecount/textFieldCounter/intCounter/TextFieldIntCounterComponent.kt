/*
 * Adapts a generic text-field counter to whole numbers by delegating every
 * TextFieldCounterComponent member to a BaseTextFieldCounterComponent built from the constructor
 * arguments, with String::toIntOrNull as the text parser and the update, save and apply callbacks
 * passed through unchanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.textFieldCounter.intCounter

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.StateFlow
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.textFieldCounter.BaseTextFieldCounterComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.textFieldCounter.TextFieldCounterComponent

/**
 * Each step lambda first calls its callback, then returns the current value shifted by delta's
 * current value: with delta 5, 10 becomes 15 or 5.
 */
class TextFieldIntCounterComponent(
    componentContext: ComponentContext,
    private val amount: StateFlow<Int>,
    private val unitName: StateFlow<String>,
    private val delta: StateFlow<Int>,
    private val range: IntRange = IntRange(0, Int.MAX_VALUE),
    private val defaultAmount: Int = range.first,
    private val update: (Int) -> Unit,
    private val saveToDb: (Int) -> Unit,
    private val onIncrement: () -> Unit,
    private val onDecrement: () -> Unit,
    private val onApplyClick: () -> Unit,
) : TextFieldCounterComponent<Int> by BaseTextFieldCounterComponent(componentContext,
    amount,
    unitName,
    range,
    defaultAmount,
    { onIncrement(); delta.value.let { d -> if (d != null) it + d else it } },
    { onDecrement(); delta.value.let { d -> if (d != null) it - d else it } },
    String::toIntOrNull,
    update,
    saveToDb,
    onApplyClick)
