/*
 * Parcelable screen arguments: documentNumber selects the receipt to load, and the optional fields
 * only fill the top bar.
 */
package ru.x5.mrm.innerMarking.ui.positionList

import android.os.Parcelable

import java.time.LocalDateTime

import kotlinx.parcelize.Parcelize

@Parcelize
data class InnerMarkingPositionListScreenData(
    val documentNumber: String,
    val ttn: String? = null,
    val supplierName: String? = null,
    val deliveryDate: LocalDateTime? = null,
) : Parcelable
