package ru.x5.dalnetra.analytics.common

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.x5.dalnetra.platform.core.ui.utils.compose.orientation.UnlockScreenOrientation

/**
 * A vertically scrolling column for a header above a table. The content gets the container's
 * height, so a lazy table inside can be capped at it and keeps a finite bound to scroll within.
 */
@Composable
fun ScrollableContainer(
    modifier: Modifier = Modifier,
    isOrientationUnlocked: Boolean = true,
    content: @Composable ColumnScope.(maxHeight: Dp) -> Unit,
) {
    // On by default, as in LazyScrollableContainer: callers pass false to keep the orientation lock.
    if (isOrientationUnlocked) {
        UnlockScreenOrientation()
    }

    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        val containerHeight = maxHeight
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            content(containerHeight)
        }
    }
}
