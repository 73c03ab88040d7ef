/*
 * Starts a new encashment through the repository and returns the created Encashment.
 */
package ru.x5.aura.mgk.features.maincash.domain.usecase.encashment

import ru.x5.aura.mgk.features.maincash.domain.model.encashment.Encashment
import ru.x5.aura.mgk.features.maincash.domain.repository.encashment.EncashmentRepository

/**
 * Сценарий создания инкассации
 */
class CreateEncashmentUseCase(
    private val repository: EncashmentRepository,
) {
    /**
     * Always passes true to createEncashment, so callers cannot choose that flag through this use
     * case.
     */
    suspend operator fun invoke(): Encashment = repository.createEncashment(true)
}
