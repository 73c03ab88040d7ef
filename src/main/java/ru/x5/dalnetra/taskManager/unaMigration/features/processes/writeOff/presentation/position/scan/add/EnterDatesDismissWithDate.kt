/*
 * On invoke, ignores both arguments and posts an EnteredDates intent with the stored date to the
 * component; a null date there makes the !! throw.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import kotlinx.datetime.LocalDate

private class EnterDatesDismissWithDate(
    private val component: DefaultPositionScanAddComponent,
    private val expirationDate: LocalDate?,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, oldConfiguration: Any?) {
        component.postIntent(PositionScanAddComponent.Intent.EnteredDates(expirationDate!!))
    }
}
