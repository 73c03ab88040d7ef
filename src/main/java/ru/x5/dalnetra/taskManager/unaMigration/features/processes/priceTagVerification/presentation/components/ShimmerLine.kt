package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.PlaceholderHighlight
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.shimmer
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * A line of the loading card: a placeholder of the modifier's size with a shimmer running over it.
 */
@Composable
internal fun ShimmerLine(modifier: Modifier = Modifier) {
    Box(modifier = modifier.placeholder(visible = true, highlight = PlaceholderHighlight.shimmer(HaloTheme.colors.surface)))
}
