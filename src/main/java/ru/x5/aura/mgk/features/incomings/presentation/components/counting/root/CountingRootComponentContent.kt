package ru.x5.aura.mgk.features.incomings.presentation.components.counting.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.root.Content as EvsdSearchRootComponentContent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.counting.Content as CountingBottomSheetComponentContent

// Renders the content of the active child of the counting root stack
internal val countingRootChildContent:
    @Composable
    (Child.Created<*, CountingRootComponent.Child>) -> Unit =
    @Composable { it: Child.Created<*, CountingRootComponent.Child> ->
  val child = it.instance
  // Picks the renderer from the child instance's type; there is no else branch.
  when (child) {
    is CountingRootComponent.Child.Counting -> {
      // Both renderers are named Content, so the import aliases keep the two calls apart.
      CountingBottomSheetComponentContent((child).component)
    }

    is CountingRootComponent.Child.EvsdSearchRoot -> {
      EvsdSearchRootComponentContent((child).component)
    }
  }
}
