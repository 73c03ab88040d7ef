/*
 * Holds one immutable snapshot of the screen. As a data class, it is updated with `copy` and
 * compared by value.
 */
package ru.x5.mrm.planogram.placement.ui.model

data class PlanogramPlacementUIState(
    val planogram: UiPlanogram?,
    val firstSegmentWithPositionIndex: Int,
    val planograms: List<String>,
    val selectedProduct: UiProduct?,
    val inPlanogramsCount: Int,
    val selectedPlanogramIndex: Int,
    val hasAttachments: Boolean,
)
