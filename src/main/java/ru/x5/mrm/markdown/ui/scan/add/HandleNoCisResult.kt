/*
 * Turns the no-CIS bottom sheet's result into a GenerateFakeCises event carrying the count and
 * expiration date. It then clears the stored result under the key or the class's canonical name.
 */
package ru.x5.mrm.markdown.ui.scan.add

import ru.x5.mrm.markdown.ui.noCis.NoCisBottomSheetResult
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanUIEvent
import ru.x5.mrm.navigation.result.ResultManager

fun MarkdownDetailScanScreen.handleNoCisResult(
    result: Any?,
    resultManager: ResultManager,
    key: String?,
) {
    result?.let {
        // Destructuring follows the result's component order, count first and then expiration
        // date. Reordering its properties would silently swap them.
        val (count, expirationDate) = result as NoCisBottomSheetResult
        postEvent(
            MarkdownDetailScanUIEvent.GenerateFakeCises(
                count,
                expirationDate,
            )
        )
    }

    val resultKeyPath = key
        ?: NoCisBottomSheetResult::class.java.canonicalName!!
    resultManager.clearResult(resultKeyPath)
}
