/*
 * Shows a video from the screen data's url as a navigation node, with a top bar holding the title
 * and a back arrow. Content keeps one VideoView and hands it to AndroidView, which sets the path
 * and starts playback. Playback is stopped when the node leaves composition. The system back
 * gesture and the arrow follow one rule: pop the stack navigator, and finish the hosting activity
 * if the pop returns false.
 */
package ru.x5.una.features.viewer.video

import android.widget.VideoView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.ui.components.appBar.UnaTopAppBar
import ru.x5.una.ui.components.scaffold.UnaScaffold

@Parcelize
class VideoViewerScreen(
    private val data: VideoViewerScreenData,
) : ComposableNavigationNode {

    @Composable
    override fun Content() {
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.activity
        val context = LocalContext.current
        // Remembering the view keeps one instance across recompositions, so the factory and the
        // dispose step work on the same player.
        val videoView = remember { VideoView(context) }

        // The Unit key starts this effect once, so stopping runs only when the screen leaves
        // composition.
        DisposableEffect(Unit) {
            onDispose {
                videoView.stopPlayback()
            }
        }
        BackHandler {
            // A false result from pop falls back to closing the whole activity.
            if (!navigator.pop()) activity.finish()
        }

        UnaScaffold(
            topBar = {
                TopBar(
                    title = data.title.orEmpty(),
                    onBackClick = {
                        if (!navigator.pop()) activity.finish()
                    },
                )
            },
            content = { innerPadding ->
                AndroidView(
                    factory = {
                        videoView.apply {
                            // The factory runs only when AndroidView first creates its view, so
                            // the path is set and playback starts once.
                            setVideoPath(data.url)
                            start()
                        }
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                )
            },
        )
    }

    @Composable
    private fun TopBar(
        title: String,
        onBackClick: () -> Unit,
    ) {
        UnaTopAppBar(
            title = AnnotatedString(title),
            navigationIcon = {
                IconButton(
                    onClick = onBackClick,
                    content = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    },
                )
            },
        )
    }
}
