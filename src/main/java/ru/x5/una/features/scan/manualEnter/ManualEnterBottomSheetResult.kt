/*
 * Parcelable result with two cases: Dismissed carries nothing and ManualEntered carries the
 * entered string, so either can travel in a Bundle.
 */
package ru.x5.una.features.scan.manualEnter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ManualEnterBottomSheetResult : Parcelable {
    @Parcelize
    data object Dismissed : ManualEnterBottomSheetResult()
    @Parcelize
    data class ManualEntered(
        val value: String
    ) : ManualEnterBottomSheetResult()
}
