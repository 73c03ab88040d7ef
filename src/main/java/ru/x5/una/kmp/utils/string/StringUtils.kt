/*
 * String constants and helpers that join name parts surname first, skipping null or empty parts
 * and putting single spaces only between the parts that are present. Every name builder returns
 * null when all of its parts are null or empty, rather than an empty string.
 */
package ru.x5.una.kmp.utils.string

const val EMPTY = ""

const val SPACE = " "

const val DUMMY = "—"

fun generateFullFIO(firstName: String?, lastName: String?, middleName: String?): String? {
    if (firstName.isNullOrEmpty() && lastName.isNullOrEmpty() && middleName.isNullOrEmpty()) {
        return null
    }

    return buildString {
        if (!lastName.isNullOrEmpty()) {
            append(lastName)
        }

        if (!firstName.isNullOrEmpty()) {
            // A space goes in only if something precedes it, so a missing surname yields "Ann"
            // rather than " Ann".
            append(if (isNotEmpty()) "$SPACE$firstName" else firstName)
        }

        if (!middleName.isNullOrEmpty()) {
            // The same rule applies to the middle name, so with only surname and middle name
            // present the result is "Lee Ray".
            append(if (isNotEmpty()) "$SPACE$middleName" else middleName)
        }
    }
}

fun generateFullFI(firstName: String?, lastName: String?): String? {
    if (firstName.isNullOrEmpty() && lastName.isNullOrEmpty()) {
        return null
    }

    return buildString {
        if (!lastName.isNullOrEmpty()) {
            append(lastName)
        }

        if (!firstName.isNullOrEmpty()) {
            append(if (isNotEmpty()) "$SPACE$firstName" else firstName)
        }
    }
}

fun generateShortFI(firstName: String?, lastName: String?): String? {
    if (firstName.isNullOrEmpty() && lastName.isNullOrEmpty()) {
        return null
    }

    return buildString {
        if (!lastName.isNullOrEmpty()) {
            append(lastName)
        }

        if (!firstName.isNullOrEmpty()) {
            if (isNotEmpty()) {
                append(SPACE)
            }
            // Only the first character of the first name is kept, upper-cased and followed by a
            // dot, so surname "Lee" with first name "ann" gives "Lee A.".
            append("${firstName.first().toString().uppercase()}.")
        }
    }
}

val String.isUrl: Boolean
    get() = startsWith(prefix = "http", ignoreCase = true)

val String.isContentUri: Boolean
    get() = startsWith(prefix = "content:", ignoreCase = true)
