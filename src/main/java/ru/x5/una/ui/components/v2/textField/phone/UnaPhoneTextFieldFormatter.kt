/*
 * Formats phone input in place as the country code followed by digits grouped 3-3-2-2, and throws
 * when the text has disallowed symbols or is too long. inputTransformation first checks the raw
 * buffer. It then strips a leading country code, rebuilds the digits with spaces and replaces the
 * whole buffer. outputTransformation does nothing.
 */
package ru.x5.una.ui.components.v2.textField.phone

import androidx.compose.foundation.text.input.TextFieldBuffer
import ru.x5.una.ui.components.v2.textField.UnaTextFieldFormatter

private const val PHONE_NUMBER_WITHOUT_CODE_SYMBOLS_COUNT = 13
private const val CODE_MAX_LENGTH = 4
private const val RU_COUNTRY_CODE = "+7"

/**
 * Форматтер для простановки "Номер получателя" начиная с +7
 *
 * @param countryCode код страны для форматирования
 *
 * @throws either `InvalidFormatException` or `InvalidSymbolsException` while [inputTransformation]
 */
class UnaPhoneTextFieldFormatter(
    private val countryCode: String = RU_COUNTRY_CODE
): UnaTextFieldFormatter {

    init {
        require(countryCode.isNotEmpty()) { "Country cannot be empty" }
        require(countryCode.length <= CODE_MAX_LENGTH) { "Country code must be less then $CODE_MAX_LENGTH symbols - \"+000\"" }
    }

    @Throws(UnaPhoneTextFieldFormatterException::class)
    override fun inputTransformation(buffer: TextFieldBuffer){
        // Валидация
        if (buffer.asCharSequence().isEmpty()) return

        // The first character is exempt so a leading plus can pass, and every later one must be a
        // digit or a space.
        buffer.asCharSequence().forEachIndexed { idx, char ->
            if (idx != 0 && !(char.isDigit() || char == ' '))
                throw UnaPhoneTextFieldFormatterException.InvalidSymbolsException()
        }

        // With "+7" the limit is 2 + 1 + 13 = 16, the length of "+7 123 456 78 90".
        if (buffer.asCharSequence().length > countryCode.length + 1 + PHONE_NUMBER_WITHOUT_CODE_SYMBOLS_COUNT)
            throw UnaPhoneTextFieldFormatterException.InvalidFormatException()

        // Преобразование
        buffer.run {
            val currentText = buffer.asCharSequence()
            val textWithoutCode = currentText.run {
                // The code is dropped only when it is an exact prefix; otherwise every digit is
                // kept, so a leading 8 stays part of the number.
                if (startsWith(countryCode)) drop(countryCode.length)
                else this
            }

            val phone = buildString {
                textWithoutCode.filter { it.isDigit() }.forEachIndexed { index, char ->
                    append(char)
                    when (index) {
                        // A space follows the third, sixth and eighth digits, so 1234567890
                        // becomes "123 456 78 90".
                        2, 5, 7 -> append(" ")
                    }
                }
            }

            // trimEnd removes the space left after a group boundary, so "123" gives "+7 123".
            val completePhone = buildString {
                append(countryCode)
                if (phone.isNotEmpty()) append(" ")
                append(phone)
            }.trimEnd()
            // The formatted number can't be longer than the mask, such as 16 characters for "+7".
            if (completePhone.length > countryCode.length + 1 + PHONE_NUMBER_WITHOUT_CODE_SYMBOLS_COUNT)
                throw UnaPhoneTextFieldFormatterException.InvalidFormatException()

            replace(0, currentText.length, completePhone)
        }
    }

    override fun outputTransformation(buffer: TextFieldBuffer) {}
}
