/*
 * When invoked, ignores both arguments and posts an AddedExpirationDate intent with the stored
 * date to the component; the date must be non-null by then, or the !! throws a
 * NullPointerException.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import kotlinx.datetime.LocalDate

private class AddExpirationSlotDismissWithDate(
    private val component: DefaultPositionScanAddComponent,
    private val expirationDate: LocalDate?,
) : (Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        oldConfiguration: Any?,
    ) {
        component.postIntent(PositionScanAddComponent.Intent.AddedExpirationDate(expirationDate!!))
    }
}
