/*
 * Prefills the HR integration select fields of a support request template with the current
 * employee's person number and full name. A template without such a field comes back as given;
 * otherwise one employee lookup serves every matching field in the returned copy.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.useCase

import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.GetUserEmployeeUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate

class UpdateSupportTemplateWithEmployeeInfoUseCase(
    private val getUserProfileUseCase: GetUserEmployeeUseCase,
) {
    suspend operator fun invoke(
        supportRequestTemplate: SupportRequestTemplate,
    ): SupportRequestTemplate {
        return updateTemplateSelectApiIntegrationHrFieldWithEmployeeData(supportRequestTemplate)
    }

    private suspend fun updateTemplateSelectApiIntegrationHrFieldWithEmployeeData(
        template: SupportRequestTemplate,
    ): SupportRequestTemplate {
        val fieldsWithPersonNumber = template.fields.filter { it.isSelectApiIntegrationHr() }

        // The employee is only loaded when the template has an HR integration field to fill.
        if (fieldsWithPersonNumber.isEmpty()) return template

        val currentEmployee = getUserProfileUseCase()
        val personNumberAndFullNameValue = determinePersonNumberAndFullNameValue(currentEmployee)
            ?.trim()
        return template.copy(
            fields = template.fields.map { field ->
                if (field.isSelectApiIntegrationHr() && personNumberAndFullNameValue != null) {
                    field.copy(values = listOf(personNumberAndFullNameValue))
                } else {
                    field
                }
            },
        )
    }

    private fun SupportRequestTemplate.Field.isSelectApiIntegrationHr() =
        type == SupportRequestTemplate.FieldOrQuestionType.SELECT_API_INTEGRATION_HR

    private fun determinePersonNumberAndFullNameValue(employee: Employee) =
        employee.personNumber?.run { "$this-${employee.lastName} ${employee.firstName} ${employee.middleName}" }
}
