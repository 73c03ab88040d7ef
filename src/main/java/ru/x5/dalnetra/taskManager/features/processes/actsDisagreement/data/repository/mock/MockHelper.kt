/*
 * Shared helpers for the mock repositories in this package: a UTC timestamp source, a mapping from
 * loose status strings to UnaMigrationActDisagreementStatus, and a suspending pause that models a
 * network round trip. Every suspend method of the mock repositories here calls simulateNetwork
 * first and then builds its data, some of them with getNow and createActDisagreementStatus.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.mock

import kotlinx.coroutines.delay
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementStatus

/** Helper utilities for mock data generation */
internal object MockHelper {
    /**
     * Converts the current instant to wall-clock time in UTC rather than the device zone, so
     * generated timestamps do not depend on device settings.
     */
    fun getNow(): LocalDateTime = Clock.System.now().toLocalDateTime(TimeZone.UTC)

    /**
     * Accepts long and short spellings for most statuses, e.g. "approved" and "appr" both give
     * APPR; matching is case-sensitive, so "APPR" falls to else and gives CREATED, as does any
     * unknown string.
     */
    fun createActDisagreementStatus(status: String = "new"): UnaMigrationActDisagreementStatus =
        when (status) {
            "new", "created" -> UnaMigrationActDisagreementStatus.CREATED
            "in_progress", "open" -> UnaMigrationActDisagreementStatus.OPEN
            "approved", "appr" -> UnaMigrationActDisagreementStatus.APPR
            "deleted", "del" -> UnaMigrationActDisagreementStatus.DEL
            "partial", "part" -> UnaMigrationActDisagreementStatus.PART
            "finished", "fin" -> UnaMigrationActDisagreementStatus.FIN
            "rejected" -> UnaMigrationActDisagreementStatus.REJECTED
            "expired" -> UnaMigrationActDisagreementStatus.EXPIRED
            "process" -> UnaMigrationActDisagreementStatus.PROCESS
            else -> UnaMigrationActDisagreementStatus.CREATED
        }

    /** Simulate network delay */
    suspend fun simulateNetwork(delayMs: Long = 500) {
        // Suspends without blocking the thread; cancelling the calling coroutine ends the wait
        // early.
        delay(delayMs)
    }
}
