/*
 * Passes every argument unchanged to Material's Scaffold. The only new defaults are UnaTheme's
 * backgroundLevel0 for the container colour and contentPrimary for the content colour. The content
 * lambda receives the padding that Scaffold computes from the bars and contentWindowInsets, and
 * applying that padding keeps content clear of them.
 */
package ru.x5.una.ui.components.scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.x5.una.ui.theme.UnaTheme

/**
 * The screen frame of the design system: Material's Scaffold with the theme's background and
 * content colours, and slots for the top bar, bottom bar, message host and floating button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnaScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = UnaTheme.colors.backgroundLevel0,
    contentColor: Color = UnaTheme.colors.contentPrimary,
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Slots default to empty lambdas, so a screen without bars gets padding from the window insets
    // alone.
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        containerColor = containerColor,
        contentColor = contentColor,
        contentWindowInsets = contentWindowInsets,
        content = content,
    )
}
