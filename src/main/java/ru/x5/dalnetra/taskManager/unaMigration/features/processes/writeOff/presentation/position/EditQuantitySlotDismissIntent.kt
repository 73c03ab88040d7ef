/*
 * Dismissal callback that captures a component, an optional quantity and an optional expiration
 * date, then posts them together as a QuantityEdited intent when invoked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import kotlinx.datetime.LocalDate

/** After the slot is dismissed, reports the edited quantity. */
internal class EditQuantitySlotDismissIntent(
    private val component: DefaultWriteOffPositionComponent,
    private val quantity: Float?,
    private val expirationDate: LocalDate?,
) : (Any?, Any?) -> Unit {
    override fun invoke(
        unused: Any?,
        oldConfiguration: Any?,
    ) {
        // Both values pass through as given, nulls included.
        component.postIntent(
            WriteOffPositionComponent.Intent.QuantityEdited(quantity, expirationDate),
        )
    }
}
