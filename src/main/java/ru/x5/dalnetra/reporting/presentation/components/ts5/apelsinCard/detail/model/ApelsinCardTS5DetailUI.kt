/*
 * Wraps the detail rows; built without arguments, it has no rows.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.model

public data class ApelsinCardTS5DetailUI(
    val items: List<ApelsinCardTS5DetailItemUI> = emptyList()
)
