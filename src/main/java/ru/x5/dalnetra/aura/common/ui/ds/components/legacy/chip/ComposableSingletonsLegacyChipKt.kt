/*
 * Builds a fixed, full-width column of LegacyTextChip instances on the theme background, laid out
 * as four rows of four chips. Each row fixes one content combination and each column position
 * fixes one state combination, so every content/state pair appears exactly once. All values are
 * literals and every onClick is an empty lambda, so nothing is held in state and tapping a chip
 * changes nothing here. The rows are independent of each other and do not depend on any call
 * order.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Showcase of LegacyTextChip variants: plain, with start text, with end icon, and both;
// each row shows default, checked, disabled, and checked + disabled states.
@Composable
private fun LegacyChipContent() {
    // The column fills the width and paints HaloTheme.colors.background behind every row, so the
    // chips are seen against the theme's own background rather than whatever the parent draws; Top
    // and Start stack the rows from the top-left corner.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = HaloTheme.colors.background
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Every row uses the same modifier and arrangement: 8.dp padding on each side and 8.dp
        // gaps, so four chips take three gaps (24.dp) plus 16.dp of horizontal padding beyond
        // their own widths.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Baseline chip: checked and enabled are omitted, so it takes whatever defaults
            // LegacyTextChip declares for them.
            LegacyTextChip(
                text = AnnotatedString("Текст"),
                onClick = {},
            )
            // Same as the baseline with only checked set, isolating the checked look.
            LegacyTextChip(
                text = AnnotatedString("Текст"),
                checked = true,
                onClick = {},
            )
            // Disabled but unchecked; onClick is still required by the call even though the chip
            // is disabled.
            LegacyTextChip(
                text = AnnotatedString("Текст"),
                enabled = false,
                onClick = {},
            )
            // Both flags set at once, the fourth state every row ends with, in the same order as
            // the rows below so each column position shows one state.
            LegacyTextChip(
                text = AnnotatedString("Текст"),
                checked = true,
                enabled = false,
                onClick = {},
            )
        }
        // Second row adds startText "2" ahead of the main text and repeats the four states in the
        // same order.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            LegacyTextChip(
                startText = AnnotatedString("2"),
                text = AnnotatedString("Текст"),
                onClick = {},
            )
            LegacyTextChip(
                startText = AnnotatedString("2"),
                text = AnnotatedString("Текст"),
                checked = true,
                onClick = {},
            )
            LegacyTextChip(
                startText = AnnotatedString("2"),
                text = AnnotatedString("Текст"),
                enabled = false,
                onClick = {},
            )
            LegacyTextChip(
                startText = AnnotatedString("2"),
                text = AnnotatedString("Текст"),
                checked = true,
                enabled = false,
                onClick = {},
            )
        }
        // Third row drops startText and adds the 16-size chevron icon from HaloIcons.X16 as
        // endIcon.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            LegacyTextChip(
                text = AnnotatedString("Текст"),
                endIcon = HaloIcons.X16.chevron1Down,
                onClick = {},
            )
            LegacyTextChip(
                text = AnnotatedString("Текст"),
                endIcon = HaloIcons.X16.chevron1Down,
                checked = true,
                onClick = {},
            )
            LegacyTextChip(
                text = AnnotatedString("Текст"),
                endIcon = HaloIcons.X16.chevron1Down,
                enabled = false,
                onClick = {},
            )
            LegacyTextChip(
                text = AnnotatedString("Текст"),
                endIcon = HaloIcons.X16.chevron1Down,
                checked = true,
                enabled = false,
                onClick = {},
            )
        }
        // Fourth row combines startText and endIcon, so the last column position shows every
        // option together.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            LegacyTextChip(
                startText = AnnotatedString("2"),
                text = AnnotatedString("Текст"),
                endIcon = HaloIcons.X16.chevron1Down,
                onClick = {},
            )
            LegacyTextChip(
                startText = AnnotatedString("2"),
                text = AnnotatedString("Текст"),
                endIcon = HaloIcons.X16.chevron1Down,
                checked = true,
                onClick = {},
            )
            LegacyTextChip(
                startText = AnnotatedString("2"),
                text = AnnotatedString("Текст"),
                endIcon = HaloIcons.X16.chevron1Down,
                enabled = false,
                onClick = {},
            )
            // Last chip carries every parameter used in this file: start text, end icon, checked
            // and disabled.
            LegacyTextChip(
                startText = AnnotatedString("2"),
                text = AnnotatedString("Текст"),
                endIcon = HaloIcons.X16.chevron1Down,
                checked = true,
                enabled = false,
                onClick = {},
            )
        }
    }
}
