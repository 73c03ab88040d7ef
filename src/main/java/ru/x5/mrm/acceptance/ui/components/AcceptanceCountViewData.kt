/*
 * Holds one item's nullable quantity figures and its product unit; returnVSDCount alone is text
 * rather than a number.
 */
package ru.x5.mrm.acceptance.ui.components

import ru.x5.mrm.core.model.ProductUnit

class AcceptanceCountViewData(
    val orderedCount:Float?,
    val tnCount:Float?,
    val acceptedCount:Float?,
    val returnVSDCount:String?,
    val vsdCount:Float?,
    val productUnit: ProductUnit
)
