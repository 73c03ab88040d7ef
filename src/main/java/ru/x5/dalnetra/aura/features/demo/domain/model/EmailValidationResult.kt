/*
 * Email validation outcomes as a sealed hierarchy with one Valid object and three Invalid reasons,
 * so a when over them can be exhaustive.
 */
package ru.x5.dalnetra.aura.features.demo.domain.model

sealed interface EmailValidationResult {
    object Valid : EmailValidationResult
    sealed interface Invalid : EmailValidationResult {
        object AlreadyX5Employee : Invalid
        object InvalidFormat : Invalid
        object TooShort : Invalid
    }
}

val EmailValidationResult.isValid: Boolean
    get() = this is EmailValidationResult.Valid

val EmailValidationResult.isNotValid: Boolean
    get() = this is EmailValidationResult.Invalid
