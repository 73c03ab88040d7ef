/*
 * Maps a category filter response from the API onto the domain MarkdownProductCategory, renaming
 * merch group name, code and employee assignment into its fields.
 */
package ru.x5.mrm.markdown.domain

import ru.x5.mrm.markdown.data.api.model.MarkdownFiltersCategoryResponse

object MarkdownProductCategoryMapper : (MarkdownFiltersCategoryResponse) -> MarkdownProductCategory {

    override fun invoke(response: MarkdownFiltersCategoryResponse) = MarkdownProductCategory(
        id = response.categoryId,
        name = response.merchGroupName,
        code = response.merchGroupCode,
        assignedToUser = response.assignedToEmployee
    )
}
