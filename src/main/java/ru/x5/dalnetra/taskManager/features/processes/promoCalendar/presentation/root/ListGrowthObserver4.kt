/*
 * Compares the stack sizes after and before a change and returns at once unless the stack grew, as
 * when it goes from 2 to 1.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root

import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root.DefaultPromoCalendarRootComponent.Config

class ListGrowthObserver4 : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        if (newStack.size <= oldStack.size) return
    }
}
