/*
 * Passes a scan screen's returned value to the detail screen as a DetailScanResult event, then
 * clears the stored result whether or not one arrived.
 */
package ru.x5.mrm.markdown.ui.detail

import ru.x5.mrm.markdown.ui.detail.model.MarkdownDetailUIEvent
import ru.x5.mrm.markdown.ui.scan.add.MarkdownDetailScanScreenResult
import ru.x5.mrm.navigation.result.ResultManager

class DetailScanResultEffect(
    private val result: Any?,
    private val resultManager: ResultManager,
    private val key: String?,
    private val screen: MarkdownDetailScreen
) {
    fun run() {
        if (result != null) {
            // Only the first component of the result is used.
            val (scanData) = result as MarkdownDetailScanScreenResult
            screen.postEvent(MarkdownDetailUIEvent.DetailScanResult(scanData))
        }
        // Without a key, the result class's canonical name is the key to clear.
        resultManager.clearResult(
            key ?: MarkdownDetailScanScreenResult::class.java.canonicalName
        )
    }
}
