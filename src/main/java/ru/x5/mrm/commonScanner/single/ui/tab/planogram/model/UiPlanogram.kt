/*
 * Planogram as shown on screen: merch group and segment number, which may be null, and a non-null
 * shelf list.
 */
package ru.x5.mrm.commonScanner.single.ui.tab.planogram.model

data class UiPlanogram(
    val merchGroup: String?,
    val segmentNumber: Int?,
    val shelfs: List<UiShelf>,
)
