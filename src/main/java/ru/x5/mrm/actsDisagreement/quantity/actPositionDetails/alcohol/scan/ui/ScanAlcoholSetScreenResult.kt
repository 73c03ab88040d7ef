/*
 * Parcelable data class holding a changed-data flag, an optional box number, a virtual-box flag
 * and a CheckStatus, with generated equality and copy.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.CheckStatus

@Parcelize
data class ScanAlcoholSetScreenResult(
    val isChangeData: Boolean,
    val boxNumber: String?,
    val isBoxVirtual: Boolean,
    val checkStatus: CheckStatus,
) : Parcelable
