package ru.x5.dalnetra.aura.common.ui.ds.theme.typography

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The object keeps one shared instance of the content lambda, so every reader gets the same lambda
 * rather than a new one.
 */
object `ComposableSingletons$HaloTypographyKt` {
  // Lists every text style of the theme on its surface color.
  internal val `lambda$-181470674`: @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth().background(HaloTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
      // Labels are literal strings, not taken from the property, so renaming a style means editing
      // its label here too. Rows appear top to bottom in this order.
      TextStylePreview(
        title = "displayLarge",
        textStyle = HaloTheme.typography.displayLarge,
      )
      TextStylePreview(
        title = "displayMedium",
        textStyle = HaloTheme.typography.displayMedium,
      )
      TextStylePreview(
        title = "displaySmall",
        textStyle = HaloTheme.typography.displaySmall,
      )
      TextStylePreview(
        title = "headlineLarge",
        textStyle = HaloTheme.typography.headlineLarge,
      )
      TextStylePreview(
        title = "headlineMedium",
        textStyle = HaloTheme.typography.headlineMedium,
      )
      TextStylePreview(
        title = "headlineSmall",
        textStyle = HaloTheme.typography.headlineSmall,
      )
      // Within each group, styles run from extra-large down to the smallest.
      TextStylePreview(
        title = "titleExtraLarge",
        textStyle = HaloTheme.typography.titleExtraLarge,
      )
      TextStylePreview(
        title = "titleLarge",
        textStyle = HaloTheme.typography.titleLarge,
      )
      TextStylePreview(
        title = "titleMedium",
        textStyle = HaloTheme.typography.titleMedium,
      )
      TextStylePreview(
        title = "titleSmall",
        textStyle = HaloTheme.typography.titleSmall,
      )
      TextStylePreview(
        title = "bodyExtraLarge",
        textStyle = HaloTheme.typography.bodyExtraLarge,
      )
      TextStylePreview(
        title = "bodyLarge",
        textStyle = HaloTheme.typography.bodyLarge,
      )
      // Compact variants sit directly below their base style.
      TextStylePreview(
        title = "bodyLargeCompact",
        textStyle = HaloTheme.typography.bodyLargeCompact,
      )
      TextStylePreview(
        title = "bodyMedium",
        textStyle = HaloTheme.typography.bodyMedium,
      )
      TextStylePreview(
        title = "bodyMediumCompact",
        textStyle = HaloTheme.typography.bodyMediumCompact,
      )
      TextStylePreview(
        title = "bodySmall",
        textStyle = HaloTheme.typography.bodySmall,
      )
      TextStylePreview(
        title = "labelExtraLarge",
        textStyle = HaloTheme.typography.labelExtraLarge,
      )
      // Prominent variants come before their base style, unlike the compact ones in the body
      // group.
      TextStylePreview(
        title = "labelLargeProminent",
        textStyle = HaloTheme.typography.labelLargeProminent,
      )
      TextStylePreview(
        title = "labelLarge",
        textStyle = HaloTheme.typography.labelLarge,
      )
      TextStylePreview(
        title = "labelMediumProminent",
        textStyle = HaloTheme.typography.labelMediumProminent,
      )
      TextStylePreview(
        title = "labelMedium",
        textStyle = HaloTheme.typography.labelMedium,
      )
      TextStylePreview(
        title = "labelSmall",
        textStyle = HaloTheme.typography.labelSmall,
      )
      TextStylePreview(
        title = "labelTiny",
        textStyle = HaloTheme.typography.labelTiny,
      )
      // This list is written out by hand, so a style added to the typography is not shown until a
      // row for it is added here.
      TextStylePreview(
        title = "textLineLarge",
        textStyle = HaloTheme.typography.textLineLarge,
      )
      TextStylePreview(
        title = "textLineMedium",
        textStyle = HaloTheme.typography.textLineMedium,
      )
      TextStylePreview(
        title = "textLineSmall",
        textStyle = HaloTheme.typography.textLineSmall,
      )
      TextStylePreview(
        title = "textLineSmallWeighted",
        textStyle = HaloTheme.typography.textLineSmallWeighted,
      )
    }
  }
}
