/*
 * Closed set of choices the attachment sheet returns; each is a data object, so nothing is
 * parcelled.
 */
package ru.x5.una.features.supportRequests.comments.presentation.screen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AddAttachmentResult : Parcelable {
    @Parcelize
    data object Photo : AddAttachmentResult()

    @Parcelize
    data object File : AddAttachmentResult()
}
