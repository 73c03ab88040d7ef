/*
 * A Ktor client plugin records each request and its outcome as one transaction row. The row is
 * written before sending and again after the response or failure, and then the stored rows are
 * trimmed by age and total size. The config hooks reshape the stored request and pick the values
 * marked important; nothing is recorded while the request monitor is off or the container is
 * uninitialized.
 */
package io.github.evvenex

import io.github.evvenex.internal.domain.requests.data.SavableErrorFull
import io.github.evvenex.internal.domain.requests.data.TransactionFull
import io.github.evvenex.internal.extentions.byteSize
import io.github.evvenex.internal.extentions.toBodyType
import io.github.evvenex.internal.koin.IsolatedContext
import io.github.evvenex.internal.logger.getPlatformStackTrace
import io.github.evvenex.internal.processors.SessionManager
import io.github.evvenex.internal.room.dao.RequestDao
import io.github.evvenex.internal.storage.AxerSettings
import io.ktor.client.call.save
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.bodyAsBytes
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.flattenEntries
import org.koin.core.annotation.KoinInternalApi

/**
 * What the host app sets in install(Axer.ktorPlugin) { ... }.
 */
class AxerKtorPluginConfig {
    /**
     * Applied only to the stored copy; the request actually sent is still built from the original
     * builder.
     */
    var requestReducer: (Request) -> Request = { it }
    var requestImportantSelector: (Request) -> List<String> = { emptyList() }
    var responseImportantSelector: (Response) -> List<String> = { emptyList() }
    /**
     * One hour by default, and 10 MiB (10485760 bytes) for the size limit.
     */
    var retentionPeriodInSeconds: Long = 60 * 60L
    var retentionSizeInBytes: Long = 10 * 1024 * 1024L
}

/**
 * Only byte-array bodies are captured; any other kind of body is stored as null.
 */
private fun HttpRequestBuilder.bodyBytes(): ByteArray? = (body as? OutgoingContent.ByteArrayContent)?.bytes()

/**
 * Joins repeated header values, for example [a, b] becomes "a, b".
 */
private fun Map<String, List<String>>.joined(): Map<String, String> = mapValues { it.value.joinToString(", ") }

/**
 * Records every exchange of the client it is installed in: the request before it is sent, then
 * the response or the error, and keeps the stored exchanges within the retention limits.
 */
@OptIn(KoinInternalApi::class)
internal val axerKtorPlugin = createClientPlugin("AxerKtorPlugin", ::AxerKtorPluginConfig) {
    val config = pluginConfig
    on(Send) { builder ->
        if (!AxerSettings.enableRequestMonitor.get() || !IsolatedContext.isInitialized) return@on proceed(builder)
        val dao = IsolatedContext.koin.scopeRegistry.rootScope.get<RequestDao>()
        val request = config.requestReducer(
            Request(
                method = builder.method.value,
                sendTime = System.currentTimeMillis(),
                host = builder.url.host,
                path = builder.url.build().encodedPathAndQuery,
                body = builder.bodyBytes(),
                headers = builder.headers.entries().associate { it.key to it.value.joinToString(", ") },
            )
        )
        var transaction = TransactionFull(
            method = request.method,
            sendTime = request.sendTime,
            host = request.host,
            path = request.path,
            requestBody = request.body,
            requestHeaders = request.headers,
            importantInRequest = config.requestImportantSelector(request),
            sessionIdentifier = SessionManager.getSessionId(),
        )
        // The first write stores the pending request and yields its row id, which the final write
        // reuses to update the same row; the size is recomputed before each write.
        transaction = transaction.copy(id = dao.upsert(transaction.copy(size = transaction.byteSize())))
        try {
            // save() buffers the response, so its body can be read here and still read by the
            // caller.
            val call = proceed(builder).save()
            val response = Response(
                body = call.response.bodyAsBytes(),
                time = System.currentTimeMillis(),
                headers = call.response.headers.flattenEntries().groupBy({ it.first }, { it.second }).joined(),
                status = call.response.status.value,
                bodyType = call.response.contentType().toBodyType(),
            )
            transaction = transaction.copy(
                responseBody = response.body,
                responseTime = response.time,
                responseHeaders = response.headers,
                responseStatus = response.status,
                responseDefaultType = response.bodyType,
                importantInResponse = config.responseImportantSelector(response),
            )
            call
        } catch (e: Throwable) {
            // A failure is stored with its class's simple name, its message and its stack trace,
            // then rethrown so the caller sees it unchanged.
            transaction = transaction.copy(
                responseTime = System.currentTimeMillis(),
                error = SavableErrorFull(e::class.simpleName ?: "Error", e.message.orEmpty(), getPlatformStackTrace(e)),
            )
            throw e
        } finally {
            // Runs on success and failure alike, so every sent request ends with a final row and
            // triggers a trim.
            dao.upsert(transaction.copy(size = transaction.byteSize()))
            trimRequests(dao, config)
        }
    }
}

/**
 * Drops exchanges older than the retention period, then the oldest ones past the retention size.
 */
internal suspend fun trimRequests(dao: RequestDao, config: AxerKtorPluginConfig) {
    // With the default one hour, rows older than now minus 3600000 ms are removed.
    dao.deleteOlderThan(System.currentTimeMillis() - config.retentionPeriodInSeconds * 1000)
    var total = 0L
    // Sizes are summed in the order the DAO returns them. Once the running total passes the limit,
    // that row and every later one are removed. For example, sizes of 6, 3, 2 and 1 MiB against a
    // 10 MiB limit give totals of 6, 9, 11 and 12 and drop the last two.
    val overflow = dao.getAllForTrim().filter { item ->
        total += item.size
        total > config.retentionSizeInBytes
    }
    if (overflow.isNotEmpty()) dao.deleteByIds(overflow.map { it.id })
}
