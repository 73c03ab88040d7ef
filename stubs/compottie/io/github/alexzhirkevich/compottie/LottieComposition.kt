// Stand-in for Compottie's composition loading and painter (io.github.alexzhirkevich:compottie, not served here): the animation engine is not run; compositions are loaded and sized, and the painter draws nothing.
package io.github.alexzhirkevich.compottie

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * A loaded Lottie animation: its JSON and the frame size that the JSON declares ("w", "h").
 */
class LottieComposition internal constructor(val json: String) {
    val width: Float
    val height: Float

    init {
        val root = runCatching { Json.parseToJsonElement(json).jsonObject }.getOrNull()
        width = root?.get("w")?.jsonPrimitive?.floatOrNull ?: 0f
        height = root?.get("h")?.jsonPrimitive?.floatOrNull ?: 0f
    }
}

/**
 * Loads the composition that [spec] gives, again whenever one of [keys] changes; null until it has
 * loaded (or when loading fails).
 */
@Composable
fun rememberLottieComposition(
    vararg keys: Any?,
    spec: suspend () -> LottieCompositionSpec,
): State<LottieComposition?> {
    val state = remember(*keys) { mutableStateOf<LottieComposition?>(null) }
    LaunchedEffect(*keys) {
        state.value = runCatching {
            when (val loaded = spec()) {
                is LottieCompositionSpec.JsonString -> LottieComposition(loaded.jsonString)
                is LottieCompositionSpec.Remote -> LottieComposition(loaded.request().decodeToString())
            }
        }.getOrNull()
    }
    return state
}

/**
 * A painter of the composition's size; the animation itself is not drawn.
 */
@Composable
fun rememberLottiePainter(
    composition: LottieComposition?,
    iterations: Int = 1,
): Painter = remember(composition, iterations) { LottiePainter(composition) }

private class LottiePainter(private val composition: LottieComposition?) : Painter() {
    override val intrinsicSize: Size
        get() = composition?.let { Size(it.width, it.height) } ?: Size.Unspecified

    override fun DrawScope.onDraw() = Unit
}
