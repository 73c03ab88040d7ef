/*
 * Passes a scan-delete screen's returned value to the detail screen as a DetailScanDeleteResult
 * event, then clears the stored result whether or not one arrived.
 */
package ru.x5.mrm.markdown.ui.detail

import ru.x5.mrm.markdown.ui.detail.model.MarkdownDetailUIEvent
import ru.x5.mrm.markdown.ui.scan.delete.MarkdownDetailScanDeleteScreenResult
import ru.x5.mrm.navigation.result.ResultManager

class DetailScanDeleteResultEffect(
    private val result: Any?,
    private val resultManager: ResultManager,
    private val key: String?,
    private val screen: MarkdownDetailScreen
) {
    fun run() {
        if (result != null) {
            // A non-null result of any other type fails this cast.
            val (scanData) = result as MarkdownDetailScanDeleteScreenResult
            screen.postEvent(MarkdownDetailUIEvent.DetailScanDeleteResult(scanData))
        }
        // Without a key, the result class's canonical name is the key to clear.
        resultManager.clearResult(
            key ?: MarkdownDetailScanDeleteScreenResult::class.java.canonicalName
        )
    }
}
