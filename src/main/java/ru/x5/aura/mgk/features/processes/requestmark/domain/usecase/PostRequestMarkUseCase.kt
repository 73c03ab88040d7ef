/*
 * Submits a new excise mark request by handing the RequestMarkCreator to the repository. It
 * returns nothing, so any failure can reach the caller only as a thrown exception.
 */
package ru.x5.aura.mgk.features.processes.requestmark.domain.usecase

import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkCreator
import ru.x5.aura.mgk.features.processes.requestmark.domain.repository.RequestMarkRepository

/**
 * Создание новой заявки на акцизную марку.
 */
class PostRequestMarkUseCase(private val repository: RequestMarkRepository) {

    suspend operator fun invoke(creator: RequestMarkCreator) {
        repository.postRequest(creator)
    }

}
