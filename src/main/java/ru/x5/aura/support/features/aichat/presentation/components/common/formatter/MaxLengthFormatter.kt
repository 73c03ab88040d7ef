package ru.x5.aura.support.features.aichat.presentation.components.common.formatter

/**
 * Cuts text down to its first maxLength characters; with 200, a 250-character input keeps
 * characters 0 through 199.
 */
class MaxLengthFormatter(private val maxLength: Int) : Formatter {

    override fun format(data: String): String =
        if (data.length > maxLength) {
            data.substring(0, maxLength)
        } else {
            data
        }
}
