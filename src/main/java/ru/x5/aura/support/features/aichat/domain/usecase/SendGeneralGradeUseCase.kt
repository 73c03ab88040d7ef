/*
 * Submits a general grade through AiChatGradeRepository. As a UseCase.EmptyResult it takes a
 * GeneralGradeDomainModel, and execute returns whatever sendGeneralGrade returns.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.GeneralGradeDomainModel
import ru.x5.aura.support.features.aichat.domain.repository.AiChatGradeRepository

class SendGeneralGradeUseCase(
    private val repository: AiChatGradeRepository,
) : UseCase.EmptyResult<GeneralGradeDomainModel>() {

    override suspend fun execute(param: GeneralGradeDomainModel) =
        repository.sendGeneralGrade(param)
}
