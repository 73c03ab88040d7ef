/*
 * Turns an edit-quantity bottom sheet result into a QuantityEdited event on the screen, then
 * clears the stored result, including when the value is null.
 */
package ru.x5.mrm.writeOffGk.ui.position

import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.writeOffGk.ui.editQuantity.EditQuantityBottomSheetResult
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIEvent

internal fun handleEditQuantityResult(
    resultValue: Any?,
    resultManager: ResultManager,
    key: String?,
    screen: WriteOffDocumentPositionScreen
) {
    resultValue?.let {
        // Destructuring goes by component order, so the first component becomes the quantity value
        // and the second the expiration date.
        val (value, expirationDate) = it as EditQuantityBottomSheetResult
        screen.postEvent(
            WriteOffDocumentPositionUIEvent.QuantityEdited(value, expirationDate)
        )
    }
    // A null key falls back to the result class's canonical name.
    resultManager.clearResult(key ?: EditQuantityBottomSheetResult::class.java.canonicalName)
}
