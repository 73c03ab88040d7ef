package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Click handler of the assignee filter checkbox: reports the toggled state.
private fun assigneeFilterCheckBoxLambda(
    onClick: (Boolean) -> Unit,
    isChecked: Boolean
) {
    // Passes the new state, not the current one: a checked box reports false.
    onClick(isChecked.not())
}

// Icon centred in a 32dp circle filled with the theme's onPrimary colour.
@Composable
private fun IconBox(icon: ImageVector, modifier: Modifier = Modifier) {
    // Clip must precede background so the fill is painted inside the circle rather than as a
    // square; the child's own align(Center) overrides the box's TopStart alignment.
    Box(
        modifier = modifier
            .size(32.dp)
            .clip(CircleShape)
            .background(HaloTheme.colors.onPrimary),
        contentAlignment = Alignment.TopStart,
        content = {
            Icon(
                imageVector = icon,
                modifier = Modifier.align(Alignment.Center)
            )
        }
    )
}
