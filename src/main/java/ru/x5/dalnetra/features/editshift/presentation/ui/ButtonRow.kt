/*
 * Draws a full-width row of up to two ghost buttons pushed to its right end: a cancel-labelled
 * button and a save-labelled button with a leading check icon. The caller supplies the click
 * callbacks and flags that decide which buttons appear, and both buttons share the same onSurface
 * content colour and wrap their width.
 */
package ru.x5.dalnetra.features.editshift.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloGhostLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloGhostLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * With the defaults only the cancel button is shown; if both flags are false the row still fills
 * the width but holds nothing.
 */
@Composable
fun ButtonRow(
    onFirstButtonClick: () -> Unit,
    onSecondButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    isSaveButtonVisible: Boolean = false,
    showFirstButton: Boolean = true
) {
    // Arrangement.End packs the buttons right, and declaration order keeps cancel to the left of
    // save.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showFirstButton) {
            HaloGhostLargeButton(
                onClick = onFirstButtonClick,
                modifier = Modifier.wrapContentWidth(),
                colors = HaloGhostLargeButtonDefaults.colors(
                    contentColor = HaloTheme.colors.onSurface
                ),
                content = { Text(text = "Отмена") }
            )
        }

        // The check icon has a null contentDescription, so accessibility services read only the
        // save text.
        if (isSaveButtonVisible) {
            HaloGhostLargeButton(
                onClick = onSecondButtonClick,
                modifier = Modifier.wrapContentWidth(),
                colors = HaloGhostLargeButtonDefaults.colors(
                    contentColor = HaloTheme.colors.onSurface
                ),
                leadingContent = { Icon(imageVector = Icons.Filled.Check, contentDescription = null) },
                content = { Text(text = "Сохранить", textAlign = TextAlign.Center) }
            )
        }
    }
}
