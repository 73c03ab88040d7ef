/*
 * Navigation commands that the scan screen's logic sends out for its screen to carry out: open the
 * details for an item, with a flag for whether it was typed in by hand; open the manual-entry
 * sheet; open app settings; open GK authorization; or go back.
 */
package ru.x5.mrm.manufacture.ui.scan.model

import ru.x5.mrm.manufacture.ui.ManufactureData

sealed class ManufactureScanRouteEvent {
    class OpenDetail(val data: ManufactureData, val isManuallyEntered: Boolean) :
        ManufactureScanRouteEvent()

    data object OpenEnterManuallyBottomSheet: ManufactureScanRouteEvent()

    data object OpenAppSettings: ManufactureScanRouteEvent()

    data object GkAuthScreen: ManufactureScanRouteEvent()

    data object Back: ManufactureScanRouteEvent()
}
