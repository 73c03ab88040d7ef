/*
 * Keeps fixed pieces of list and box content as composable lambda values: an uppercase products
 * caption, a surface-colored band followed by a divider, an empty item, a printer icon with the
 * secondary tint and an 8-unit gap. None of them takes parameters. All sizes, colors and text come
 * from AppTheme and string resources at composition time.
 */
package ru.x5.mrm.coTask.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.resources.R

object `ComposableSingletons$COTaskContentKt` {
  /**
   * Kotlin's uppercase() is locale-invariant, so the caption is shown in capitals whatever casing
   * rules the device locale has.
   */
  internal val `lambda$366838657`: @Composable LazyItemScope.() -> Unit = @Composable { ->
    Text(
        modifier = Modifier.fillMaxWidth()
            .padding(AppTheme.dimens.offset.side),
        text =
        stringResource(R.string.products)
            .uppercase(),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.captionMedium
    )
  }

  internal val `lambda$-1169460192`: @Composable LazyItemScope.() -> Unit = @Composable { ->
    Box(
        Modifier
            .background(AppTheme.colors.surface)
            .fillMaxWidth()
            .height(AppTheme.dimens.offset.dp24))
    // The divider is a second child emitted after the 24-unit band, not a child inside the Box.
    ContentDivider()
  }

  internal val `lambda$-407208950`: @Composable LazyItemScope.() -> Unit = @Composable { -> 
  }

  internal val `lambda$-738623389`: @Composable BoxScope.() -> Unit = @Composable res@{
    Icon(AppTheme.icons.x24.printer, tint = AppTheme.colors.iconSecondary)
  }

  internal val `lambda$-995513373`: @Composable LazyItemScope.() -> Unit = @Composable { ->
    Spacer(Modifier.height(AppTheme.dimens.offset.dp8))
  }
}
