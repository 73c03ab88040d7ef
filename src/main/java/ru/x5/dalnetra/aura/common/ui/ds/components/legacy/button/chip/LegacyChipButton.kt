package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Una Chip button
 *
 * @param label - [AnnotatedString] with text to display in this chip
 * @param modifier - Compose Modifier to be applied to the Chip
 * @param enabled - disable action with [onClick] when false
 * @param selected - style chip in special way to show that this chip is active
 * @param size - change size to small to be able to use smaller chips
 * @param colors - change colors for chip depending on the state, set different colors for enabled, selected states
 * @param elevation - shadow elevation of the enabled chip, a disabled chip has no shadow
 * @param shape - shape of the chip
 * @param labelTextStyle - style of the text of the chip
 * @param border - set border for a chip
 * @param interactionSource - interaction source that emits [Interaction]s
 * @param leadingIcon - composable icon placed before the label content
 * @param trailingIcon - composable icon placed after the label content
 * @param onClick - action that should be called when chip is clicked
 *
 * @see [LegacyChipButtonDefaults]
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyChipButton(
  label: AnnotatedString,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  selected: Boolean = false,
  size: LegacyChipButtonSize = LegacyChipButtonSize.LARGE,
  colors: LegacyChipButtonColors = LegacyChipButtonDefaults.legacyChipButtonColors(),
  elevation: Dp = LegacyChipButtonDefaults.elevation,
  shape: Shape = LegacyChipButtonDefaults.shape,
  labelTextStyle: TextStyle = HaloTheme.typography.labelMedium,
  border: BorderStroke? = null,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  leadingIcon: (@Composable () -> Unit)? = null,
  trailingIcon: (@Composable () -> Unit)? = null,
  onClick: () -> Unit,
) = LegacyChipButton(
  label = {
    Text(text = label)
  },
  modifier = modifier,
  leadingIcon = leadingIcon,
  trailingIcon = trailingIcon,
  enabled = enabled,
  selected = selected,
  size = size,
  colors = colors,
  elevation = elevation,
  shape = shape,
  labelTextStyle = labelTextStyle,
  border = border,
  interactionSource = interactionSource,
  onClick = onClick,
)

/**
 * Una Chip button
 *
 * @param label - composable layout to display in this chip
 * @param modifier - Compose Modifier to be applied to the Chip
 * @param leadingIcon - composable icon placed before the label content
 * @param trailingIcon - composable icon placed after the label content
 * @param enabled - disable action with [onClick] when false
 * @param selected - style chip in special way to show that this chip is active
 * @param size - change size to small to be able to use smaller chips
 * @param colors - change colors for chip depending on the state, set different colors for enabled, selected states
 * @param elevation - shadow elevation of the enabled chip, a disabled chip has no shadow
 * @param shape - shape of the chip
 * @param labelTextStyle - style of the text of the chip
 * @param border - set border for a chip
 * @param interactionSource - interaction source that emits [Interaction]s
 * @param onClick - action that should be called when chip is clicked
 *
 * @see [LegacyChipButtonDefaults]
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyChipButton(
  label: @Composable () -> Unit,
  modifier: Modifier = Modifier,
  leadingIcon: (@Composable () -> Unit)? = null,
  trailingIcon: (@Composable () -> Unit)? = null,
  enabled: Boolean = true,
  selected: Boolean = false,
  size: LegacyChipButtonSize = LegacyChipButtonSize.LARGE,
  colors: LegacyChipButtonColors = LegacyChipButtonDefaults.legacyChipButtonColors(),
  elevation: Dp = LegacyChipButtonDefaults.elevation,
  shape: Shape = LegacyChipButtonDefaults.shape,
  labelTextStyle: TextStyle = HaloTheme.typography.labelMedium,
  border: BorderStroke? = null,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  onClick: () -> Unit,
) {
  // Each color is read through a delegate for the current selected and enabled pair, so a change
  // in either flag re-reads all four colors on recomposition.
  val containerColor by colors.containerColor(selected, enabled)
  val labelColor by colors.labelColor(selected, enabled)
  val leadingIconColor by colors.leadingIconColor(selected, enabled)
  val trailingIconColor by colors.trailingIconColor(selected, enabled)
  // The inset depends on which icon slots are filled, not on the size alone; see
  // calculateContentPadding.
  val contentPadding = calculateContentPadding(
    size,
    leadingIcon != null,
    trailingIcon != null,
  )
  // A disabled chip never casts a shadow, whatever elevation the caller passes.
  val shadowElevation = if (enabled) elevation else 0.dp

  // Surface with onClick handles clicks and interaction feedback; with enabled false, onClick is
  // not called.
  Surface(
    onClick = onClick,
    modifier = modifier
      .semantics { role = Role.Checkbox }
      .requiredHeight(
        if (size == LegacyChipButtonSize.LARGE) {
          // Only LARGE gets the large height; every other size value falls through to the small
          // height. requiredHeight ignores the parent's constraints, so the chip keeps this height
          // even in a tighter slot.
          LegacyChipButtonDefaults.largeChipRequiredHeight
        } else {
          LegacyChipButtonDefaults.smallChipRequiredHeight
        },
      ),
    enabled = enabled,
    shape = shape,
    color = containerColor,
    border = border,
    interactionSource = interactionSource,
    shadowElevation = shadowElevation,
  ) {
    // spacedBy puts gaps only between children that emit layout. A null icon emits nothing, so a
    // chip without icons gets no extra gap next to the label.
    Row(
      modifier = Modifier.padding(contentPadding),
      horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Each slot gets its own content color, so icons and label can be tinted apart from each
      // other.
      CompositionLocalProvider(
        LocalContentColor provides leadingIconColor,
      ) { leadingIcon?.invoke() }

      // Only the label gets labelTextStyle; the icons do not see it.
      CompositionLocalProvider(
        LocalContentColor provides labelColor,
        LocalTextStyle provides labelTextStyle,
      ) { label() }

      // The trailing icon's color is provided separately, so it can differ from the leading icon
      // in the same state.
      CompositionLocalProvider(
        LocalContentColor provides trailingIconColor,
      ) { trailingIcon?.invoke() }
    }
  }
}

/**
 * A side next to an icon gets the smaller inset, so the icon sits closer to the edge than text
 * would. Top and bottom depend only on size.
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
private fun calculateContentPadding(
  size: LegacyChipButtonSize,
  hasLeadingIcon: Boolean,
  hasTrailingIcon: Boolean,
): PaddingValues = if (size == LegacyChipButtonSize.LARGE) {
  // For example, a LARGE chip with only a leading icon gets start m4, end m6, and m4 top and
  // bottom.
  PaddingValues(
    start = if (hasLeadingIcon) HaloTheme.spacings.m4 else HaloTheme.spacings.m6,
    top = HaloTheme.spacings.m4,
    end = if (hasTrailingIcon) HaloTheme.spacings.m4 else HaloTheme.spacings.m6,
    bottom = HaloTheme.spacings.m4,
  )
} else {
  // Any size other than LARGE uses this smaller set: m2 beside an icon, m4 beside the label, and
  // m2 top and bottom.
  PaddingValues(
    start = if (hasLeadingIcon) HaloTheme.spacings.m2 else HaloTheme.spacings.m4,
    top = HaloTheme.spacings.m2,
    end = if (hasTrailingIcon) HaloTheme.spacings.m2 else HaloTheme.spacings.m4,
    bottom = HaloTheme.spacings.m2,
  )
}

/**
 * This preview shows the SMALL and LARGE grids side by side inside HaloTheme, because the chip
 * reads theme spacings and typography.
 */
