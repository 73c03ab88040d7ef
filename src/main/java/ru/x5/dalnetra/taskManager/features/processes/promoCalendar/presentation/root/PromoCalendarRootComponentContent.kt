/*
 * Renders the promo calendar root by showing its navigation stack and drawing a screen for each
 * child type. The list, filter, categories and gallery children draw through their components'
 * Content extensions, while the print and layout children are passed to standalone composables.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root

import androidx.compose.runtime.Composable

import com.arkivanov.decompose.Child
import com.arkivanov.decompose.extensions.compose.stack.Children

import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.component.Content
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootContent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.filter.component.Content
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component.Content

@Composable
internal fun PromoCalendarRootChildContent(child: Child.Created<*, PromoCalendarRootComponent.Child>) {
    // Picks the screen by the type of the child's instance, so each branch works with its own
    // component type.
    when (val instance = child.instance) {
        is PromoCalendarRootComponent.Child.List -> instance.component.Content()
        is PromoCalendarRootComponent.Child.Filter -> instance.component.Content()
        is PromoCalendarRootComponent.Child.Categories -> instance.component.Content()
        is PromoCalendarRootComponent.Child.Print -> PrintPriceTagRootContent(instance.component)
        is PromoCalendarRootComponent.Child.Layouts -> LayoutSelectionContent(instance.component)
        is PromoCalendarRootComponent.Child.Gallery -> instance.component.Content()
    }
}

/**
 * Holds no state of its own and shows whatever the root component's stack currently contains.
 */
@Composable
fun PromoCalendarRootComponentContent(component: PromoCalendarRootComponent) {
    // Children follows component.stack and recomposes with the active child whenever the stack
    // changes.
    Children(
        stack = component.stack
    ) {
        PromoCalendarRootChildContent(it)
    }
}
