package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.textField.phone

/**
 * Исключения, которые может выбрасывать [LegacyPhoneTextFieldFormatter]
 *
 * Здесь 2 принципиально разных исключения - одно подразумевает попытку напечатать букву-символ,
 * а другое слишком длинный номер телефона
 */
sealed class LegacyPhoneTextFieldFormatterException : Throwable() {

    /**
     * Бросаем в том случае, если пользователь вводит буквы/символы, что явно
     * не является правильным вводом для номера телефона
     */
    class InvalidSymbolsException() : LegacyPhoneTextFieldFormatterException()

    /**
     * Бросаем в том случае, если введённый номер слишком длинный
     */
    class InvalidFormatException() : LegacyPhoneTextFieldFormatterException()
}
