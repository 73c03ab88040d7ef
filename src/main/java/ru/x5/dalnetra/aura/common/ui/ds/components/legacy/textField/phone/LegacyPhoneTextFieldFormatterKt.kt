/*
 * Maps a throwable, such as the exceptions LegacyPhoneTextFieldFormatter throws, to a localized
 * error text wrapped in AnnotatedString. Each of the two formatter exception subclasses gets its
 * own string resource, and any other throwable gets the unknown-error text. It has to be called
 * from composition because stringResource is composable.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.textField.phone

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.Res
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.phone_formatter__invalid_phone_number
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.phone_formatter__invalid_symbols
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.phone_formatter__unknown_error

/**
 * Возвращает текст ошибки для исключения форматтера номера телефона,
 * либо null, если ошибки нет.
 */
@Composable
fun Throwable?.resolvePhoneNumberFormatterErrorText(): AnnotatedString? = when (this) {
    // A null receiver means there is no error to show, so the caller gets null instead of an empty
    // message.
    null -> null
    is LegacyPhoneTextFieldFormatterException.InvalidFormatException ->
        AnnotatedString(stringResource(Res.string.phone_formatter__invalid_phone_number))

    is LegacyPhoneTextFieldFormatterException.InvalidSymbolsException ->
        AnnotatedString(stringResource(Res.string.phone_formatter__invalid_symbols))

    /** Любая другая ошибка - неизвестная */
    else -> AnnotatedString(stringResource(Res.string.phone_formatter__unknown_error))
}
