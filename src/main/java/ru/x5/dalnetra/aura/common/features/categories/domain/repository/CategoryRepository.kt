/*
 * Category data source contract, offering one-shot suspending reads and a stream of category
 * lists.
 */
package ru.x5.dalnetra.aura.common.features.categories.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category

@Deprecated("")
interface CategoryRepository {

    suspend fun getCategoriesByIds(categoryIds: List<Int>): List<Category>

    suspend fun getCategories(): List<Category>

    /**
     * Each emission is a whole list of categories, not a single changed item.
     */
    fun subscribeOnCategories(): Flow<List<Category>>
}
