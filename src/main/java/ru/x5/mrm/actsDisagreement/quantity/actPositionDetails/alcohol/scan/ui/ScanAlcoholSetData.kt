/*
 * Parcelable holder of ids, product name and PLU, box id and three scan counters; positionId and
 * boxId may be null, and @Parcelize generates the parcel code.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ScanAlcoholSetData(
    val reclamationId: String,
    val palletId: Long,
    val positionId: String?,
    val productPlu: String,
    val productName: String,
    val boxId: Int?,
    val scannedSetCounter: Int,
    val sizeOfAlcoholSet: Int,
    val scannedStampCounter: Int
) : Parcelable
