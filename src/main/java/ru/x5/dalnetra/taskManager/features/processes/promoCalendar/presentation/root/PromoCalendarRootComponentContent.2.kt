/*
 * Draws the active child of the root component's stack by choosing one composable for each `Child`
 * type.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.extensions.compose.stack.Children

@Composable
fun PromoCalendarRootComponentContent(component: PromoCalendarRootComponent) {
    // `Children` subscribes to `component.stack` and recomposes when the active child changes.
    Children(
        stack = component.stack
    ) {
        // Covers all six `Child` subclasses, so a new subclass needs a matching branch here.
        when (val child = it.instance) {
            is PromoCalendarRootComponent.Child.List -> PromoCalendarListUi(child.component)
            is PromoCalendarRootComponent.Child.Categories -> CategoriesSelectorComponentContent(
                child.component
            )
            is PromoCalendarRootComponent.Child.Filter -> PromoCalendarFilterUi(child.component)
            is PromoCalendarRootComponent.Child.Gallery -> PhotoViewerContent(child.component)
            is PromoCalendarRootComponent.Child.Layouts -> LayoutSelectionComponentContent(child.component)
            is PromoCalendarRootComponent.Child.Print -> PrintPriceTagRootComponentContent(child.component)
        }
    }
}
