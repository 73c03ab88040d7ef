/*
 * Builds Compose InputTransformation filters with byValue that rebuild each edit from scratch. The
 * proposed text is scanned one character at a time: accepted characters are collected, and
 * rejected ones are gathered into a set that is passed once to onWrongChars. If the rebuilt string
 * equals the proposed text, the edit is kept as typed. If it equals the previous text, that text
 * is returned; otherwise the rebuilt string replaces the content. The two number filters then
 * parse the result, and when it falls outside their bounds they call onLimitOverflow and
 * substitute the bound.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.textField

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.byValue

/**
 * The Unicode minus sign. The number filters accept both it and the ASCII hyphen as a sign, but
 * always write the sign back as "-".
 */
private const val MINUS = '\u2212'
private const val HYPHEN = '-'
private const val DOT = '.'
private const val COMMA = ','
const val BEATIFUL_INT: Long = 1_000_000_000
const val MAX_BEATIFUL_INT: Long = 2_000_000_000
const val BEATIFUL_LONG: Long = 1_000_000_000_000_000_000
const val MAX_BEATIFUL_LONG: Long = 9_000_000_000_000_000_000
private val DIGITS = ('0'..'9').toList() + '0'

/** Оставляет цифры без ведущих нулей в каждой части и не больше двух разделителей; запятая заменяется точкой. */
public fun InputTransformation.date(
    onWrongChars: (Set<Char>) -> Unit = {},
): InputTransformation =
    byValue { last, proposed ->
        val chars = proposed.asSequence().chunked(1)
        val wrongChars = mutableSetOf<Char>()

        var dots = 0
        var notZeroDigitAddedBefore = false
        val fixedChars = mutableListOf<Char>()
        chars.forEach {
            val char = it.first()

            val fixedChar = when {
                // A zero is kept only after a nonzero digit in the current part. A leading zero
                // falls through to the else branch and is reported, so "01.2" becomes "1.2" and
                // '0' is passed to onWrongChars.
                DIGITS.contains(char) && !(notZeroDigitAddedBefore == false && char == '0') -> {
                    notZeroDigitAddedBefore = true
                    char
                }

                // Up to two separators are kept, each turned into '.', and each one restarts the
                // leading-zero rule for the next part. A third separator is dropped and reported.
                dots != 2 && (char == DOT || char == COMMA) -> {
                    dots++
                    notZeroDigitAddedBefore = false
                    '.'
                }

                else -> {
                    wrongChars.add(char)
                    null
                }
            }

            fixedChar?.let(fixedChars::add)
        }

        val fixedString = fixedChars.joinToString("")
        if (wrongChars.isNotEmpty()) onWrongChars(wrongChars)
        // Returning proposed keeps the edit as typed, and returning last keeps the earlier text.
        // Any other string replaces the field content.
        when {
            fixedString == proposed.toString() -> proposed
            fixedString == last.toString() -> last
            else -> fixedString
        }
    }

/** Целое число в пределах [minNumber]..[maxNumber]; при выходе за пределы подставляется ближайшая граница. */
public fun InputTransformation.nonFloatingNumber(
    minNumber: Long,
    maxNumber: Long,
    onWrongChars: (Set<Char>) -> Unit = {},
    onLimitOverflow: () -> Unit = {},
): InputTransformation =
    byValue { last, proposed ->
        require(minNumber <= maxNumber) { "minNumber must not be bigger than maxNumber" }

        val chars = proposed.asSequence().chunked(1)
        val wrongChars = mutableSetOf<Char>()

        var withMinus = false
        var withZero = false
        var notZeroDigitAddedBefore = false
        val fixedChars = mutableListOf<Char>()
        chars.forEach {
            val char = it.first()

            // A sign is taken only before any digit, and repeated signs there collapse into one. A
            // sign after a digit is reported as wrong.
            when {
                DIGITS.contains(char) && !(notZeroDigitAddedBefore == false && char == '0') -> {
                    notZeroDigitAddedBefore = true
                    fixedChars.add(char)
                }

                (char == MINUS || char == HYPHEN) && fixedChars.isEmpty() && notZeroDigitAddedBefore == false -> {
                    withMinus = true
                }

                // Only the first leading zero is remembered, and it is written back only when no
                // other digit follows. So "0" and "-0" survive, while "007" becomes "7" with '0'
                // reported.
                char == '0' && withZero == false -> withZero = true
                else -> wrongChars.add(char)
            }
        }

        val fixedString = buildString {
            // When minNumber is not negative, the sign is dropped silently, without calling
            // onWrongChars.
            if (withMinus && minNumber < 0) append("-")
            if (withZero && fixedChars.isEmpty()) append("0")
            append(fixedChars.joinToString(""))
        }
        if (wrongChars.isNotEmpty()) onWrongChars(wrongChars)

        var properTextBuffer: CharSequence = when {
            fixedString == proposed.toString() -> proposed
            fixedString == last.toString() -> last
            else -> fixedString
        }

        // Clamping parses fixedString, so text with no number yet, such as "" or "-", passes
        // through unchanged. With the range 10..100, typing "5" becomes "10" at once and "150"
        // becomes "100"; each clamp calls onLimitOverflow.
        val numberFinalCheck = fixedString.toLongOrNull()
        if (numberFinalCheck != null) {
            if (numberFinalCheck < minNumber) {
                onLimitOverflow()
                properTextBuffer = minNumber.toString()
            } else if (numberFinalCheck > maxNumber) {
                onLimitOverflow()
                properTextBuffer = maxNumber.toString()
            }
        }
        properTextBuffer
    }

