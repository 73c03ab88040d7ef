/*
 * Short name: last name, then a space and getNameOrEmpty of a non-empty first name, then
 * getNameOrEmpty of the middle name.
 */
package ru.x5.dalnetra.features.settings.data.mapper

import ru.x5.dalnetra.platform.core.formatting.string.names.getNameOrEmpty

fun makeLasNameWithInitials(
    firstName: String,
    lastName: String,
    middleName: String?
): String = lastName +
    (if (firstName.isNotEmpty()) " " + firstName.getNameOrEmpty() else "") +
    middleName.getNameOrEmpty()
