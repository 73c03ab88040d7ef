/*
 * Holds one composable lambda that stacks a TextStylePreview for each named text style of
 * HaloTheme.typography in a full-width column on HaloTheme's surface color. Each call pairs a
 * string label with the style property of the same name, so the column reads as a catalog of the
 * typography scale in the order written here. The lambda reads HaloTheme colors and typography
 * when it composes, so it runs only within a composition.
 */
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
 * The object exposes the lambda as an internal val, so code in the same module uses this one
 * stored instance rather than building a new lambda.
 */
object `ComposableSingletons$HaloTypographyKt` {
  // Lists every text style of the theme on its surface color.
  internal val `lambda$-181470674`: @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth().background(HaloTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
      // The 27 calls run through the display, headline, title, body, label and textLine groups;
      // within a group, styles named Large come before Medium and Small.
      TextStylePreview(
        label = "displayLarge",
        style = HaloTheme.typography.displayLarge,
      )
      TextStylePreview(
        label = "displayMedium",
        style = HaloTheme.typography.displayMedium,
      )
      TextStylePreview(
        label = "displaySmall",
        style = HaloTheme.typography.displaySmall,
      )
      TextStylePreview(
        label = "headlineLarge",
        style = HaloTheme.typography.headlineLarge,
      )
      TextStylePreview(
        label = "headlineMedium",
        style = HaloTheme.typography.headlineMedium,
      )
      TextStylePreview(
        label = "headlineSmall",
        style = HaloTheme.typography.headlineSmall,
      )
      TextStylePreview(
        label = "titleExtraLarge",
        style = HaloTheme.typography.titleExtraLarge,
      )
      TextStylePreview(
        label = "titleLarge",
        style = HaloTheme.typography.titleLarge,
      )
      TextStylePreview(
        label = "titleMedium",
        style = HaloTheme.typography.titleMedium,
      )
      TextStylePreview(
        label = "titleSmall",
        style = HaloTheme.typography.titleSmall,
      )
      // Each label is a plain string that matches the property name only because both are written
      // by hand, so renaming a typography property means editing both arguments.
      TextStylePreview(
        label = "bodyExtraLarge",
        style = HaloTheme.typography.bodyExtraLarge,
      )
      TextStylePreview(
        label = "bodyLarge",
        style = HaloTheme.typography.bodyLarge,
      )
      TextStylePreview(
        label = "bodyLargeCompact",
        style = HaloTheme.typography.bodyLargeCompact,
      )
      TextStylePreview(
        label = "bodyMedium",
        style = HaloTheme.typography.bodyMedium,
      )
      TextStylePreview(
        label = "bodyMediumCompact",
        style = HaloTheme.typography.bodyMediumCompact,
      )
      TextStylePreview(
        label = "bodySmall",
        style = HaloTheme.typography.bodySmall,
      )
      TextStylePreview(
        label = "labelExtraLarge",
        style = HaloTheme.typography.labelExtraLarge,
      )
      // Prominent label variants sit just before their plain counterparts, while Compact body
      // variants follow theirs.
      TextStylePreview(
        label = "labelLargeProminent",
        style = HaloTheme.typography.labelLargeProminent,
      )
      TextStylePreview(
        label = "labelLarge",
        style = HaloTheme.typography.labelLarge,
      )
      TextStylePreview(
        label = "labelMediumProminent",
        style = HaloTheme.typography.labelMediumProminent,
      )
      TextStylePreview(
        label = "labelMedium",
        style = HaloTheme.typography.labelMedium,
      )
      TextStylePreview(
        label = "labelSmall",
        style = HaloTheme.typography.labelSmall,
      )
      TextStylePreview(
        label = "labelTiny",
        style = HaloTheme.typography.labelTiny,
      )
      TextStylePreview(
        label = "textLineLarge",
        style = HaloTheme.typography.textLineLarge,
      )
      TextStylePreview(
        label = "textLineMedium",
        style = HaloTheme.typography.textLineMedium,
      )
      TextStylePreview(
        label = "textLineSmall",
        style = HaloTheme.typography.textLineSmall,
      )
      // A style added to the theme shows up in this column only if a matching call is appended
      // here.
      TextStylePreview(
        label = "textLineSmallWeighted",
        style = HaloTheme.typography.textLineSmallWeighted,
      )
    }
  }
}
