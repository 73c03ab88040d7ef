/*
 * Two composable lambdas lay out fixed showcase grids of the primary button components, with every
 * call using no-op onClick handlers and the same label. Each grid is nested Row and Column layouts
 * painted with UnaTheme.colors.surface and spaced in 8dp steps. Within each column the calls run
 * from LARGE, through the size UnaPrimaryButton or UnaPrimaryIconButton uses when buttonSize is
 * omitted, down to SMALL. The lambdas share no state and take no input, so they can be invoked in
 * any order.
 */
package ru.x5.una.ui.components.button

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
import ru.x5.una.ui.theme.UnaTheme

// Showcase of text buttons: first row enabled, second row disabled and full-width variants.
internal val `lambda-398422273`: @Composable () -> Unit = @Composable {
    // The background is applied before the padding, so the surface colour also fills the 8dp inset
    // around the content. The two rows below are kept 8dp apart by spacedBy rather than by their
    // own padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(UnaTheme.colors.surface)
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // This row has no spacing arrangement, so the gaps come only from each child column's 4dp
        // horizontal padding: 4dp at the outer edges and 8dp between neighbouring columns.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // This column holds text-only buttons. Centring them horizontally makes the narrower
            // sizes line up on the column's middle under the widest one.
            Column(
                modifier = Modifier
                    .padding(horizontal = 4.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                UnaPrimaryButton(
                    text = AnnotatedString("Текст"),
                    onClick = {},
                    buttonSize = UnaButtonSize.LARGE,
                )
                // buttonSize is omitted here, so this middle entry shows whatever default
                // UnaPrimaryButton declares.
                UnaPrimaryButton(
                    text = AnnotatedString("Текст"),
                    onClick = {},
                )
                UnaPrimaryButton(
                    text = AnnotatedString("Текст"),
                    onClick = {},
                    buttonSize = UnaButtonSize.SMALL,
                )
            }
            // This column repeats the same size order and adds the x16 check icon, so size changes
            // can be compared with and without an icon.
            Column(
                modifier = Modifier
                    .padding(horizontal = 4.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                UnaPrimaryButton(
                    text = AnnotatedString("Текст"),
                    onClick = {},
                    buttonSize = UnaButtonSize.LARGE,
                    icon = UnaTheme.icons.x16.check,
                )
                UnaPrimaryButton(
                    text = AnnotatedString("Текст"),
                    onClick = {},
                    icon = UnaTheme.icons.x16.check,
                )
                UnaPrimaryButton(
                    text = AnnotatedString("Текст"),
                    onClick = {},
                    buttonSize = UnaButtonSize.SMALL,
                    icon = UnaTheme.icons.x16.check,
                )
            }
            // This column adds badgeText "1" on top of the icon, completing text, text plus icon,
            // and text plus icon plus badge across the row.
            Column(
                modifier = Modifier
                    .padding(horizontal = 4.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                UnaPrimaryButton(
                    text = AnnotatedString("Текст"),
                    onClick = {},
                    buttonSize = UnaButtonSize.LARGE,
                    icon = UnaTheme.icons.x16.check,
                    badgeText = AnnotatedString("1"),
                )
                UnaPrimaryButton(
                    text = AnnotatedString("Текст"),
                    onClick = {},
                    icon = UnaTheme.icons.x16.check,
                    badgeText = AnnotatedString("1"),
                )
                UnaPrimaryButton(
                    text = AnnotatedString("Текст"),
                    onClick = {},
                    buttonSize = UnaButtonSize.SMALL,
                    icon = UnaTheme.icons.x16.check,
                    badgeText = AnnotatedString("1"),
                )
            }
        }
        // The second row pairs a disabled column with a column of stretched buttons.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Only enabled = false and the size differ from the first text-only column, so the
            // disabled look can be checked against its enabled counterpart directly above it.
            Column(
                modifier = Modifier
                    .padding(horizontal = 4.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                UnaPrimaryButton(
                    text = AnnotatedString("Текст"),
                    onClick = {},
                    enabled = false,
                    buttonSize = UnaButtonSize.LARGE,
                )
                UnaPrimaryButton(
                    text = AnnotatedString("Текст"),
                    onClick = {},
                    enabled = false,
                )
                UnaPrimaryButton(
                    text = AnnotatedString("Текст"),
                    onClick = {},
                    enabled = false,
                    buttonSize = UnaButtonSize.SMALL,
                )
            }
            // These buttons are enabled and carry both an icon and a badge; they differ from the
            // column above only in their modifier.
            Column(
                modifier = Modifier
                    .padding(horizontal = 4.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Inside a Row, this Column is measured against the width still left after the
                // disabled column. fillMaxWidth therefore stretches each button across that
                // remaining width, and the column grows to match.
                UnaPrimaryButton(
                    text = AnnotatedString("Текст"),
                    onClick = {},
                    buttonSize = UnaButtonSize.LARGE,
                    modifier = Modifier.fillMaxWidth(),
                    icon = UnaTheme.icons.x16.check,
                    badgeText = AnnotatedString("1"),
                )
                UnaPrimaryButton(
                    text = AnnotatedString("Текст"),
                    onClick = {},
                    modifier = Modifier.fillMaxWidth(),
                    icon = UnaTheme.icons.x16.check,
                    badgeText = AnnotatedString("1"),
                )
                UnaPrimaryButton(
                    text = AnnotatedString("Текст"),
                    onClick = {},
                    buttonSize = UnaButtonSize.SMALL,
                    modifier = Modifier.fillMaxWidth(),
                    icon = UnaTheme.icons.x16.check,
                    badgeText = AnnotatedString("1"),
                )
            }
        }
    }
}

// Showcase of icon buttons: enabled column, then disabled column.
internal val `lambda-1146956346`: @Composable () -> Unit = @Composable {
    // Without fillMaxWidth this row wraps its content. The two columns are separated by
    // spacedBy(8dp), not by per-column padding as in the text-button grid.
    Row(
        modifier = Modifier
            .background(UnaTheme.colors.surface)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Icon buttons take the x24 check icon, whereas the text buttons above use the x16
            // set.
            UnaPrimaryIconButton(
                icon = UnaTheme.icons.x24.check,
                onClick = {},
                buttonSize = UnaButtonSize.LARGE,
            )
            // This call omits buttonSize, so it shows UnaPrimaryIconButton's own default between
            // LARGE and SMALL.
            UnaPrimaryIconButton(
                icon = UnaTheme.icons.x24.check,
                onClick = {},
            )
            UnaPrimaryIconButton(
                icon = UnaTheme.icons.x24.check,
                onClick = {},
                buttonSize = UnaButtonSize.SMALL,
            )
        }
        // This is the disabled column. It mirrors the enabled one size for size, so each disabled
        // button sits beside its enabled twin.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            UnaPrimaryIconButton(
                icon = UnaTheme.icons.x24.check,
                onClick = {},
                enabled = false,
                buttonSize = UnaButtonSize.LARGE,
            )
            UnaPrimaryIconButton(
                icon = UnaTheme.icons.x24.check,
                onClick = {},
                enabled = false,
            )
            // Besides enabled = false, this call differs from its enabled twin only in SMALL,
            // which closes the same size order used throughout the file.
            UnaPrimaryIconButton(
                icon = UnaTheme.icons.x24.check,
                onClick = {},
                enabled = false,
                buttonSize = UnaButtonSize.SMALL,
            )
        }
    }
}
