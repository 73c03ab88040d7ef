/*
 * Two-argument callback that ignores both arguments and posts an EnterProductionDateResult intent
 * to the given component, carrying the stored cis and production date.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct

import kotlinx.datetime.LocalDate

class EnterProductionDateSlotDismiss2(
    private val component: DefaultMarkedProductComponent,
    private val cis: String,
    private val productionDate: LocalDate
) : (Any?, Any?) -> Unit {
    override fun invoke(o: Any?, oldConfiguration: Any?) {
        component.postIntent(MarkedProductComponent.Intent.EnterProductionDateResult(cis, productionDate))
    }
}
