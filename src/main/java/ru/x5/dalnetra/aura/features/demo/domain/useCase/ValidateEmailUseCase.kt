package ru.x5.dalnetra.aura.features.demo.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.features.demo.domain.model.EmailValidationResult

class ValidateEmailUseCase {
    /**
     * An empty address is too short (no message is shown for it); an address of the company's own
     * domain belongs to an employee, who signs in through the employees' sign-in instead.
     */
    suspend operator fun invoke(email: String): EmailValidationResult = withContext(Dispatchers.Default) {
        val trimmed = email.trim()
        when {
            trimmed.isEmpty() -> EmailValidationResult.Invalid.TooShort
            !EMAIL_REGEX.matches(trimmed) -> EmailValidationResult.Invalid.InvalidFormat
            trimmed.substringAfterLast('@').lowercase().let { it == EMPLOYEE_DOMAIN || it.endsWith(".$EMPLOYEE_DOMAIN") } ->
                EmailValidationResult.Invalid.AlreadyX5Employee
            else -> EmailValidationResult.Valid
        }
    }

    private companion object {
        val EMAIL_REGEX = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")
        const val EMPLOYEE_DOMAIN = "x5.ru"
    }
}
