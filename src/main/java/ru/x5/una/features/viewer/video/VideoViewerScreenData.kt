/*
 * Parcelable title and url passed to the video viewer screen, both nullable.
 */
package ru.x5.una.features.viewer.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class VideoViewerScreenData(
    val title: String?,
    val url: String?,
): Parcelable
