package ru.x5.una.widget

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import ru.x5.una.widget.lifecycle.rememberWidgetLifecycleManager
import ru.x5.una.widget.lifecycle.WidgetLifecycleOwner
import ru.x5.una.widget.messages.LocalMessageManager
import ru.x5.una.widget.messages.MessageManager
import ru.x5.una.widget.messages.onMessage

/**
 * Base widget interface that defines widget content.
 * 
 * Widget provides lifecycle management, restoration of state when configuration 
 * change occurs, and other general services needed for proper widget operation.
 * 
 * Widget can optionally receive an injected [MessageManager] as a root widget 
 * for message exchange between widgets.
 * 
 * Usage example:
 * ```kotlin
 * class MyWidget : Widget {
 *     @Composable
 *     override fun Content(modifier: Modifier) {
 *         // Widget content
 *     }
 * }
 * 
 * // In composable:
 * val widget = remember { MyWidget() }
 * Widget(widget = widget)
 * ```
 * 
 * @see Widget(Modifier, MessageManager?, Widget) function for use
 *
 * Parcelable so that widget instances can be stored in a Bundle or passed as Intent extras.
 */
interface Widget : Parcelable {
    /**
     * Widget content
     * 
     * @param modifier Modifier for content
     */
    @Composable
    fun Content(modifier: Modifier)
}

/**
 * Main composable widget
 * 
 * Manages the lifecycle of [WidgetLifecycleOwner] and provides the passed [messageManager]
 * via [LocalMessageManager].
 * 
 * @param widget Widget that implements the base widget interface
 * @param modifier Modifier for the widget
 * @param messageManager Optional parent message manager for hierarchy
 */
@Composable
fun Widget(
    modifier: Modifier = Modifier,
    messageManager: MessageManager? = null,
    widget: Widget,
) {
    Widget(modifier, messageManager) { preferredModifier ->
        rememberSaveable {
            // No keys are passed, so the first instance is kept and restored after configuration
            // change; a different widget passed on later recompositions is ignored.
            widget
        }.Content(preferredModifier)
    }
}

/**
 * Main composable widget with content lambda
 * 
 * Manages the lifecycle of [WidgetLifecycleOwner] and provides the passed [messageManager]
 * via [LocalMessageManager].
 * 
 * @param modifier Modifier for the widget content
 * @param messageManager Optional parent message manager for hierarchy
 * @param content Widget content builder receiving the modifier
 */
@Composable
fun Widget(
    modifier: Modifier = Modifier,
    messageManager: MessageManager? = null,
    content: @Composable (Modifier) -> Unit,
) {
    // Create LifecycleManager that manages lifecycle
    val widgetLifecycleManager = rememberWidgetLifecycleManager()

    // Create LifecycleOwner with provider
    val lifecycleOwner = remember(widgetLifecycleManager) {
        // Recreated only when the manager instance changes, keeping one owner per manager.
        widgetLifecycleManager.getOrCreateLifecycleOwner()
    }

    // Provide LifecycleOwner through composition local
    lifecycleOwner.LocalProvider {
        // Provided even when null, so a Widget called without a manager hides any outer manager
        // from its content instead of inheriting it.
        CompositionLocalProvider(
            LocalMessageManager provides messageManager,
        ) {
            // Runs inside both providers, so content sees this widget's lifecycle owner and
            // message manager.
            content(modifier)

            // Keyed on both, so replacing the manager or owner, or leaving composition, disposes
            // the previous manager.
            DisposableEffect(widgetLifecycleManager, lifecycleOwner) {
                onDispose {
                    widgetLifecycleManager.onDispose()
                }
            }


        }
    }
}

/**
 * Composable function for effects when receiving widget messages of the specified type.
 * 
 * @param key Optional message key; defaults to the canonical class name of [T]
 * @param onMessage Callback called when a message of the specified type is received
 */
@Composable
inline fun <reified T : Any> WidgetMessageEffect(
    key: String? = null,
    noinline onMessage: (T) -> Unit
) {
    val messageManager = LocalMessageManager.current
    // With no manager in scope nothing is registered and messages are not delivered.
    messageManager?.onMessage<T>(
        key = key,
        onMessage = onMessage
    )
}
