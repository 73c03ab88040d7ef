/*
 * Holds fixed composable lambdas for reclamation-list screens: one empty body, one row-scoped
 * title label, and three that render ReclamationListContent with sample data. The three list
 * lambdas differ only in the State they build, so each one shows a single state variant. Every
 * callback they pass is a no-op wrapped in remember, so the same instance is reused across
 * recompositions.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_item_correction_required_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Suppress("ktlint")
object `ComposableSingletons$ReclamationListComponentContentKt` {

  /**
   * Empty composable that emits nothing, usable wherever a slot needs a body.
   */
  internal val `lambda$1209520750`: @Composable () -> Unit = {
  }

  /**
   * The RowScope receiver means this label can only be invoked inside a row slot; its text comes
   * from stringResource and follows the current locale.
   */
  internal val `lambda$1108170489`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(Res.string.reclamation_item_correction_required_title), modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2), style = HaloTheme.typography.labelMedium)
  }

  /**
   * Mock reclamations with both boolean State arguments false; this is the base variant the next
   * lambda is compared against.
   */
  internal val `lambda$-2141836570`: @Composable () -> Unit = {
    ReclamationListContent(
      state = ReclamationListComponent.State(
        createMockReclamations(),
        false,
        false
      ),
      onPayClick = remember {
        {
        }
      },
      onRetrySelectToPayClick = remember {
        {
        }
      },
      onBidActionButton = remember {
        {

        }
      },
      onCardClick = remember {
        {

        }
      },
      onStopListRefresh = remember {
        {
        }
      }
    )
  }

  /**
   * Same mock list as the previous lambda, but the third State argument is true, so that flag is
   * the only difference.
   */
  internal val `lambda$-1141426790`: @Composable () -> Unit = {
    ReclamationListContent(
      state = ReclamationListComponent.State(
        createMockReclamations(),
        false,
        true
      ),
      onPayClick = remember {
        {

        }
      },
      onRetrySelectToPayClick = remember {
        {

        }
      },
      onBidActionButton = remember {
        {

        }
      },
      onCardClick = remember {
        {

        }
      },
      onStopListRefresh = remember {
        {

        }
      }
    )
  }

  /**
   * An empty list with both flags false, showing how the content renders with no reclamations.
   */
  internal val `lambda$1972508891`: @Composable () -> Unit = {
    ReclamationListContent(
      state = ReclamationListComponent.State(
        emptyList(),
        false,
        false
      ),
      onPayClick = remember {
        {

        }
      },
      onRetrySelectToPayClick = remember {
        {

        }
      },
      onBidActionButton = remember {
        {

        }
      },
      onCardClick = remember {
        {

        }
      },
      onStopListRefresh = remember {
        {

        }
      }
    )
  }
}
