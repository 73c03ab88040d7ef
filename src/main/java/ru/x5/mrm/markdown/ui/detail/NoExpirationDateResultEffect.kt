/*
 * Turns a returned NoExpirationDateBottomSheetResult into an AddExpirationDateToCis event for the
 * detail screen, then clears the stored result whether or not one arrived.
 */
package ru.x5.mrm.markdown.ui.detail

import ru.x5.mrm.markdown.ui.detail.model.MarkdownDetailUIEvent
import ru.x5.mrm.markdown.ui.noExpirationDateBottomSheet.NoExpirationDateBottomSheetResult
import ru.x5.mrm.navigation.result.ResultManager

class NoExpirationDateResultEffect(
    private val result: Any?,
    private val resultManager: ResultManager,
    private val key: String?,
    private val screen: MarkdownDetailScreen
) {
    fun run() {
        if (result != null) {
            // Takes the result's three components in declaration order, and the cast fails on
            // another result type.
            val (cis, expirationDate, markdownTypedProduct) = result as NoExpirationDateBottomSheetResult
            screen.postEvent(
                MarkdownDetailUIEvent.AddExpirationDateToCis(
                    cis,
                    expirationDate,
                    markdownTypedProduct,
                )
            )
        }
        // Without a key, the result class's canonical name is the key to clear.
        resultManager.clearResult(
            key ?: NoExpirationDateBottomSheetResult::class.java.canonicalName
        )
    }
}
