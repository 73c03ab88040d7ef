/*
 * String helpers for null and empty fallbacks, locale-aware case changes, floats written with a
 * comma, identifier and URI checks, and display names built from name parts. The name builders
 * reuse getNameOrEmpty to turn a name into one letter and a point.
 */
package ru.x5.mrm.core.ktx

import android.text.Editable
import java.util.Locale

const val COMMA = ","
const val DUMMY = "-"
const val EMPTY = ""
const val EMPTY_DATE_DUMMY = "__.__.____"
const val EMPTY_TIME_DUMMY = "__:__"
const val MIDNIGHT_TIME = "00:00"
const val POINT = "."
const val SPACE = " "

inline fun String?.getOrEmpty(): String = this ?: EMPTY

/**
 * Both null and "" give "-", so an empty field still shows a placeholder.
 */
inline fun String?.getOrDummy(): String = if (this.isNullOrEmpty()) DUMMY else this

/**
 * Keeps only the first character and adds a point, so "John" gives "J."; null or empty gives an
 * empty string.
 */
inline fun String?.getNameOrEmpty(): String = if (this.isNullOrEmpty()) EMPTY else this.subSequence(0, 1).toString() + POINT

inline fun String.toDefaultUpperCase(): String = this.uppercase(Locale.getDefault())

inline fun String.toDefaultLowerCase(): String = this.lowercase(Locale.getDefault())

inline fun String.toDefaultCapitalize(): String {
    return if (isNotEmpty()) {
        buildString {
            // Only a lowercase first letter is changed, so "hello" gives "Hello". titlecase
            // returns a String because some characters become more than one.
            append(this@toDefaultCapitalize[0].let {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            })
            append(this@toDefaultCapitalize.substring(1))
        }
    } else {
        this
    }
}

inline fun String.toDefaultDecapitalize(): String {
    return if (isNotEmpty()) {
        buildString {
            append(this@toDefaultDecapitalize[0].let {
                it.lowercase(Locale.getDefault())
            })
            append(this@toDefaultDecapitalize.substring(1))
        }
    } else {
        this
    }
}

/**
 * Every comma becomes a point, so "3,5" gives 3.5. Text that still isn't a number throws
 * NumberFormatException, unlike the OrNull variant below.
 */
inline fun String.parseFloatWithComma(): Float = replace(COMMA, POINT).toFloat()

inline fun String.parseFloatOrNullWithComma(): Float? = replace(COMMA, POINT).toFloatOrNull()

inline fun String.parseFloatWithDecimalSeparator(decimalSeparator: String = COMMA): Float? =
    replace(decimalSeparator, POINT).toFloatOrNull()

/**
 * Accepts only lowercase hex in 8-4-4-4-12 groups, so an uppercase identifier returns false.
 */
inline fun String.isServerId(): Boolean =
    isUUID("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}")

inline fun String.isUUID(pattern: String): Boolean = pattern.toRegex().matches(this)

inline fun String.isUrl(): Boolean = startsWith("http", true)

inline fun String.isContentUri(): Boolean = startsWith("content:", true)

inline fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

inline fun makeFullName(firstName: String, lastName: String, middleName: String?): String {
    return lastName +
            (if (firstName.isNotEmpty()) " $firstName" else "") +
                    (if (middleName != null) " ${middleName.trim()}" else "")
}

inline fun makeLastNameWithFirstNameInitial(firstName: String, lastName: String): String {
    return lastName +
            if (firstName.isNotEmpty()) " ${firstName.first()}." else ""
}

inline fun makeLastNameWithFirstName(firstName: String, lastName: String): String {
    return lastName +
            if (firstName.isNotEmpty()) " $firstName" else ""
}

/**
 * Initials are joined without a space, so ("John", "Doe", "Paul") gives "Doe J.P."; a null middle
 * name adds nothing.
 */
inline fun makeLasNameWithInitials(firstName: String, lastName: String, middleName: String?) =
    lastName +
            (if (firstName.isNotEmpty()) " ${firstName.getNameOrEmpty()}" else "") +
                    middleName.getNameOrEmpty()
