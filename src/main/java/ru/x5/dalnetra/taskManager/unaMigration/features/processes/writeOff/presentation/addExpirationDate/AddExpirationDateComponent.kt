/*
 * Declares the contract for an expiration-date picker. Its state holds one optional date, and its
 * intents cover choosing a date, confirming the choice and dismissing. It emits no labels, because
 * the third type argument is Nothing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.addExpirationDate

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

@Deprecated("")
interface AddExpirationDateComponent :
    MviComponent<AddExpirationDateComponent.Intent, AddExpirationDateComponent.State, Nothing> {

    data class State(
        val expirationDate: LocalDate?
    ) : UiState

    sealed interface Intent : UiIntent {

        data object Dismissed : Intent

        /**
         * A null date is accepted and replaces any earlier choice in the state.
         */
        data class DateChoice(val date: LocalDate?) : Intent

        data object CompletionDateSelected : Intent
    }
}
