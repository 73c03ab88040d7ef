/*
 * Parcelable arguments for the scan screen. By default, plu and product name are null and the use
 * case is ALL.
 */
package ru.x5.mrm.checks.markingCheck.ui.scan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class MarkingCheckScanScreenData(
    val plu: String? = null,
    val productName: String? = null,
    val scanUseCase: MarkingCheckScanUseCase = MarkingCheckScanUseCase.ALL
) : Parcelable
