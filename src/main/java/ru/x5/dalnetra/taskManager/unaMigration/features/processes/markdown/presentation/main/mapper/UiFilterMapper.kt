/*
 * Converts a domain markdown filter into its UI form by copying each product category's id, name,
 * code and checked flag into a UI category, keeping the list order.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownFilter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model.UiMarkdownFilter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model.UiMarkdownProductCategory

object UiFilterMapper {
    /**
     * Produces a fresh UiMarkdownFilter for each call; an empty category list yields an empty UI
     * filter, and the checked state is copied as is.
     */
    operator fun invoke(filter: MarkdownFilter) =
        UiMarkdownFilter(
            categories = filter.categories.map { category ->
                UiMarkdownProductCategory(
                    id = category.id,
                    name = category.name,
                    code = category.code,
                    checked = category.checked,
                )
            }
        )
}
