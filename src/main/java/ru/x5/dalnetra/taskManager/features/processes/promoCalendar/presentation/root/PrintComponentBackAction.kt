/*
 * Wraps the root component as a no-argument function that calls its onBackClicked each time it is
 * invoked.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root

internal class PrintComponentBackAction(
    val receiver: DefaultPromoCalendarRootComponent
) : () -> Unit {
    override fun invoke() {
        receiver.onBackClicked()
    }
}
