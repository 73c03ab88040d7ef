/*
 * Keeps the production-date entry state for one position and turns user intents into actions: a
 * date change replaces the date in state, Apply hands the position id, cis, ean and chosen date to
 * the entry callback, and Dismissed calls the dismiss callback. State lives in the MVI base class,
 * seeded from initState.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import com.arkivanov.decompose.ComponentContext
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

class DefaultEnterProductionDateComponent(
    componentContext: ComponentContext,
    initState: EnterProductionDateComponent.State,
    private val onProductionDateEntered: (
        positionId: String,
        cis: String,
        ean: String,
        productionDate: LocalDate
    ) -> Unit,
    private val onDismiss: () -> Unit
) : EnterProductionDateComponent, DefaultMviComponent<EnterProductionDateComponent.Intent, EnterProductionDateComponent.State, EnterProductionDateComponent.Effect>(
    componentContext,
    initState
) {
    override fun handleIntent(intent: EnterProductionDateComponent.Intent) {
        when (intent) {
            is EnterProductionDateComponent.Intent.ProductionDateChanged -> {
                // Copying keeps positionId, cis and ean unchanged and replaces only the date.
                updateState {
                    it.copy(
                        productionDate = intent.productionDate
                    )
                }
            }

            EnterProductionDateComponent.Intent.Apply -> {
                // Reading the state once takes all four values from the same snapshot.
                val currentState = state.value
                val productionDate = currentState.productionDate
                // Apply does nothing while no date is chosen, so the callback never receives a
                // null date.
                if (productionDate != null) {
                    onProductionDateEntered(
                        currentState.positionId,
                        currentState.cis,
                        currentState.ean,
                        productionDate
                    )
                }
            }

            EnterProductionDateComponent.Intent.Dismissed -> {
                onDismiss()
            }
        }
    }
}
