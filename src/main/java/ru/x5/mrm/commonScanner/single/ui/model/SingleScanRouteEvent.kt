/*
 * Navigation events from the single-scan screen; each subtype carries only the arguments its
 * destination needs, and the ones with no arguments are data objects.
 */
package ru.x5.mrm.commonScanner.single.ui.model

import java.time.LocalDateTime

import ru.x5.mrm.core.model.MarkdownIndigoApplicationCreationParameters
import ru.x5.mrm.core.model.ShelfLife
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout

sealed class SingleScanRouteEvent {
    /**
     * Events with arguments are plain classes, so two events holding equal arguments do not
     * compare equal.
     */
    class OpenLayoutList(val selectedLayout: Layout?) : SingleScanRouteEvent()
    data object OpenPrintPriceTagSettings : SingleScanRouteEvent()
    data object Back : SingleScanRouteEvent()

    data object Scan : SingleScanRouteEvent()
    class Markdown(val markdownBasketProductId: String) : SingleScanRouteEvent()
    class MarkdownApplication(val parameters: MarkdownIndigoApplicationCreationParameters) : SingleScanRouteEvent()

    /**
     * Every field is nullable, but only shelfLifePeriod has a default, so callers must pass
     * stackId, expirationDate and shelfLife explicitly, even as null.
     */
    class ExpirationDateSelector(
        val stackId: String?,
        val expirationDate: LocalDateTime?,
        val shelfLifePeriod: Int? = null,
        val shelfLife: ShelfLife?
    ) : SingleScanRouteEvent()

    class PlanogramPlacement(val itemId: String, val plu: String) : SingleScanRouteEvent()
    class WriteOff(val plu: String) : SingleScanRouteEvent()
    class Gallery(val photo: String) : SingleScanRouteEvent()
}
