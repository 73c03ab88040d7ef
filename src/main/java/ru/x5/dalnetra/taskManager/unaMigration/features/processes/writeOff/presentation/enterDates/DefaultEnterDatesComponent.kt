/*
 * Implements the date-entry MVI component: handleIntent either calls a callback or hands the
 * intent to a handler that copies the current state and pushes it with updateState. Dismissed
 * calls onDismiss. DateChoice passes onDateEntered the expiration and production dates last stored
 * by the change intents. Each date change replaces one field, and an expiration change also
 * recomputes the error flag.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates

import com.arkivanov.decompose.ComponentContext

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus

import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.model.EnterDatesMode

class DefaultEnterDatesComponent(
    componentContext: ComponentContext,
    initState: EnterDatesComponent.State,
    private val onDateEntered: (expirationDate: LocalDate?, productionDate: LocalDate?) -> Unit,
    private val onDismiss: () -> Unit
) : DefaultMviComponent<EnterDatesComponent.Intent, EnterDatesComponent.State, Nothing>(componentContext, initState), EnterDatesComponent {
    override fun handleIntent(intent: EnterDatesComponent.Intent) {
        when (intent) {
            EnterDatesComponent.Intent.Dismissed -> {
                onDismiss.invoke()
            }
            is EnterDatesComponent.Intent.ExpirationDateChange -> handleExpirationDateChange(intent.expirationDate)
            is EnterDatesComponent.Intent.ProductionDateChange -> handleProductionDateChange(intent.productionDate)
            EnterDatesComponent.Intent.DateChoice -> {
                // Either date may still be null if no change intent has set it, and the error flag
                // is not checked before the callback runs.
                onDateEntered(state.value.expirationDate, state.value.productionDate)
            }
            is EnterDatesComponent.Intent.ModeChange -> handleModeChange(intent.mode)
        }

    }

    private fun handleModeChange(mode: EnterDatesMode) {
        // If enterDates is null, the safe call keeps it null, so the new mode is dropped.
        val newState = state.value.copy(enterDates = state.value.enterDates?.copy(mode = mode))
        updateState { newState }
    }

    private fun handleExpirationDateChange(expirationDate: LocalDate) {
        // An expiration date later than tomorrow is flagged as an error
        val isError = expirationDate > LocalDate.now().plus(1, DateTimeUnit.DAY)
        // If today is the 10th, the 11th is accepted and the 12th sets the flag. The flag is
        // recomputed on every change, so picking an earlier date clears it again.
        val newState = state.value.copy(expirationDate = expirationDate, isExpirationDateError = isError)
        updateState { newState }
    }

    private fun handleProductionDateChange(productionDate: LocalDate) {
        val newState = state.value.copy(productionDate = productionDate)
        updateState { newState }
    }

}
