/*
 * Holds serializable markdown filter criteria: a status plus optional dates and text fields, where
 * null leaves a criterion unset.
 */
package ru.x5.aura.mgk.features.markdown.domain.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class MarkdownFilter(
    val status: MarkdownStatus = MarkdownStatus.DEFAULT,
    val creationDateFrom: LocalDate? = null,
    val creationDateTo: LocalDate? = null,
    val merchandiseGroupIds: String? = null,
    val merchandiseGroupNames: String? = null,
    val barcodesAndPLUs: String? = null,
    val itemNameContains: String? = null,
    val operatorId: String? = null,
) {
    /**
     * Data-class equality against a freshly built default, so any non-null field or non-default
     * status makes this false.
     */
    fun isDefault() = this == default

    companion object {
        const val DEFAULT_LIMIT = 1000

        val default: MarkdownFilter
            get() = MarkdownFilter(
                status = MarkdownStatus.DEFAULT
            )
    }
}
