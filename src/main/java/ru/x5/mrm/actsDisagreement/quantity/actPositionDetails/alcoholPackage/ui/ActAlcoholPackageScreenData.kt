/*
 * Identifiers for one act position on a pallet, made Parcelable by @Parcelize so they can travel
 * in a Bundle; boxNumber may be null.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.actsDisagreement.domain.ActPositionIdData

@Parcelize
class ActAlcoholPackageScreenData(
    val reclamationId: String,
    val palletId: Long,
    val palletNumber: String,
    val positionIdData: ActPositionIdData,
    val boxNumber: String?
) : Parcelable
