/*
 * Declares suspending calls for rating the assistant. It loads grade tags for an optional agent
 * and a grade type, sends or cancels a general grade, and grades a single message by its id.
 */
package ru.x5.aura.support.features.aichat.data.api

import ru.x5.aura.support.features.aichat.data.model.GradeGeneralApiModel
import ru.x5.aura.support.features.aichat.data.model.GradeMessageApiModel
import ru.x5.aura.support.features.aichat.data.model.GradeTagApiModel
import ru.x5.aura.support.features.aichat.data.model.GradeTypeApiModel

internal interface AiChatGradeApi {
    suspend fun loadGradeCategories(agentId: String?, gradeType: GradeTypeApiModel): List<GradeTagApiModel>
    suspend fun sendGeneralGrade(data: GradeGeneralApiModel)
    suspend fun sendGeneralGradeCancel()
    suspend fun sendMessageGrade(messageId: String, data: GradeMessageApiModel)
}
