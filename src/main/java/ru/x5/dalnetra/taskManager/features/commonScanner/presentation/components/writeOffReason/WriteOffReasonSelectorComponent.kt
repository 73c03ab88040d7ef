/*
 * Defines the picker's contract: State holds the offered reasons and an optional current choice,
 * and Intent covers choosing, applying and dismissing.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.writeOffReason

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.model.UiWriteOffReason

/**
 * The write-off reason selector; it has no effects.
 */
interface WriteOffReasonSelectorComponent: MviComponent<WriteOffReasonSelectorComponent.Intent, WriteOffReasonSelectorComponent.State, Nothing> {

    /**
     * Both fields have defaults, so State() is an empty picker; selectedReason stays null until a
     * ReasonSelected intent is handled.
     */
    data class State(
        val reasons: List<UiWriteOffReason> = emptyList(),
        val selectedReason: UiWriteOffReason? = null
    ) : UiState

    sealed interface Intent : UiIntent {

        /**
         * ReasonSelected is a plain class, so two instances with the same reason are not equal,
         * unlike the data objects below.
         */
        class ReasonSelected(val reason: UiWriteOffReason) : Intent

        data object Apply : Intent

        data object Dismissed : Intent
    }
}
