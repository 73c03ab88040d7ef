/*
 * Holds one composable lambda, run in a flow-column scope, that draws the losses widget content
 * twice. It first shows a content state built from a sample LossesTSHDModel mapped with toUI, then
 * the loading state. Both calls pass a plain Modifier and two remembered empty lambdas, so neither
 * callback does anything.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.reporting.domain.ts4.lossesTSHD.widget.model.LossesTSHDModel
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.widget.component.LossesWidgetTS4Component
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.widget.mapper.toUI

/**
 * The lambda is stored as a val on this object, so each use of it gets the same instance.
 */
internal object `ComposableSingletons$LossesTS4ComponentContentKt` {
  // Preview content: the widget with sample data, then the widget in its loading state.
  internal val `lambda$965319305`: @Composable FlowColumnScope.() -> Unit = {
        val contentState = LossesWidgetTS4Component.State.Content(
            LossesTSHDModel("июль", "92%", "red", true, null, "0,82%", "148 169 ₽", "0,9%", "161 775 ₽", "green", "grey", "55%", "0,32%", "47 938 ₽", "0,58%", "86 734 ₽", "red", "red", "grey", "130%", "0,51%", "76 402 ₽", "0,39%", "58 627 ₽", "green", "green", "grey").toUI()
          )
        LossesWidgetComponentContent(
          contentState,
          Modifier,
          remember { {} },
          remember { {} },
        )
        val loadingState = LossesWidgetTS4Component.State.Loading
        LossesWidgetComponentContent(
          loadingState,
          Modifier,
          remember { {} },
          remember { {} },
        )
      }
}
