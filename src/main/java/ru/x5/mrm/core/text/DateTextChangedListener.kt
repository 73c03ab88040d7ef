/*
 * Formats what is typed into an EditText as a dd.mm.yy date and reports the text once it is a real
 * date. After each change the watcher detaches itself, rewrites the whole text with dots at fixed
 * places, and attaches itself again. It then sets or clears the error on the TextInputLayout and
 * moves the cursor past a dot it just inserted. DateValidator decides whether the date is valid,
 * and a valid text goes to action.
 */
package ru.x5.mrm.core.text

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import java.lang.ref.WeakReference
import ru.x5.mrm.resources.R

class DateTextChangedListener(field: EditText, layout: TextInputLayout, val action: ((String) -> Unit)? = null) :
    TextWatcher {

    /**
     * Both views are held weakly, so once the EditText is gone afterTextChanged does nothing.
     */
    private val field = WeakReference(field)
    private val layout = WeakReference(layout)
    private var errorMessage: String? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        field.get()?.let { editText ->
            val context = editText.context
            setErrorMessage(context)
            // The watcher is removed so the replace below does not call it again, and it is added
            // back at the end.
            editText.removeTextChangedListener(this)

            val resultText = setPointsToDate(s)
            s?.replace(0, s.length, resultText)

            layout.get()?.error = null
            // An invalid text of exactly 5 or 8 characters, such as 12.03 or 31.04.24, shows the
            // error; at any other length the error is only cleared.
            if (DateValidator.isValid(resultText)) {
                action?.invoke(resultText)
            } else if (resultText.length == 5 || resultText.length == 8) {
                layout.get()?.error = errorMessage
            }
            // Курсор перескакивает через только что вставленную точку
            if (editText.selectionStart == editText.selectionEnd) {
                // counter is 1 only when the character just before a collapsed cursor is a dot.
                val counter = when (resultText.getOrNull(editText.selectionStart - 1) == '.') {
                    true -> 1
                    false -> 0
                }
                editText.setSelection(editText.selectionStart + counter)
            }

            editText.addTextChangedListener(this)

        }
    }

    /**
     * The error string is loaded on the first change and reused after that.
     */
    private fun setErrorMessage(context: Context) {
        if (errorMessage == null) {
            errorMessage = context.getString(R.string.wrong_date_error)
        }
    }

    // Расставляет точки в формате дд.мм.гг
    private fun setPointsToDate(s: Editable?): String {
        // Existing dots are stripped first so earlier formatting is never doubled. For example,
        // 1203 becomes 12.03 and 120324 becomes 12.03.24. Up to two characters stay as they are,
        // and digits past the sixth stay after the second dot.
        var text = s?.toString().orEmpty().replace(".", "")

        val newText: String = when (text.length) {
            in 3..4 -> {
                text.replaceRange(2, 2, ".").toString()
            }
            in 5..Integer.MAX_VALUE -> {
                text.replaceRange(2, 2, ".").toString().replaceRange(5, 5, ".").toString()
            }
            else -> {
                text
            }
        }
        return newText
    }
}
