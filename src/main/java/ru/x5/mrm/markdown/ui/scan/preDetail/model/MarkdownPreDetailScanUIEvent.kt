/*
 * Inputs to the pre-detail scan screen. Init carries the screen's starting data and NewBarcode one
 * scanned barcode. The other cases are argument-free data objects, so each has a single instance.
 */
package ru.x5.mrm.markdown.ui.scan.preDetail.model

import ru.x5.mrm.markdown.ui.scan.MarkdownPreDetailScanData
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class MarkdownPreDetailScanUIEvent {

    class Init(val markdownPreDetailScanData: MarkdownPreDetailScanData) : MarkdownPreDetailScanUIEvent()

    class NewBarcode(
        val barcode: UiBarcode
    ) : MarkdownPreDetailScanUIEvent()

    data object EnterManually : MarkdownPreDetailScanUIEvent()
    data object SettingsClick : MarkdownPreDetailScanUIEvent()
    data object BackClick : MarkdownPreDetailScanUIEvent()
    data object Notified : MarkdownPreDetailScanUIEvent()
    data object GkAuthSuccess : MarkdownPreDetailScanUIEvent()

}
