package ru.x5.mrm.acceptance.ui.markedProduct.scan.add

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the scan-add screen hands back: the quantity counted, and whether the position was
 * completed on the user's confirmation that the necessary codes were scanned.
 */
@Parcelize
class MarkedProductScanAddScreenResult(
    val quantity: Float,
    val isForced: Boolean,
) : Parcelable
