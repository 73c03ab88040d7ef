/*
 * Submits a per-message grade through AiChatGradeRepository. As a UseCase.EmptyResult it takes a
 * MessageGradeDomainModel, and execute returns whatever sendMessageGrade returns.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.MessageGradeDomainModel
import ru.x5.aura.support.features.aichat.domain.repository.AiChatGradeRepository

class SendMessageGradeUseCase(
    private val repository: AiChatGradeRepository,
) : UseCase.EmptyResult<MessageGradeDomainModel>() {

    override suspend fun execute(param: MessageGradeDomainModel) =
        repository.sendMessageGrade(param)
}
