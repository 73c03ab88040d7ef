/*
 * Wraps the main-cash encashment HTTP endpoints in suspend calls on the injected Ktor client. Each
 * method builds a relative path through Urls, sends a GET, POST or PUT with the request object as
 * the body, and decodes the response into its declared return type. Every call runs inside
 * wrapApiCall, so a failure reaches callers only as the error built by MgkErrorHandler. No state
 * is kept apart from the client.
 */
package ru.x5.aura.mgk.features.maincash.data.api.encashment

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import ru.x5.aura.mgk.features.maincash.data.api.MgkErrorHandler
import ru.x5.aura.mgk.features.maincash.data.api.model.encashment.AutoRefundReceiptTaskResponse
import ru.x5.aura.mgk.features.maincash.data.api.model.encashment.CloseEncashmentRequest
import ru.x5.aura.mgk.features.maincash.data.api.model.encashment.CreateEncashmentRequest
import ru.x5.aura.mgk.features.maincash.data.api.model.encashment.EncashmentResponse
import ru.x5.aura.mgk.features.maincash.data.api.model.encashment.EncashmentRkoBalanceResponse
import ru.x5.aura.mgk.features.maincash.data.api.model.encashment.UpdateEncashmentRequest

class EncashmentApiImpl(private val httpClient: HttpClient) : EncashmentApi {

    override suspend fun getActualBalanceInPenny(): Long {
        // The body is decoded straight into a Long, the balance in kopecks.
        return wrapApiCall { httpClient.get(Urls.balanceActual()).body() }
    }

    override suspend fun getActiveEncashments(): List<EncashmentResponse> {
        // Requests "api/main-cash/encashments?current=true".
        return wrapApiCall { httpClient.get(Urls.encashments(current = true)).body() }
    }

    override suspend fun createEncashment(request: CreateEncashmentRequest): EncashmentResponse {
        // The default current = false gives the bare collection path with no query.
        return wrapApiCall { httpClient.post(Urls.encashments()) { setBody(request) }.body() }
    }

    override suspend fun getEncashmentById(encashmentId: String): EncashmentResponse {
        return wrapApiCall { httpClient.get(Urls.encashment(encashmentId)).body() }
    }

    override suspend fun updateEncashment(
        encashmentId: String,
        request: UpdateEncashmentRequest,
    ): EncashmentResponse {
        return wrapApiCall { httpClient.put(Urls.encashment(encashmentId)) { setBody(request) }.body() }
    }

    override suspend fun closeEncashment(
        encashmentId: String,
        request: CloseEncashmentRequest,
    ): List<EncashmentRkoBalanceResponse> {
        return wrapApiCall { httpClient.post(Urls.closeEncashment(encashmentId)) { setBody(request) }.body() }
    }

    /**
     * Получение информации о задаче автовозврата чека
     */
    override suspend fun getAutoRefundReceiptTaskInfo(taskId: Int): AutoRefundReceiptTaskResponse {
        return wrapApiCall { httpClient.get(Urls.autoRefundReceiptTask(taskId)).body() }
    }

    // Maps any failure of the call to the error produced by MgkErrorHandler
    private suspend fun <T> wrapApiCall(block: suspend () -> T): T {
        return try {
            // Because body() runs inside the block, decoding failures are mapped along with
            // transport and status failures.
            block()
        } catch (e: Exception) {
            // The handler's result is thrown rather than returned, so this function only returns
            // on success.
            throw MgkErrorHandler.handle(e)
        }
    }

    private object Urls {

        private fun apiMainCash() = "api/main-cash"

        private fun apiEncashments() = apiMainCash() + "/encashments"

        fun balanceActual() = apiMainCash() + "/balance/actual"

        /**
         * The double parentheses have no effect; current = false appends an empty string.
         */
        fun encashments(current: Boolean = false) = apiEncashments() + ((if (current) "?current=true" else ""))

        /**
         * For id "abc" this gives "api/main-cash/encashments/abc"; the id is inserted as it is.
         */
        fun encashment(encashmentId: String) = apiEncashments() + "/$encashmentId"

        /**
         * This is built from encashment() so the close path always sits under the same item path.
         */
        fun closeEncashment(encashmentId: String) = encashment(encashmentId) + "/close"

        /**
         * For taskId 7 this gives "api/main-cash/auto-refund-receipt/task/7", outside the
         * encashments prefix.
         */
        fun autoRefundReceiptTask(taskId: Int) = apiMainCash() + "/auto-refund-receipt/task/$taskId"
    }
}
