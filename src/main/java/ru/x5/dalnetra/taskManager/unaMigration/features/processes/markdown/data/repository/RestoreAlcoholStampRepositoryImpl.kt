/*
 * Implements the excise stamp restore repository over the markdown API, running each network call
 * on the IO dispatcher. Stamp kinds are fetched and mapped together with the external GK URL from
 * the current environment config, while restoring sends the PLU, series and number in one request.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.MarkdownApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownRestoreExciseStampRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.mapper.ExciseStampKindsResponseMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.ExciseStampKind
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.RestoreAlcoholStampRepository

class RestoreAlcoholStampRepositoryImpl(
    private val markdownApi: MarkdownApi,
    private val appConfig: AppConfig,
) : RestoreAlcoholStampRepository {
    override suspend fun getExciseStampKinds(): List<ExciseStampKind> {
        // The environment is read once before switching threads, so the URL passed to the mapper
        // matches the config at call time.
        val environment = appConfig.environment.value
        return withContext(Dispatchers.IO) {
            val exciseStampsKinds = markdownApi.getExciseStampsKinds()
            ExciseStampKindsResponseMapper(
                exciseStampsKinds,
                environment.values.gk.externalMrmGkUrl,
            )
        }
    }

    /**
     * Returns nothing, and any exception from the API call propagates to the caller.
     */
    override suspend fun restoreExciseStamp(plu: String, series: String, number: String) {
        withContext(Dispatchers.IO) {
            markdownApi.markdownRestoreExciseStamp(
                MarkdownRestoreExciseStampRequest(plu, series, number),
            )
        }
    }
}
