/*
 * Turns a result from the add-expiration-date bottom sheet into a screen event, then clears the
 * stored result whether or not a value arrived.
 */
package ru.x5.mrm.writeOffGk.ui.position

import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.writeOffGk.ui.addExpirationDate.AddExpirationDateBottomSheetResult
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIEvent

internal fun handleAddExpirationDateResult(
    resultValue: Any?,
    resultManager: ResultManager,
    key: String?,
    screen: WriteOffDocumentPositionScreen
) {
    resultValue?.let {
        // A non-null value of any other type throws ClassCastException, and only the first
        // component is used.
        val (expirationDateResult) = it as AddExpirationDateBottomSheetResult
        screen.postEvent(WriteOffDocumentPositionUIEvent.AddedExpirationDate(expirationDateResult))
    }
    // With no key, the canonical name of the result class is the key that gets cleared.
    resultManager.clearResult(key ?: AddExpirationDateBottomSheetResult::class.java.canonicalName)
}
