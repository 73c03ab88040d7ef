package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private val HORIZONTAL_PADDING = 12.dp
private val VERTICAL_PADDING = 8.dp


@Composable
fun TitleValueInfo(
    title: String,
    modifier: Modifier = Modifier,
    value: @Composable BoxScope.() -> Unit,
) {
    // Caller modifier comes first so its size and offset wrap the frame. The border follows
    // the same small shape as the clip, so its corners are not cut. Padding comes last so
    // title and value sit inside the border.
    Column(
        modifier = modifier.then(
            Modifier
                .clip(HaloTheme.shapes.small)
                .border(1.dp, HaloTheme.colors.surfaceContainerLow, HaloTheme.shapes.small)
                .padding(HORIZONTAL_PADDING, VERTICAL_PADDING)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.labelMedium,
        )
        // A BoxScope lets the value use align() within this area.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.padding(top = HaloTheme.spacings.m1),
        ) {
            value()
        }
    }
}
