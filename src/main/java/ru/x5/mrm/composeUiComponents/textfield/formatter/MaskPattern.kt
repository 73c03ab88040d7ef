/*
 * Holds one regex that a single character must match in full to fill a mask slot; equality and
 * hashing follow the pattern string.
 */
package ru.x5.mrm.composeUiComponents.textfield.formatter

import java.util.regex.Pattern

class MaskPattern(val pattern: String) {
    private val compiledPattern: Pattern = Pattern.compile(pattern)

    fun isValid(c: Char): Boolean {
        return compiledPattern.matcher(c.toString()).matches()
    }

    /**
     * Returns the character unchanged, so a slot never alters what was typed.
     */
    fun transform(c: Char): String {
        return c.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaskPattern) return false

        return pattern == other.pattern
    }

    override fun hashCode(): Int {
        return pattern.hashCode() * 33
    }
}
