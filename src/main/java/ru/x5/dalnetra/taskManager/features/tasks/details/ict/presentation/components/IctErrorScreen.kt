package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_error_screen_title
import evmebex.features.tasks.details.ict.presentation.generated.resources.Res

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Full-screen error state under a top bar. onRetryClick goes straight to HaloErrorState as its
 * retry action, and onBackClick is called only from the top bar's back arrow.
 */
@Composable
fun IctErrorScreen(
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
) {
    // The Scaffold's paddingValues are applied before background in the content modifier, so the
    // surface_0 fill covers only the padded area and not the space behind the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                stringResource(Res.string.ict_error_screen_title),
                navigationIcon = {
                    IconButton(onClick = { onBackClick() }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
            )
        },
        content = { paddingValues ->
            HaloErrorState(
                onButtonClick = onRetryClick,
                modifier = Modifier.fillMaxSize().padding(paddingValues).background(HaloTheme.colors.surface),
            ) {
            }
        }
    )

}

@Composable
private fun IctErrorScreenPreview() {
    // HaloTheme must wrap the screen because its content reads HaloTheme.colors.
    HaloTheme {
        IctErrorScreen(
            onBackClick = {},
            modifier = Modifier.background(color = Color.White),
            onRetryClick = { },
        )
    }
}
