package ru.x5.dalnetra.platform.core.formatting.text

/**
 * Builds the [DecimalFormat] which formats using the given [pattern]
 * substituting symbols with [groupingSeparator].
 */
fun decimalFormat(
    pattern: String,
    groupingSeparator: Char? = null,
): DecimalFormat {
    // A new instance per call; java.text.DecimalFormat is not synchronized, so avoid sharing one
    // across threads.
    return AndroidDecimalFormat(
        pattern = pattern,
        groupingSeparator = groupingSeparator,
    )
}
