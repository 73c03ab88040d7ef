/*
 * Checks a password against a fixed chain of rules on the default coroutine dispatcher and returns
 * the first failing rule as a PasswordValidationResult, or Valid once every rule passes.
 */
package ru.x5.dalnetra.aura.features.demo.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.features.demo.domain.model.PasswordValidationResult

class ValidatePasswordUseCase {
    @Suppress("ImplicitNullableNothingType")
    suspend operator fun invoke(password: String) = withContext(Dispatchers.Default) {
        // Length is checked before content, so a short password such as "Ab1!" reports
        // TooShort(10) even though it also breaks no other rule.
        if(password.length < REQUIRED_PASSWORD_MIN_LENGTH) {
            return@withContext PasswordValidationResult.Invalid.TooShort(REQUIRED_PASSWORD_MIN_LENGTH)
        }
        if(password.length > REQUIRED_PASSWORD_MAX_LENGTH) {
            return@withContext PasswordValidationResult.Invalid.TooLong(REQUIRED_PASSWORD_MAX_LENGTH)
        }

        if(password.none { it.isDigit() }) {
            return@withContext PasswordValidationResult.Invalid.NoDigits
        }

        // Both cases are required, so "abcdefgh1!" has no uppercase and is rejected here.
        if(password.none { it.isUpperCase() } || password.none { it.isLowerCase() }) {
            return@withContext PasswordValidationResult.Invalid.NoMixedCase
        }

        // Any character that is neither a letter nor a digit, such as "!" or a space, counts as
        // special; "Abcdefgh12" fails.
        if(password.all { it.isLetterOrDigit() }) {
            return@withContext PasswordValidationResult.Invalid.NoSpecialChars
        }
        return@withContext PasswordValidationResult.Valid
    }

    companion object {
        const val REQUIRED_PASSWORD_MIN_LENGTH = 10
        const val REQUIRED_PASSWORD_MIN_LENGTH_DEPRECATED = 6
        const val REQUIRED_PASSWORD_MAX_LENGTH = 200
    }
}
