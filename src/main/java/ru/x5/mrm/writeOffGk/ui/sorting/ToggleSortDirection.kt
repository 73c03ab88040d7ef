/*
 * Builds a click handler that flips the descending flag in the held sorting and keeps its type.
 */
package ru.x5.mrm.writeOffGk.ui.sorting

import androidx.compose.runtime.MutableState

@Suppress("FunctionName")
private fun ToggleSortDirection(
  currentSortingDelegate: MutableState<UiDocumentPositionsSorting>
): () -> Unit = {
  val currentSorting = currentSortingDelegate.value
  currentSortingDelegate.value = currentSorting.copy(isDescending = !currentSorting.isDescending)
}
