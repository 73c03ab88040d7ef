/*
 * Draws a 48 dp circular button with a white search icon on half-transparent black and calls
 * onClick when tapped. Modifiers are applied in order: size, then clip to a circle, then the
 * background fill, then the click handler, so both the fill and the touch area are bounded by the
 * circle. A test tag on the box lets UI tests find it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Круглая кнопка ручного ввода.
 */
@Composable
internal fun PriceCheckManualEnterButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(BUTTON_SIZE)
            .clip(CircleShape)
            .background(CONTAINER_COLOR)
            .clickable(onClick = onClick)
            .testTag("PriceCheckScanContent_ManualEnterButton"),
        contentAlignment = Alignment.Center,
    ) {
        // A null contentDescription leaves the icon without a label for accessibility services.
        Icon(imageVector = HaloIcons.X24.search, contentDescription = null, tint = Color.White)
    }
}

private val BUTTON_SIZE = 48.dp

/**
 * Black at 0.5 alpha lets the content behind the button show through.
 */
private val CONTAINER_COLOR = Color.Black.copy(alpha = 0.5f)

@Preview
@Composable
private fun PriceCheckManualEnterButtonPreview() {
    HaloTheme { PriceCheckManualEnterButton(onClick = {}) }
}
