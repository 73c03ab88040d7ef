/*
 * Parcelable bundle of an inventory id and its counting areas, handed to the counting area screen.
 */
package ru.x5.mrm.inventory.full.ui.countingArea

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.x5.mrm.inventory.full.ui.countingArea.model.UiCountingArea

@Parcelize
data class CountingAreaScanData(
    val inventoryId: Long,
    val countingAreas: List<UiCountingArea>
) : Parcelable
