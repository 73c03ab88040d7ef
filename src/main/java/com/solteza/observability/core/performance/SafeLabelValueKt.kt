@file:JvmName("SafeLabelValueKt")

package com.solteza.observability.core.performance

/**
 * Drops unsafe names, removes duplicates and sorts, so order is stable: ["b", "a", "b", "x y"]
 * gives "a|b"; empty input gives "".
 */
fun Collection<String>.joinAsSafeLabelValue(): String =
    filter { it.isSafeLabelName() }
        .distinct()
        .sorted()
        .joinToString(separator = LABEL_SEPARATOR)

// Printable ASCII without spaces, excluding the separator
fun String.isSafeLabelName(): Boolean =
    isNotEmpty() && all { it.code in 33..126 && it != '|' }

// ASCII letters, digits and underscores only
fun String.isSafeLabelKey(): Boolean =
    isNotEmpty() && all { it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' || it == '_' }

/**
 * isSafeLabelName rejects this character, so joined values split back unambiguously.
 */
private const val LABEL_SEPARATOR = "|"
