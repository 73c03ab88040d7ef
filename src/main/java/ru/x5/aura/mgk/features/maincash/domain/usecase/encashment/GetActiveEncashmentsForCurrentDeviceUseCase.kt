/*
 * Fetches the encashments that the repository reports as active for the current device. The
 * repository decides which device counts as current, not this class.
 */
package ru.x5.aura.mgk.features.maincash.domain.usecase.encashment

import ru.x5.aura.mgk.features.maincash.domain.model.encashment.Encashment
import ru.x5.aura.mgk.features.maincash.domain.repository.encashment.EncashmentRepository

/**
 * Сценарий получения активных инкассаций для текущего устройства
 */
class GetActiveEncashmentsForCurrentDeviceUseCase(
    private val repository: EncashmentRepository,
) {
    /**
     * Returns the repository list as it is, with no filtering or sorting. An empty list is passed
     * through unchanged.
     */
    suspend operator fun invoke(): List<Encashment> {
        return repository.getActiveEncashmentsForCurrentDevice()
    }
}
