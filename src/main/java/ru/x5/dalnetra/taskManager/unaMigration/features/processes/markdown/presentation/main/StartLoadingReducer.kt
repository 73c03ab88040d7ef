/*
 * Pure state transform that returns a copy of the State with isLoading set to true. The input is
 * not modified and no other field changes.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import kotlin.jvm.functions.Function1

internal object StartLoadingReducer : Function1<MarkdownMainComponent.State,
    MarkdownMainComponent.State> {
  override fun invoke(it: MarkdownMainComponent.State): MarkdownMainComponent.State =
      it.copy(isLoading = true)
}
