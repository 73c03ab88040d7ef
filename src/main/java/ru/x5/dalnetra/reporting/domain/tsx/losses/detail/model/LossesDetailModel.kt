/*
 * Wraps one page of losses categories with a total count and neighbouring-page references.
 */
package ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model

data class LossesDetailModel(
    val count: Int?,
    val next: String?,
    val previous: String?,
    val items: List<LossesCategoryModel>?
)
