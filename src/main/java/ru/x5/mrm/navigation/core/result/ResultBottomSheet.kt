package ru.x5.mrm.navigation.core.result

import android.os.Parcelable
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet

/**
 * Extended bottom sheet with result
 */
interface ResultBottomSheet<T : Parcelable> : BottomSheet {
    /**
     * Set result to navigator with [key] and hide current bottom sheet
     */
    fun hideBottomSheet(navigator: StackNavigator, key: String, result: T) {
        // The result is stored before the sheet is hidden.
        navigator.setResult(key, result)
        navigator.hideBottomSheet()
    }

    companion object {
        /**
         * Set result to navigator with [T] class canonical name as a key and hide current bottom sheet
         */
        inline fun <reified T : Parcelable> ResultBottomSheet<T>.hideBottomSheet(navigator: StackNavigator, result: T) {
            // The key is the canonical name of T. The cast fails for classes without one, such as
            // local or anonymous classes.
            hideBottomSheet(navigator, T::class.java.canonicalName as String, result)
        }
    }
}
