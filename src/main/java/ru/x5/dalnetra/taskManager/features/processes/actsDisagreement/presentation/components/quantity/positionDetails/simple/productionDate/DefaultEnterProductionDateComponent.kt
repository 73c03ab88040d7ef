/*
 * Keeps the production date chosen in the dialog in component state as ProductionDateChanged
 * intents arrive, and on Apply passes the stored date to the caller's onProductionDateEntered
 * callback. Dismissed calls onDismiss directly and leaves the state untouched. A date has to be
 * set first, or Apply does nothing.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.productionDate

import com.arkivanov.decompose.ComponentContext

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.updateState
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.productionDate.EnterProductionDateComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.productionDate.EnterProductionDateComponent.Intent.Apply
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.productionDate.EnterProductionDateComponent.Intent.Dismissed
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.productionDate.EnterProductionDateComponent.Intent.ProductionDateChanged
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.productionDate.EnterProductionDateComponent.State

/**
 * initState defaults to an empty State, so the dialog starts with no date unless the caller passes
 * one in.
 */
class DefaultEnterProductionDateComponent(
    componentContext: ComponentContext,
    initState: State = State(),
    private val onDismiss: () -> Unit,
    private val onProductionDateEntered: (productionDate: LocalDate) -> Unit,
) : DefaultMviComponent<Intent, State, EnterProductionDateComponent.Effect>(componentContext, initState), EnterProductionDateComponent {

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Dismissed -> onDismiss()
            // If no date has been chosen yet, the null short-circuits the let, so neither callback
            // is invoked and the state stays as it is.
            Apply -> state.value.productionDate?.let(onProductionDateEntered)
            is ProductionDateChanged -> updateState { it.copy(productionDate = intent.date) }
        }
    }
}
