/*
 * Gathers the grading use cases behind one entry point: getting the current agent, loading general
 * and message tag lists, sending general, per-message and cancel grades, and signalling that a
 * grade was given. Most methods pass straight through to their use case. onGradeIsGiven and
 * observeGradeIsGiven share gradeResultBus, so one caller posts to the bus and others collect its
 * gradeFlow.
 */
package ru.x5.aura.support.features.aichat.domain

import kotlinx.coroutines.flow.SharedFlow
import ru.x5.aura.support.features.aichat.domain.model.AiAgent
import ru.x5.aura.support.features.aichat.domain.model.ConsumableEvent
import ru.x5.aura.support.features.aichat.domain.model.GeneralGradeDomainModel
import ru.x5.aura.support.features.aichat.domain.model.GradeResultBus
import ru.x5.aura.support.features.aichat.domain.model.GradeTagDomainModel
import ru.x5.aura.support.features.aichat.domain.model.MessageGradeDomainModel
import ru.x5.aura.support.features.aichat.domain.usecase.GetCurrentAgentUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetGeneralTagsUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetMessageTagsUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.SendCancelGradeUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.SendGeneralGradeUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.SendMessageGradeUseCase

class GradeInteractor(
    private val sendGeneralGradeUseCase: SendGeneralGradeUseCase,
    private val sendMessageGradeUseCase: SendMessageGradeUseCase,
    private val getGeneralTagsUseCase: GetGeneralTagsUseCase,
    private val getMessageTagsUseCase: GetMessageTagsUseCase,
    private val getCurrentAgentUseCase: GetCurrentAgentUseCase,
    private val sendCancelGradeUseCase: SendCancelGradeUseCase,
    private val gradeResultBus: GradeResultBus,
) {
    suspend fun getCurrentAgent(): Result<AiAgent> =
        kotlin.runCatching {
            // runCatching turns both exceptions from the use case and a null agent into a failed
            // Result; a null agent fails with AgentNotDefined.
            getCurrentAgentUseCase.invoke() ?: throw AgentNotDefined
        }

    suspend fun onGradeIsGiven() {
        gradeResultBus.onGradeIsGiven()
    }

    /**
     * Returns the bus's shared flow, which holds ConsumableEvent wrappers.
     */
    suspend fun observeGradeIsGiven() : SharedFlow<ConsumableEvent<Boolean>> = gradeResultBus.gradeFlow

    /**
     * General tags take no agent, so the use case gets null, unlike the message tags below.
     */
    suspend fun loadGeneralGradeTags(): Result<List<GradeTagDomainModel>> = getGeneralTagsUseCase.invoke(null)

    suspend fun sendGeneralGrade(data: GeneralGradeDomainModel) = sendGeneralGradeUseCase.invoke(data)

    suspend fun sendMessageGrade(data: MessageGradeDomainModel) = sendMessageGradeUseCase.invoke(data)

    /**
     * agentId is passed on unchanged, including when it is null.
     */
    suspend fun loadMessageGradeTags(agentId: String?) = getMessageTagsUseCase.invoke(agentId)

    suspend fun sendCancelGrade() = sendCancelGradeUseCase.invoke()

    /**
     * A single object, so callers can match the failure cause with == or is.
     */
    data object AgentNotDefined: Error("Agent not defined")
}
