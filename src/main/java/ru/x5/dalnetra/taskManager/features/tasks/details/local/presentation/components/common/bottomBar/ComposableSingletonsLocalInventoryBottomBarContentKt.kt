/*
 * Supplies prebuilt composable content for the local inventory bottom bar: plain text labels read
 * from localized string resources, two icon-and-label rows, and whole LocalInventoryBottomBar
 * renderings, one or more for each UiLocalInventoryBottomBarState variant, all with empty
 * callbacks. Each value is a property of one object, so each lambda is built once and the same
 * instance can be reused rather than rebuilt. Labels are resolved through stringResource when
 * composed, so they follow the current locale. No value here holds or shares state.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__delete
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_cancellation
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_complete
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_finish_li
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_scanner
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_send_product_to_recount

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.TrashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiLocalInventoryBottomBarState

/**
 * The object is initialized once, on first access, and its lambdas then stay alive for as long as
 * the process runs.
 */
internal object ComposableSingletonsLocalInventoryBottomBarContentKt {
  /**
   * The label sets no color, so it takes its color from the style or the surrounding content
   * color; the same holds for the other plain text labels below.
   */
  internal val lambda_779900975: @Composable () -> Unit = {
    Text(
      text = stringResource(Res.string.local_inventory_send_product_to_recount),
      style = HaloTheme.typography.bodyLargeCompact
    )
  }

  internal val lambda_322770479: @Composable () -> Unit = {
    Text(
      text = stringResource(Res.string.local_inventory_finish_li),
      style = HaloTheme.typography.bodyLargeCompact
    )
  }

  internal val lambda_1715960156: @Composable () -> Unit = {
    Text(
      text = stringResource(Res.string.local_inventory_complete),
      style = HaloTheme.typography.bodyLargeCompact
    )
  }

  /**
   * The icon and label are centered vertically and separated by the theme's m4 spacing; both use
   * onPrimary so they contrast with a primary-colored background.
   */
  internal val lambda_778448343: @Composable () -> Unit = {
    Row(
      modifier = Modifier,
      horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // With a null contentDescription, accessibility services skip the icon and announce only the
      // text next to it.
      Icon(imageVector = HaloIcons.X24.ScannerBarcode, contentDescription = null, tint = HaloTheme.colors.onPrimary)
      Text(
        text = stringResource(Res.string.local_inventory_scanner),
        color = HaloTheme.colors.onPrimary,
        style = HaloTheme.typography.bodyLargeCompact
      )
    }
  }

  /**
   * Only the trash icon takes the error color here; the delete label sets no color of its own.
   */
  internal val lambda_2015863090: @Composable () -> Unit = {
    Row(
      modifier = Modifier,
      horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Icon(imageVector = HaloIcons.X24.TrashBin, contentDescription = null, tint = HaloTheme.colors.error)
      Text(
        text = stringResource(Res.string.local_inventory__delete),
        style = HaloTheme.typography.bodyLargeCompact
      )
    }
  }

  internal val lambda_1880415555: @Composable () -> Unit = {
    Text(
      text = stringResource(Res.string.local_inventory_cancellation),
      style = HaloTheme.typography.bodyLargeCompact
    )
  }

  /**
   * ScannerOnly takes a single callback, and it does nothing here.
   */
  internal val lambda_744739023: @Composable () -> Unit = {
    LocalInventoryBottomBar(
      UiLocalInventoryBottomBarState.ScannerOnly({})
    )
  }

  internal val lambda_657473574: @Composable () -> Unit = {
    LocalInventoryBottomBar(
      UiLocalInventoryBottomBarState.WithCompleteButton(
        {
        },
        {
        }
      )
    )
  }

  /**
   * The three WithRecountButtons renderings share empty callbacks and differ only in their last
   * two arguments: 0 with true here, 2 with true next, then 0 with false.
   */
  internal val lambda_1993818966: @Composable () -> Unit = {
    LocalInventoryBottomBar(
      UiLocalInventoryBottomBarState.WithRecountButtons(
        {
        },
        {
        },
        0,
        true
      )
    )
  }

  internal val lambda_1191761211: @Composable () -> Unit = {
    LocalInventoryBottomBar(
      UiLocalInventoryBottomBarState.WithRecountButtons(
        {
        },
        {
        },
        2,
        true
      )
    )
  }

  internal val lambda_1259619046: @Composable () -> Unit = {
    LocalInventoryBottomBar(
      UiLocalInventoryBottomBarState.WithRecountButtons(
        {
        },
        {
        },
        0,
        false
      )
    )
  }

  /**
   * Both callbacks are empty, so tapping either delete-bar action has no effect in this rendering.
   */
  internal val lambda_1058593356: @Composable () -> Unit = {
    LocalInventoryBottomBar(
      UiLocalInventoryBottomBarState.WithDeleteButton(
        {
        },
        {
        }
      )
    )
  }
}
