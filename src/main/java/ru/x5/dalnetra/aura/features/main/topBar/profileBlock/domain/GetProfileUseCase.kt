/*
 * Loads the locally stored profile and fetches the Employee whose id matches it. It then writes
 * that employee's data back into local storage as a Profile and returns the employee.
 */
package ru.x5.dalnetra.aura.features.main.topBar.profileBlock.domain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchEmployeeUseCase
import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.domain.mapper.ProfileMapper
import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.domain.repository.ProfileBlockRepository

/**
 * UseCase для получения [Employee]
 */
internal class GetProfileUseCase(
    private val fetchEmployeeUseCase: FetchEmployeeUseCase,
    private val profileBlockRepository: ProfileBlockRepository,
) {

    suspend operator fun invoke(): Employee = withContext(Dispatchers.Default) {
        val profile = profileBlockRepository.getProfile()
        val employee = fetchEmployeeUseCase(profile.id)
        // withContext waits for this child coroutine to finish. So invoke returns only after the
        // update has been saved, and if updateProfile fails, that failure is thrown in place of
        // returning the employee.
        launch { profileBlockRepository.updateProfile(ProfileMapper(employee)) }
        return@withContext employee
    }
}
