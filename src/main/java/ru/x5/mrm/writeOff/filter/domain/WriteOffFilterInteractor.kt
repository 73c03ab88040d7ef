/*
 * Exposes the repository's category stream as domain categories by mapping each emitted entity
 * list through EntityToCategoryMapper.
 */
package ru.x5.mrm.writeOff.filter.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.writeOff.data.CategoryRepository

class WriteOffFilterInteractor(
    private val categoryRepository: CategoryRepository
) {

    /**
     * Each entity list the repository emits is remapped whole, and mapping runs only while the
     * flow is collected.
     */
    fun subscribeOnCategories(): Flow<List<Category>> =
        categoryRepository.subscribeOnCategories()
            .map(EntityToCategoryMapper)
}
