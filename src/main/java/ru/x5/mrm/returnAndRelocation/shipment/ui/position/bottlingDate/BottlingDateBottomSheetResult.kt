/*
 * Holds an id, date and quantity plus a deletion flag that defaults to false. Parcelize generates
 * its Parcel code.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.bottlingDate

import android.os.Parcelable
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class BottlingDateBottomSheetResult(
    val id: Long?,
    val bottlingDate: LocalDateTime?,
    val quantity: Float?,
    val isDeleteRequested: Boolean = false,
) : Parcelable
