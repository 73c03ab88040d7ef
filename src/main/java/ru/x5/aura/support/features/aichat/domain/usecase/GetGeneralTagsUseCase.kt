/*
 * Fetches the general grade tags through the UseCase base, passing the optional string parameter
 * straight to the grade repository, null included.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.GradeTagDomainModel
import ru.x5.aura.support.features.aichat.domain.repository.AiChatGradeRepository

class GetGeneralTagsUseCase(
    private val repository: AiChatGradeRepository
): UseCase<String?, List<GradeTagDomainModel>>() {
    override suspend fun execute(param: String?) =
        repository.getGeneralGradeTags(param)
}
