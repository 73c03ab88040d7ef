/*
 * Declares suspend calls that read and update one employee's acceptance status at one store,
 * addressed by tab number and store id.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.data.api

import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.request.AcceptanceStatusRequest
import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.response.AcceptanceStatusResponse

interface AcceptanceStatusApi {

    suspend fun getStatus(employeeTabNumber: String, storeId: String): AcceptanceStatusResponse

    suspend fun setStatus(employeeTabNumber: String, storeId: String, body: AcceptanceStatusRequest)
}
