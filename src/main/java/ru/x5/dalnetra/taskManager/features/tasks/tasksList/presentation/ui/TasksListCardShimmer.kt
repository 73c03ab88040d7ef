package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun TasksListCardShimmer(
    modifier: Modifier = Modifier,
) {
    // The same xxLarge shape is reused for the card's clip, so its corners and the background
    // share one outline.
    val shape = HaloTheme.shapes.xxLarge
    // Clipping comes before the background so the fill is cut to the rounded outline instead of a
    // plain rectangle.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(HaloTheme.colors.surfaceContainerLow),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The paddings give this row 18dp above and 14dp below its 19dp badges, 51dp tall in all.
        Row(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 18.dp,
                    end = 16.dp,
                    bottom = 14.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                modifier = Modifier
                    .width(31.dp)
                    .height(19.dp)
                    .clip(shape = HaloTheme.shapes.xSmall)
                    .placeholder(true),
            )
            // The weighted spacer takes all width left over after the two 31dp badges, so the
            // second badge sits against the end padding.
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .width(31.dp)
                    .height(19.dp)
                    .clip(shape = HaloTheme.shapes.xSmall)
                    .placeholder(true),
            )
        }
        // With the 16dp padding before the placeholder, the bar is 32dp narrower than the card.
        // The bottom padding comes before the height, so it leaves the bar's height
        // at 27dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 14.dp)
                .height(27.dp)
                .padding(start = 16.dp, end = 16.dp)
                .clip(shape = HaloTheme.shapes.xLarge)
                .placeholder(true),
        )
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Padding after the clip shrinks the area the placeholder draws in, so it covers 32dp
            // of the 44dp width and leaves a 12dp gap before the next tag.
            Box(
                modifier = Modifier
                    .width(44.dp)
                    .height(19.dp)
                    .clip(shape = HaloTheme.shapes.xSmall)
                    .padding(end = 12.dp)
                    .placeholder(true),
            )
            Box(
                modifier = Modifier
                    .width(80.dp)
                    .height(19.dp)
                    .clip(shape = HaloTheme.shapes.xSmall)
                    .placeholder(true),
            )
        }
        // The 18dp bottom padding matches the first row's 18dp top padding.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 18.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The 8dp end padding is outside the 32dp circle clip, so the placeholder fills the
            // whole circle and leaves an 8dp gap.
            Box(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(32.dp)
                    .clip(shape = CircleShape)
                    .placeholder(true),
            )
            // Centering vertically against the 32dp circle offsets this 19dp line by (32 - 19) / 2
            // = 6.5dp from the row's top, while the row itself aligns to the top.
            Box(
                modifier = Modifier
                    .width(153.dp)
                    .height(19.dp)
                    .align(Alignment.CenterVertically)
                    .clip(shape = HaloTheme.shapes.xSmall)
                    .placeholder(true),
            )
        }
    }
}
