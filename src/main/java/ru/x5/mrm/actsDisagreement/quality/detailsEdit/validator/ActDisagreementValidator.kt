/*
 * Checks the details of an act being edited and builds an ActDisagreementErrors with one optional
 * message per field. validate reads only wrapper.act and returns a new errors object, leaving the
 * wrapper unchanged.
 */
package ru.x5.mrm.actsDisagreement.quality.detailsEdit.validator

import ru.x5.mrm.actsDisagreement.quality.detailsEdit.validator.model.ActDisagreementDetailsWrapper
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.validator.model.ActDisagreementErrors
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

/**
 * Валидатор для корректной проверки полей с ошибками на экране редактирования Акта Разногласий
 */
class ActDisagreementValidator(
    resourceDelegate: ResourceDelegate
) {
    /**
     * One shared message text, obtained through resourceDelegate.lazyString, is used for every
     * field that fails.
     */
    private val requiredFieldError by resourceDelegate.lazyString(R.string.required_field)

    fun validate(wrapper: ActDisagreementDetailsWrapper): ActDisagreementErrors {
        val details = wrapper.act
        return ActDisagreementErrors(
            palletsPlan = validateRequired(details.palletsPlan),
            palletsFact = validateRequired(details.palletsFact),
            vehicleNumber = validateRequired(details.vehicleNumber),
            vehicleStatus = validateRequired(details.vehicleStatus),
            vehicleType = validateRequired(details.vehicleType),
            director = validateRequired(details.director),
            acceptor = validateRequired(details.acceptor),
            security = validateRequired(details.security),
            driver = validateRequired(details.driver)
        )
    }

    private fun <T> validateRequired(value: T?): String? {
        // Only null and the empty string fail, so a String of just spaces passes, and any non-null
        // value of another type passes. For example, a null palletsPlan gets the message and a
        // vehicleNumber of one space gets null.
        if (value == null || (value is String && value.isEmpty())) return requiredFieldError
        return null
    }
}
