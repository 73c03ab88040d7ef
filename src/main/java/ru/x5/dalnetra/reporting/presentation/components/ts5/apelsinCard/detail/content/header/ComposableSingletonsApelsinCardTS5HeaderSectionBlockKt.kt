/*
 * Holds one composable lambda, run in a FlowColumnScope, that draws the Apelsin TS5 header block
 * twice: first in its loading state, then with fixed sample values.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.content.header

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.analytics.common.noData.RawInt
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.component.ApelsinCardTS5HeaderState
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.widget.model.ApelsinCardTS5UI

/**
 * As a Kotlin object, its lambda value is created once and shared by every caller rather than
 * rebuilt on each composition.
 */
internal object ComposableSingletonsApelsinCardTS5HeaderSectionBlockKt {
  // Preview content: the header block in the loading state and with sample data
  val headerSectionBlockPreview: @Composable FlowColumnScope.() -> Unit = {
    ApelsinCardTS5HeaderSectionBlock(ApelsinCardTS5HeaderState.Loading)
    ApelsinCardTS5HeaderSectionBlock(
      ApelsinCardTS5HeaderState.Content(ApelsinCardTS5UI("255", RawInt(25), "255", "255", RawInt(25), "255", "2555", RawInt(25), "25555", "21 July 2022")),
    )
  }
}
