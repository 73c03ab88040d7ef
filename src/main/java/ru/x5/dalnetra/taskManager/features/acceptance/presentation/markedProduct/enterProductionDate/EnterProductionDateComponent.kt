/*
 * Declares the contract for the production-date dialog. It holds the state shown (position, cis,
 * ean, product name, PLU and an optional picked date), the intents the UI sends, and an effect
 * type with no cases.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.enterProductionDate

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface EnterProductionDateComponent: MviComponent<EnterProductionDateComponent.Intent, EnterProductionDateComponent.State, EnterProductionDateComponent.Effect> {
    /**
     * productionDate defaults to null, so a new dialog starts with no date.
     */
    data class State(
        val positionId: String,
        val cis: String?,
        val ean: String?,
        val productName: String,
        val plu: String,
        val productionDate: LocalDate? = null,
    ): UiState

    sealed interface Intent : UiIntent {
        data object Dismissed : Intent
        data object Apply : Intent
        /**
         * The date is nullable, so this intent can also clear the stored date.
         */
        data class ProductionDateChanged(val date: LocalDate?) : Intent
    }

    sealed interface Effect : UiEffect
}
