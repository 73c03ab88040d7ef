/*
 * Holds two composable lambdas that display every AppTheme typography style as a labelled sample
 * sheet. typographyColumn stacks one TextStylePreview row per style, top to bottom and left
 * aligned, with a short usage note as the subtitle. typographyPreview wraps that column in a
 * Surface that sizes to its content and uses the theme's background5 color. Both read AppTheme, so
 * they show the app's styles only when composed inside AppTheme.
 */
package ru.x5.mrm.composeResources.typography

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme

internal object ComposableSingletonsAppTypographyKt {
  internal val `typographyColumn`: @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start)
    {
      TextStylePreview("h3", "very big title", AppTheme.typography.h3)
      TextStylePreview("h4", "big title", AppTheme.typography.h4)
      TextStylePreview("h5", "title", AppTheme.typography.h5)
      TextStylePreview("h6", "title of toolbar, dialog, etc.", AppTheme.typography.h6)
      TextStylePreview("h7", "title of bottom sheet, etc.", AppTheme.typography.h7)
      // The embedded newlines split longer names over two lines so they fit the 90dp title column.
      TextStylePreview("body1\nMedium", "content title", AppTheme.typography.body1Medium)
      TextStylePreview("body1", "content text", AppTheme.typography.body1)
      TextStylePreview("body2\nMedium", "content subtitle", AppTheme.typography.body2Medium)
      TextStylePreview("body2", "content text (variation)", AppTheme.typography.body2)
      TextStylePreview("caption\nMedium", "helper text", AppTheme.typography.captionMedium)
      TextStylePreview("caption", "helper text", AppTheme.typography.caption)
      // The trailing true uppercases the title, so these two styles are shown in capitals.
      TextStylePreview("button", "button text", AppTheme.typography.button, true)
      TextStylePreview("overline", "label text", AppTheme.typography.overline, true)
    }
  }

  internal val `typographyPreview`: @Composable () -> Unit = {
    Surface(
      modifier = Modifier.wrapContentSize(),
      color = AppTheme.colors.background5,
      content = typographyColumn,
    )
  }
}
