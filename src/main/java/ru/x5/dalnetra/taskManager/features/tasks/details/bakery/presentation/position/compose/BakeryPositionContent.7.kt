package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder

/**
 * Shimmering row: two placeholder blocks pushed to the edges by a weighted spacer.
 */
@Composable
private fun ShimmeringRow(
    modifier: Modifier,
) {
    // fillMaxWidth gives the weighted gap room to grow. Without it the row wraps its content and
    // the blocks sit side by side.
    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Spacer(
            modifier = Modifier
                .width(90.dp)
                .height(20.dp)
                .placeholder(true)
        )
        // Weight makes this gap take whatever width the two fixed blocks leave, pushing the 70dp
        // block to the right edge. With less than 160dp available, the gap shrinks to zero.
        Spacer(
            modifier = Modifier
                .height(20.dp)
                .weight(weight = 1F)
        )
        Spacer(
            modifier = Modifier
                .width(70.dp)
                .height(20.dp)
                .placeholder(true)
        )
    }
}

/**
 * Shimmering column: two stacked placeholder blocks.
 */
@Composable
private fun ShimmeringColumn(
    modifier: Modifier,
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(
            modifier = Modifier
                .width(40.dp)
                .height(20.dp)
                .placeholder(true)
        )
        // The column adds no spacing, so the two 20dp blocks touch and form one 40dp-tall block.
        Spacer(
            modifier = Modifier
                .width(40.dp)
                .height(20.dp)
                .placeholder(true)
        )
    }
}
