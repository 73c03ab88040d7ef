package io.github.evvenex.internal.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Two panes side by side, the first a third of the width.
 */
@Composable
internal fun SplitScreen(first: @Composable () -> Unit, second: @Composable () -> Unit) {
    Row(Modifier.fillMaxSize()) {
        Box(Modifier.weight(1f).fillMaxHeight()) { first() }
        VerticalDivider()
        Box(Modifier.weight(2f).fillMaxHeight()) { second() }
    }
}
