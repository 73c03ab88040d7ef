/*
 * Draws a tappable retry row with a text label followed by a 24 dp refresh icon, both tinted with
 * the same theme color, placed in the bottom-end corner of a box that carries the caller's
 * modifier.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.retry_sending

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.refresh
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * When no text is passed, the label comes from the retry_sending string resource, which is looked
 * up during composition.
 */
@Composable
fun RetryTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = stringResource(Res.string.retry_sending)
) {
    // The caller's modifier sizes this box; the row's own align call overrides the box's TopStart
    // default, so the row sits at the bottom end.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Because clickable is applied before padding, the padded area around the label and icon
        // also responds to taps.
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .align(Alignment.BottomEnd)
                .padding(
                    horizontal = HaloTheme.spacings.m2,
                    vertical = HaloTheme.spacings.m1
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = text,
                color = HaloTheme.colors.ext.color5,
                style = HaloTheme.typography.bodyLargeCompact
            )
            Spacer(Modifier.width(HaloTheme.spacings.m4))
            HaloIcons.X24.refresh.Icon(
                modifier = Modifier.size(24.dp),
                tint = HaloTheme.colors.ext.color5
            )
        }
    }
}

@Composable
@Preview
private fun PreviewRetryTextButton() {
    // Uses a no-op click handler and the default label.
    RetryTextButton(onClick = {})
}
