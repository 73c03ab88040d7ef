/*
 * Draws a horizontal card of playback-speed options and reports the tapped option through
 * onSpeedSelect. For each entry in speeds, the code checks it against selectedSpeed with a
 * tolerance, not exact equality, and draws one clickable pill. The pill's colors come from that
 * match and from enabled. The same formatted speed string feeds both the test tag and the visible
 * label.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.tts_player_speed
import talvonia.aichat.presentation.generated.resources.tts_player_speed_value

import kotlin.math.abs

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Карточка выбора скорости воспроизведения: ряд вариантов скорости, выбранный подсвечивается.
 */
@Composable
fun AuraSpeedPopover(
  selectedSpeed: Float,
  onSpeedSelect: (Float) -> Unit,
  modifier: Modifier = Modifier,
  speeds: List<Float> = AuraSpeedPopoverDefaults.Speeds,
  enabled: Boolean = true,
  colors: AuraSpeedPopoverColors = AuraSpeedPopoverDefaults.colors(),
  sizes: AuraSpeedPopoverSizes = AuraSpeedPopoverDefaults.sizes(),
  textStyle: TextStyle = AuraSpeedPopoverDefaults.textStyle
) {
  // One shape is shared by shadow, background and border so all three outline the same contour.
  // Padding is applied last, so it sits inside the border.
  val shape = AuraSpeedPopoverDefaults.shape
  Row(modifier = modifier
    .shadow(
      elevation = sizes.elevation,
      shape = shape,
      ambientColor = colors.shadowAmbientColor,
      spotColor = colors.shadowKeyColor
    )
    .background(color = colors.containerColor, shape = shape)
    .border(BorderStroke(sizes.borderThickness, colors.borderColor), shape)
    .padding(HaloTheme.spacings.m2),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start) {
    // An empty speeds list leaves just the padded card. If two entries are both within tolerance
    // of selectedSpeed, both are highlighted.
    speeds.forEach { speed ->
      val selected = speed.isSameSpeedAs(selectedSpeed)
      // The click lambda captures this item's own speed, so the callback receives the tapped
      // value, not the current selection.
      AuraSpeedPopoverItem(speed = speed,
        isSelected = selected,
        enabled = enabled,
        colors = colors,
        sizes = sizes,
        textStyle = textStyle,
        onClick = { onSpeedSelect(speed) },
        modifier = Modifier.testTag(AuraSpeedPopoverDefaults.testTag(formatSpeedValue(speed))))
    }
  }
}

/**
 * Uses a strict less-than, so 1.5 and 1.52 (difference 0.02) match, while 1.5 and 1.6 do not. A
 * NaN on either side never matches.
 */
fun Float.isSameSpeedAs(other: Float): Boolean {
  return abs(this - other) < SPEED_COMPARISON_EPSILON
}

@Composable
private fun AuraSpeedPopoverItem(
  speed: Float,
  isSelected: Boolean,
  enabled: Boolean,
  colors: AuraSpeedPopoverColors,
  sizes: AuraSpeedPopoverSizes,
  textStyle: TextStyle,
  onClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  val itemShape = AuraSpeedPopoverDefaults.itemShape
  val speedValue = formatSpeedValue(speed)
  // The outer box enforces the minimum touch target. Clipping it to itemShape keeps the ripple
  // inside the pill outline. The selected semantics flag exposes the highlight to accessibility
  // services.
  Box(modifier = modifier
    .defaultMinSize(
      minWidth = sizes.itemTouchTargetSize, minHeight = sizes.itemTouchTargetSize
    )
    .clip(itemShape)
    .clickable(
      enabled = enabled,
      role = Role.Button,
      indication = ripple(),
      interactionSource = null,
      onClickLabel = stringResource(Res.string.tts_player_speed),
      onClick = onClick
    )
    .semantics { this.selected = isSelected },
    contentAlignment = Alignment.Center) {
    // The inner box is the visible pill. Its minimum height can be smaller than the touch target,
    // leaving the extra tappable area transparent.
    Box(
      modifier = Modifier
        .defaultMinSize(
          minHeight = sizes.itemMinHeight
        )
        .background(
          color = colors.itemContainerColor(enabled, isSelected), shape = itemShape
        )
        .padding(
          horizontal = HaloTheme.spacings.m5, vertical = HaloTheme.spacings.m1
        ), contentAlignment = Alignment.Center
    ) {
      // The formatted speed is inserted into the localized speed-value string.
      Text(
        text = stringResource(Res.string.tts_player_speed_value, speedValue),
        color = colors.itemContentColor(enabled, isSelected),
        textAlign = TextAlign.Center,
        style = textStyle
      )
    }
  }
}

@Preview(showSystemUi = false)
@Composable
private fun AuraSpeedPopoverPreview() {
  HaloThemeLightBackgroundFlowColumnPreview {
    // Selecting 1f shows how the default speed list looks with one option highlighted.
    AuraSpeedPopover(selectedSpeed = 1f, onSpeedSelect = {})
  }
}

/**
 * Half of the tolerance is the largest gap between two distinct speeds at which both still count
 * as the same value.
 */
private const val SPEED_COMPARISON_EPSILON = 0.05f
