package ru.x5.dalnetra.platform.core.connectivity.internal

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.head
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import ru.x5.dalnetra.platform.core.connectivity.ProbeFailureReason
import ru.x5.dalnetra.platform.core.connectivity.ProbeResult

/**
 * Probe, который выполняет HTTP HEAD запрос к основному хосту
 *
 * @property host host, используемый для проверки связи с backend
 * @property client shared HTTP клиент
 * @property timeoutMs верхний timeout для одного probe attempt
 */
internal class HttpHeadBackendProbe(
    private val host: String,
    private val client: HttpClient,
    private val timeoutMs: Long,
) : BackendProbe {

    private val logger = Logger.withTag(TAG)

    override suspend fun probe(): ProbeResult {
        return try {
            // This throws `TimeoutCancellationException`, which is a `CancellationException`, so
            // its catch must stay before the general cancellation catch or a timeout would be
            // rethrown instead of reported.
            withTimeout(timeoutMs) {
                // Статус ответа разбирается вручную, поэтому проверка успешности отключена
                val response = client.head("https://$host/") {
                    expectSuccess = false
                }
                val statusCode = response.status.value

                // For example, 301 gives `Success("301")` and 404 gives `Failure(HttpStatus,
                // "404")`.
                if (statusCode in SUCCESS_RANGE) {
                    ProbeResult.Success(detail = statusCode.toString())
                } else {
                    ProbeResult.Failure(
                        reason = ProbeFailureReason.HttpStatus,
                        detail = statusCode.toString(),
                    )
                }
            }
        } catch (timeoutError: TimeoutCancellationException) {
            ProbeResult.Failure(ProbeFailureReason.Timeout)
        } catch (cancellation: CancellationException) {
            // Cancellation of the calling coroutine is rethrown so the final `Throwable` catch
            // does not swallow it.
            throw cancellation
        } catch (timeoutError: HttpRequestTimeoutException) {
            ProbeResult.Failure(ProbeFailureReason.Timeout)
        } catch (timeoutError: ConnectTimeoutException) {
            ProbeResult.Failure(ProbeFailureReason.Timeout)
        } catch (timeoutError: SocketTimeoutException) {
            ProbeResult.Failure(ProbeFailureReason.Timeout)
        } catch (error: Throwable) {
            // Only unexpected errors are logged, and the message includes the host.
            logger.w(error) { "Unexpected HTTP HEAD probe failure for host=$host" }
            ProbeResult.Failure(ProbeFailureReason.Unknown)
        }
    }

    private companion object {
        const val TAG = "x5ConnectivityLib"
        /**
         * The range is inclusive, so redirect responses also count as reachable.
         */
        val SUCCESS_RANGE = 200..399
    }
}
