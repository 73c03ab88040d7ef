/*
 * Takes the stack after and before a filter push, in that order. Its body has no statements, so it
 * changes no state.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root

import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root.DefaultPromoCalendarRootComponent.Config

class FilterPushObserver : (List<Config>, List<Config>) -> Unit {
    // The push completion is ignored.
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
    }
}
