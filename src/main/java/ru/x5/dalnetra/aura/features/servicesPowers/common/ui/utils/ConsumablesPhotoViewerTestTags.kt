/*
 * Holds one string identifier for a photo viewer title.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ConsumablesPhotoViewerTestTags {
    const val TITLE = "ConsumablesPhotoViewer_Title"
}
