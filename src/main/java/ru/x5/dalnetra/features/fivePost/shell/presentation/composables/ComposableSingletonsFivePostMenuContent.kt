package ru.x5.dalnetra.features.fivePost.shell.presentation.composables

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.shell.presentation.component.FivePostShellStrings

/**
 * Holds shared composable lambda instances for FivePostMenuContent.
 *
 * Keeping the lambdas as singletons avoids allocating them anew on each use.
 */
object ComposableSingletonsFivePostMenuContent {
  /**
   * Back navigation icon with a localized content description.
   */
  internal val lambda1621620387: @Composable
  (() -> Unit) =
      @Composable {
        // stringResource only works inside a composable, so the description resolves in the
        // current locale each time the icon composes.
        Icon(
            imageVector = HaloIcons.X24.ArrowLeft,
            contentDescription = stringResource(FivePostShellStrings.cd_back),
        )
      }

  /**
   * Preview content for the empty groups scenario.
   *
   * Renders FivePostMenuGroups with an empty group list.
   */
  internal val lambda279818754: @Composable
  (FlowColumnScope.() -> Unit) =
      @Composable {
        // An empty list exercises the no-groups case, and the empty PaddingValues and no-op click
        // keep the preview free of insets and actions.
        FivePostMenuGroups(
            groups = emptyList(),
            contentPadding = PaddingValues(),
            onItemClick = {},
        )
      }

  /**
   * Preview of menu groups rendering with sample data.
   */
  internal val lambda416502980: @Composable
  (FlowColumnScope.() -> Unit) =
      @Composable {
        // previewGroups() runs inside the lambda, so it is called again on every composition
        // rather than once.
        FivePostMenuGroups(
            groups = previewGroups(),
            contentPadding = PaddingValues(),
            onItemClick = {},
        )
      }

  /**
   * Localized retry label text.
   */
  internal val lambda1684904687: @Composable
  (() -> Unit) =
      @Composable {
        // labelLarge comes from HaloTheme at composition time.
        Text(
            text = stringResource(FivePostShellStrings.retry),
            style = HaloTheme.typography.labelLarge,
        )
      }
}
