/*
 * Draws a rounded, bordered card with a muted caption above a value slot that the caller fills
 * with any composable content.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Inner spacing between the card border and its content.
 */
private val HORIZONTAL_PADDING = 12.dp
private val VERTICAL_PADDING = 8.dp

@Deprecated("")
@Composable
fun TitleValueInfo(
    title: String,
    modifier: Modifier = Modifier,
    value: @Composable BoxScope.() -> Unit
) {
    // The caller's modifier comes first, so its size and margins apply outside the border, while
    // the padding added after it sits inside.
    Column(
        modifier = modifier
            .then(
                Modifier
                    .clip(HaloTheme.shapes.xSmall)
                    .border(1.dp, HaloTheme.colors.background, HaloTheme.shapes.xSmall)
                    .padding(
                        horizontal = HORIZONTAL_PADDING,
                        vertical = VERTICAL_PADDING
                    )
            )
    ) {
        Text(
            text = title,
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodySmall,
        )

        // The Box gives the value lambda a BoxScope, so the content can align itself. The top
        // padding separates it from the title.
        Box(
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m1)
        ) {
            value()
        }
    }
}
