/*
 * Supplies the preview content for LegacyListItem: a set of icon lambdas and one composable that
 * stacks six item variants in a scrolling column. Every icon lambda draws a single 24-size icon
 * inside a RowScope, which is the receiver the items' iconLeft and iconRight slots accept here.
 * Each lambda is held as a property of a Kotlin object, so it is created once and the same
 * instance is passed on every composition.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.refresh
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object ComposableSingletonsLegacyListItemKt {
  internal val `plusIcon1`: @Composable RowScope.() -> Unit = {
    HaloIcons.X24.plus.Icon()
  }
  internal val `refreshIcon1`: @Composable RowScope.() -> Unit = {
    HaloIcons.X24.refresh.Icon()
  }
  /**
   * Draws the same icon as refreshIcon1, but it is a separate instance so that each item gets its
   * own lambda.
   */
  internal val `refreshIcon2`: @Composable RowScope.() -> Unit = {
    HaloIcons.X24.refresh.Icon()
  }
  internal val `plusIcon2`: @Composable RowScope.() -> Unit = {
    HaloIcons.X24.plus.Icon()
  }
  internal val `refreshIcon3`: @Composable RowScope.() -> Unit = {
    HaloIcons.X24.refresh.Icon()
  }
  internal val `plusIcon3`: @Composable RowScope.() -> Unit = {
    HaloIcons.X24.plus.Icon()
  }
  internal val `plusIcon4`: @Composable RowScope.() -> Unit = {
    HaloIcons.X24.plus.Icon()
  }
  internal val `refreshIcon4`: @Composable RowScope.() -> Unit = {
    HaloIcons.X24.refresh.Icon()
  }
  /**
   * verticalScroll comes first in the chain, so the background and the m8 padding sit inside the
   * scrolled content and move with it rather than staying fixed. spacedBy(m4) puts the gap only
   * between the items, not before the first or after the last.
   */
  internal val `itemPreviewContent`: @Composable () -> Unit = {
    Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.spacedBy(
          HaloTheme.spacings.m4
        ), modifier = Modifier.verticalScroll(
          state = rememberScrollState(), 
        ).fillMaxWidth().background(
          color = HaloTheme.colors.background,
        ).padding(
          vertical = HaloTheme.spacings.m8,
          horizontal = HaloTheme.spacings.m8,
        )
    ) {
      // Title only, with no icons or subtitle, as the baseline to compare the other variants
      // against.
      LegacyListItem(
        title = AnnotatedString(
          "Title"
        ),
        modifier = Modifier.fillMaxWidth(),
      )
      LegacyListItem(
        title = AnnotatedString(
          "Title"
        ),
        modifier = Modifier.fillMaxWidth(),
        iconRight = plusIcon1,
      )
      // The only variant with isBig set, shown together with a subtitle and a left icon.
      LegacyListItem(
        title = AnnotatedString(
          "Title"
        ),
        subtitle = AnnotatedString(
          "Subtitle"
        ),
        modifier = Modifier.fillMaxWidth(),
        iconLeft = refreshIcon1,
        isBig = true,
      )
      LegacyListItem(
        title = AnnotatedString(
          "Title"
        ),
        modifier = Modifier.fillMaxWidth(),
        iconLeft = refreshIcon2,
        iconRight = plusIcon2,
      )
      LegacyListItem(
        title = AnnotatedString(
          "Title"
        ),
        subtitle = AnnotatedString(
          "Subtitle"
        ),
        modifier = Modifier.fillMaxWidth(),
        iconLeft = refreshIcon3,
        iconRight = plusIcon3,
      )
      // The only variant with isDivided set; plus and refresh swap sides compared with the item
      // above.
      LegacyListItem(
        title = AnnotatedString(
          "Title"
        ),
        modifier = Modifier.fillMaxWidth(),
        iconLeft = plusIcon4,
        iconRight = refreshIcon4,
        isDivided = true,
      )
    }
  }
}
