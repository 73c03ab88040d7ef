/*
 * Builds display names from optional name parts in last-first-middle order, and adds prefix checks
 * and default-locale lowercasing.
 */
package ru.x5.una.utils.string

import java.util.Locale

const val EMPTY = ""
const val DUMMY = "—"

/**
 * Returns null only when all three parts are null or empty; otherwise the non-empty parts are
 * joined by single spaces, e.g. ("Ivan", null, "Petrovich") gives "Ivan Petrovich".
 */
fun generateFullFIO(firstName: String?, lastName: String?, middleName: String?) = if (
    firstName.isNullOrEmpty() && lastName.isNullOrEmpty() && middleName.isNullOrEmpty()
) null else buildString {
    if (!lastName.isNullOrEmpty()) append(lastName)
    if (!firstName.isNullOrEmpty()) append(if (isNotEmpty()) " $firstName" else firstName)
    if (!middleName.isNullOrEmpty()) append(if (isNotEmpty()) " $middleName" else middleName)
}

fun generateFullFI(firstName: String?, lastName: String?) = if (
    firstName.isNullOrEmpty() && lastName.isNullOrEmpty()
) null else buildString {
    if (!lastName.isNullOrEmpty()) append(lastName)
    if (!firstName.isNullOrEmpty()) append(if (isNotEmpty()) " $firstName" else firstName)
}

fun generateShortFI(firstName: String?, lastName: String?) = if (
    firstName.isNullOrEmpty() && lastName.isNullOrEmpty()
) null else buildString {
    if (!lastName.isNullOrEmpty()) append(lastName)
    // Keeps only the uppercased first character plus a period, so ("ivan", "Petrov") yields
    // "Petrov I.".
    if (!firstName.isNullOrEmpty()) {
        if (isNotEmpty()) append(" ")
        append("${firstName.first().uppercase()}.")
    }
}


/**
 * Matches any string that starts with http, ignoring case, so https also matches.
 */
fun String.isUrl() = startsWith(prefix = "http", ignoreCase = true)

fun String.isContentUri() = startsWith(prefix = "content:", ignoreCase = true)

/** Lowercases using the default locale. */
fun String.toDefaultLowerCase() = lowercase(java.util.Locale.getDefault())
