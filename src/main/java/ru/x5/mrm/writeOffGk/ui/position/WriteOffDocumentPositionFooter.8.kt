package ru.x5.mrm.writeOffGk.ui.position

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

/**
 * Lays out the title and optional subtitle with rightBox trailing them on one row, and bottomBox
 * on its own full-width row underneath.
 */
@Composable
private fun InnerBox(
    title: String,
    subtitle: String?,
    rightBox: @Composable BoxScope.() -> Unit,
    bottomBox: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    subtitleColor: Color = AppTheme.colors.textSecondary
) {

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // Only this row gets the side start padding, so bottomBox is not inset and starts at the
        // column's edge.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(start = AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // The weight gives this column only the width rightBox leaves over, so long titles
            // wrap instead of pushing rightBox out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1
                )

                // A null subtitle adds no Text, so it takes no height.
                subtitle?.let {

                    Text(
                        text = it,
                        modifier = Modifier.fillMaxWidth(),
                        color = subtitleColor,
                        style = AppTheme.typography.caption
                    )

                }

            }

            Box(contentAlignment = Alignment.TopStart) {
                rightBox()
            }

        }

        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            bottomBox()
        }

    }

}
