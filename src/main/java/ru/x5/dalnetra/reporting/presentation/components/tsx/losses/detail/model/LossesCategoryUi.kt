/*
 * Holds one category row with every value already formatted as text.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model

data class LossesCategoryUi(
    val name: String,
    val rto: String,
    val writeOff: String,
    val inventories: String,
    val losses: String
)
