/*
 * Draws one process as a tappable card: the whole card forwards clicks to onClick, and inside it a
 * centered column shows the process type's icon above the process name. A private preview renders
 * one sample card inside UnaTheme.
 */
package ru.x5.una.features.main.presentation.v2.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.x5.una.features.processes.common.ui.icon
import ru.x5.una.features.processes.common.ui.model.UiProcess
import ru.x5.una.features.processes.common.ui.model.UiProcessType
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.utils.preview.PreviewUiModesMinWidth

@Composable
fun ProcessCard(modifier: Modifier = Modifier, process: UiProcess, onClick: () -> Unit) {
    // Passing onClick to Surface makes the whole card clickable, not just the icon or text; shape,
    // color and shadow come from UnaTheme.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = UnaTheme.shapes.medium,
        color = UnaTheme.colors.surface,
        shadowElevation = UnaTheme.elevations.level2
    ) {
        // Padding is 12dp on each side, 16dp on top and 12dp at the bottom; spacedBy leaves 4dp
        // between the icon and the name box.
        Column(
            modifier = Modifier
                .padding(horizontal = UnaTheme.dimens.offset.dp12)
                .padding(top = UnaTheme.dimens.offset.dp16, bottom = UnaTheme.dimens.offset.dp12),
            verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp4),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the icon as decorative, so the name text is what
            // describes the card.
            process.type.icon.Icon(
                contentDescription = null,
                tint = UnaTheme.colors.accent
            )

            // A 24dp minimum height equals two 12sp lines at default font scale, so one-line and
            // two-line names take the same height, and short names sit centered in it.
            Box(
                modifier = Modifier.sizeIn(minHeight = 24.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Names longer than two lines wrap and are cut with an ellipsis.
                Text(
                    text = process.name,
                    textAlign = TextAlign.Center,
                    style = UnaTheme.typography.labelSmall.copy(
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.2.sp,
                        lineHeight = 12.sp,
                    ),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = 2,
                    minLines = 1
                )
            }
        }
    }
}

@PreviewUiModesMinWidth
@Composable
private fun Preview() {
    UnaTheme {
        // The short name "Test" shows the one-line case.
        ProcessCard(
            process = UiProcess(
                id = 0,
                type = UiProcessType.ACCEPTANCE,
                name = "Test",
                orderInFavorites = null,
            ),
            onClick = {}
        )
    }
}
