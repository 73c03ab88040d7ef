/*
 * Draws a full-width clickable row with a title over a one-line, comma-joined summary of elements,
 * and a trailing arrow icon button. A tap on the row calls onClick, while the arrow button calls
 * onIconButtonClick instead. The two previews render the same sample data under AppTheme(false)
 * and AppTheme(true) on a full-screen background.
 */
package ru.x5.mrm.composeUiComponents.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme

@Composable
fun ChosenElementsButton(
    modifier: Modifier = Modifier,
    data: ChosenElementsButtonData,
    onClick: () -> Unit,
    onIconButtonClick: () -> Unit,
) {
    // The caller's modifier is chained after fillMaxWidth and clickable, so padding it adds falls
    // inside the clickable area rather than outside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column only the width left after the icon button, so long text
        // gets cut instead of pushing the arrow off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = data.title,
                style = AppTheme.typography.body1
            )

            // Elements are joined with ", ", so listOf("A", "B") shows as "A, B"; an empty list
            // gives an empty line, and longer text ends in an ellipsis on one line.
            Text(
                text = data.elements.joinToString(separator = ", "),
                style = AppTheme.typography.body2,
                color = AppTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // arrow action
        IconButton(
            onClick = onIconButtonClick,
            content = {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowRight,
                    contentDescription = null
                )
            }
        )
    }
}

@Preview
@Composable
private fun ArrowActionLightButtonPreview() {
    // Passes false to AppTheme and otherwise matches the dark preview below, which passes true.
    AppTheme(false) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background5),
            contentAlignment = Alignment.Center
        ) {
            // The callbacks are empty lambdas, so taps in the preview do nothing.
            ChosenElementsButton(
                data = ChosenElementsButtonData(
                    title = "ChosenElementsTitle:",
                    elements = listOf("SomeElement1", "SomeElement2", "SomeElement3", "etc.")
                ),
                onClick = {},
                onIconButtonClick = {}
            )
        }
    }
}

@Preview
@Composable
private fun ArrowActionDarkButtonPreview() {
    AppTheme(true) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background5),
            contentAlignment = Alignment.Center
        ) {
            ChosenElementsButton(
                data = ChosenElementsButtonData(
                    title = "ChosenElementsTitle:",
                    elements = listOf("SomeElement1", "SomeElement2", "SomeElement3", "etc.")
                ),
                onClick = {},
                onIconButtonClick = {}
            )
        }
    }
}
