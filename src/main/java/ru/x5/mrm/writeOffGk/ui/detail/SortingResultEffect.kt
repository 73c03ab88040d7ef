/*
 * Hands a sorting choice from the bottom sheet to the screen as SortingSelected, then clears the
 * stored result.
 */
package ru.x5.mrm.writeOffGk.ui.detail

import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.writeOffGk.ui.detail.model.WriteOffDocumentDetailUIEvent
import ru.x5.mrm.writeOffGk.ui.sorting.DocumentPositionsSortingBottomSheetResult

@Suppress("FunctionName")
private suspend fun sortingResultEffect(
    result: Any?,
    resultManager: ResultManager,
    key: String?,
    screen: DocumentDetailScreen,
) {
    result?.let {
        screen.postEvent(
            WriteOffDocumentDetailUIEvent.SortingSelected(
                newSorting = (it as DocumentPositionsSortingBottomSheetResult).sorting
            )
        )
    }
    // Runs even when no result arrived; a null key falls back to the result class's canonical
    // name.
    resultManager.clearResult(
        key
            ?: DocumentPositionsSortingBottomSheetResult::class.java.canonicalName!!
    )
}
