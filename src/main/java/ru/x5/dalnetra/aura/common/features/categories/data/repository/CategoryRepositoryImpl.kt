/*
 * Reads categories from CategoryDao and returns them as domain Category objects, either once
 * through suspend calls or as a Flow that keeps emitting. The one-time reads move onto
 * Dispatchers.IO with withContext, while the stream uses flowOn, so the collector stays on its own
 * dispatcher.
 */
package ru.x5.dalnetra.aura.common.features.categories.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

import ru.x5.dalnetra.aura.common.database.dao.CategoryDao
import ru.x5.dalnetra.aura.common.features.categories.data.mapper.MapCategory
import ru.x5.dalnetra.aura.common.features.categories.data.mapper.MapListCategory
import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.aura.common.features.categories.domain.repository.CategoryRepository

internal class CategoryRepositoryImpl(
    private val dao: CategoryDao
) : CategoryRepository {

    override suspend fun getCategories(): List<Category> = withContext(Dispatchers.IO) {
        dao.getCategories().map { MapCategory(it) }
    }

    override suspend fun getCategoriesByIds(categoryIds: List<Int>): List<Category> =
        withContext(Dispatchers.IO) {
            dao.getCategoriesByIds(categoryIds).map { MapCategory(it) }
        }

    override fun subscribeOnCategories(): Flow<List<Category>> {
        // flowOn sits after map, so both the DAO flow and the mapping run on IO.
        return dao.subscribeOnCategoriesFlow().map { MapListCategory(it) }.flowOn(Dispatchers.IO)
    }
}
