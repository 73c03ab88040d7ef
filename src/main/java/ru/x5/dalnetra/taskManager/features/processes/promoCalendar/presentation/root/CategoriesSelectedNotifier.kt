/*
 * Forwards the categories chosen in the category selector to the filter screen once a navigation
 * change has finished, using the root component's current active child.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root

import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.component.CategoriesSelectorComponent
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.filter.component.PromoCalendarFilterComponent
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root.DefaultPromoCalendarRootComponent.Config

internal class CategoriesSelectedNotifier(
    private val component: DefaultPromoCalendarRootComponent,
    private val route: CategoriesSelectorComponent.Route
) : (List<Config>, List<Config>) -> Unit {
    /**
     * The two stacks are not read; the target comes from component.stack. If the active child is
     * not a Filter, the safe calls stop the chain, the route is never cast and nothing is posted.
     * When it is a Filter, the route must be BackWithResult, or the cast throws.
     */
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        (component.stack.value.active.instance as? PromoCalendarRootComponent.Child.Filter)
            ?.component
            ?.postIntent(
                PromoCalendarFilterComponent.Intent.CategoriesSelected(
                    (route as CategoriesSelectorComponent.Route.BackWithResult).selectedCategories
                )
            )
    }
}
