/*
 * Lists where the scan-delete screen can navigate to: back, to the app settings, or a Result that
 * hands scan data to the caller.
 */
package ru.x5.mrm.markdown.ui.scan.delete.model

import ru.x5.mrm.markdown.ui.scan.MarkdownDetailScanData

sealed class MarkdownDetailScanDeleteRouteEvent {
    object Back : MarkdownDetailScanDeleteRouteEvent()
    object OpenAppSettings : MarkdownDetailScanDeleteRouteEvent()
    class Result(
        val markdownDetailScanData: MarkdownDetailScanData
    ) : MarkdownDetailScanDeleteRouteEvent()
}
