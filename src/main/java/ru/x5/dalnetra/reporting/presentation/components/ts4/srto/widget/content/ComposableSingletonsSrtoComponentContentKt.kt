/*
 * Renders a fixed set of SrtoComponentContent samples inside a FlowColumn scope: two Content
 * states with sample figures, one bonused and one not, then a Loading state. Each call gets a bare
 * Modifier and no-op click and long-click handlers.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.srto.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.widget.component.SrtoComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.widget.model.SrtoWidgetUI

/**
 * Suppresses the experimental-API usage error for the whole object, so experimental APIs used
 * inside it do not fail the build.
 */
@Suppress("EXPERIMENTAL_API_USAGE_ERROR")
object ComposableSingletonsSrtoComponentContentKt {
  /**
   * Must be run as FlowColumn content, since its receiver is FlowColumnScope, and items appear in
   * call order. The SrtoWidgetUI fields are strings passed through unchanged, so a percentage of
   * "120.5" with a fact of 20000 under a plan of 255555 is shown as given, not computed. Handlers
   * are wrapped in remember so each call keeps the same lambda instance across recompositions.
   */
  val lambda1031442370 : @Composable FlowColumnScope.() -> Unit = {
        val state1 = SrtoComponent.State.Content(
            SrtoWidgetUI(
                day = "Март",
                plan = "255555",
                fact = "20000",
                percentage = "120.5",
                isBonused = true
            )
        )
        val modifier1 = Modifier
        val onClick1 = remember { { } }
        val onLongClick1 = remember { { } }
        SrtoComponentContent(state1, modifier1, onClick1, onLongClick1)

        val state2 = SrtoComponent.State.Content(
            SrtoWidgetUI(
                day = "Март",
                plan = "255555",
                fact = "3000000",
                percentage = "12.5",
                isBonused = false
            )
        )
        val modifier2 = Modifier
        val onClick2 = remember { { } }
        val onLongClick2 = remember { { } }
        SrtoComponentContent(state2, modifier2, onClick2, onLongClick2)

        val state3 = SrtoComponent.State.Loading
        val modifier3 = Modifier
        val onClick3 = remember { { } }
        val onLongClick3 = remember { { } }
        SrtoComponentContent(state3, modifier3, onClick3, onLongClick3)
      
  }
}
