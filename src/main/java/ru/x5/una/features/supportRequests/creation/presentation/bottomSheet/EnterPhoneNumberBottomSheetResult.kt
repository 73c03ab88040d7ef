/*
 * Parcelable result that carries a phone number string, which may be null.
 */
package ru.x5.una.features.supportRequests.creation.presentation.bottomSheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class EnterPhoneNumberBottomSheetResult(
    val phoneNumber: String?
) : Parcelable
