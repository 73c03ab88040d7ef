/*
 * Dismissal callback holding a component and a nullable expiration date; once invoked, it posts an
 * AddedExpirationDate intent to that component.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import kotlinx.datetime.LocalDate

/** After the slot is dismissed, reports the chosen expiration date. */
internal class AddExpirationSlotDismissRecord(
    private val component: DefaultWriteOffPositionComponent,
    private val expirationDate: LocalDate?,
) : (Any?, Any?) -> Unit {
    override fun invoke(
        unused: Any?,
        oldConfiguration: Any?,
    ) {
        // The date must be non-null when this runs, or the !! throws.
        component.postIntent(
            WriteOffPositionComponent.Intent.AddedExpirationDate(expirationDate!!),
        )
    }
}
