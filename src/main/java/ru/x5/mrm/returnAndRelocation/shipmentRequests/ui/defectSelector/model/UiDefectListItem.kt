/*
 * Pairs a defect with a flag telling whether that row is selected.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.model

import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiDefect

data class UiDefectListItem(
    val defect: UiDefect,
    val selected: Boolean
)
