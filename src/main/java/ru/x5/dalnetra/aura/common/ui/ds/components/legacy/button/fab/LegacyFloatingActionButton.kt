/*
 * Wraps Material 3 floating action buttons in two fixed-size legacy variants, a 56 dp regular one
 * and a 44 dp small one, each showing one 24 dp icon. Both take container and content colors from
 * a LegacyFloatingActionButtonColors value, by default the primary pair from
 * LegacyFloatingActionButtonDefaults. Both use the theme's large shape and keep one elevation for
 * every interaction state. Clicks go straight to the caller's onClick, and a hoisted interaction
 * source lets the caller observe press, hover and focus.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.fab

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.material3.Icon

/**
 * Outer sizes of the two variants. The icon size below is shared, so centred content leaves (56 -
 * 24) / 2 = 16 dp around the icon on the regular button and (44 - 24) / 2 = 10 dp on the small
 * one.
 */
private val FloatingActionButtonSize = 56.dp
private val FloatingActionSmallButtonSize = 44.dp

private val FloatingActionButtonIconSize = 24.dp

/**
 * Passed for the default, hovered, focused and pressed states alike, so the shadow does not change
 * on interaction.
 */
private val Elevation = 8.dp

/**
 * Halo FloatingActionButton component.
 *
 * @param icon Icon displayed within this FAB.
 * @param onClick Callback to be invoked when this FAB is clicked.
 * @param modifier [Modifier] that will be applied to this FAB.
 * @param colors [LegacyFloatingActionButtonColors] that will be used by this FAB to resolve its container and
 * content colors. See [LegacyFloatingActionButtonDefaults.legacyFloatingActionPrimaryButtonColors].
 * @param interactionSource an optional hoisted [MutableInteractionSource] for observing
 * and emitting [Interaction]s for this component.
 */
@Suppress("ModifierWithoutDefault")
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
public fun LegacyFloatingActionButton(
  icon: ImageVector,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  colors: LegacyFloatingActionButtonColors = LegacyFloatingActionButtonDefaults.legacyFloatingActionPrimaryButtonColors(),
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
  // The fixed size is chained after the caller's modifier, so a size the caller already set
  // constrains it first.
  FloatingActionButton(
    onClick = onClick,
    modifier = modifier.size(FloatingActionButtonSize),
    shape = HaloTheme.shapes.large,
    containerColor = colors.containerColor,
    contentColor = colors.contentColor,
    elevation = FloatingActionButtonDefaults.elevation(
      defaultElevation = Elevation,
      hoveredElevation = Elevation,
      focusedElevation = Elevation,
      pressedElevation = Elevation,
    ),
    interactionSource = interactionSource,
  ) {
    // A null contentDescription makes accessibility services treat the icon as decorative. Its
    // tint follows the contentColor given to the button.
    Icon(
      imageVector = icon,
      modifier = Modifier.size(FloatingActionButtonIconSize),
      contentDescription = null,
    )
  }
}

/**
 * Same setup as LegacyFloatingActionButton, but built on SmallFloatingActionButton with the 44 dp
 * size. The icon stays 24 dp.
 */
@Suppress("ModifierWithoutDefault")
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
public fun LegacyFloatingActionSmallButton(
  icon: ImageVector,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  colors: LegacyFloatingActionButtonColors = LegacyFloatingActionButtonDefaults.legacyFloatingActionPrimaryButtonColors(),
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
  SmallFloatingActionButton(
    onClick = onClick,
    modifier = modifier.size(FloatingActionSmallButtonSize),
    shape = HaloTheme.shapes.large,
    containerColor = colors.containerColor,
    contentColor = colors.contentColor,
    elevation = FloatingActionButtonDefaults.elevation(
      defaultElevation = Elevation,
      hoveredElevation = Elevation,
      focusedElevation = Elevation,
      pressedElevation = Elevation,
    ),
    interactionSource = interactionSource,
  ) {
    Icon(
      imageVector = icon,
      modifier = Modifier.size(FloatingActionButtonIconSize),
      contentDescription = null,
    )
  }
}


@Composable
private fun LegacyFloatingActionButtonPreview() {
  HaloThemeFlowColumnPreview {
  }
}
