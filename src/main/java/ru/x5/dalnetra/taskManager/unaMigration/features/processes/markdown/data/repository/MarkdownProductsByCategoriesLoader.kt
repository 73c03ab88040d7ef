/*
 * Loads markdown product wrappers through the repository's DAO, filtered by the given categories
 * when any are given.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.repository

import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownProductWrapper

internal class MarkdownProductsByCategoriesLoader(
    private val categories: List<Int>,
    private val impl: MarkdownRepositoryImpl,
) {
    suspend operator fun invoke(): List<MarkdownProductWrapper> {
        return when {
            // An empty list means no filter: every product is returned, not none.
            categories.isEmpty() -> impl.markdownDao.getMarkdownProducts()
            else -> impl.markdownDao.getMarkdownProductsByCategories(categories)
        }
    }
}
