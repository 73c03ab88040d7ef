/*
 * Connects the domain grading repository to the grade API. Tag lookups call one shared API method
 * with a grade type and map each item to a domain model. Submissions convert domain models to API
 * models before sending.
 */
package ru.x5.aura.support.features.aichat.data.repository

import ru.x5.aura.support.features.aichat.data.api.AiChatGradeApi
import ru.x5.aura.support.features.aichat.data.mapper.toApiModel
import ru.x5.aura.support.features.aichat.data.mapper.toDomainModel
import ru.x5.aura.support.features.aichat.data.model.GradeTypeApiModel
import ru.x5.aura.support.features.aichat.domain.model.GeneralGradeDomainModel
import ru.x5.aura.support.features.aichat.domain.model.GradeTagDomainModel
import ru.x5.aura.support.features.aichat.domain.model.MessageGradeDomainModel
import ru.x5.aura.support.features.aichat.domain.repository.AiChatGradeRepository

internal class AiCharGradeRepositoryImpl(
    private val api: AiChatGradeApi,
) : AiChatGradeRepository {

    override suspend fun getGeneralGradeTags(agentId: String?): List<GradeTagDomainModel> {
        // General and message tags differ only in the grade type passed, and a null agentId is
        // forwarded unchanged.
        return api.loadGradeCategories(agentId, GradeTypeApiModel.General)
            .map { model -> model.toDomainModel() }
    }

    override suspend fun getMessageGradeTags(agentId: String?): List<GradeTagDomainModel> {
        return api.loadGradeCategories(agentId, GradeTypeApiModel.Message)
            .map { model -> model.toDomainModel() }
    }

    override suspend fun sendGeneralGrade(data: GeneralGradeDomainModel) {
        api.sendGeneralGrade(data.toApiModel())
    }

    override suspend fun sendGeneralGradeCancel() {
        api.sendGeneralGradeCancel()
    }

    override suspend fun sendMessageGrade(data: MessageGradeDomainModel) {
        // The message id is passed apart from the converted body, so the call is tied to that
        // message.
        api.sendMessageGrade(data.messageId, data.toApiModel())
    }
}
