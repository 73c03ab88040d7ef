/*
 * Pushes a configuration unless it already equals the top entry under Config equality: with [A,
 * B], pushing B keeps [A, B] and pushing C gives [A, B, C].
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root

import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root.DefaultPromoCalendarRootComponent.Config

class ListPushIfNotTop1(private val configuration: Config) : (List<Config>) -> List<Config> {
    /**
     * Needs a non-empty stack, since last() throws on an empty list.
     */
    override fun invoke(stack: List<Config>) = if (stack.last() == configuration) {
        stack
    } else {
        stack + configuration
    }
}
