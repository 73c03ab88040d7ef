/*
 * Caps text input at maxLength by truncating each proposed value inside a byValue transformation.
 */
package ru.x5.aura.mgk.common.presentation.extensions

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.byValue

fun InputTransformation.maxLength(maxLength: Int): InputTransformation = this.byValue { last, proposed ->
    val fixedString = if (proposed.length <= maxLength) proposed.toString() else proposed.take(maxLength)

    // Example: with max 3, last "abc" and proposed "abcd", the text truncates to "abc", so last is
    // returned unchanged.
    when {
        fixedString == proposed.toString() -> proposed
        fixedString == last.toString() -> last
        else -> fixedString
    }
}
