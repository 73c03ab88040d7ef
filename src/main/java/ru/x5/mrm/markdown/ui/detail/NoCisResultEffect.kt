/*
 * Turns a returned NoCisBottomSheetResult into a GenerateFakeCises event for the detail screen,
 * then clears the stored result whether or not one arrived.
 */
package ru.x5.mrm.markdown.ui.detail

import ru.x5.mrm.markdown.ui.detail.model.MarkdownDetailUIEvent
import ru.x5.mrm.markdown.ui.noCis.NoCisBottomSheetResult
import ru.x5.mrm.navigation.result.ResultManager

class NoCisResultEffect(
    private val result: Any?,
    private val resultManager: ResultManager,
    private val key: String?,
    private val screen: MarkdownDetailScreen
) {
    fun run() {
        if (result != null) {
            // The cast fails on any non-null result of another type.
            val (cisCount, expirationDate) = result as NoCisBottomSheetResult
            screen.postEvent(MarkdownDetailUIEvent.GenerateFakeCises(cisCount, expirationDate))
        }
        // Without a key, the result class's canonical name is the key to clear.
        resultManager.clearResult(
            key ?: NoCisBottomSheetResult::class.java.canonicalName
        )
    }
}
