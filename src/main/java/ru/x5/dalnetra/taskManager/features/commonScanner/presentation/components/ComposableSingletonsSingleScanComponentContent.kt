/*
 * Holds fixed composable lambdas that draw parts of a scanner screen: two lazy list items (an
 * empty-movement placeholder and a movement heading), two 24-size icons (left arrow and kebab
 * menu), and five dropdown options that each pair an icon with a localized title. Each property is
 * a single lambda instance created once with the object, so callers pass the same value every
 * time. Titles are looked up with stringResource when the lambda composes, so they follow the
 * current resources rather than being fixed at creation.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evmebex.features.commonscanner.presentation.generated.resources.Res
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__add_to_local_stocktaking
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__add_to_write_off
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__application_markdown
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__movement
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__to_markdown
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__to_write_off

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.boxX
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.documentCheck
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.labelPercentOutlined
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.menuKebab
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.priceTagCross
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.priceTagDown
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.composables.EmptyMovement

// Shared composable lambdas used by the single scan component content.
internal object ComposableSingletonsSingleScanComponentContent {
  /**
   * LazyItemScope is the receiver so this can be handed to a lazy list item builder; the body
   * never uses the scope and gives EmptyMovement a bare Modifier.
   */
  val lambda_1: @Composable (LazyItemScope.() -> Unit) = @Composable {
    EmptyMovement(Modifier)
  }

  /**
   * Heading text using the theme's bodyLarge style and onSurfaceVariant color, inset by spacing m8
   * horizontally and m4 vertically.
   */
  val lambda_2: @Composable (LazyItemScope.() -> Unit) = @Composable {
    Text(
      text = stringResource(Res.string.common_scanner__movement),
      style = HaloTheme.typography.bodyLarge,
      color = HaloTheme.colors.onSurfaceVariant,
      modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8, vertical =
          HaloTheme.spacings.m4),
    )
  }

  /**
   * The icon lambdas take no receiver, so they fit any plain composable slot.
   */
  val lambda_3: @Composable () -> Unit = @Composable {
    Icon(
      imageVector = HaloIcons.X24.arrowLeft,
    )
  }

  val lambda_4: @Composable () -> Unit = @Composable {
    Icon(
      imageVector = HaloIcons.X24.menuKebab,
    )
  }

  /**
   * The five option lambdas below differ only in icon and string resource key; this one uses the
   * outlined percent label icon.
   */
  val lambda_5: @Composable () -> Unit = @Composable {
    DropDownOption(
      icon = HaloIcons.X24.labelPercentOutlined,
      title = stringResource(Res.string.common_scanner__to_markdown),
    )
  }

  val lambda_6: @Composable () -> Unit = @Composable {
    DropDownOption(
      icon = HaloIcons.X24.priceTagDown,
      title = stringResource(Res.string.common_scanner__application_markdown),
    )
  }

  val lambda_7: @Composable () -> Unit = @Composable {
    DropDownOption(
      icon = HaloIcons.X24.priceTagCross,
      title = stringResource(Res.string.common_scanner__to_write_off),
    )
  }

  val lambda_8: @Composable () -> Unit = @Composable {
    DropDownOption(
      icon = HaloIcons.X24.boxX,
      title = stringResource(Res.string.common_scanner__add_to_write_off),
    )
  }

  /**
   * Final option, which uses the document check icon for the local stocktaking entry.
   */
  val lambda_9: @Composable () -> Unit = @Composable {
    DropDownOption(
      icon = HaloIcons.X24.documentCheck,
      title = stringResource(Res.string.common_scanner__add_to_local_stocktaking),
    )
  }
}
