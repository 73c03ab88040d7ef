/*
 * Declares the MVI contract of a counter text field: State holds what the view renders, and Intent
 * carries user actions back.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.textFieldCounter

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/** T должны уметь сравниваться */
interface TextFieldCounterComponent<T : Comparable<in T>> : MviComponent {

    /**
     * amount holds the raw text, so it may contain unparsed input. defaultAmount is typed as T.
     */
    data class State<T>(
        val defaultAmount: T,
        val amount: String? = null,
        val unitName: String? = null,
        val decBtnEnabled: Boolean = false,
        val incBtnEnabled: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        /**
         * Carries the field text exactly as typed, with no parsing.
         */
        class InputChanged(val text: String) : Intent
        data object InputFinished : Intent
        data object DecrementClick : Intent
        data object IncrementClick : Intent
        data object ApplyClicked : Intent
    }
}
