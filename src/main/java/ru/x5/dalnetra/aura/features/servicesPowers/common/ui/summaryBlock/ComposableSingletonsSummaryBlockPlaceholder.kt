/*
 * Composable lambdas are held as singleton fields: `lambda-658655609` shows a full-width
 * SummaryBlockPlaceholder with six data placeholders, and `lambda-2118318048` lays out a row of
 * two text placeholders.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.summaryBlock

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.placeholder.TextPlaceholder

public object ComposableSingletonsSummaryBlockPlaceholder {
  internal val `lambda-658655609`: @Composable () -> Unit =
      @Composable {
        SummaryBlockPlaceholder(modifier = Modifier.fillMaxWidth(),
            dataPlaceholderCount = 6)

      }

  internal val `lambda-2118318048`: @Composable RowScope.() -> Unit =
      @Composable {
        // Each text placeholder takes 33% of the width it is offered, with vertical padding from
        // the theme's m2 spacing.
        TextPlaceholder(modifier = Modifier.fillMaxWidth(0.33f),
            padding = PaddingValues(vertical = HaloTheme.spacings.m2))
        // The weighted spacer fills the width the placeholders leave, pushing the second
        // placeholder to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        TextPlaceholder(modifier = Modifier.fillMaxWidth(0.33f),
            padding = PaddingValues(vertical = HaloTheme.spacings.m2))

      }
}
