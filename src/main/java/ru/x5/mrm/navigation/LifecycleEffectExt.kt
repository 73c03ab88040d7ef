/*
 * Provides Compose effects that run a callback once per saved screen state, or each time the host
 * lifecycle reaches a given state. InitEffect uses a saveable flag, while the Create, Start and
 * Resume wrappers share one helper built on repeatOnLifecycle.
 */
package ru.x5.mrm.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

@Composable
internal fun InitEffect(block: () -> Unit) {
    val onInitialize by rememberUpdatedState(block)
    // Saveable, so after rotation or state restore the flag stays true and the block does not
    // rerun.
    var isInitialized by rememberSaveable { mutableStateOf(false) }

    // Setting the flag relaunches this effect once, and that run skips the block.
    LaunchedEffect(key1 = isInitialized) {
        if (!isInitialized) {
            onInitialize()
        }
        isInitialized = true
    }
}

@Composable
internal fun CreateEffect(key: Any? = null, block: () -> Unit) {
    LifecycleStateEffect(
        key = key,
        state = Lifecycle.State.CREATED,
        block = block,
    )
}

@Composable
internal fun StartEffect(key: Any? = null, block: () -> Unit) {
    LifecycleStateEffect(
        key = key,
        state = Lifecycle.State.STARTED,
        block = block,
    )
}

@Composable
internal fun ResumeEffect(key: Any? = null, block: () -> Unit) {
    LifecycleStateEffect(
        key = key,
        state = Lifecycle.State.RESUMED,
        block = block,
    )
}

@Composable
private fun LifecycleStateEffect(key: Any? = null, state: Lifecycle.State, block: () -> Unit) {
    // The running coroutine reads the latest lambda without the effect restarting.
    val blockState by rememberUpdatedState(block)
    val lifecycleOwner = LocalLifecycleOwner.current

    // A new key or owner cancels the old loop and starts another.
    LaunchedEffect(key, lifecycleOwner) {
        // Runs the block on every entry into state, e.g. each return to STARTED after STOPPED.
        lifecycleOwner.repeatOnLifecycle(state) {
            blockState()
        }
    }
}
