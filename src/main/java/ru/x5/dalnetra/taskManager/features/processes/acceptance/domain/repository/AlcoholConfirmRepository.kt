/*
 * Declares confirmation operations on one item and box of an arrival. It streams AlcoholConfirm
 * details, finishes the item and creates a violation.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholAcceptanceConfirm.AlcoholConfirm

@Deprecated("")
interface AlcoholConfirmRepository {

    fun subscribeOnDetailsConfirm(itemId: String, boxId: Long): Flow<AlcoholConfirm>

    /**
     * expirationDateTime is a nullable String here, not a LocalDateTime.
     */
    suspend fun finish(arrivalId: Long, itemId: String, boxId: Long, expirationDateTime: String?)

    suspend fun createViolation(arrivalId: Long, itemId: String, boxId: Long)
}
