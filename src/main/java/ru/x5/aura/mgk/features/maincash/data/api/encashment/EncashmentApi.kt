/*
 * Declares suspending operations on encashments: reading the active ones or one by id, creating,
 * updating and closing them, plus reading a balance and the status of an auto-refund receipt task.
 */
package ru.x5.aura.mgk.features.maincash.data.api.encashment

import ru.x5.aura.mgk.features.maincash.data.api.model.encashment.AutoRefundReceiptTaskResponse
import ru.x5.aura.mgk.features.maincash.data.api.model.encashment.CloseEncashmentRequest
import ru.x5.aura.mgk.features.maincash.data.api.model.encashment.CreateEncashmentRequest
import ru.x5.aura.mgk.features.maincash.data.api.model.encashment.EncashmentResponse
import ru.x5.aura.mgk.features.maincash.data.api.model.encashment.EncashmentRkoBalanceResponse
import ru.x5.aura.mgk.features.maincash.data.api.model.encashment.UpdateEncashmentRequest

interface EncashmentApi {

    suspend fun getActiveEncashments(): List<EncashmentResponse>

    suspend fun getEncashmentById(
        encashmentId: String,
    ): EncashmentResponse

    suspend fun createEncashment(request: CreateEncashmentRequest): EncashmentResponse

    /**
     * Closing returns a list of Rko balance responses instead of the encashment itself.
     */
    suspend fun closeEncashment(
        encashmentId: String,
        request: CloseEncashmentRequest,
    ): List<EncashmentRkoBalanceResponse>

    suspend fun updateEncashment(
        encashmentId: String,
        request: UpdateEncashmentRequest
    ): EncashmentResponse

    /**
     * The balance comes back as a plain Long counted in penny, not as a response model.
     */
    suspend fun getActualBalanceInPenny(): Long

    /**
     * The task id is an Int, while encashment ids are Strings.
     */
    suspend fun getAutoRefundReceiptTaskInfo(taskId: Int): AutoRefundReceiptTaskResponse
}
