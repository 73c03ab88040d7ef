/*
 * Holds a product's display name and plu as plain strings.
 */
package ru.x5.mrm.acceptance.ui.components

data class MarkedProductDescriptionViewData(
    val name: String,
    val plu: String
)
