/*
 * Parcelable result with two cases: Dismissed carries nothing, and Selected carries a field id
 * with its chosen string value.
 */
package ru.x5.una.features.supportRequests.creation.presentation.bottomSheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed class FieldSelectBottomSheetResult : Parcelable {
    @Parcelize
    data object Dismissed : FieldSelectBottomSheetResult()

    /**
     * A plain class rather than a data class, so two Selected values compare equal only by
     * reference.
     */
    @Parcelize
    class Selected(val fieldId: Int, val value: String) : FieldSelectBottomSheetResult()
}
