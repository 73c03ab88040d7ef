/*
 * Full name: last name, then the first name if it is non-empty, then the trimmed middle name if
 * present.
 */
package ru.x5.dalnetra.features.settings.data.mapper

fun makeFullName(
    firstName: String,
    lastName: String,
    middleName: String?
): String = lastName +
    (if (firstName.isNotEmpty()) " $firstName" else "") +
    (if (middleName != null) " ${middleName.trim()}" else "")
