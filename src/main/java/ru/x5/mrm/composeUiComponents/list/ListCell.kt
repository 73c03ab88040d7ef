/*
 * Draws one list row: optional start content, a text column with a title and an optional secondary
 * line, then optional end content, all vertically centred. The row is clickable only when an
 * onClick is supplied, and its colours, typography and sizes come from AppTheme.
 */
package ru.x5.mrm.composeUiComponents.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme

@Composable
fun ListCell(
    title: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.surface,
    additionalText: String? = null,
    startContent: (@Composable RowScope.() -> Unit)? = null,
    endContent: (@Composable RowScope.() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = AppTheme.dimens.offset.side, vertical = 0.dp),
    onClick: (() -> Unit)? = null
) {
    // Remembered per onClick so recompositions reuse the same lambda while the callback is
    // unchanged; when onClick is null, clickable is disabled and this handler never runs.
    val clickHandler: () -> Unit = remember(onClick) {
        {
            onClick?.invoke()
        }
    }

    // Modifier order matters: clickable comes before background and padding, so the touch area and
    // ripple cover the whole row, padding included, and the background fills the padded area.
    Row(
        modifier
            .heightIn(min = AppTheme.dimens.size.listItemMinHeight)
            .clickable(
                enabled = onClick != null,
                onClick = clickHandler
            )
            .background(backgroundColor)
            .padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        startContent?.invoke(this)

        // weight(1f) gives the text column all width left after the start and end content are
        // measured, which pushes endContent to the row's trailing edge.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp2)
        ) {
            Text(
                text = title,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1,
            )
            // The secondary line and its spacing appear only when additionalText is non-null.
            additionalText?.let {
                Text(
                    text = it,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2,
                )
            }
        }

        endContent?.invoke(this)
    }
}

@Preview
@Composable
private fun ListCellPreview() {
    AppTheme {

    }
}
