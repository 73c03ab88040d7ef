/*
 * Returns the employee list from AdministrationRepository unchanged, unlike the neighbouring use
 * cases, which go through MainCashRepository.
 */
package ru.x5.aura.mgk.features.maincash.domain.usecase

import ru.x5.aura.mgk.features.maincash.domain.model.administration.Employee
import ru.x5.aura.mgk.features.maincash.domain.repository.AdministrationRepository

class GetEmployeesUseCase(private val administrationRepository: AdministrationRepository) {
    suspend operator fun invoke(): List<Employee> = administrationRepository.getEmployees()
}
