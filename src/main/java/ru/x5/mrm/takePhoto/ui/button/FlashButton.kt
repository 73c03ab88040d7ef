/*
 * Draws a camera flash toggle: a circular icon button whose icon reflects the current CameraX
 * flash mode, with a fading text badge above it naming that mode. Each time flashMode changes, an
 * effect shows the badge for two seconds and then hides it. Clicks go straight to the caller, who
 * owns the mode and must pass the new value back in for the icon and badge to change.
 */
package ru.x5.mrm.takePhoto.ui.button

import androidx.camera.core.ImageCapture
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.badge.AppBadge

private const val BUTTON_SIZE = 40
private const val BACKGROUND_ALPHA = 0.20f
private const val ANIMATION_DELAY = 2000L
private const val ANIMATION_DURATION = 300
private const val BOX_PADDING = 24

@Composable
fun FlashButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    flashMode: Int = ImageCapture.FLASH_MODE_AUTO,
) {
    // Only AUTO and ON get their own icons; FLASH_MODE_OFF or any other int falls to the off icon,
    // and the tooltip text below follows the same split.
    val icon = when (flashMode) {
        ImageCapture.FLASH_MODE_AUTO -> AppTheme.icons.x24.flashAuto
        ImageCapture.FLASH_MODE_ON -> AppTheme.icons.x24.flashOn
        else -> AppTheme.icons.x24.flashOff
    }
    val tooltipText = when (flashMode) {
        ImageCapture.FLASH_MODE_AUTO ->  stringResource(ru.x5.mrm.resources.R.string.auto)
        ImageCapture.FLASH_MODE_ON ->  stringResource(ru.x5.mrm.resources.R.string.always_on)
        else ->  stringResource(ru.x5.mrm.resources.R.string.always_off)
    }
    var showTooltip by remember { mutableStateOf(false) }
    // Keyed on flashMode, so a new mode cancels a running timer and restarts the full two seconds.
    // The effect also runs on first composition, so the badge appears once when the button is
    // first shown.
    LaunchedEffect(flashMode) {
        showTooltip = true
        delay(ANIMATION_DELAY) // Скрыть тултип через 2 секунды
        showTooltip = false
    }
    // Built from a fresh Modifier with a fixed 88 dp height so the badge and button share one
    // area; the caller's modifier reaches only the inner circle.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(88.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        AnimatedVisibility(
            visible = showTooltip,
            enter = fadeIn(animationSpec = tween(ANIMATION_DURATION)),
            exit = fadeOut(animationSpec = tween(ANIMATION_DURATION)),
            modifier = Modifier.align(Alignment.TopCenter),
        ) {
            // The badge uses the same 20% white tint as the button circle.
            AppBadge(
                text = tooltipText,
                backgroundColor = AppTheme.colors.iconWhite.copy(alpha = 0.2f),
                contentColor = AppTheme.colors.textWhite
            )
        }

        IconButton(
            modifier = Modifier.align(Alignment.Center),
            onClick = onClick,
        ) {
            // The caller's modifier comes before size and clip, so anything it adds wraps the 40
            // dp circle.
            Box(
                modifier = modifier
                    .size(BUTTON_SIZE.dp)
                    .clip(CircleShape)
                    .background(AppTheme.colors.iconWhite.copy(alpha = BACKGROUND_ALPHA)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    icon = icon,
                    tint = AppTheme.colors.iconWhite
                )
            }
        }
    }
}
