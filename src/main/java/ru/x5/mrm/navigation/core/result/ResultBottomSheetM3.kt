package ru.x5.mrm.navigation.core.result

import android.os.Parcelable
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3

/**
 * Extended Material 3 bottom sheet with result
 */
interface ResultBottomSheetM3<T : Parcelable> : BottomSheetM3 {
    /**
     * Set result to navigator with [key] and hide current bottom sheet
     */
    fun hideBottomSheetM3(navigator: StackNavigator, key: String, result: T) {
        // The result is stored before the sheet is hidden.
        navigator.setResult(key, result)
        navigator.hideBottomSheetM3()
    }

    companion object {
        /**
         * Set result to navigator with [T] class canonical name as a key and hide current bottom sheet
         */
        inline fun <reified T : Parcelable> ResultBottomSheetM3<T>.hideBottomSheetM3(navigator: StackNavigator, result: T) {
            // The key is the canonical name of T. The cast fails for classes without one, such as
            // local or anonymous classes.
            hideBottomSheetM3(navigator, T::class.java.canonicalName as String, result)
        }
    }
}
