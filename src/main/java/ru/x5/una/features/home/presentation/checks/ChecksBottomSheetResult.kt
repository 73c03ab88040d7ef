/*
 * Wraps one ChecksBottomSheetResultType in a Parcelable so it can be written to a Parcel;
 * @Parcelize generates the parceling code.
 */
package ru.x5.una.features.home.presentation.checks

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChecksBottomSheetResult(val type: ChecksBottomSheetResultType) : Parcelable
