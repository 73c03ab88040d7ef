package ru.x5.mrm.core.ktx

import android.view.View
import com.google.android.material.textfield.TextInputLayout

/**
 * Отображение ошибки ввода
 * @param isOnlyHighlight если isOnlyHighlight = true - подсветим только границы TextInputLayout
 */
fun TextInputLayout.setError(message: String?, isOnlyHighlight: Boolean = false) {
    isErrorEnabled = true
    error = message
    // The second child is hidden only when there are exactly two children. This leaves the error
    // outline without the message text.
    if (isOnlyHighlight && childCount == 2) {
        val errorView = getChildAt(1)
        errorView.visibility = View.GONE
    }
}
