/*
 * Holds shared composable lambdas for the home screen. One renders a navigation node's content,
 * and another is an empty slot. The third is a sample that draws ScreenContent inside a full-size
 * box with the accent background, using a remembered HomeUiState and empty callbacks.
 */
package ru.x5.una.features.home.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.una.features.home.presentation.screen.model.HomeUiState
import ru.x5.una.ui.theme.UnaTheme

object ComposableSingletonsHomeScreenKt {
  internal val navigationNodeContent: @Composable (NavigationNode) -> Unit = {
    if (it is ComposableNavigationNode) {
      it.Content()
    }
  }

  internal val emptyContent: @Composable () -> Unit = {}

  // Screen content on the accent background with a default state and no-op callbacks
  internal val screenContentSample: @Composable () -> Unit = {
    val uiState = remember { mutableStateOf(value = HomeUiState(11)) }
    Box(modifier = Modifier.fillMaxSize().background(color = UnaTheme.colors.accent),
        contentAlignment = Alignment.TopStart) {
        ScreenContent(uiState, true, {}, {}, {}, {}, {}, 0, emptyContent)
    }
  }
}
