/*
 * Handles the intents of the production-date dialog, using the MVI state that DefaultMviComponent
 * keeps, seeded with initState. A date change is written into that state, and a dismissal goes
 * straight to onDismiss. Apply reads the current state and passes the position, cis, ean and
 * picked date to onProductionDateEntered.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.enterProductionDate

import com.arkivanov.decompose.ComponentContext
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

internal class DefaultEnterProductionDateComponent(
    componentContext: ComponentContext,
    initState: EnterProductionDateComponent.State,
    private val onDismiss: () -> Unit,
    private val onProductionDateEntered: (positionId: String, cis: String?, ean: String?, date: LocalDate) -> Unit
) : DefaultMviComponent<EnterProductionDateComponent.Intent, EnterProductionDateComponent.State, EnterProductionDateComponent.Effect>(
    componentContext,
    initState
), EnterProductionDateComponent {

    override fun handleIntent(intent: EnterProductionDateComponent.Intent) {
        when (intent) {
            EnterProductionDateComponent.Intent.Dismissed -> onDismiss()
            EnterProductionDateComponent.Intent.Apply -> {
                // Nothing to apply until a date has been picked
                val date = state.value.productionDate ?: return
                // Each field is read from state.value when Apply arrives, so the last
                // ProductionDateChanged wins. cis and ean may be passed on as null.
                onProductionDateEntered(
                    state.value.positionId,
                    state.value.cis,
                    state.value.ean,
                    date
                )
            }

            is EnterProductionDateComponent.Intent.ProductionDateChanged -> {
                // A null date is stored as well, which clears the choice so a later Apply does
                // nothing.
                updateState { state -> state.copy(productionDate = intent.date) }
            }
        }
    }

}
