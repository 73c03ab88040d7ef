/*
 * Creates the inventory screen component as a DefaultInventoryComponent, returned as
 * UnaMigrationInventoryComponent so callers see only that type.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.features.fivePost.inventory.presentation.component.DefaultInventoryComponent
import ru.x5.dalnetra.features.fivePost.inventory.presentation.component.UnaMigrationInventoryComponent

fun InventoryComponent(
    componentContext: ComponentContext,
    onRoute: (UnaMigrationInventoryComponent.Route) -> Unit
): UnaMigrationInventoryComponent {
    // Both arguments pass through unchanged, so onRoute is the callback through which the
    // component hands out Route values.
    return DefaultInventoryComponent(componentContext, onRoute)
}
