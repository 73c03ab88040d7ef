/*
 * Stores screen results by key in a Compose snapshot state map, so composables reading a key see
 * later writes.
 */
package ru.x5.mrm.navigation.result

import androidx.compose.runtime.mutableStateMapOf

class NavigatorResultManager : ResultManager {

    internal val results = mutableStateMapOf<String, Any?>()

    override fun getResult(key: String): Any? {
        return results[key]
    }

    override fun setResult(key: String, result: Any?) {
        results[key] = result
    }

    override fun clearResult(key: String) {
        // Keeps the key mapped to null instead of removing it.
        results[key] = null
    }
}
