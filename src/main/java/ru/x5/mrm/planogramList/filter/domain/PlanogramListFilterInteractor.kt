/*
 * Supplies categories for planogram list filtering as domain objects, mapping each list the
 * repository's flow emits through EntityToCategoryMapper into Category values.
 */
package ru.x5.mrm.planogramList.filter.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.categoryChooser.domain.EntityToCategoryMapper
import ru.x5.mrm.planogramList.filter.data.CategoryRepository

class PlanogramListFilterInteractor(
    private val categoryRepository: CategoryRepository,
) {

    fun subscribeOnCategories(): Flow<List<Category>> {
        return categoryRepository
            .subscribeOnCategories()
            .map(EntityToCategoryMapper)
    }
}
