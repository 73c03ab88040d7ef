/*
 * Pops the top configuration from a navigation stack but never pops the last one, so [A, B]
 * becomes [A] while [A] or an empty stack is returned as is.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root

import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root.DefaultPromoCalendarRootComponent.Config

internal object CategoriesPopStack : (List<Config>) -> List<Config> {
    /**
     * Has the same body as FilterPopStack and OnBackClickedPopStack.
     */
    override fun invoke(stack: List<Config>) =
        if (stack.size > 1) stack.dropLast(1) else stack
}
