@file:JvmName("UtilsKt")

package ru.x5.dalnetra.platform.core.formatting.string

/**
 * Returns a formatted string with the separator being inserted after every 3 digits.
 */
fun Int.formatWithSpaces(separator: Char = '\u2009') = toLong().formatWithSpaces(separator)

/**
 * Returns a formatted string with the separator being inserted after every 3 digits.
 */
fun Long.formatWithSpaces(separator: Char = '\u2009'): String =
    when {
        this in (-999)..999 -> toString() // fast path
        // Long.MIN_VALUE + 1 ends in 7, so replacing its last digit with 8 gives the MIN_VALUE
        // digits with the same grouping.
        this == Long.MIN_VALUE -> (Long.MIN_VALUE + 1).formatWithSpaces(separator).dropLast(1) + "8"
        else -> StringBuilder()
            .append(this)
            .apply {
                // The leading group holds digitCount % 3 digits, or 3 when that is 0, shifted past
                // a minus sign. 1234567 gives "1 234 567".
                var i = (length - if (this@formatWithSpaces < 0) 1 else 0).rem(3)
                if (i == 0) i = 3
                if (this@formatWithSpaces < 0) i++
                while (i < length) {
                    insert(i, separator)
                    // Step over three digits plus the separator just inserted.
                    i += 4
                }
            }
            .toString()
    }
