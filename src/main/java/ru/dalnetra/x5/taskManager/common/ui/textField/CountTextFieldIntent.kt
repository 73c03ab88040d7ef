/*
 * Intents a count text field emits: edited text, plus or minus presses, and the end of input.
 */
package ru.dalnetra.x5.taskManager.common.ui.textField

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed interface CountTextFieldIntent : UiIntent {
    data class TextChange(val text: String) : CountTextFieldIntent
    data object IncrementClick : CountTextFieldIntent
    data object DecrementClick : CountTextFieldIntent
    data object InputFinished : CountTextFieldIntent
}
