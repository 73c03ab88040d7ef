package ru.x5.dalnetra.platform.core.ui.capture

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer

/**
 * Captures what a [CapturableBox] last drew as a bitmap.
 */
class CapturableBoxController internal constructor(
    internal val graphicsLayer: GraphicsLayer,
) {
    /** The box's content as last drawn; the box must have been drawn at least once. */
    suspend fun capture(): ImageBitmap = graphicsLayer.toImageBitmap()
}

@Composable
fun rememberCaptureBoxController(): CapturableBoxController {
    val graphicsLayer = rememberGraphicsLayer()
    return remember(graphicsLayer) { CapturableBoxController(graphicsLayer) }
}

/**
 * A box whose content is recorded into the [controller]'s layer as it is drawn, so that the
 * controller can hand it out as a bitmap.
 */
@Composable
fun CapturableBox(
    controller: CapturableBoxController,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier.drawWithContent {
            controller.graphicsLayer.record { this@drawWithContent.drawContent() }
            drawLayer(controller.graphicsLayer)
        },
        content = content,
    )
}
