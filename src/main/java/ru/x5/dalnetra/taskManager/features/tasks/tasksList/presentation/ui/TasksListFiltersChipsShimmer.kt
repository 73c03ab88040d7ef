/*
 * Draws a loading placeholder for the filter chips row: a fixed number of rounded shimmering boxes
 * that split the width, then a short empty space at the end.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun TasksListFiltersChipsShimmer(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        repeat(SHIMMERING_CHIPS_COUNT) {
            // Every box has weight 1 and the spacer 0.5, so with 4 boxes each slot is 1/4.5, about
            // 22% of the row, and the spacer about 11%. The 8dp end padding falls inside that
            // share. Clip comes before placeholder so the shimmer stays inside the xLarge shape.
            Box(
                Modifier
                    .weight(1f)
                    .padding(end = 8.dp)
                    .height(26.dp)
                    .clip(shape = HaloTheme.shapes.xLarge)
                    .placeholder(visible = true)
            )
        }

        Spacer(modifier = Modifier.weight(0.5f))
    }
}

/**
 * This count sets how many boxes are drawn and so each box's share of the width.
 */
private const val SHIMMERING_CHIPS_COUNT = 4
