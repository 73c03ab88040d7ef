/*
 * Lists the inputs the scan-delete screen reacts to. Init carries the scan data to start from,
 * NewBarcode carries one scanned barcode, and the data objects stand for clicks and
 * acknowledgements that carry no payload.
 */
package ru.x5.mrm.markdown.ui.scan.delete.model

import ru.x5.mrm.markdown.ui.scan.MarkdownDetailScanData
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class MarkdownDetailScanDeleteUIEvent {
    class Init(
        val markdownDetailScanData: MarkdownDetailScanData
    ) : MarkdownDetailScanDeleteUIEvent()
    data object SettingsClick : MarkdownDetailScanDeleteUIEvent()
    data object BackClick : MarkdownDetailScanDeleteUIEvent()
    data object Notified : MarkdownDetailScanDeleteUIEvent()
    data object Complete : MarkdownDetailScanDeleteUIEvent()

    class NewBarcode(val barcode: UiBarcode) : MarkdownDetailScanDeleteUIEvent()
}
