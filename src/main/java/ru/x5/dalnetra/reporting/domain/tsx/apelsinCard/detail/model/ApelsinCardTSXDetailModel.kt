/*
 * Wraps the list of category entries returned for a detail request.
 */
package ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.detail.model

data class ApelsinCardTSXDetailModel(
    val items: List<ApelsinCardTSXDetailCategoryModel>,
)
