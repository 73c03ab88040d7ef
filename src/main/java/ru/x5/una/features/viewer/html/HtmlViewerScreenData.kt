/*
 * Parcelable arguments for the HTML viewer: title, HTML content and close-icon choice.
 */
package ru.x5.una.features.viewer.html

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class HtmlViewerScreenData(
    val title: String?,
    val content: String?,
    val isCloseIcon: Boolean,
) : Parcelable
