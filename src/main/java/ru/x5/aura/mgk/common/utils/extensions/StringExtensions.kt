/*
 * Shortens a string to at most maxLength characters by swapping its start, middle or end for
 * breakWith, so any truncated result is exactly maxLength long.
 */
package ru.x5.aura.mgk.common.utils.extensions

import ru.x5.aura.mgk.common.utils.extensions.TruncateMode.END
import ru.x5.aura.mgk.common.utils.extensions.TruncateMode.MIDDLE
import ru.x5.aura.mgk.common.utils.extensions.TruncateMode.START

fun String.ellipsize(
    maxLength: Int,
    breakWith: CharSequence = "\u2026",
    truncateAt: TruncateMode = END,
): String {
    val realMaxLength = maxLength - breakWith.length
    return when {
        this.length <= maxLength -> this
        else -> when (truncateAt) {
            START -> breakWith.toString() + this.takeLast(realMaxLength)
            MIDDLE -> {
                // The odd leftover character goes to the head: for "abcdefghij" with maxLength 6
                // and a one-character breakWith, 5 are kept, giving "abc…ij".
                this.take(realMaxLength / 2 + realMaxLength % 2) +
                    breakWith +
                    this.takeLast(realMaxLength / 2)
            }

            END -> this.take(realMaxLength) + breakWith
        }
    }
}
