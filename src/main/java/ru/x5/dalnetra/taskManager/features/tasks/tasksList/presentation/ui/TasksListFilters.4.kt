package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Small circular badge showing a count.
@Composable
private fun Counter(
    count: Int,
    modifier: Modifier = Modifier
) {
    // Modifier order matters: the outer 4.dp padding acts as a margin outside the clip, and clip
    // precedes background so the fill is rounded. Height 20 with min width 20 gives a circle;
    // longer counts stretch it into a pill.
    Box(
        modifier = modifier
            .padding(4.dp)
            .height(20.dp)
            .defaultMinSize(minWidth = 20.dp) // Минимальная ширина для маленьких чисел
            .clip(CircleShape)
            .background(HaloTheme.colors.onPrimary)
            .padding(horizontal = 6.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Centred explicitly, overriding the box's TopStart content alignment.
        Text(
            text = count.toString(),
            modifier = Modifier.align(Alignment.Center),
            color = HaloTheme.colors.onPrimaryContainer,
            style = HaloTheme.typography.labelMedium
        )
    }
}
