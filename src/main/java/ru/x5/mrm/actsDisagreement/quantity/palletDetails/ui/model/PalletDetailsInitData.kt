/*
 * Parcelable pallet and waybill data handed to the pallet details screen, from which the state
 * manager copies only the header fields.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PalletDetailsInitData(
    val reclamationId: String,
    val palletId: Long,
    val palletNumber: String,
    val isPalletEntrusted: Boolean,
    val supplierName: String?,
    val ttnNumber: String,
    val isTtnEntrusted: Boolean
): Parcelable
