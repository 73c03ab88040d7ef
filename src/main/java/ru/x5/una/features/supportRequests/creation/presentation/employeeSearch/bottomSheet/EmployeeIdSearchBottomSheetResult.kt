/*
 * Parcelable outcomes of the employee id search bottom sheet: a plain dismissal, or a result with
 * a field id and nullable id-and-name text.
 */
package ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class EmployeeIdSearchBottomSheetResult : Parcelable {
    /**
     * As a data object, every dismissal is the same single instance.
     */
    @Parcelize
    data object DismissResult : EmployeeIdSearchBottomSheetResult()

    @Parcelize
    data class Result(
        val fieldId: Int,
        val idAndFullName: String?,
    ) : EmployeeIdSearchBottomSheetResult()
}
