/*
 * Renders a loading skeleton of a summary block: an empty header followed by the requested number
 * of label/data rows, each side drawn as a text placeholder with vertical m2 padding and a width
 * fraction taken from the lists below.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.summaryBlock

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.dataContainer.DataContainer
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.placeholder.TextPlaceholder

// Width fractions of the placeholder lines, cycled by row index
private val LeftBodyPlaceholderWeights = listOf(0.4f, 0.3f, 0.5f, 0.35f, 0.45f, 0.55f)
private val RightBodyPlaceholderWeights = listOf(0.3f, 0.45f, 0.5f, 0.5f, 0.5f, 0.7f)

@Composable
fun SummaryBlockPlaceholder(
    modifier: Modifier = Modifier,
    dataPlaceholderCount: Int,
) = SummaryBlock(
    header = {},
    modifier = modifier,
) {
    // Row i takes entry i mod 6 of each weight list, so with 8 rows, rows 6 and 7 reuse the widths
    // of rows 0 and 1; a count of zero or below draws no rows.
    repeat(dataPlaceholderCount) { index ->
        DataContainer(
            label = {
                TextPlaceholder(
                    Modifier.fillMaxWidth(LeftBodyPlaceholderWeights[index % LeftBodyPlaceholderWeights.size]),
                    contentPaddings = PaddingValues(vertical = HaloTheme.spacings.m2),
                )
            },
            data = {
                TextPlaceholder(
                    Modifier.fillMaxWidth(RightBodyPlaceholderWeights[index % LeftBodyPlaceholderWeights.size]),
                    contentPaddings = PaddingValues(vertical = HaloTheme.spacings.m2),
                )
            },
        )
    }
}

/**
 * Shows three placeholder rows in both light and dark themes.
 */
@PreviewLightDark
@Composable
private fun Preview() = HaloTheme {
    SummaryBlockPlaceholder(
        dataPlaceholderCount = 3,
    )
}
