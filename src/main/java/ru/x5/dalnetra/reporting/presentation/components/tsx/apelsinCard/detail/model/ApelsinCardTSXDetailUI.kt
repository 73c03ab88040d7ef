/*
 * Wraps the detail rows, and holds no rows when built without an items argument.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.model

data class ApelsinCardTSXDetailUI(
    val items: List<ApelsinCardTSXDetailItemUI> = emptyList(),
)
