/*
 * Navigation requests from the selection screen: go back, open scanning for a chosen manufacture,
 * or open GK authorization.
 */
package ru.x5.mrm.manufacture.ui.selection.model

import ru.x5.mrm.manufacture.ui.ManufactureData

sealed class ManufactureSelectionRouteEvent {
    object Back : ManufactureSelectionRouteEvent()
    class OpenScan(val data: ManufactureData) : ManufactureSelectionRouteEvent()

    object GkAuthScreen : ManufactureSelectionRouteEvent()
}
