/*
 * Wraps an optional quantity in a Parcelable whose Parcel code Parcelize generates.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.edit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditQuantityBottomSheetResult(
    val quantity: Float?,
) : Parcelable
