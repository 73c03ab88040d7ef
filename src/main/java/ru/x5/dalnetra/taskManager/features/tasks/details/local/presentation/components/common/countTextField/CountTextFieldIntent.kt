/*
 * Lists the user actions a count text field sends as intents: increment and decrement taps, each
 * text edit, and the end of input.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.countTextField

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed interface CountTextFieldIntent : UiIntent {

    data object IncrementClick : CountTextFieldIntent

    data object DecrementClick : CountTextFieldIntent

    data class TextChange(val text: String) : CountTextFieldIntent

    data object InputFinished : CountTextFieldIntent
}
