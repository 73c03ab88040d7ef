/*
 * Adapts receiver.createChild into a two-argument function from Config and ComponentContext to
 * PromoCalendarRootComponent.Child, passing both arguments through unchanged and holding no state
 * of its own beyond the receiver.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root.DefaultPromoCalendarRootComponent.Config

internal class StackChildFactory(
    private val receiver: DefaultPromoCalendarRootComponent
) : (Config, ComponentContext) -> PromoCalendarRootComponent.Child {
    override fun invoke(config: Config, componentContext: ComponentContext) =
        receiver.createChild(
            config,
            componentContext
        )
}
