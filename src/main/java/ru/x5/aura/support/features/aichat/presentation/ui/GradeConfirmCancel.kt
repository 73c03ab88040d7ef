/*
 * Renders a confirmation panel for leaving a grade flow: a centered header above two equal-width
 * buttons, one to close and one to continue. The composable keeps no state and passes each button
 * press straight to the caller's lambda, so the caller decides what closing or staying does. A
 * preview shows it inside the theme, centered vertically in a full-size column.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.grade_cancel_close
import talvonia.aichat.presentation.generated.resources.grade_cancel_continue
import talvonia.aichat.presentation.generated.resources.grade_cancel_header

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The caller's modifier comes first in the chain, so any size or padding it sets applies outside
 * the theme's width and padding.
 */
@Composable
fun GradeConfirmCancel(
    onCloseClick: () -> Unit,
    onStayInGradeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The bottom padding is the only spacing between the header and the button row.
        Text(
            text = stringResource(Res.string.grade_cancel_header),
            modifier = Modifier.padding(bottom = HaloTheme.spacings.m8),
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.titleExtraLarge,
        )
        // The total gap between the buttons is this spacing plus each button's own horizontal
        // padding.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m5),
            verticalAlignment = Alignment.Top,
        ) {

            // weight(1f) on both buttons splits the row's leftover width evenly, for example 320
            // units minus spacing gives each button half. The padding sits inside each weighted
            // slot, and vertical padding is zero.
            HaloSecondaryLargeButton(
                onClick = onCloseClick,
                colors = secondaryButtonColors(),
                modifier = Modifier
                    .padding(
                        horizontal = HaloTheme.spacings.m4,
                        vertical = 0.dp,
                    )
                    .weight(1f)
                    .testTag("", "HaloSecondaryLargeButton", comment1 = "Close"),
            ) {
                Text(text = stringResource(Res.string.grade_cancel_close))
            }
            // Stay-in-grade uses the primary style and close uses the secondary style.
            HaloPrimaryLargeButton(
                onClick = onStayInGradeClick,
                colors = primaryButtonColors(),
                modifier = Modifier
                    .padding(
                        horizontal = HaloTheme.spacings.m4,
                        vertical = 0.dp,
                    )
                    .weight(1f)
                    .testTag("", "HaloSecondaryLargeButton", comment1 = "Continue"),
            ) {
                Text(text = stringResource(Res.string.grade_cancel_continue))
            }
        }
    }
}

@Preview
@Composable
private fun PreviewGradeConfirmCancel() {
    // The theme wrapper is needed because the composable reads its spacings and typography.
    HaloTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
        ) {
            GradeConfirmCancel(
                onCloseClick = {},
                onStayInGradeClick = {},
            )
        }
    }
}
