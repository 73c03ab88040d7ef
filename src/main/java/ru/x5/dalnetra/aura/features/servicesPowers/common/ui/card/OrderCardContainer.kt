/*
 * Wraps caller-supplied header and body slots in a rounded, theme-coloured Surface and passes them
 * to SummaryBlock with inner padding. Whether the card reacts to taps depends only on onClick: a
 * null callback leaves the surface disabled, and a non-null one makes the whole card clickable.
 * The preview builds it with a checkbox header row and two body text lines.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.summaryBlock.SummaryBlock

@Composable
fun OrderCardContainer(
    modifier: Modifier = Modifier,
    headerContent: @Composable RowScope.() -> Unit,
    bodyContent: @Composable ColumnScope.() -> Unit,
    onClick: (() -> Unit)? = null,
) {
    // Surface needs a non-null handler, so the optional callback is invoked through a safe call,
    // and enabled = onClick != null stops a card without a callback from taking taps.
    Surface(
        onClick = { onClick?.invoke() },
        modifier = modifier,
        enabled = onClick != null,
        shape = HaloTheme.shapes.xxLarge,
        color = HaloTheme.colors.surfaceContainerLow,
    ) {
        // Padding goes on SummaryBlock inside the Surface, so the shape and background cover the
        // full card while the content is inset by m8.
        SummaryBlock(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            header = headerContent,
            data = bodyContent,
        )
    }
}

@Preview
@Composable
private fun OrderCardContainerPreview() {
    HaloTheme {
        val headerContent: @Composable RowScope.() -> Unit = {
            OrderCardHeaderItemChecked(
                title = "Solid Cherry",
                checked = false,
                onCheckedChange = {},
                modifier = Modifier.fillMaxWidth(),
            )
        }

        val bodyContent: @Composable ColumnScope.() -> Unit = {
            Text(
                text = "Body",
                style = HaloTheme.typography.bodyLarge
            )
            Spacer(Modifier.height(HaloTheme.spacings.m8))
            Text(
                text = "Text",
                style = HaloTheme.typography.bodyLarge
            )
        }

        // The empty onClick lambda is non-null, so the preview shows the enabled, clickable state.
        OrderCardContainer(
            modifier = Modifier.padding(HaloTheme.spacings.m16),
            headerContent = headerContent,
            bodyContent = bodyContent,
            onClick = { }
        )
    }
}
