/*
 * Forwards a result returned to the placement screen from the print-attachment flow as a
 * print-result UI event, then clears that stored result.
 */
package ru.x5.mrm.planogram.placement.ui

import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementUIEvent
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentScreenResult

internal class HandleRouteEventsResultEffect(
    private val result: Any?,
    private val resultManager: ResultManager,
    private val key: String?,
    private val screen: PlanogramPlacementScreen,
) {
    operator fun invoke() {
        result?.let {
            // The first component is skipped, and any non-null value that is not a
            // PrintAttachmentScreenResult throws here.
            val (_, filename, printerName) = it as PrintAttachmentScreenResult
            screen.postEvent(
                PlanogramPlacementUIEvent.PrintPlanogramPrintResult(
                    filename,
                    printerName,
                )
            )
        }

        // This runs even when result is null; with no key, the result class's canonical name is
        // used as the key.
        resultManager.clearResult(
            key ?: PrintAttachmentScreenResult::class.java.canonicalName!!
        )
    }
}
