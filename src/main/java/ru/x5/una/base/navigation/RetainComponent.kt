/*
 * Builds a component once per ViewModel store owner and returns the same instance on later
 * compositions. The component and its context live in a Holder ViewModel. Effects forward the
 * current lifecycle owner's events and back presses into that context, and unhook them when the
 * composition leaves or the owner changes.
 */
package ru.x5.una.base.navigation

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.arkivanov.decompose.ComponentContext

@Composable
fun <T : Any> rememberRetainedComponent(factory: (ComponentContext) -> T): T {
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    val lifecycle: Lifecycle = lifecycleOwner.lifecycle
    val backPressedDispatcher: OnBackPressedDispatcher? =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // The factory runs only when the ViewModel is first created. Later calls return the existing
    // Holder, so a different factory has no effect.
    val holder: Holder<T> = viewModel {
        val componentContext = RetainedComponentContext(null)
        Holder(
            instance = factory(componentContext),
            componentContext = componentContext,
        )
    }

    // Keyed on the lifecycle, so a recreated owner gets a fresh observer and the old one is
    // removed.
    DisposableEffect(lifecycle) {
        val lifecycleAdapter = LifecycleAdapter(holder.componentContext.lifecycle)

        lifecycle.addObserver(lifecycleAdapter)

        onDispose {
            lifecycle.removeObserver(lifecycleAdapter)
        }
    }

    backPressedDispatcher?.also { dispatcher ->
        DisposableEffect(lifecycleOwner, dispatcher) {
            val callback = holder.componentContext.onBackPressedCallback

            // Bound to the owner, the callback is enabled only while the owner is at least
            // started.
            dispatcher.addCallback(lifecycleOwner, callback)

            onDispose {
                callback.remove()
            }
        }
    }
    return holder.instance
}
