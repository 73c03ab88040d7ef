/*
 * Builds display forms of a person's name from separate last, first and middle parts, joining the
 * parts that are present with single spaces and shortening some parts to an initial followed by a
 * period. Null or empty parts are skipped, and the FIO and FI builders return null only when every
 * part they take is null or empty.
 */
@file:JvmName("NamesStringFormattingKt")

package ru.x5.dalnetra.platform.core.formatting.string.names

@Deprecated(
    "Use the right DUMMY value",
    ReplaceWith("ru.x5.dalnetra.platform.core.formatting.string.common.DUMMY"),
)
const val DUMMY = "—"

@Deprecated(
    "Use the right EMPTY value",
    ReplaceWith("ru.x5.dalnetra.platform.core.formatting.string.common.EMPTY"),
)
const val EMPTY = ""

/**
 * Keeps the first character without changing its case, so "ivan" gives "i."; a null or blank
 * string gives an empty string.
 */
fun String?.getNameOrEmpty(): String {
    return if (this.isNullOrBlank()) "" else "${first()}."
}

fun generateFullFIO(
    firstName: String?,
    lastName: String?,
    middleName: String?,
): String? {
    if (firstName.isNullOrEmpty() && lastName.isNullOrEmpty() && middleName.isNullOrEmpty()) return null

    return buildString {
        if (!lastName.isNullOrEmpty()) {
            append(lastName)
        }
        if (!firstName.isNullOrEmpty()) {
            // A space goes in only when something is already written, so a null lastName with
            // "Ivan" and "Petrovich" gives "Ivan Petrovich" with no leading space.
            append(if (isNotEmpty()) " $firstName" else firstName)
        }

        if (!middleName.isNullOrEmpty()) {
            append(if (isNotEmpty()) " $middleName" else middleName)
        }
    }
}

fun generateFullFI(
    firstName: String?,
    lastName: String?,
): String? {
    if (firstName.isNullOrEmpty() && lastName.isNullOrEmpty()) return null

    return buildString {
        if (!lastName.isNullOrEmpty()) {
            append(lastName)
        }
        if (!firstName.isNullOrEmpty()) {
            append(if (isNotEmpty()) " $firstName" else firstName)
        }
    }
}

fun generateShortFI(
    firstName: String?,
    lastName: String?,
): String? {
    if (firstName.isNullOrEmpty() && lastName.isNullOrEmpty()) return null

    return buildString {
        if (!lastName.isNullOrEmpty()) {
            append(lastName)
        }
        if (!firstName.isNullOrEmpty()) {
            if (isNotEmpty()) append(" ")
            // Only the first character is kept, and it is uppercased, so "Ivanov" with "petr"
            // gives "Ivanov P.".
            append("${firstName.first().uppercase()}.")
        }
    }
}

/**
 * Parts are checked with isNullOrBlank rather than isNullOrEmpty, and the result is never null;
 * when all parts are blank it is an empty string.
 */
fun generateFirstNameWithMiddleNameAndLastNameInitial(
    firstName: String?,
    lastName: String?,
    middleName: String?,
) = buildString {
    if (!firstName.isNullOrBlank()) {
        append(firstName)
    }
    if (!middleName.isNullOrBlank()) {
        append(" ").append(middleName)
    }
    if (!lastName.isNullOrBlank()) {
        append(" ").append("${lastName.getNameOrEmpty()}")
    }
}

fun generateLastNameWithInitials(
    firstName: String,
    lastName: String,
    middleName: String?,
): String {
    // No space is put before the middle initial, so "Ivanov", "Ivan" and "Petrovich" give "Ivanov
    // I.P.".
    return lastName + (if (firstName.isNotEmpty()) " ${firstName.getNameOrEmpty()}" else "") +
        (middleName.getNameOrEmpty())
}

/**
 * A null or empty string becomes the em dash placeholder, while a blank string is returned
 * unchanged.
 */
fun String?.getOrDummy() =
    if (isNullOrEmpty()) {
        DUMMY
    } else {
        this
    }

fun String?.getOrEmpty(): String = this ?: ""
