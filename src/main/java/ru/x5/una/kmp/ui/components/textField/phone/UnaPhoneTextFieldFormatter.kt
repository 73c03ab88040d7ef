/*
 * Checks and reformats phone input so it reads as the country code followed by digit groups of
 * three, three, two and two. The country code is checked once at construction. On each edit,
 * inputTransformation throws if it finds bad characters or overlong text, and otherwise rewrites
 * the whole buffer. The displayed output is left unchanged.
 */
package ru.x5.una.kmp.ui.components.textField.phone

import androidx.compose.foundation.text.input.TextFieldBuffer
import ru.x5.una.kmp.ui.components.textField.UnaTextFieldFormatter

private const val RU_COUNTRY_CODE = "+7"
private const val CODE_MAX_LENGTH = 4
private const val PHONE_NUMBER_WITHOUT_CODE_SYMBOLS_COUNT = 13

/**
 * Форматтер для компонента UnaPhoneTextField.
 * Тут происходит валидация и форматирование номера телефона.
 *
 * Создаёт передачи параметров:
 * @param countryCode - код страны, например `+7`
 */
public class UnaPhoneTextFieldFormatter(
    private val countryCode: String = RU_COUNTRY_CODE,
) : UnaTextFieldFormatter {

    /**
     * Rejects an empty code or one longer than four characters, such as "+000".
     */
    init {
        val countryCodeLength = countryCode.length
        when {
            countryCodeLength <= 0 -> {
                throw IllegalArgumentException("Country cannot be empty")
            }

            countryCodeLength > CODE_MAX_LENGTH -> {
                throw IllegalArgumentException("Country code must be less then $CODE_MAX_LENGTH symbols - \"+000\"")
            }
        }
    }

    public override fun inputTransformation(buffer: TextFieldBuffer) {
        if (buffer.asCharSequence().isEmpty()) return
        // Only the first character may be something other than a digit or space, which lets a
        // leading plus through.
        buffer.asCharSequence().forEachIndexed { index, char ->
            if (
                index != 0 &&
                char.isDigit().not() &&
                char != ' '
            ) throw UnaPhoneTextFieldFormatterException.InvalidSymbolsException()
        }
        if (buffer.asCharSequence().length >
            countryCode.length + 1 + PHONE_NUMBER_WITHOUT_CODE_SYMBOLS_COUNT
        ) {
            throw UnaPhoneTextFieldFormatterException.InvalidFormatException()
        }
        val inputString = buffer.asCharSequence()
        // Stripping the code first keeps its digits out of the number. When the input lacks the
        // prefix, every digit of the input is kept.
        val phoneNumber = if (inputString.startsWith(countryCode)) {
            inputString.drop(countryCode.length)
        } else inputString

        val numbers = phoneNumber.filter(Char::isDigit)

        val formatted = buildString {
            append(countryCode)
            if (numbers.isNotEmpty()) append(" ")
            numbers.forEachIndexed { index, c ->
                append(c)
                // A space follows the 3rd, 6th and 8th digit. For "+79161234567" this gives "+7
                // 916 123 45 67", and trimEnd drops a space left after a final group.
                when (index) {
                    2 -> append(" ")
                    5 -> append(" ")
                    7 -> append(" ")
                }
            }
        }.trimEnd()
        // The formatted number can't be longer than the mask, such as 16 characters for "+7".
        if (formatted.length > countryCode.length + 1 + PHONE_NUMBER_WITHOUT_CODE_SYMBOLS_COUNT) {
            throw UnaPhoneTextFieldFormatterException.InvalidFormatException()
        }
        buffer.replace(
            start = 0,
            end = inputString.length,
            text = formatted
        )
    }

    public override fun outputTransformation(buffer: TextFieldBuffer) {
        // Не делаем форматирование
        return
    }
}
