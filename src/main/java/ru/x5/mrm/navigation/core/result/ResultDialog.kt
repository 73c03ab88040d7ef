package ru.x5.mrm.navigation.core.result

import android.os.Parcelable
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.dialog.Dialog

/**
 * Extended dialog with result
 */
interface ResultDialog<T : Parcelable> : Dialog {
    /**
     * Set result to navigator with [key] and hide current dialog
     */
    fun hideDialog(navigator: StackNavigator, key: String, result: T) {
        // The result is stored before the dialog is hidden.
        navigator.setResult(key, result)
        navigator.hideDialog()
    }

    companion object {
        /**
         * Set result to navigator with [T] class canonical name as a key and hide current dialog
         */
        inline fun <reified T : Parcelable> ResultDialog<T>.hideDialog(navigator: StackNavigator, result: T) {
            // The key is the canonical name of T. The cast fails for local or anonymous classes,
            // which have none.
            hideDialog(navigator, T::class.java.canonicalName as String, result)
        }
    }
}
