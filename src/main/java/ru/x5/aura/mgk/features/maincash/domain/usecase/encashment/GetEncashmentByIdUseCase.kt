/*
 * Loads a single encashment by its string id from the repository.
 */
package ru.x5.aura.mgk.features.maincash.domain.usecase.encashment

import ru.x5.aura.mgk.features.maincash.domain.model.encashment.Encashment
import ru.x5.aura.mgk.features.maincash.domain.repository.encashment.EncashmentRepository

/**
 * Сценарий получения инкассации по id
 */
class GetEncashmentByIdUseCase(
    private val repository: EncashmentRepository,
) {
    /**
     * The return type is non-null, so a missing id cannot come back as null here. The repository
     * must either find the encashment or fail.
     */
    suspend operator fun invoke(encashmentId: String): Encashment =
        repository.getEncashmentById(encashmentId)
}
