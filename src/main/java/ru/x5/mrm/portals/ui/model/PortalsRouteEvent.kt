/*
 * Navigation requests from the view model; OpenLink carries the URI to open.
 */
package ru.x5.mrm.portals.ui.model

import android.net.Uri

sealed class PortalsRouteEvent {

    data class OpenLink(val uri: Uri) : PortalsRouteEvent()
}
