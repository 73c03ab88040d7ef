/*
 * Holds one shared composable lambda that renders the current print settings child by dispatching
 * on its type to the matching screen content.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.components

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.printerSelection.components.PrinterSelectionContent

object `ComposableSingletons$PrintSettingsRootContentKt` {
  /**
   * Receives a created stack child whose instance is the screen to show, with its configuration
   * type left as Any.
   */
  internal val `lambda$_1962472130`: @Composable (Child.Created<Any, PrintSettingsRootComponent.Child>) -> Unit =
      @Composable { it: Child.Created<Any, PrintSettingsRootComponent.Child> ->
        val child = it.instance
        // Each child kind gets its own screen content, which receives that child's component.
        when(child) {
          is PrintSettingsRootComponent.Child.PrintSettings -> PrintSettingsContent(
              child.component
          )
          is PrintSettingsRootComponent.Child.PrinterSelection -> PrinterSelectionContent(
              child.component
          )
        }
      }
}
