/*
 * Stores each emitted category list in the component's categories field, replacing the previous
 * list. An empty emission leaves an empty list there.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity

internal class CategoriesFlowCollector(
    private val component: DefaultInventoryLocalEditComponent,
) : FlowCollector<List<CategoryEntity>> {
    override suspend fun emit(value: List<CategoryEntity>) {
        component.categories = value
    }
}
