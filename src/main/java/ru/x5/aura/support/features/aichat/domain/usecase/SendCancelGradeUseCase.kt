/*
 * Sends a cancelled general grade as a parameterless UseCase.NoParam.EmptyResult, where execute
 * only calls sendGeneralGradeCancel on the grade repository.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.repository.AiChatGradeRepository

class SendCancelGradeUseCase(
    private val repository: AiChatGradeRepository,
) : UseCase.NoParam.EmptyResult() {

    override suspend fun execute() {
        repository.sendGeneralGradeCancel()
    }
}
