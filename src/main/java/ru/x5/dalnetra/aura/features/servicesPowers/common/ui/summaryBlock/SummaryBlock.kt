/*
 * Draws a summary block from top to bottom: a header row, a thin full-width divider, then a column
 * of data entries, spaced with theme spacings. The caller fills the header and data through
 * composable slots. The header runs in a RowScope, so its items can use weight, and the data runs
 * in a ColumnScope. ProvideTextStyle gives header Text titleMedium and data Text bodyMedium unless
 * a Text sets its own style. The two previews show a plain block and one whose header spreads
 * across the full width.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.summaryBlock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.clickableNoIndication

/**
 * The modifier goes only on the outer Column, not on the header row or the data column.
 * dividerColor defaults to a theme colour read when the composable runs.
 */
@Composable
fun SummaryBlock(
    modifier: Modifier = Modifier,
    dividerColor: Color = HaloTheme.colors.surfaceContainerHigh,
    header: @Composable RowScope.() -> Unit,
    onHeaderClick: (() -> Unit)? = null,
    data: @Composable ColumnScope.() -> Unit,
) {
    // The m4 spacing sits between the header, the divider and the data, so the divider has the
    // same gap above and below it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        // Header
        ProvideTextStyle(value = HaloTheme.typography.titleMedium) {
            // The row fills the width so a weighted header child has space to take up and can push
            // the items after it to the row's end edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .let { m ->
                        if (onHeaderClick != null) {
                            // This applies only when a callback was passed. It comes after
                            // fillMaxWidth, so the click target is the whole header row and not
                            // just its content.
                            m.clickableNoIndication(onClick = onHeaderClick)
                        } else {
                            // With a null callback the modifier passes through unchanged, so the
                            // header gets no click handling.
                            m
                        }
                    },
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                verticalAlignment = Alignment.CenterVertically,
                content = header,
            )
        }

        // Header divider
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = HaloTheme.strokes.thin.width,
            color = dividerColor,
        )

        // Data
        ProvideTextStyle(value = HaloTheme.typography.bodyMedium) {
            // The data entries use the smaller m1 spacing, so they sit closer to each other than
            // the block's three main parts do.
            Column(
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
                horizontalAlignment = Alignment.Start,
                content = data,
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun Preview() {
    HaloTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = HaloTheme.spacings.m5),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m5),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // No modifier is passed here. Each data entry is a label and value row split to both
            // ends by SpaceBetween.
            SummaryBlock(
                header = {
                    Text(text = "Header block")
                },
                data = {
                    repeat(times = 3) { index ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            Text(
                                text = "Title $index",
                                style = HaloTheme.typography.bodyMedium,
                                color = HaloTheme.colors.onSurface,
                            )
                            Text(
                                text = "Supply $index",
                                style = HaloTheme.typography.bodyMedium,
                                color = HaloTheme.colors.onSurfaceVariant,
                            )
                        }
                    }
                },
            )

            // The weight(1f) middle text takes all the header space left over and aligns its text
            // to the end. This keeps the last item against the row's trailing edge.
            SummaryBlock(
                modifier = Modifier.fillMaxWidth(),
                header = {
                    Text(text = "Payment method")
                    Text(
                        modifier = Modifier.weight(1f),
                        text = "Info payment",
                        style = HaloTheme.typography.bodyMedium,
                        color = HaloTheme.colors.onSurfaceVariant,
                        textAlign = TextAlign.End,
                    )
                    Text(text = "Изменить")
                },
                data = {
                    repeat(times = 3) { index ->
                        Text(
                            text = "Content $index",
                            style = HaloTheme.typography.bodyMedium,
                            color = HaloTheme.colors.onSurface,
                        )
                    }
                },
            )
        }
    }
}
