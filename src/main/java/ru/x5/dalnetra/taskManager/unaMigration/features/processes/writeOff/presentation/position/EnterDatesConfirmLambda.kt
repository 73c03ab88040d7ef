package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import kotlinx.datetime.LocalDate

/**
 * Completion callback of `dismiss` in the enter-dates bottom sheet slot:
 * posts the entered expiration and production dates once the sheet is dismissed.
 */
internal class EnterDatesConfirmLambda(
    private val component: DefaultWriteOffPositionComponent,
    private val expirationDate: LocalDate,
    private val productionDate: LocalDate,
) : (Any?, Any?) -> Unit {

    override fun invoke(
        p1: Any?,
        p2: Any?
    ) {
        // Both callback arguments are ignored. The intent carries only the dates captured at
        // construction, expiration first and production second.
        component.postIntent(WriteOffPositionComponent.Intent.EnteredDates(expirationDate, productionDate))
    }
}
