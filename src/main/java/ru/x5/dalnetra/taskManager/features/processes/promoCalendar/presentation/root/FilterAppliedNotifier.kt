/*
 * Delivers the filters from an Apply route to the list screen after navigation completes, if the
 * root's active child is then the list.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root

import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.filter.component.PromoCalendarFilterComponent
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component.PromoCalendarListComponent
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root.DefaultPromoCalendarRootComponent.Config

class FilterAppliedNotifier(
    private val component: DefaultPromoCalendarRootComponent,
    private val route: PromoCalendarFilterComponent.Route
) : (List<Config>, List<Config>) -> Unit {
    /**
     * Ignores both stacks. The route cast runs only when the active child is Child.List, because a
     * null safe-call receiver skips argument evaluation; in that case a route other than Apply
     * throws ClassCastException.
     */
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        (component.stack.value.active.instance as? PromoCalendarRootComponent.Child.List)
            ?.component
            ?.postIntent(PromoCalendarListComponent.Intent.ApplyFilter((route as PromoCalendarFilterComponent.Route.Apply).filters))
    }
}
