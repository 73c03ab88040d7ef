package ru.x5.una.kmp.ui.components.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Dims the whole area with the theme scrim color and centres the content on it.
 */
@Composable
internal fun Scrim(content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(UnaTheme.colors.scrim),
        contentAlignment = Alignment.Center,
        content = content,
    )
}
