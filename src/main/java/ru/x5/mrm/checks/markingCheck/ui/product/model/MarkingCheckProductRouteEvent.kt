/*
 * Navigation requests a product screen can emit: destinations without arguments are singleton
 * objects, while Scan and Marks carry the data their target screen needs.
 */
package ru.x5.mrm.checks.markingCheck.ui.product.model

import ru.x5.mrm.checks.markingCheck.ui.marks.AlcoholMarksScreenData
import ru.x5.mrm.checks.markingCheck.ui.scan.MarkingCheckScanUseCase

sealed class MarkingCheckProductRouteEvent {

    data object GkAuth : MarkingCheckProductRouteEvent()

    data object Back : MarkingCheckProductRouteEvent()

    data object Complete : MarkingCheckProductRouteEvent()

    /**
     * Both plu and productName may be null, while the scan use case is required.
     */
    class Scan(val plu: String?, val productName: String?, val scanUseCase: MarkingCheckScanUseCase) : MarkingCheckProductRouteEvent()

    class Marks(val title: String, val marks: List<AlcoholMarksScreenData.Mark>) : MarkingCheckProductRouteEvent()
}
