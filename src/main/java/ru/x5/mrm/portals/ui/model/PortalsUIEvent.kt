/*
 * Events the portals screen sends: request a load, or follow a URI.
 */
package ru.x5.mrm.portals.ui.model

import android.net.Uri

sealed class PortalsUIEvent {

    object LoadPortals : PortalsUIEvent()

    data class Link(val uri: Uri) : PortalsUIEvent()
}
