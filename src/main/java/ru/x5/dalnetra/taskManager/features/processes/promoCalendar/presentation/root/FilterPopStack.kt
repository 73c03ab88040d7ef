/*
 * Removes the top configuration when more than one is present, keeping the bottom entry: [A, B, C]
 * becomes [A, B].
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root

import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root.DefaultPromoCalendarRootComponent.Config

object FilterPopStack : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>) =
        if (stack.size > 1) stack.dropLast(1) else stack
}
