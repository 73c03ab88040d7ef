/*
 * Maps an email validation outcome to a localized error string loaded from Compose resources, or
 * to null when nothing should be shown.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.common.errorMessage

import aura.features.demo.presentation.generated.resources.Res
import aura.features.demo.presentation.generated.resources.already_x5_employee
import aura.features.demo.presentation.generated.resources.invalid_email_format
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.features.demo.domain.model.EmailValidationResult

/**
 * TooShort returns null just like Valid, so a caller that shows only non-null messages displays no
 * text for it.
 */
suspend fun EmailValidationResult.getErrorCommonUiMessage(): String? =
    when (this) {
        is EmailValidationResult.Invalid.InvalidFormat -> getString(Res.string.invalid_email_format)
        is EmailValidationResult.Invalid.AlreadyX5Employee -> getString(Res.string.already_x5_employee)
        is EmailValidationResult.Invalid.TooShort -> null
        is EmailValidationResult.Valid -> null
    }
