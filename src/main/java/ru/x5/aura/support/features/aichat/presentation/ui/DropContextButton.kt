/*
 * Draws a compact rounded chip showing the localized drop-context label and calls the supplied
 * callback when it is tapped; the whole chip is styled from HaloTheme values.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.drop_context
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Design-time preview only; the empty lambda means tapping does nothing.
 */
@Preview
@Composable
private fun PreviewDropContextButton() {
    DropContextButton(onDropContextClick = {})
}

@Composable
fun DropContextButton(
    onDropContextClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Wraps the chip in HaloTheme, from which the colors, shape, spacing and typography below are
    // read.
    HaloTheme {
        // The caller's modifier comes first, so its constraints apply outside the background and
        // click area, and the whole shaped box is tappable.
        Box(
            modifier = modifier
                .wrapContentWidth()
                .background(
                    color = HaloTheme.colors.surfaceContainerLow,
                    shape = HaloTheme.shapes.xLarge,
                )
                .clickable(onClick = onDropContextClick),
            contentAlignment = Alignment.TopStart,
        ) {
            // Center alignment overrides the box's TopStart default, and the padding sits inside
            // the background, so it enlarges both the chip and its tap target.
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(HaloTheme.spacings.m6),
                text = stringResource(Res.string.drop_context),
                color = HaloTheme.colors.outline,
                style = HaloTheme.typography.labelTiny,
            )
        }
    }
}
