/*
 * Typed helpers that default a result key to the type's canonical class name, plus effects that
 * hand a stored result to a callback and then clear it. Pager events are written under the active
 * tab entry's key and read back by the current entry's key.
 */
package ru.x5.mrm.navigation.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ru.x5.mrm.navigation.pager.PagerNavigator

inline fun <reified T : Any> ResultManager.setResult(key: String? = null, result: T) {
    val resultKey = key ?: T::class.java.canonicalName
    setResult(resultKey, result)
}

inline fun <reified T> ResultManager.result(key: String? = null): T? {
    val resultKey = key ?: T::class.java.canonicalName
    // A stored value of another type yields null rather than throwing.
    return getResult(resultKey) as? T
}

inline fun <reified T> ResultManager.clearResult(key: String? = null) {
    val resultKey = key ?: T::class.java.canonicalName
    clearResult(resultKey)
}

/**
 * The receiving tab must use EventEffect with its own entry as current.
 */
inline fun <reified T> PagerNavigator.sendEvent(event: T) =
    setResult(activeTabEntry.key, event)

@Composable
inline fun <reified T : Any> ResultManager.ResultEffect(
    key: String? = null,
    crossinline onResult: (T) -> Unit
) {
    val result = result<T>(key)
    LaunchedEffect(result) {
        if (result != null) {
            onResult(result)
        }
        // Runs even when the result is null, so a delivered result is consumed only once.
        clearResult<T>(key)
    }
}

@Composable
inline fun <reified T : Any> PagerNavigator.EventEffect(
    crossinline onEvent: (T) -> Unit
) {
    // With no current entry, the key falls back to the class name.
    val key = currentEntry?.key
    val result = result<T>(key)
    LaunchedEffect(result) {
        if (result != null) {
            onEvent(result)
        }
        clearResult<T>(key)
    }
}
