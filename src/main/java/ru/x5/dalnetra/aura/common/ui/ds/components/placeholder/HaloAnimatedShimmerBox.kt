package ru.x5.dalnetra.aura.common.ui.ds.components.placeholder

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * A loading block with a shimmer running over it; its size and padding come from [modifier].
 */
@Composable
fun HaloAnimatedShimmerBox(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.placeholder(
            visible = true,
            highlight = PlaceholderHighlight.shimmer(HaloTheme.colors.surfaceContainerLowest),
        ),
    )
}
