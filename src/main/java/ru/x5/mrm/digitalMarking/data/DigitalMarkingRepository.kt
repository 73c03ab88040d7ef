/*
 * Declares the suspending contract for fetching CIS statuses and completing the CIS scan,
 * returning data-layer models.
 */
package ru.x5.mrm.digitalMarking.data

import ru.x5.mrm.digitalMarking.data.model.DataCompletionResult
import ru.x5.mrm.digitalMarking.data.model.DataStatusCis

interface DigitalMarkingRepository {
    suspend fun getStatusCises(): List<DataStatusCis>
    suspend fun completeScanCises(): DataCompletionResult
}
