/*
 * Fills the HR-integration select fields of a support request template with the current user's
 * person number and full name. invoke delegates to a private helper, which filters fields by type
 * and loads the profile only when at least one such field exists. It then returns a copied
 * template in which only those fields' values are replaced.
 */
package ru.x5.una.features.supportRequests.creation.domain.useCase

import ru.x5.una.features.employees.common.domain.model.Employee
import ru.x5.una.features.employees.profile.domain.useCase.GetUserProfileUseCase
import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestTemplate

class UpdateSupportTemplateWithEmployeeInfoUseCase(
    private val getUserProfileUseCase: GetUserProfileUseCase
) {
    suspend operator fun invoke(
        supportRequestTemplate: SupportRequestTemplate
    ): SupportRequestTemplate {
        return updateTemplateSelectApiIntegrationHrFieldWithEmployeeData(supportRequestTemplate)
    }

    // Prefills HR integration select fields with the current employee's person number and full name
    private suspend fun updateTemplateSelectApiIntegrationHrFieldWithEmployeeData(
        supportRequestTemplate: SupportRequestTemplate
    ): SupportRequestTemplate {
        val fieldsWithPersonNumber = supportRequestTemplate.fields.filter {
            it.isSelectApiIntegrationHr()
        }
        // Returning early skips the profile request when no field needs it and hands back the same
        // template instance.
        if (fieldsWithPersonNumber.isEmpty()) return supportRequestTemplate
        val employee = getUserProfileUseCase.invoke()
        // A null person number gives null here, so every field is left as it was in the copy
        // below.
        val personNumberAndFullNameValue = employee.determinePersonNumberAndFullNameValue()
            ?.trim()
        return supportRequestTemplate.copy(
            fields = supportRequestTemplate.fields.map {
                if (it.isSelectApiIntegrationHr() && personNumberAndFullNameValue != null) {
                    // Any existing values of the field are replaced by this one-element list.
                    it.copy(values = listOf(personNumberAndFullNameValue))
                } else {
                    it
                }
            }
        )
    }

    private fun SupportRequestTemplate.Field.isSelectApiIntegrationHr(): Boolean {
        return this.type == SupportRequestTemplate.FieldOrQuestionType.SELECT_API_INTEGRATION_HR
    }

    private fun Employee.determinePersonNumberAndFullNameValue(): String? {
        val formattedPersonNumber =
            this.personNumber
                ?: return null
        val fullName = "${this.lastName} ${this.firstName} ${this.middleName}"
        // Example: person number 123 with Ivanov, Ivan, Petrovich gives "123-Ivanov Ivan
        // Petrovich".
        return "$formattedPersonNumber-$fullName"
    }
}
