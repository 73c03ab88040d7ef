/*
 * The chooser sheet's outcome: Result carries the chosen RequestType, and Dismissed means the
 * sheet closed without a choice.
 */
package ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.chooser

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class RequestsTypeChooserBottomSheetResult : Parcelable {

    @Parcelize
    class Result(val type: RequestType) : RequestsTypeChooserBottomSheetResult()

    @Parcelize
    data object Dismissed : RequestsTypeChooserBottomSheetResult()
}
