/*
 * Shows a full-screen video viewer. The component extension reads the current MVI state and turns
 * back taps into a BackClick intent. It passes both to a stateless composable. That composable
 * draws a scaffold with a titled top bar and back button, and a video view below it.
 */
package ru.x5.dalnetra.platform.common.features.viewers.video

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.platform.core.ui.utils.compose.orientation.UnlockScreenOrientation

@Composable
fun VideoViewerComponent.Content(modifier: Modifier = Modifier) {
    ScreenMviComponentContent {
        // Placed inside the screen content so it is part of this screen's composition whenever the
        // viewer is shown.
        UnlockScreenOrientation()
        // Reading uiState.value here makes this block recompose whenever the component publishes a
        // new state.
        VideoViewerComponentContent(
            state = uiState.value,
            onBackClick = { postIntent(VideoViewerComponent.Intent.BackClick) },
            modifier = modifier
        )
    }
}

@Composable
fun VideoViewerComponentContent(
    state: VideoViewerComponent.State,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = state.title,
                navigationIcon = {
                    IconButton(
                        onClick = onBackClick
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        },
        content = { paddingValues: PaddingValues ->
            VideoView(
                url = state.uri,
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
            )
        }
    )
}
