/*
 * Placement details of one item on a planogram; every field may be null.
 */
package ru.x5.mrm.commonScanner.single.ui.tab.planogram.domain.model

data class Planogram(
    val merchGroup: String?,
    val segmentNumber: Int?,
    val shelfNumber: Int?,
    val positionNumber: Int?,
    val faceWidth: Int?,
    val faceHeight: Int?,
    val numberOfItems: Int?,
    val layoutStyle: String?
)
