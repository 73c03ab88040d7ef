/*
 * Answers the grade repository contract locally: every method first suspends for two seconds, the
 * two tag getters return fixed lists of titles, and the three send methods only write an info log
 * line. The agentId argument is not read, so every agent gets the same tags.
 */
package ru.x5.aura.support.features.aichat.data.repository

import co.touchlab.kermit.Logger
import kotlin.uuid.Uuid
import kotlinx.coroutines.delay
import ru.x5.aura.support.features.aichat.data.api.AiChatGradeApi
import ru.x5.aura.support.features.aichat.data.mapper.toApiModel
import ru.x5.aura.support.features.aichat.domain.model.GeneralGradeDomainModel
import ru.x5.aura.support.features.aichat.domain.model.GradeTagDomainModel
import ru.x5.aura.support.features.aichat.domain.model.MessageGradeDomainModel
import ru.x5.aura.support.features.aichat.domain.repository.AiChatGradeRepository

internal class MockAiCharGradeRepositoryImpl(
    private val api: AiChatGradeApi
) : AiChatGradeRepository {
    /**
     * Builds seven tags whose ids are fresh random UUID strings, so two calls return the same
     * titles under different ids, and an id from one call never matches one from the next.
     */
    override suspend fun getGeneralGradeTags(agentId: String?): List<GradeTagDomainModel> {
        // delay suspends the coroutine instead of blocking the thread, and a cancelled caller
        // leaves here with CancellationException before any list is built.
        delay(2_000L)
        return listOf(
            GradeTagDomainModel(id = Uuid.random().toString(), title = "Он меня не понимает"),
            GradeTagDomainModel(id = Uuid.random().toString(), title = "Другое"),
            GradeTagDomainModel(id = Uuid.random().toString(), title = "Все плохо, ничего не работает"),
            GradeTagDomainModel(id = Uuid.random().toString(), title = "Ссылки не работают"),
            GradeTagDomainModel(id = Uuid.random().toString(), title = "Разное"),
            GradeTagDomainModel(id = Uuid.random().toString(), title = "Все неправильно"),
            GradeTagDomainModel(
                id = Uuid.random().toString(),
                title = "Играл но не угадал ни одной буквы"
            )
        )
    }

    /**
     * Builds six tags, also with ids regenerated on each call; three titles repeat those of the
     * general list, but their ids never coincide.
     */
    override suspend fun getMessageGradeTags(agentId: String?): List<GradeTagDomainModel> {
        delay(2_000L)
        return listOf(
            GradeTagDomainModel(
                id = Uuid.random().toString(),
                title = "Вообще не угадал с ответом"
            ),
            GradeTagDomainModel(
                id = Uuid.random().toString(),
                title = "Да это искуственный дебил какой-то!!!"
            ),
            GradeTagDomainModel(id = Uuid.random().toString(), title = "Ссылки не работают"),
            GradeTagDomainModel(id = Uuid.random().toString(), title = "Совершенно не по теме"),
            GradeTagDomainModel(id = Uuid.random().toString(), title = "Другое"),
            GradeTagDomainModel(id = Uuid.random().toString(), title = "Разное")
        )
    }

    override suspend fun sendGeneralGrade(data: GeneralGradeDomainModel) {
        delay(2_000L)
        // The grade is mapped to its API form only to build this log message; nothing else is done
        // with it after the wait.
        Logger.i { "Send General Grade ${data.toApiModel()}" }
    }

    override suspend fun sendMessageGrade(data: MessageGradeDomainModel) {
        delay(2_000L)
        Logger.i { "Send Message Grade. ${data}.messageId : ${data.toApiModel()}" }
    }

    /**
     * Takes no data, so after the wait there is only the log line to write.
     */
    override suspend fun sendGeneralGradeCancel() {
        delay(2_000L)
        Logger.i { "Send Message Grade Cancel" }
    }

}
