/*
 * Callback for two arguments that ignores both and posts an EnteredProductionDate intent to the
 * component, carrying the date fixed at construction, possibly null.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

internal class EnterProductionDateSlotDismissIntent(
    private val component: DefaultMarkedAlcoholAcceptanceComponent,
    private val productionDate: LocalDate?,
) : (Any?, Any?) -> Unit {
    /**
     * Neither configuration argument is read.
     */
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) {
        component.postIntent(MarkedAlcoholAcceptanceComponent.Intent.EnteredProductionDate(productionDate) as UiIntent)
    }
}
