/*
 * Flow collector that stores each emitted category list on the layout component, so later
 * filtering reads the latest categories.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category

internal class SubscribeOnCategoriesCollector(
    private val component: DefaultUnaMigrationLayoutComponent
) : FlowCollector<List<Category>> {
    override suspend fun emit(value: List<Category>) {
        // Each emission replaces the list wholesale; an empty list clears it and nothing is
        // recomputed here.
        component.categories = value
    }
}
