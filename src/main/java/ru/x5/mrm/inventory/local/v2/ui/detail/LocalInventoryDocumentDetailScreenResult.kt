/*
 * Parcelable result that hands the inventory id back from the detail screen.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalInventoryDocumentDetailScreenResult(
    val inventoryId: Long
) : Parcelable
