/*
 * Holds shared composable content lambdas. Two draw a single onSurface-tinted HaloIcons.X24 icon
 * inside a box scope, one draws nothing, one stacks two notification badges in a column, and two
 * render IconsWithLabels.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.icon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.filter
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printer
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.material3.Icon

/**
 * Each property is set once when the object loads, so every caller reuses the same lambda
 * instance.
 */
internal object ComposableSingletonsLegacyIconBadgeKt {
  /**
   * A null content description marks the printer icon as decorative for accessibility services.
   */
  internal val lambda276858656: @Composable BoxScope.() -> Unit = {
        Icon(imageVector = HaloIcons.X24.printer, contentDescription = null, tint = HaloTheme.colors.onSurface)
      }

  /**
   * Both badges show the notification mark over a surface-coloured mask; they differ in the filter
   * icon with a primary tint versus the printer icon with an error tint.
   */
  internal val lambda354150664: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
              LegacyIconBadge(
                withNotification = true,
                mask = HaloTheme.colors.surface,
                notificationBadgeTint = HaloTheme.colors.primary
              ) {
                Icon(
                  imageVector = HaloIcons.X24.filter,
                  contentDescription = null,
                  tint = HaloTheme.colors.onSurface
                )
              }

              LegacyIconBadge(
                withNotification = true,
                mask = HaloTheme.colors.surface,
                notificationBadgeTint = HaloTheme.colors.error
              ) {
                Icon(imageVector = HaloIcons.X24.printer, contentDescription = null, tint = HaloTheme.colors.onSurface)
              }
            }
      }

  internal val lambda1222542103: @Composable BoxScope.() -> Unit = {
        Icon(imageVector = HaloIcons.X24.filter, contentDescription = null, tint = HaloTheme.colors.onSurface)
      }

  /**
   * An empty box-scoped slot that draws nothing.
   */
  internal val lambda1252094094: @Composable BoxScope.() -> Unit = {}

  internal val lambda1258382784: @Composable () -> Unit = {
        IconsWithLabels()
      }

  /**
   * Same content as the lambda above, held as a separate instance.
   */
  internal val lambda2118336956: @Composable () -> Unit = {
        IconsWithLabels()
      }
}
