/*
 * Turns a password validation outcome into a localized error string from Compose resources, or
 * null for Valid. The when has no else branch, so it compiles only while it covers every result
 * type.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.common.errorMessage

import aura.features.demo.presentation.generated.resources.Res
import aura.features.demo.presentation.generated.resources.error_password_no_digits
import aura.features.demo.presentation.generated.resources.error_password_no_mixed_case
import aura.features.demo.presentation.generated.resources.error_password_no_special
import aura.features.demo.presentation.generated.resources.error_password_too_long
import aura.features.demo.presentation.generated.resources.error_password_too_short
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.features.demo.domain.model.PasswordValidationResult

/**
 * The limits carried by TooShort and TooLong are passed as format arguments, so the message shows
 * the use case's 10 or 200 rather than a number fixed in the resource.
 */
suspend fun PasswordValidationResult.getErrorCommonUiMessage(): String? =
    when (val result = this) {
        is PasswordValidationResult.Valid -> null
        is PasswordValidationResult.Invalid.TooShort ->
            getString(Res.string.error_password_too_short, result.minLength)

        is PasswordValidationResult.Invalid.TooLong ->
            getString(Res.string.error_password_too_long, result.maxLength)

        is PasswordValidationResult.Invalid.NoDigits ->
            getString(Res.string.error_password_no_digits)

        is PasswordValidationResult.Invalid.NoSpecialChars ->
            getString(Res.string.error_password_no_special)

        is PasswordValidationResult.Invalid.NoMixedCase ->
            getString(Res.string.error_password_no_mixed_case)
    }
