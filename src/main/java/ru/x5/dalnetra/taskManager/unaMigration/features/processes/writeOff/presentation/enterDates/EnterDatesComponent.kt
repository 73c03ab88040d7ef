/*
 * Declares the MVI contract for entering an expiration date and a production date: the view sends
 * Intent values and reads State. DateChoice confirms the stored dates, ModeChange switches the
 * mode inside enterDates, and each change intent sets one date.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.model.EnterDates
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.model.EnterDatesMode

@Deprecated("")
interface EnterDatesComponent :
    MviComponent<EnterDatesComponent.Intent, EnterDatesComponent.State, Nothing> {

    sealed interface Intent : UiIntent {
        data object Dismissed : Intent
        data object DateChoice : Intent
        /**
         * Change intents carry non-null dates, so once a date is set it cannot be cleared through
         * intents.
         */
        class ExpirationDateChange(val expirationDate: LocalDate) : Intent
        class ProductionDateChange(val productionDate: LocalDate) : Intent
        class ModeChange(val mode: EnterDatesMode) : Intent
    }

    /**
     * While enterDates is null, ModeChange has no effect in DefaultEnterDatesComponent;
     * isExpirationDateError starts false and is set only by an expiration change.
     */
    data class State(
        val enterDates: EnterDates?,
        val expirationDate: LocalDate?,
        val productionDate: LocalDate?,
        val isExpirationDateError: Boolean = false,
    ) : UiState
}
