/*
 * Fits free text into a fixed mask. Each mask letter takes the next input character of its class
 * and skips characters that do not fit, while every other mask character is inserted as a literal.
 * format walks the mask once, keeping an input offset, the growing result and a count of literals
 * added since the last filled slot. Output stops as soon as input runs out, and trailing literals
 * are trimmed.
 */
package ru.x5.mrm.composeUiComponents.textfield.formatter

private const val NUMBER = "N"
private const val LETTER = "L"
private const val ALPHANUMERIC = "A"
private const val LOWERCASE = "l"
private const val UPPERCASE = "U"

open class MaskFormatter(private val mask: String) : TextFieldValueFormatter {

    /**
     * Each key is a single character, and the classes are Java's ASCII POSIX ones; transform
     * leaves characters unchanged, so l and U filter by case rather than convert it.
     */
    private val patternMap = mapOf(
        NUMBER to MaskPattern("\\p{Digit}"),
        LETTER to MaskPattern("\\p{Alpha}"),
        ALPHANUMERIC to MaskPattern("\\p{Alnum}"),
        LOWERCASE to MaskPattern("\\p{Lower}"),
        UPPERCASE to MaskPattern("\\p{Upper}")
    )

    override fun format(current: String?, prev: String, isDeletion: Boolean): String {
        if (current.isNullOrEmpty()) {
            return ""
        }

        val result = StringBuilder()
        var newTextOffset = 0
        var patternFound: MaskPattern?
        var numOfLiterals = 0

        var maskIndex = 0
        while (maskIndex < mask.length) {
            patternFound = null
            val buffer = StringBuilder()

            var i = maskIndex
            val length = mask.length
            while (i < length) {
                buffer.append(mask[i])
                val pattern = buffer.toString()
                // Because keys are one character long, a match can only happen on the first
                // appended character; for a literal the buffer grows to the end of the mask
                // without matching.
                if (patternMap.containsKey(pattern)) {
                    patternFound = patternMap[pattern]
                    buffer.clear()

                    val nextIndex = indexOfValidChar(patternFound, current, newTextOffset)
                    // When no remaining character fits this slot, formatting stops and drops the
                    // literals added since the last filled slot, so "12a" under "NN-NN" gives
                    // "12".
                    if (nextIndex < 0 || nextIndex >= current.length) {
                        return if (numOfLiterals > 0) {
                            result.substring(0, result.length - numOfLiterals)
                        } else {
                            result.toString()
                        }
                    }

                    newTextOffset = nextIndex + 1
                    val nextChar = current[nextIndex]

                    result.append(patternFound?.transform(nextChar))
                    numOfLiterals = 0

                    // Input ran out right after a slot, so return at once with no literal after
                    // it: "12" under "NN-NN" gives "12", not "12-".
                    if (newTextOffset >= current.length) {
                        return result.toString()
                    }

                    maskIndex += pattern.length - 1
                    break
                }
                i++
            }

            if (patternFound == null) {
                // If the input so far lines up with the output and already holds this literal, the
                // literal is consumed, so the formatted "12-3" under "NN-NN" is read from its '3'
                // onward.
                if (newTextOffset == result.length && newTextOffset < current.length &&
                    current[newTextOffset] == mask[maskIndex]
                ) {
                    newTextOffset++
                }
                result.append(mask[maskIndex])
                numOfLiterals++
            }
            maskIndex++
        }
        return if (numOfLiterals > 0) {
            result.substring(0, result.length - numOfLiterals)
        } else {
            result.toString()
        }
    }

    private fun indexOfValidChar(
        patternMaskChar: MaskPattern?,
        text: String,
        offset: Int
    ): Int {
        val length = text.length
        for (i in offset until length) {
            val c = text[i]
            if (patternMaskChar?.isValid(c) == true) {
                return i
            }
        }

        return -1
    }
}