@Suppress("UseComposableFunctionPreview")
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Preview
@Composable
private fun LegacyChipButtonPreview() {
  HaloTheme {
    Row(
      modifier = Modifier
        .wrapContentHeight()
        .padding(HaloTheme.spacings.m4),
    ) {
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
      ) {
        Text(text = "Small:")

        LegacyChipButtonsPreview(
          LegacyChipButtonSize.SMALL,
        )
      }

      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
      ) {
        Text(text = "Large:")

        LegacyChipButtonsPreview(
          LegacyChipButtonSize.LARGE,
        )
      }
    }
  }
}

@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
internal fun LegacyChipButtonsPreview(
  chipSize: LegacyChipButtonSize,
) {
  // The same lambda is reused for every icon slot in this preview.
  val icon: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowForward, contentDescription = "")
  }
  // The label is an icon rather than text, so the preview shows layout, padding and colors without
  // any copy.
  val label: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowForward, contentDescription = "")
  }

  // The rows cover no icons, leading only, trailing only, and both. Each row shows default,
  // selected and disabled, in that order.
  Column(
    verticalArrangement = Arrangement.spacedBy(
      HaloTheme.spacings.m4,
    ),
  ) {
    Row(
      horizontalArrangement = Arrangement.spacedBy(
        HaloTheme.spacings.m4,
      ),
      verticalAlignment = Alignment.Top,
    ) {
      // This chip uses the default state: enabled and not selected.
      LegacyChipButton(
        label = label,
        size = chipSize,
        onClick = {},
      )

      LegacyChipButton(
        label = label,
        selected = true,
        size = chipSize,
        onClick = {},
      )

      // With enabled false, this chip shows the disabled colors and has no shadow.
      LegacyChipButton(
        label = label,
        enabled = false,
        size = chipSize,
        onClick = {},
      )
    }

    Row(
      horizontalArrangement = Arrangement.spacedBy(
        HaloTheme.spacings.m4,
      ),
      verticalAlignment = Alignment.Top,
    ) {
      LegacyChipButton(
        label = label,
        leadingIcon = icon,
        size = chipSize,
        onClick = {},
      )

      LegacyChipButton(
        label = label,
        leadingIcon = icon,
        selected = true,
        size = chipSize,
        onClick = {},
      )

      LegacyChipButton(
        label = label,
        leadingIcon = icon,
        enabled = false,
        size = chipSize,
        onClick = {},
      )
    }

    Row(
      horizontalArrangement = Arrangement.spacedBy(
        HaloTheme.spacings.m4,
      ),
      verticalAlignment = Alignment.Top,
    ) {
      LegacyChipButton(
        label = label,
        trailingIcon = icon,
        size = chipSize,
        onClick = {},
      )

      LegacyChipButton(
        label = label,
        trailingIcon = icon,
        selected = true,
        size = chipSize,
        onClick = {},
      )

      LegacyChipButton(
        label = label,
        trailingIcon = icon,
        enabled = false,
        size = chipSize,
        onClick = {},
      )
    }

    Row(
      horizontalArrangement = Arrangement.spacedBy(
        HaloTheme.spacings.m4,
      ),
      verticalAlignment = Alignment.Top,
    ) {
      // With both icons, both horizontal insets use the smaller value.
      LegacyChipButton(
        label = label,
        leadingIcon = icon,
        trailingIcon = icon,
        size = chipSize,
        onClick = {},
      )

      LegacyChipButton(
        label = label,
        leadingIcon = icon,
        trailingIcon = icon,
        selected = true,
        size = chipSize,
        onClick = {},
      )

      LegacyChipButton(
        label = label,
        leadingIcon = icon,
        trailingIcon = icon,
        enabled = false,
        size = chipSize,
        onClick = {},
      )
    }
  }
}
