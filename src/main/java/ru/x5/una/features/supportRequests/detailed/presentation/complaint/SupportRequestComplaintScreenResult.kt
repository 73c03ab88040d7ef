/*
 * Parcelable result of the complaint screen that tells whether the complaint was sent.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.complaint

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportRequestComplaintScreenResult(
    val isComplaintSent: Boolean
) : Parcelable
