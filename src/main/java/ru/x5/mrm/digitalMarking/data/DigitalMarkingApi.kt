/*
 * Suspending contract for the digital marking backend: fetch statuses per Cis and report scanning
 * as done.
 */
package ru.x5.mrm.digitalMarking.data

import ru.x5.mrm.digitalMarking.data.model.CompletionResultResponse
import ru.x5.mrm.digitalMarking.data.model.StatusCisResponse

interface DigitalMarkingApi {
    suspend fun getStatusCises(): List<StatusCisResponse>
    suspend fun completeScanCises(): CompletionResultResponse
}
