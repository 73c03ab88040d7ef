/*
 * Provides a composable lambda that places two ServiceSpeedComponentContent calls in a
 * FlowColumnScope. The first gets a Content state built from four strings, and the second gets
 * Loading. Both get a plain Modifier and two empty callbacks.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.widget.content

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.widget.component.ServiceSpeedComponent

/**
 * The opt-in is needed because FlowColumnScope belongs to Compose's experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
internal object ComposableSingletons {

  internal object ServiceSpeedComponentContentKt {
    // Preview content: one widget with data and one in the loading state.
    val content: @Composable FlowColumnScope.() -> Unit = {
      ServiceSpeedComponentContent(
          state =
              ServiceSpeedComponent.State.Content(
                  "\u0438\u044e\u043b\u044c",
                  "1200",
                  "2565",
                  "25%",
              ),
          Modifier,
          {},
          {},
      )
      ServiceSpeedComponentContent(
          state = ServiceSpeedComponent.State.Loading,
          Modifier,
          {},
          {},
      )
    }
  }
}
