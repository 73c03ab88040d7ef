/*
 * Turns a screen effect into a change of the Compose state behind one of two bottom sheets.
 * Effects with data are stored whole, and data-free ones just set a flag.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import androidx.compose.runtime.MutableState

/**
 * Opens the bottom sheet requested by the effect.
 */
private suspend fun handleEffect(
  effect: MarkdownDetailComponent.Effect,
  noExpirationDateBottomSheet: MutableState<MarkdownDetailComponent.Effect.OpenNoExpirationDateBottomSheet?>,
  noCisWithExpirationBottomSheet: MutableState<Boolean>
) {
  // Effect is sealed, so a new effect type makes this when non-exhaustive until it gets a branch
  // here.
  when (effect) {
    is MarkdownDetailComponent.Effect.OpenNoExpirationDateBottomSheet -> {
      // Keeps the whole effect so the sheet can read its cis and product; nothing here sets it
      // back to null.
      noExpirationDateBottomSheet.value = effect
    }
    is MarkdownDetailComponent.Effect.OpenNoCisBottomSheet -> {
      // Nothing in this function sets the flag back to false.
      noCisWithExpirationBottomSheet.value = true
    }
  }
}
