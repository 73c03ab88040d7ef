package ru.x5.mrm.navigation.core.result

import android.os.Parcelable
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.stack.StackNavigator

/**
 * Extended screen with result
 */
interface ResultScreen<T : Parcelable> : NavigationNode {
    /**
     * Set result to navigator with [key] and pop current node
     */
    fun pop(navigator: StackNavigator, key: String, result: T): Boolean {
        // The result is stored even when pop then returns false.
        navigator.setResult(key, result)
        return navigator.pop()
    }

    companion object {
        /**
         * Set result to navigator with [T] class canonical name as a key and pop current node
         */
        inline fun <reified T : Parcelable> ResultScreen<T>.pop(navigator: StackNavigator, result: T): Boolean {
            // The key is the canonical name of T. The cast fails for local or anonymous classes,
            // which have none.
            return pop(navigator, T::class.java.canonicalName as String, result)
        }
    }
}
