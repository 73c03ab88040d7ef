/*
 * Saves a NavigatorResultManager by copying its results into a HashMap, and restores by copying
 * those entries into a new manager.
 */
package ru.x5.mrm.navigation.result

import androidx.compose.runtime.saveable.Saver

fun resultManagerSaver(): Saver<NavigatorResultManager, HashMap<String, Any?>> = Saver(
    save = {
        val result = hashMapOf<String, Any?>()
        it.results.forEach { (key, value) ->
            result[key] = value
        }
        result
    },
    restore = {
        val result = NavigatorResultManager()
        it.forEach { (key, value) ->
            result.results[key] = value
        }
        result
    }
)
