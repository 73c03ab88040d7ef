/*
 * Defines the table view's icons as top-level composable lambdas, each created once and passed
 * wherever an icon slot is expected. The delete icon takes the theme's error tint. The four paging
 * icons share a 16 dp size, and the two forward-facing ones reuse the backward images rotated half
 * a turn.
 */
package io.github.evvenex.internal.presentation.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.FirstPage
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp

/**
 * The tint follows the current MaterialTheme error color, so it changes with the active color
 * scheme.
 */
internal val deleteRowIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = "Delete Row",
        tint = MaterialTheme.colorScheme.error
    )
}

internal val firstPageIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.FirstPage,
        contentDescription = "First Page",
        modifier = Modifier.size(16.dp)
    )
}

internal val previousPageIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.ArrowBackIosNew,
        contentDescription = "First Page",
        modifier = Modifier.size(16.dp)
    )
}

// The back arrow turned around serves as the forward arrow.
internal val nextPageIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.ArrowBackIosNew,
        contentDescription = "First Page",
        modifier = Modifier.rotate(180f).size(16.dp)
    )
}

/**
 * A 180-degree turn makes the first-page image point the other way, toward the end.
 */
internal val lastPageIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.FirstPage,
        contentDescription = "First Page",
        modifier = Modifier.rotate(180f).size(16.dp)
    )
}
