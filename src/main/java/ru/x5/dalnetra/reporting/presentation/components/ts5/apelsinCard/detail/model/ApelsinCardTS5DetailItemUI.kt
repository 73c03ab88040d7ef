/*
 * Holds one detail row as three display-ready strings.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.model

public data class ApelsinCardTS5DetailItemUI(
    val name: String,
    val value: String,
    val color: String,
)
