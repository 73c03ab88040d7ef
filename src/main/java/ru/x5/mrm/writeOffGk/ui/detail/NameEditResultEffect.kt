/*
 * Posts a name-edit result to the screen as NameEdited, then clears it from the result manager.
 */
package ru.x5.mrm.writeOffGk.ui.detail

import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.writeOffGk.ui.detail.model.WriteOffDocumentDetailUIEvent
import ru.x5.mrm.writeOffGk.ui.nameEdit.NameEditBottomSheetResult

@Suppress("FunctionName")
private suspend fun nameEditResultEffect(
    result: Any?,
    resultManager: ResultManager,
    key: String?,
    screen: DocumentDetailScreen,
) {
    result?.let {
        val (newName) = it as NameEditBottomSheetResult
        screen.postEvent(WriteOffDocumentDetailUIEvent.NameEdited(newName = newName))
    }
    // Runs even for a null result; a null key falls back to the result class's canonical name.
    resultManager.clearResult(key ?: NameEditBottomSheetResult::class.java.canonicalName!!)
}
