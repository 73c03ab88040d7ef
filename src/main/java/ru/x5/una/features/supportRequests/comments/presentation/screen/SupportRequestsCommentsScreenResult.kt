/*
 * Parcelable result a screen hands back, telling whether a comment was added.
 */
package ru.x5.una.features.supportRequests.comments.presentation.screen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportRequestsCommentsScreenResult(
    val commentAdded: Boolean,
) : Parcelable
