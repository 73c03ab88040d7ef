/*
 * Draws one row for picking a time range: a localized "from" label, the start time, a localized
 * "to" label and the end time, laid out left to right and centred vertically. The row only shows
 * the strings it is given. Tapping either time calls the matching callback, so the caller must
 * open its own picker and pass the new value back before the text changes. TimeText gives both
 * time values the same bordered look, and the preview renders the row with fixed sample times.
 */
package ru.x5.dalnetra.features.editshift.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import aura.features.editshift.presentation.generated.resources.Res
import aura.features.editshift.presentation.generated.resources.features_edit_shift__from
import aura.features.editshift.presentation.generated.resources.features_edit_shift__to

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent

/**
 * The caller's modifier starts the chain, so its own size or padding settings apply before the
 * row's fixed start padding and full width.
 */
@Composable
internal fun TimeRangeRow(
    timeFrom: String,
    timeUntil: String,
    onSelectedTimeFrom: () -> Unit,
    onSelectedTimeUntil: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(start = HaloTheme.spacings.m12)
            .background(HaloTheme.colors.transparent),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(Res.string.features_edit_shift__from),
            modifier = Modifier
                .wrapContentWidth()
                .padding(start = HaloTheme.spacings.m8),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyLarge,
        )

        // clickable comes before the m6 start padding, so the gap to the left of the box also
        // responds to taps. TimeText then draws its border inside that gap.
        TimeText(
            timeFrom,
            modifier = Modifier
                .wrapContentWidth()
                .clickable(true) { onSelectedTimeFrom.invoke() }
                .padding(start = HaloTheme.spacings.m6),
        )

        Text(
            text = stringResource(Res.string.features_edit_shift__to),
            modifier = Modifier
                .wrapContentWidth()
                .padding(start = HaloTheme.spacings.m6),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyLarge,
        )

        // Built the same way as the start time, but sends taps to onSelectedTimeUntil instead.
        TimeText(
            timeUntil,
            modifier = Modifier
                .wrapContentWidth()
                .clickable(true) { onSelectedTimeUntil.invoke() }
                .padding(start = HaloTheme.spacings.m6),
        )
    }
}

/**
 * The border is applied before the padding, so the outline encloses the m8 inner padding and keeps
 * the text off the frame on every side.
 */
@Composable
internal fun TimeText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier
            .border(
                width = HaloTheme.spacings.m0,
                color = HaloTheme.colors.onSurfaceVariant,
            )
            .padding(all = HaloTheme.spacings.m8),
        color = HaloTheme.colors.onSurfaceVariant,
        textAlign = TextAlign.Center,
        style = HaloTheme.typography.bodyLarge,
    )
}

/**
 * Both callbacks are empty lambdas, so taps in the preview do nothing.
 */
@Preview
@Composable
private fun TimeRangeRowPreview() {
    TimeRangeRow(
        "15:34",
        "22:45",
        {},
        {},
    )
}
