/*
 * Display copy of a box with its name, plu and both counts.
 */
package ru.x5.mrm.acceptance.ui.alcoholBoxAcceptance.model

data class UiAlcoholBox(
    val name: String,
    val plu: String,
    val successCount: Int,
    val requireCount: Int
)
