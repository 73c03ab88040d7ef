/*
 * Holds one named category's write-off, write-off ratio, inventories and losses as ready-made
 * text.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.model

data class LossesTSHDCategoryUi(
    val name: String,
    val writeOff: String,
    val writeOffRatio: String,
    val inventories: String,
    val losses: String,
)
