/*
 * Page of category rows with a count and nullable next/previous references.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.model

data class RtoDailyDetailModel(
    val count: Int,
    val next: String?,
    val previous: String?,
    val items: List<RtoDailyCategoryModel>?,
)
