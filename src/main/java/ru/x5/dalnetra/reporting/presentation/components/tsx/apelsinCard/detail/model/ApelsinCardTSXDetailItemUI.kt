/*
 * Holds one detail row as display-ready strings for name, value and color.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.model

data class ApelsinCardTSXDetailItemUI(
    val name: String,
    val value: String,
    val color: String,
)
