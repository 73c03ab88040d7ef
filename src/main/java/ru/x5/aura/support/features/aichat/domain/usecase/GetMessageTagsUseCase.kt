/*
 * Fetches message grade tags through the UseCase base. The optional string parameter reaches the
 * grade repository unchanged, null included.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.GradeTagDomainModel
import ru.x5.aura.support.features.aichat.domain.repository.AiChatGradeRepository

class GetMessageTagsUseCase(
    private val repository: AiChatGradeRepository
): UseCase<String?, List<GradeTagDomainModel>>() {
    override suspend fun execute(param: String?) =
        repository.getMessageGradeTags(param)
}
