/*
 * Converts a domain product category into its UI model by copying the id, name, code and checked
 * flag unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.filter.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProductCategory
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model.UiMarkdownProductCategory

object UiMarkdownProductMapper {
    /**
     * Passes the fields by position, so they must stay in the constructor's id, name, code,
     * checked order.
     */
    operator fun invoke(category: MarkdownProductCategory): UiMarkdownProductCategory {
        return UiMarkdownProductCategory(
            category.id,
            category.name,
            category.code,
            category.checked,
        )
    }
}
