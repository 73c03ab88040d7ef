/*
 * Holds three nullable quantities and the ProductUnit they share, for a marked product header.
 */
package ru.x5.mrm.acceptance.ui.components

import ru.x5.mrm.core.model.ProductUnit

class MarkedProductHeaderViewData(
    val orderedCount: Float?,
    val tnCount: Float?,
    val acceptedCount: Float?,
    val productUnit: ProductUnit
)
