/*
 * Serializable response body carrying the list of markdown filter categories.
 */
package ru.x5.mrm.markdown.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class MarkdownFiltersResponse(
    val categories: List<MarkdownFiltersCategoryResponse>
)
