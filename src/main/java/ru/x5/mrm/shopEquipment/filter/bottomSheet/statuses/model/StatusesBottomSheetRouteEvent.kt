/*
 * Carries the chosen status ids and filter title out when the sheet closes.
 */
package ru.x5.mrm.shopEquipment.filter.bottomSheet.statuses.model

sealed class StatusesBottomSheetRouteEvent {

    class Finish(
        val chosenStatuses: List<Int>,
        val statusFilterTitle: String,
    ): StatusesBottomSheetRouteEvent()
}
