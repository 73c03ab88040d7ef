/*
 * Keeps an EditText to an integer with at most intSymbolsCount digits, no leading zeros, an
 * optional minus and an optional maximum. onTextChanged decides afterText, and afterTextChanged
 * writes it back while the watcher is detached. A rejected edit therefore restores the last
 * accepted text.
 */
package ru.x5.mrm.core.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.lang.ref.WeakReference

open class IntTextChangedListener(
    field: EditText,
    intSymbolsCount: Int = 3,
    max: Int? = null,
    withNegative: Boolean = true,
) : TextWatcher {

    private val field = WeakReference(field)

    private var afterText = ""

    /**
     * Максимальное количество цифр числа
     */
    var intSymbolsCount = intSymbolsCount

    /**
     * Максимальное значение. Может быть больше или меньше указанного кол-ва [intSymbolsCount]
     * Указать null, если значения должно не ограничиваться [max]
     *
     */

    var max = max

    var withNegative = withNegative

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null || s.isEmpty()) {
            afterText = ""
            return
        }

        val text = s.toString()

        // With 3 digits, 0, -7 and 999 match, but 007 and 1000 do not. When intSymbolsCount is 1
        // or less, only one digit is allowed.
        val intInputRegex =
            Regex("^(" + (if (withNegative) "(-)?" else "") + "(0|([1-9]" + (if (intSymbolsCount > 1) "\\d{0,${intSymbolsCount - 1}}" else "") + ")))$")
        // A lone minus is accepted before the regex, since it cannot parse as a number yet.
        if (withNegative && text == "-") {
            afterText = text
            return
        }
        if (!intInputRegex.matches(text)) return

        max?.let { max ->
            val intValue = text.toIntOrNull() ?: return
            if (intValue <= max) {
                afterText = text
            }
        } ?: run {
            afterText = text
        }

    }

    override fun afterTextChanged(s: Editable?) {
        field.get()?.removeTextChangedListener(this)
        s?.replace(0, s.length, afterText)
        field.get()?.addTextChangedListener(this)
    }
}
