/*
 * Parcelable wrapper for one chosen invoice id, its parcel code generated by Parcelize.
 */
package ru.x5.mrm.actsDisagreement.quantity.ui.component

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InvoiceListBottomSheetResult(
    val invoiceId: Long
) : Parcelable