/** Дробное число с не более чем [maxFractionDigits] знаками после точки; при выходе за пределы подставляется граница. */
public fun InputTransformation.floatingNumber(
    minNumber: Double? = null,
    maxNumber: Double? = null,
    onWrongChars: (Set<Char>) -> Unit = {},
    onLimitOverflow: () -> Unit = {},
    maxFractionDigits: Int = 6,
): InputTransformation =
    byValue { last, proposed ->
        if (minNumber != null && maxNumber != null) require(minNumber <= maxNumber) { "minNumber must not be bigger than maxNumber" }

        val chars = proposed.asSequence().chunked(1)
        val wrongChars = mutableSetOf<Char>()

        var withMinus = false
        val numsBeforeDot: MutableList<Char> = mutableListOf()
        var withDot = false
        var numsAfterDot: MutableList<Char> = mutableListOf()
        chars.forEach {
            when (val char = it.first()) {
                in DIGITS -> {
                    if (withDot) {
                        // Fraction digits past maxFractionDigits are dropped without being
                        // reported. With the default of 6, "1.1234567" becomes "1.123456".
                        if (numsAfterDot.size < maxFractionDigits) numsAfterDot.add(char)
                    } else numsBeforeDot.add(char)
                }

                // Any number of separators collapse into one dot, and every digit after the first
                // separator counts toward the fraction, so "1.2.3" becomes "1.23".
                DOT, COMMA -> withDot = true
                MINUS, HYPHEN -> {
                    // A sign is accepted as long as no integer digit has been seen, so it can even
                    // follow the dot: ".-5" gives "-0.5".
                    if (numsBeforeDot.isNotEmpty()) { wrongChars.add(char) }
                    else withMinus = true
                }

                else -> wrongChars.add(char)
            }
        }

        var notZeroDigitAddedBefore = false
        // This stateful filter drops zeros only until the first nonzero digit, so "0070" yields
        // "70". Unlike the integer filter, the removed zeros are not reported.
        val numsBeforeDotWithoutUnusedZeroes =
            numsBeforeDot
                .filter {
                    when {
                        notZeroDigitAddedBefore == false && it == '0' -> false
                        else -> {
                            notZeroDigitAddedBefore = true
                            true
                        }
                    }
                }

        // Если остались только нули или есть точка, целая часть становится "0"
        val numsBeforeDotAsStringWithoutUnusedZeroes =
            when {
                numsBeforeDotWithoutUnusedZeroes.isNotEmpty() -> numsBeforeDotWithoutUnusedZeroes.joinToString("")
                withDot == true || numsBeforeDot.isNotEmpty() -> "0"
                else -> ""
            }

        val fixedString = buildString {
            // When minNumber is set and not negative, the sign is dropped silently. When minNumber
            // is null, the sign is kept.
            if (withMinus == true && (minNumber == null || (minNumber != null && minNumber < 0))) append("-")
            append(numsBeforeDotAsStringWithoutUnusedZeroes)
            if (withDot) {
                append(".")
                append(numsAfterDot.joinToString(""))
            }
        }
        if (wrongChars.isNotEmpty()) onWrongChars(wrongChars)
        var properTextBuffer: CharSequence = when {
            fixedString == proposed.toString() -> proposed
            fixedString == last.toString() -> last
            else -> fixedString
        }

        val numberFinalCheck = fixedString.toDoubleOrNull()
        if (numberFinalCheck != null) {
            if (minNumber != null && numberFinalCheck < minNumber) {
                onLimitOverflow()
                // toPlainString writes the bound without an exponent, but the text from a Double
                // keeps its fraction, so a maxNumber of 100.0 replaces "150" with "100.0".
                properTextBuffer = minNumber.toBigDecimal().toPlainString()
            } else if (maxNumber != null && numberFinalCheck > maxNumber) {
                onLimitOverflow()
                properTextBuffer = maxNumber.toBigDecimal().toPlainString()
            }
        }
        properTextBuffer
    }

/** Номер телефона: только цифры и необязательный "+" в начале. */
public fun InputTransformation.phoneNumber(
    onWrongChars: (Set<Char>) -> Unit = {},
): InputTransformation =
    byValue { last, proposed ->

        val chars = proposed.asSequence().chunked(1)
        val wrongChars = mutableSetOf<Char>()

        var withPlus = false
        val fixedChars = mutableListOf<Char>()
        chars.forEach {
            val char = it.first()

            when {
                // Every digit is kept, leading zeros included, since no number is parsed here.
                DIGITS.contains(char) -> {
                    fixedChars.add(char)
                }

                // A '+' is taken only before the first digit, and several there collapse into one.
                // A later '+' is reported as wrong, as are spaces, brackets and dashes.
                char == '+' && fixedChars.isEmpty() -> {
                    withPlus = true
                }

                else -> {
                    wrongChars.add(char)
                }
            }
        }

        val fixedString = buildString {
            if (withPlus) append("+")
            append(fixedChars.joinToString(""))
        }

        if (wrongChars.isNotEmpty()) onWrongChars(wrongChars)

        when {
            fixedString == proposed.toString() -> proposed
            fixedString == last.toString() -> last
            else -> fixedString
        }
    }
