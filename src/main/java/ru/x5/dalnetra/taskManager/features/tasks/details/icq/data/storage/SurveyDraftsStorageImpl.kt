/*
 * Keeps per-survey answer drafts as one JSON map, from question id to answer DTO, under a single
 * settings key, converting to and from domain answers. Each public call runs under one mutex, so
 * the read-modify-write in saveAnswer cannot interleave with another save, read or clear on this
 * instance. Load and save errors are logged and not rethrown.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.storage

import co.touchlab.kermit.Logger
import com.russhwolf.settings.coroutines.SuspendSettings
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.AnswerDraftDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.toDomain
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.toDraftDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Answer

class SurveyDraftsStorageImpl(private val settings: SuspendSettings) : SurveyDraftsStorage {

    private val mutex = Mutex()

    override suspend fun saveAnswer(surveyId: String, questionId: String, answer: Answer) {
        mutex.withLock {
            val current = loadDraftDtos(surveyId).toMutableMap()
            // A repeated questionId replaces its earlier answer, and the whole map is then
            // re-encoded.
            current[questionId] = answer.toDraftDto()
            saveDraftDtos(surveyId, current)
        }
    }

    override suspend fun getDraft(surveyId: String): Map<String, Answer> {
        return mutex.withLock {
            loadDraftDtos(surveyId).mapValues { it.value.toDomain() }
        }
    }

    override suspend fun clearDraft(surveyId: String) {
        mutex.withLock {
            settings.remove(keyFor(surveyId))
        }
    }

    /**
     * A missing key and undecodable JSON both give an empty map, so after a decode failure the
     * next saveAnswer writes a map holding only its one answer.
     */
    private suspend fun loadDraftDtos(surveyId: String): Map<String, AnswerDraftDto> {
        return runCatching {
            settings.getStringOrNull(keyFor(surveyId))
                ?.let { Json.decodeFromString<Map<String, AnswerDraftDto>>(it) }
                ?: emptyMap()
        }
            .onFailure { Logger.e("SurveyDraftsStorage exception in loadDraftDtos", it) }
            .getOrElse { emptyMap() }
    }

    /**
     * A failed write is only logged, so the caller is never told.
     */
    private suspend fun saveDraftDtos(surveyId: String, draft: Map<String, AnswerDraftDto>) {
        runCatching {
            settings.putString(keyFor(surveyId), Json.encodeToString(draft))
        }.onFailure { Logger.e("SurveyDraftsStorage exception in saveDraftDtos", it) }
    }

    private companion object {
        const val KEY_PREFIX = "draft_"
        /**
         * For example, survey "42" is stored under "draft_42".
         */
        fun keyFor(surveyId: String) = KEY_PREFIX + surveyId
    }
}
