/*
 * Keeps an EditText to a decimal number with a bounded count of integer and fractional digits, an
 * optional minus and an optional maximum. onTextChanged works out the text that should be shown
 * and stores it in afterText. afterTextChanged then writes it over the whole editable while the
 * watcher is detached. An edit that fails the checks leaves afterText unchanged, so the previous
 * text comes back. While typing, a separator is added on its own after a leading zero or once the
 * integer part is full.
 */
package ru.x5.mrm.core.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.lang.ref.WeakReference
import java.text.DecimalFormatSymbols

open class FloatTextChangedListener(
    field: EditText,
    intSymbolsCount: Int = 3,
    decimalSymbolsCount: Int = 3,
    max: Float? = null,
    withNegative: Boolean = true,
) : TextWatcher {

    private val field = WeakReference(field)
    private var afterText = ""
    /**
     * Taken from the default locale when the listener is created; typed dots are turned into it.
     */
    private var decimalSeparator = DecimalFormatSymbols.getInstance().decimalSeparator.toString()

    var intSymbolsCount = intSymbolsCount

    var decimalSymbolsCount = decimalSymbolsCount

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

        var text = s.toString().replace(".", decimalSeparator)

        // With withNegative, a lone minus or an optional minus before 1 to intSymbolsCount digits
        // is allowed. The separator is escaped so it matches literally. With 3 and 3, 12,345
        // matches but 1234 and 1,2345 do not.
        val floatInputRegex = Regex(
            "^(" + (if (withNegative) "-|(-)?" else "") + "\\d{1,$intSymbolsCount}(\\$decimalSeparator\\d{0,$decimalSymbolsCount})?)$"
        )

        if (!floatInputRegex.matches(text)) return

        // Deletions skip the automatic separator, so deleting a separator is not undone at once.
        val isDeletion = before > 0 && count == 0

        if (!isDeletion) {
            // With a comma separator, 0 becomes 0, and 05 becomes 0,5, so a leading zero is always
            // followed by the separator.
            if (text == "0") {
                text = "0" + decimalSeparator
            } else if (text.startsWith("0") && !text.contains(decimalSeparator)) {
                text =
                    text.substring(0, 1) + decimalSeparator + text.substring(1, text.length)
            } else if (!text.contains(decimalSeparator) && text.removePrefix("-").length == intSymbolsCount) {
                text = checkTextWithMaximumValue(text)

            }
        }

        finalCheckWithMaximumValue(text)
    }

    /**
     * Runs after onTextChanged for the same edit and replaces whatever was typed with afterText.
     */
    override fun afterTextChanged(s: Editable?) {
        field.get()?.removeTextChangedListener(this)
        s?.replace(0, s.length, afterText)
        field.get()?.addTextChangedListener(this)
    }

    /**
     * Called only with a full integer part and no separator. If the value exceeds max, the
     * separator goes before the last digit: with intSymbolsCount 3 and max 100, 123 becomes 12,3.
     * Otherwise, or with no max, the separator is appended, so 100 becomes 100,.
     */
    private fun checkTextWithMaximumValue(text: String) = max?.let { max ->
        val floatValue = text.replace(decimalSeparator, ".", true).toFloatOrNull()
        if (floatValue != null && floatValue > max) {
            text.substring(0, intSymbolsCount - 1) +
                decimalSeparator +
                text.substring(intSymbolsCount - 1, text.length)
        } else {
            text + decimalSeparator
        }
    } ?: text + decimalSeparator

    /**
     * Apart from the empty case, this is the only place afterText is set. With no max, every text
     * that reaches it is accepted.
     */
    private fun finalCheckWithMaximumValue(text: String) = max?.let { max ->
        val floatValue = text.replace(decimalSeparator, ".", true).toFloatOrNull()
        // A value above max, or one that does not parse (other than a lone minus sign), keeps the
        // previous afterText, so the edit is reverted.
        if ((floatValue == null && text == "-") || (floatValue != null && floatValue <= max)) {
            afterText = text
        }
    } ?: run { afterText = text }
}
