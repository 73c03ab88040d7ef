/*
 * Defines the closed set of events the single-scan screen can emit: parameterless actions are
 * singleton objects, while events carrying a barcode, stack id, date, quantity, state or layout
 * are classes. Because the class is sealed, a `when` over these events can be exhaustive, and each
 * new subtype must be handled wherever such a `when` exists. Stack-related events identify their
 * target stack by the `String` id.
 */
package ru.x5.mrm.commonScanner.single.ui.model

import java.time.LocalDateTime

import ru.x5.mrm.core.model.ProductItemStackState
import ru.x5.mrm.core.model.ShelfLife
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class SingleScanUIEvent {

    /**
     * Unlike the data objects, this and the other plain classes compare by identity, so two events
     * with the same barcode are never equal; the barcode may be null.
     */
    class Init(val barcode: UiBarcode?) : SingleScanUIEvent()

    class ScanResult(val barcode: UiBarcode) : SingleScanUIEvent()

    data object RetryLoadClick : SingleScanUIEvent()

    data object RetryLoadMovementsClick : SingleScanUIEvent()

    data object BackClick : SingleScanUIEvent()

    data object HighlightEnd : SingleScanUIEvent()

    data object StackAddClick : SingleScanUIEvent()

    /**
     * Carries the chosen expiration date and optional shelf life, whereas `StackAddClick` carries
     * no data.
     */
    class StackAdd(val expirationDate: LocalDateTime, val shelfLife: ShelfLife?) : SingleScanUIEvent()

    class StackDeleteClick(val stackId: String) : SingleScanUIEvent()

    /**
     * A null quantity is allowed, as opposed to a number.
     */
    class StackQuantityChange(val stackId: String, val quantity: Float?) : SingleScanUIEvent()

    class StackExpirationDateChange(
        val stackId: String,
        val expirationDate: LocalDateTime,
        val shelfLife: ShelfLife?
    ) : SingleScanUIEvent()

    class StackExpirationDateClick(val stackId: String) : SingleScanUIEvent()

    class StackStateChange(
        val stackId: String,
        val stackState: ProductItemStackState
    ) : SingleScanUIEvent()

    data object PhotoClick : SingleScanUIEvent()

    data object MarkdownClick : SingleScanUIEvent()

    data object MarkdownApplicationClick : SingleScanUIEvent()

    data object MarkdownCreated : SingleScanUIEvent()

    data object AddPrintQueueClick : SingleScanUIEvent()

    data object PrintAirClick : SingleScanUIEvent()
    data object WriteOffClick : SingleScanUIEvent()
    data object PrinterSettingsClick : SingleScanUIEvent()

    data object ProductPlacementClick : SingleScanUIEvent()

    data object LayoutListSettingsClick : SingleScanUIEvent()

    data object SaveClick : SingleScanUIEvent()

    /**
     * A null layout can be sent, meaning no layout value.
     */
    class SelectedLayout(val layout: Layout?) : SingleScanUIEvent()
}
