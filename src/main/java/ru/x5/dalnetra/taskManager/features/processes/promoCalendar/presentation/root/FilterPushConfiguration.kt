/*
 * Always appends the given configuration, even when it is already on top: [A] with A gives [A, A].
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root

import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root.DefaultPromoCalendarRootComponent.Config

class FilterPushConfiguration(private val configuration: Config) : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>) = stack + configuration
}
