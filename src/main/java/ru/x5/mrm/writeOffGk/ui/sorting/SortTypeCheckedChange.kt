package ru.x5.mrm.writeOffGk.ui.sorting

import androidx.compose.runtime.MutableState

/**
 * Unchecking does nothing, so the current type cannot be deselected here.
 */
@Suppress("FunctionName")
private fun SortTypeCheckedChange(
  type: UiDocumentPositionsSorting.Type,
  currentSortingDelegate: MutableState<UiDocumentPositionsSorting>
): (Boolean) -> Unit = { isChecked ->
  if (isChecked) {
    // Only the type changes; the current direction is kept
    currentSortingDelegate.value = currentSortingDelegate.value.copy(type)
  }
}
