package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.textField.phone

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer

/**
 * InputTransformation для форматирования ввода номера телефона как
 * [X][ XXX][ XXX][ XX][ XX] (например, +7 XXX XXX XX XX).
 *
 * При применении трансформации при помощи [transformPhoneNumber]
 * может быть выброшено исключение (наследник класса [LegacyPhoneTextFieldFormatterException]),
 * которое нужно обработать.
 *
 * @param countryCode свойство для указания кода страны (по умолчанию - русский)
 * Всегда начинаем с + (например, "+7" или "+1")
 */
class LegacyPhoneTextFieldFormatter(private val countryCode: String = RU_COUNTRY_CODE) :
    InputTransformation {

    /**
     * Блок с валидацией полей класса
     */
    init {
        // The country code must be 1 to 4 characters long, for example "+7" or "+000". It is not
        // checked to start with "+".
        require(countryCode.isNotEmpty()) { "Country cannot be empty" }
        require(countryCode.length <= CODE_MAX_LENGTH) {
            "Country code must be less then $CODE_MAX_LENGTH symbols - \"+000\""
        }
    }

    /**
     * Метод трансформации, который вызывается после ввода чего-либо
     * с клавиатуры. Исключения из [transformPhoneNumber] не перехватываются.
     */
    override fun TextFieldBuffer.transformInput() {
        // Exceptions from transformPhoneNumber are not caught here, so they leave transformInput.
        transformPhoneNumber(this)
    }

    /**
     * Основной метод форматирования ввода, который меняет содержимое [TextFieldBuffer].
     *
     * Проверка на код страны происходит так:
     * 1. Код есть - отбрасываем его в начале;
     * 2. Кода нет - берём все цифры ввода как есть.
     * В обоих случаях итоговая строка начинается с кода страны.
     *
     * Ошибочные вводы:
     * - буквы или другие символы, кроме цифр и пробелов, после первого символа
     * ([LegacyPhoneTextFieldFormatterException.InvalidSymbolsException]);
     * - ввод длиннее, чем код страны, пробел и 13 символов номера
     * ([LegacyPhoneTextFieldFormatterException.InvalidFormatException]).
     *
     * В итоге этот метод может выкинуть исключение, которое в дальнейшем предполагается
     * обрабатывать выше по стеку вызовов.
     */
    fun transformPhoneNumber(buffer: TextFieldBuffer) {
        /** Получаем входные данные и проверяем их на пустоту */
        val initialInput = buffer.asCharSequence()
        // An empty field stays empty, so the country code is not added back after the user clears
        // the field.
        if (initialInput.isEmpty())
            return

        /** Проверяем корректность символов: после первого допустимы только цифры и пробелы */
        for (index in 0..<initialInput.length) {
            val char = initialInput[index]
            // Any character is allowed at index 0, so a leading "+" passes. Spaces pass anywhere
            // and are removed later.
            if (index != 0 && !char.isDigit() && char != ' ')
                throw LegacyPhoneTextFieldFormatterException.InvalidSymbolsException()
        }

        /**
         * В этом случае количество символов в строке неправильное -
         * номер без кода страны не может быть длиннее 13 символов
         */
        if (initialInput.length > countryCode.length + 1 + PHONE_NUMBER_WITHOUT_CODE_SYMBOLS_COUNT)
            // This checks the raw input, spaces included. With "+7" the limit is 2 + 1 + 13 = 16
            // characters, which is the length of "+7 XXX XXX XX XX".
            throw LegacyPhoneTextFieldFormatterException.InvalidFormatException()


        /** Проверяем наличие кода страны в номере, проверка безопасная -
         * мы не дропнем лишнего, если его там и так не было
         */
        val phoneNumberBeginsWithCountryCode: Boolean =
            initialInput.startsWith(countryCode)

        // Without the prefix, every digit counts as part of the number. For example, "+1 234" with
        // "+7" becomes "+7 123 4".
        val droppedInput: CharSequence = if (phoneNumberBeginsWithCountryCode)
            initialInput.drop(countryCode.length)
        else
            initialInput

        /** Готовим финальную строку - это будет "[X][ XXX][ XXX][ XX][ XX]" */
        /** Строка, содержащая только цифры */
        val symbolsOnly =
            droppedInput.filter { it.isDigit() }

        /** Непосредственно сам процесс форматирования */
        val formatted = buildString {
            /** Обязательная часть - код страны */
            append(countryCode)

            /** Пробел после кода страны - только если есть цифры */
            if (symbolsOnly.isNotEmpty())
                // With no digits, the result is just the country code, so typing "+7" stays "+7".
                append(" ")

            /** Пробелы после 3-й, 6-й и 8-й цифр */
            for (index in 0..<symbolsOnly.length) {
                append(symbolsOnly[index])
                when (index) {
                    // Indexes 2, 5 and 7 put spaces after the 3rd, 6th and 8th digits, so
                    // "9161234567" becomes "+7 916 123 45 67". Any trailing space, as in "+7 916
                    // ", is removed by trimEnd.
                    2, 5, 7 -> append(" ")
                }
            }
        }.trimEnd()

        /** Отформатированный номер не может быть длиннее маски */
        if (formatted.length > countryCode.length + 1 + PHONE_NUMBER_WITHOUT_CODE_SYMBOLS_COUNT)
            throw LegacyPhoneTextFieldFormatterException.InvalidFormatException()

        /** Устанавливаем в конце отформатированную строку */
        buffer.replace(0, initialInput.length, formatted)
    }
}

private const val CODE_MAX_LENGTH = 4
private const val RU_COUNTRY_CODE = "+7"
/**
 * 13 is the length of "XXX XXX XX XX": 10 digits plus 3 spaces.
 */
private const val PHONE_NUMBER_WITHOUT_CODE_SYMBOLS_COUNT = 13
