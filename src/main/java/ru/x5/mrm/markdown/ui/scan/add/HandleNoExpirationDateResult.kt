/*
 * Turns the no-expiration-date bottom sheet's result into an AddExpirationDateToCis event. It then
 * clears the stored result under the key or the class's canonical name.
 */
package ru.x5.mrm.markdown.ui.scan.add

import ru.x5.mrm.markdown.ui.noExpirationDateBottomSheet.NoExpirationDateBottomSheetResult
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanUIEvent
import ru.x5.mrm.navigation.result.ResultManager

fun MarkdownDetailScanScreen.handleNoExpirationDateResult(
    result: Any?,
    resultManager: ResultManager,
    key: String?,
) {
    result?.let {
        // The positional destructuring assumes component order cis, expirationDate, typedProduct.
        // A non-null result of another type throws ClassCastException.
        val (cis, expirationDate, typedProduct) = result as NoExpirationDateBottomSheetResult
        postEvent(
            MarkdownDetailScanUIEvent.AddExpirationDateToCis(
                cis,
                expirationDate,
                typedProduct,
            )
        )
    }

    val resultKeyPath = key
        ?: NoExpirationDateBottomSheetResult::class.java.canonicalName!!
    resultManager.clearResult(resultKeyPath)
}
