package ru.x5.dalnetra.analytics.health.presentation.rootComponent

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children

/**
 * Renders the navigation stack full-size; fillMaxSize is chained after the caller's modifier, so
 * callers cannot shrink it.
 */
@Composable
internal fun HealthMetricsRootComponent.Content(modifier: Modifier = Modifier) {
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize(),
    ) {
        // Each stack child draws itself through its own Content.
        it.instance.Content()
    }
}
