/*
 * Draws the camera flash toggle. It is a round, translucent icon button whose icon follows the
 * given back-lens flash mode, with a label naming that mode. The label fades in above the button
 * for a moment after every mode change. FlashButton maps the mode to an icon and a localized
 * string, and a LaunchedEffect keyed on the mode drives a local showTooltip flag. It passes the
 * string to AppBadge for display. The caller owns the mode and changes it through onClick, and
 * this composable only reflects it.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.component.button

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
import androidx.compose.material3.Badge
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.delay

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.camera.presentation.model.camera.BackLensFlashMode
import ru.x5.dalnetra.aura.common.features.photocapture.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.photocapture.presentation.generated.resources.features_take_photo__always_off
import ru.x5.dalnetra.aura.common.features.photocapture.presentation.generated.resources.features_take_photo__always_on
import ru.x5.dalnetra.aura.common.features.photocapture.presentation.generated.resources.features_take_photo__auto
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.FlashAuto
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.FlashOff
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.FlashOn
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Sizes are plain ints converted to dp where used. The outer box is 24 * 2 + 40 = 88 dp tall,
 * which leaves room above the centered 40 dp circle for the badge.
 */
private const val BOX_PADDING = 24
private const val BUTTON_SIZE = 40
private const val BACKGROUND_ALPHA = 0.2f
private const val ANIMATION_DURATION = 300
/**
 * Milliseconds the badge stays flagged visible. With the 300 ms fades, the label is on screen
 * about 2.3 s per change.
 */
private const val ANIMATION_DELAY = 2000L
/**
 * Diameter AppBadge uses when it has no text, giving a plain dot.
 */
private val badgeSmall = 8.dp

@Composable
fun FlashButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    flashMode: BackLensFlashMode,
) {
    // Both when expressions cover the three enum values with no else branch, so any new mode must
    // be given an icon and a string here to compile.
    val icon = when (flashMode) {
        BackLensFlashMode.ON -> HaloIcons.X24.FlashOn
        BackLensFlashMode.OFF -> HaloIcons.X24.FlashOff
        BackLensFlashMode.AUTO -> HaloIcons.X24.FlashAuto
    }

    val text = when (flashMode) {
        BackLensFlashMode.ON -> stringResource(Res.string.features_take_photo__always_on)
        BackLensFlashMode.OFF -> stringResource(Res.string.features_take_photo__always_off)
        BackLensFlashMode.AUTO -> stringResource(Res.string.features_take_photo__auto)
    }

    // remember keeps the flag across recompositions. It starts false, so nothing shows until the
    // effect runs.
    var showTooltip by remember { mutableStateOf(false) }

    // Briefly show the current mode each time it changes
    LaunchedEffect(flashMode) {
        // Because the effect is keyed on flashMode, a new mode cancels the running delay and
        // starts it again. Quick repeated taps keep the badge up until 2 s after the last change.
        // The effect also runs on first composition, so the badge appears when the button is first
        // shown.
        showTooltip = true
        delay(ANIMATION_DELAY)
        showTooltip = false
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height((BOX_PADDING * 2 + BUTTON_SIZE).dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Pinned to the top center of the 88 dp box, above the centered button.
        AnimatedVisibility(
            visible = showTooltip,
            enter = fadeIn(tween(ANIMATION_DURATION)),
            exit = fadeOut(tween(ANIMATION_DURATION)),
            modifier = Modifier.align(Alignment.TopCenter),
        ) {
            AppBadge(
                text = text,
                backgroundColor = HaloTheme.colors.onPrimary.copy(alpha = BACKGROUND_ALPHA),
                contentColor = HaloTheme.colors.onPrimary,
            )
        }

        IconButton(
            onClick = { onClick() },
            modifier = Modifier.align(Alignment.Center),
        ) {
            // Clipping comes before background, so the translucent fill is drawn only inside the
            // circle.
            Box(
                modifier = Modifier
                    .size(BUTTON_SIZE.dp)
                    .clip(CircleShape)
                    .background(HaloTheme.colors.onPrimary.copy(alpha = BACKGROUND_ALPHA)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = HaloTheme.colors.onPrimary,
                )
            }
        }
    }
}

/**
 * Defaults to an error-colored background. FlashButton overrides it with translucent onPrimary to
 * match its button.
 */
@Composable
fun AppBadge(
    modifier: Modifier = Modifier,
    text: String? = null,
    backgroundColor: Color = HaloTheme.colors.error,
    contentColor: Color = HaloTheme.colors.onPrimary,
) {
    // With null text the badge is forced to 8 dp and gets no content lambda. With text it sizes
    // itself to the label.
    Badge(
        modifier = if (text == null) modifier.size(badgeSmall) else modifier,
        containerColor = backgroundColor,
        content = if (text != null) {
            {
                Text(
                    text = text,
                    style = HaloTheme.typography.labelMedium,
                    color = contentColor,
                    textAlign = TextAlign.Center,
                )
            }
        } else {
            null
        },
    )
}
