/*
 * A clickable rounded row for choosing an option, with a leading slot that fills the remaining
 * width and a trailing slot at the end. Selection only changes the text colour inherited by the
 * leading slot. The preview renders one unselected and one selected row for comparison.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.selectableItem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Suppress("DEPRECATION")
@Deprecated(
    message = "Use " + "HaloRadioButtonListSelect",
)
@Composable
fun SelectableItem(
    modifier: Modifier = Modifier,
    leadingContent: @Composable () -> Unit,
    selected: Boolean,
    onClick: () -> Unit,
    trailingContent: @Composable () -> Unit,
) {
    // Order matters: clipping before the background rounds the fill to the large shape, and
    // clickable before padding makes the whole padded area respond to taps with a clipped ripple.
    Row(
        modifier = modifier
            .clip(HaloTheme.shapes.large)
            .background(
                color = HaloTheme.colors.surfaceContainerLow,
            )
            .clickable(onClick = onClick)
            .padding(HaloTheme.spacings.m8),
        horizontalArrangement = Arrangement.spacedBy(
            space = HaloTheme.spacings.m6,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The provided style reaches only the leading slot, so only text there switches to the
        // selected colour.
        CompositionLocalProvider(
            LocalTextStyle provides HaloTheme.typography.titleMedium.copy(
                color = if (selected) {
                    HaloTheme.colors.fixed.onPrimaryFixedVariant
                } else {
                    HaloTheme.colors.onSurface
                },
            ),
        ) {
            // Weight 1f gives the leading slot all width left after the trailing slot, pushing the
            // trailing content to the row's end edge.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                leadingContent()
            }
        }
        // The trailing slot sits outside the provider, so it keeps the surrounding text style
        // whether or not the item is selected.
        trailingContent()
    }
}

@Preview
@Composable
private fun SelectableItemPreview() {
    HaloTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            modifier = Modifier.padding(HaloTheme.spacings.m8),
        ) {
            SelectableItem(
                leadingContent = {
                    Text("Первый вариант")
                },
                trailingContent = {
                    Text("Второй вариант")
                },
                selected = false,
                onClick = {},
            )

            // The same content as above with selected set to true, showing only the colour change
            // in the leading text.
            SelectableItem(
                leadingContent = {
                    Text("Первый вариант")
                },
                trailingContent = {
                    Text("Второй вариант")
                },
                selected = true,
                onClick = {},
            )
        }
    }
}
