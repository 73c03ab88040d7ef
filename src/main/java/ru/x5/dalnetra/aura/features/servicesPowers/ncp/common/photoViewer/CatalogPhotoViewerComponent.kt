/*
 * Contract for a screen that pairs a title with an embedded photo viewer component.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.photoViewer

import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent

private const val PHOTO_VIEWER_CHILD = "PhotoViewer"

interface CatalogPhotoViewerComponent {

    val title: String
    val photoViewerComponent: PhotoViewerComponent
}
