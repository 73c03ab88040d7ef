/*
 * Declares the contract of the production-date dialog: a state holding the optional chosen date,
 * three intents to change, apply or dismiss it, and an effect type with no members.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.productionDate

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface EnterProductionDateComponent :
    MviComponent<EnterProductionDateComponent.Intent, EnterProductionDateComponent.State, EnterProductionDateComponent.Effect> {
    data class State(
        val productionDate: LocalDate? = null
    ) : UiState

    sealed interface Intent : UiIntent {
        /**
         * A null date clears the stored choice, so a later Apply has nothing to pass on.
         */
        data class ProductionDateChanged(val date: LocalDate?) : Intent
        data object Apply : Intent
        data object Dismissed : Intent
    }

    sealed interface Effect : UiEffect
}
