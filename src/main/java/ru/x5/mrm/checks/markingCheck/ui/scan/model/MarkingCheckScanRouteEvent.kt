/*
 * Closed set of navigation requests; every one except Result is a singleton and carries no data.
 */
package ru.x5.mrm.checks.markingCheck.ui.scan.model

import ru.x5.mrm.checks.markingCheck.ui.product.MarkingCheckProductScreenData

sealed class MarkingCheckScanRouteEvent {
    data object AppSettings : MarkingCheckScanRouteEvent()
    data object Back : MarkingCheckScanRouteEvent()
    /**
     * A plain class, not a data class, so two Results compare by identity rather than by data.
     */
    class Result(val data : MarkingCheckProductScreenData) : MarkingCheckScanRouteEvent()
    data object ManualEnter : MarkingCheckScanRouteEvent()
    data object GkAuth : MarkingCheckScanRouteEvent()
}
