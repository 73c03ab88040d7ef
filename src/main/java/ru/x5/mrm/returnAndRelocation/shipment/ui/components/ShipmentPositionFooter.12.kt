package ru.x5.mrm.returnAndRelocation.shipment.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.x5.mrm.composeResources.AppTheme

// Lays out a title with an optional subtitle beside a right-hand box,
// with a bottom box below them.
@Composable
private fun InnerBox(
    title: String,
    subtitle: String?,
    rightBox: @Composable BoxScope.() -> Unit,
    bottomBox: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    subtitleColor: Color = AppTheme.colors.textSecondary,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight measures the right box first and gives the text column only the width left
            // over, so a long title wraps instead of pushing the right box out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1,
                )
                // A null subtitle adds no caption line, so the title alone is centred against the
                // right box.
                subtitle?.let {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = it,
                        color = subtitleColor,
                        style = AppTheme.typography.caption,
                    )
                }
            }
            Box(
                content = rightBox,
                contentAlignment = Alignment.TopStart,
            )

        }
        // The bottom box takes the full width without the side padding, so its content lines up
        // with the column edge, not with the title.
        Box(
            modifier = Modifier.fillMaxWidth(),
            content = bottomBox,
            contentAlignment = Alignment.TopStart,
        )
    }
}
