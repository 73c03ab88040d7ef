/*
 * Loads acts of disagreement and then invoices, each filtered by a start point computed back from
 * the current time. invoke reads the settings params and picks a day window for acts and an hour
 * window for invoices, falling back to 30 days and 48 hours. It formats both start points in the
 * system time zone, then calls the acts repository with every status name before the invoice
 * repository. The loads run in sequence, so a failure in the acts load prevents the invoice load.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase

import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.toDuration

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.provider.UnaMigrationActsDisagreementConfig
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.ActDisagreementSettingsRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.ActsDisagreementRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.InvoiceListRepository

@Deprecated(message = "")
class LoadActsDisagreementUseCase(
    private val invoiceListRepository: InvoiceListRepository,
    private val settingsRepository: ActDisagreementSettingsRepository,
    private val actsDisagreementRepository: ActsDisagreementRepository,
    private val config: UnaMigrationActsDisagreementConfig
) {

    suspend fun invoke() {
        val actDisagreementParams = settingsRepository.getParams()
        // The current instant is captured once, so both windows are measured from the same moment.
        val dateTime = Clock.System.now()
        // The day window has no config gate: a null params object or a null field falls back to
        // 30.
        val periodLastActDisagreementListFromDays: Long =
            actDisagreementParams?.periodLastActDisagreementList
                ?: DEFAULT_PERIOD_LAST_ACT_DISAGREEMENT_LIST_FROM_DAYS

        // The params value is used only when config.shouldPeriodFromParams is true. The elvis
        // applies to the whole if-expression, so a false flag, null params or a null field all
        // yield 48.
        val periodLastIncomingListFromHours: Long =
            if (config.shouldPeriodFromParams) {
                actDisagreementParams?.periodLastIncomingList
            } else {
                null
            } ?: DEFAULT_PERIOD_LAST_INCOMING_LIST_FROM_HOURS

        val creationFromDate = dateTime.getCreationFromDate(
            periodLastActDisagreementListFromDays,
        )
        val releaseFromDate = dateTime.getReleaseFromDate(
            periodLastIncomingListFromHours
        )
        // Requests acts in every status the enum defines, passed by name.
        val statuses = UnaMigrationActDisagreementStatus.entries.map { it.name }

        actsDisagreementRepository.load(
            statuses = statuses,
            creationFromDate = creationFromDate,
        )

        // Runs only after the acts load has returned.
        loadInvoiceList(releaseFromDate)
    }

    private suspend fun loadInvoiceList(
        releaseFromDate: String,
    ) {
        // загрузка инвойсов
        invoiceListRepository.load(releaseFromDate)
    }

    /**
     * Subtracts whole days, each counted as 24 hours, and keeps only the calendar date in the
     * system zone. With 30 days, the result is the date 720 hours before now, with the time of day
     * dropped.
     */
    private fun Instant.getCreationFromDate(periodLastActDisagreementList: Long): String {
        return LocalDateTimeFormat.dd_MM_yyyy.format(
            minus(
                periodLastActDisagreementList
                    .toDuration(DurationUnit.DAYS)
            ).toLocalDateTime(TimeZone.currentSystemDefault()).date
        )
    }

    /**
     * Unlike the creation date, this keeps the time of day. With 48 hours, the instant two days
     * before now is formatted with the date-and-time pattern.
     */
    private fun Instant.getReleaseFromDate(periodLastIncomingList: Long): String {
        return LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.format(
            minus(
                periodLastIncomingList
                    .toDuration(DurationUnit.HOURS)
            ).toLocalDateTime(TimeZone.currentSystemDefault())
        )
    }

    companion object {
        private const val DEFAULT_PERIOD_LAST_ACT_DISAGREEMENT_LIST_FROM_DAYS = 30L

        private const val DEFAULT_PERIOD_LAST_INCOMING_LIST_FROM_HOURS = 48L
    }
}
