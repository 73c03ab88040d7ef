/*
 * Password validation outcomes as a sealed hierarchy: Valid, or one Invalid reason, where the two
 * length reasons carry a limit.
 */
package ru.x5.dalnetra.aura.features.demo.domain.model

sealed interface PasswordValidationResult {
    object Valid : PasswordValidationResult
    sealed interface Invalid : PasswordValidationResult {
        data class TooShort(val minLength: Int) : Invalid
        data class TooLong(val maxLength: Int) : Invalid
        object NoDigits : Invalid
        object NoMixedCase : Invalid
        object NoSpecialChars : Invalid
    }
}

/**
 * Both flags check only the top-level type, so adding a new Invalid reason needs no change here.
 */
val PasswordValidationResult.isValid: Boolean
    get() = this is PasswordValidationResult.Valid

val PasswordValidationResult.isNotValid: Boolean
    get() = this is PasswordValidationResult.Invalid
