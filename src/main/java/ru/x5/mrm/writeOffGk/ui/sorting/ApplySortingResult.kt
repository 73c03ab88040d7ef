/*
 * Builds a click handler that closes the sorting sheet through the navigator and returns the
 * sorting held in the state as the sheet's result.
 */
package ru.x5.mrm.writeOffGk.ui.sorting

import androidx.compose.runtime.MutableState
import ru.x5.mrm.navigation.stack.StackNavigator

/**
 * The state is read when the lambda runs, not when it is built, so the latest selection is the one
 * returned.
 */
@Suppress("FunctionName")
private fun ApplySortingResult(
  sheet: DocumentPositionsSortingBottomSheet,
  navigator: StackNavigator,
  currentSortingDelegate: MutableState<UiDocumentPositionsSorting>
): () -> Unit = {
  with(sheet) {
    // The result is keyed by the canonical name of its class
    hideBottomSheet(
      navigator,
      DocumentPositionsSortingBottomSheetResult::class.java.canonicalName!!,
      DocumentPositionsSortingBottomSheetResult(currentSortingDelegate.value)
    )
  }
}
