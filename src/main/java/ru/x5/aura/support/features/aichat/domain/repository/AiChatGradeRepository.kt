/*
 * Declares the suspending contract for rating the AI chat. Callers can fetch the selectable grade
 * tags for a whole dialog or for a single message, optionally per agent, and can submit or cancel
 * grades.
 */
package ru.x5.aura.support.features.aichat.domain.repository

import ru.x5.aura.support.features.aichat.domain.model.GeneralGradeDomainModel
import ru.x5.aura.support.features.aichat.domain.model.GradeTagDomainModel
import ru.x5.aura.support.features.aichat.domain.model.MessageGradeDomainModel

interface AiChatGradeRepository {
    suspend fun getGeneralGradeTags(agentId: String?): List<GradeTagDomainModel>

    suspend fun getMessageGradeTags(agentId: String?): List<GradeTagDomainModel>

    suspend fun sendMessageGrade(data: MessageGradeDomainModel)

    suspend fun sendGeneralGrade(data: GeneralGradeDomainModel)

    suspend fun sendGeneralGradeCancel()
}
