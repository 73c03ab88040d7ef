/*
 * Declares the MVI contract for entering a production date: State holds one position's product
 * identifiers and the chosen date, and Intent carries date edits, confirmation and dismissal.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface EnterProductionDateComponent : MviComponent<EnterProductionDateComponent.Intent, EnterProductionDateComponent.State, EnterProductionDateComponent.Effect> {
    /**
     * Only positionId must be supplied; the text fields start empty and productionDate stays null
     * until a date is set.
     */
    data class State(
        val positionId: String,
        val cis: String = "",
        val ean: String = "",
        val productName: String = "",
        val plu: String = "",
        val productionDate: LocalDate? = null,
    ) : UiState

    sealed interface Intent : UiIntent {
        /**
         * The date is nullable, so this intent can also clear a date already set.
         */
        data class ProductionDateChanged(
            val productionDate: LocalDate?,
        ) : Intent

        data object Apply : Intent
        data object Dismissed : Intent
    }

    sealed interface Effect : UiEffect
}
