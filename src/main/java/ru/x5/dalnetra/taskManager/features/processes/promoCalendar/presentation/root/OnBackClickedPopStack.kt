/*
 * Handles a back click by dropping the top configuration while keeping the root, so [A, B] becomes
 * [A] and [A] stays [A].
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root

import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root.DefaultPromoCalendarRootComponent.Config

object OnBackClickedPopStack : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>) =
        if (stack.size > 1) stack.dropLast(1) else stack
}
