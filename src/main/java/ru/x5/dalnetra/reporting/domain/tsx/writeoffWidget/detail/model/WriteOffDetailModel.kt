/*
 * One page of category rows with a count and neighbouring page links.
 */
package ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model

data class WriteOffDetailModel(
    val count: Int?,
    val next: String?,
    val previous: String?,
    val items: List<WriteOffCategoryModel>,
)
