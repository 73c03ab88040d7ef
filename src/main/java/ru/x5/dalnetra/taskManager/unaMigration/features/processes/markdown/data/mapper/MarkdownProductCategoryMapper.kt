/*
 * Maps a filter category response to a domain product category. The merch group name and code
 * become name and code, and assignedToEmployee becomes assignedToUser.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownFiltersCategoryResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProductCategory

object MarkdownProductCategoryMapper {

    fun invoke(response: MarkdownFiltersCategoryResponse): MarkdownProductCategory {
        return MarkdownProductCategory(
            id = response.categoryId,
            name = response.merchGroupName,
            code = response.merchGroupCode,
            assignedToUser = response.assignedToEmployee
        )
    }
}
