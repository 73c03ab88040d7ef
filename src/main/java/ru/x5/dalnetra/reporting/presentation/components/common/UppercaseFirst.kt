/*
 * Returns the string with its first character in title case when that character is lowercase, and
 * the rest unchanged; an empty string is returned as is.
 */
package ru.x5.dalnetra.reporting.presentation.components.common

@Deprecated("Этот метод будет удалён. Используйте его из модуля analytics.common.")
fun String.uppercaseFirst() =
    this
        .takeIf { it.isNotEmpty() }
        ?.run {
            StringBuilder()
                .append(
                    first().run {
                        // Uppercase letters, digits and other non-lowercase characters are kept
                        // through toString.
                        if (isLowerCase()) {
                            // This returns a String because some characters expand: "ßa" yields
                            // "Ssa", while "hello" yields "Hello".
                            titlecase()
                        } else toString()
                    }
                )
                .append(
                    substring(1)
                )
                .toString()
        } ?: this
