/*
 * Loads disagreement acts and incoming invoices for time windows computed from stored settings.
 * load reads the stored params string, decodes it with the Json instance taken from Koin, and
 * picks a day count for acts and an hour count for invoices. Missing values fall back to 30 days
 * and 48 hours. Both counts become formatted cut-off strings measured back from the same now, and
 * acts are loaded with every status name before invoices are loaded.
 */
package ru.x5.mrm.actsDisagreement.domain

import java.time.LocalDateTime

import kotlinx.serialization.json.Json

import org.koin.core.context.GlobalContext

import ru.x5.mrm.actsDisagreement.data.ActDisagreementSettingsRepository
import ru.x5.mrm.actsDisagreement.data.ActsDisagreementRepository
import ru.x5.mrm.actsDisagreement.data.InvoiceListRepository
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementStatus
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.model.ActDisagreementParams
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.ActsDisagreementConfig

class ActsDisagreementInteractor(
    private val invoiceListRepository: InvoiceListRepository,
    private val settingsRepository: ActDisagreementSettingsRepository,
    private val actsDisagreementRepository: ActsDisagreementRepository,
    private val retailConfigProvider: RetailConfigProvider
) {

    suspend fun load() {
        val settings = settingsRepository.getParams()
        val now = LocalDateTime.now()
        val json = GlobalContext.get().get<Json>()
        // Null settings or a null params string skip decoding and give null params; a malformed
        // string makes decodeFromString throw, and the exception leaves load.
        val actDisagreementParams: ActDisagreementParams? =
            settings?.params?.let { json.decodeFromString<ActDisagreementParams?>(it) }
        val default = DEFAULT_PERIOD_LAST_ACT_DISAGREEMENT_LIST_FROM_DAYS
        val periodLastActDisagreementList =
            actDisagreementParams?.periodLastActDisagreementList ?: default

        val defaultPeriodLastIN = DEFAULT_PERIOD_LAST_INCOMING_LIST_FROM_HOURS
        val shouldPeriodFromParams = retailConfigProvider.getConfig(ActsDisagreementConfig::class).shouldPeriodFromParams
        // The hour period from params is used only when the retail config flag is set and params
        // decoded; otherwise it is 48. Example: flag true and periodLastIncomingList 24 gives 24,
        // while flag false gives 48 whatever params hold.
        val periodLastIncomingList: Long = if (
            shouldPeriodFromParams.not()
                .or(actDisagreementParams == null)
        ) {
            defaultPeriodLastIN
        } else {
            actDisagreementParams?.periodLastIncomingList ?: defaultPeriodLastIN
        }
        val actCreationFromDate = getCreationFromDate(now, periodLastActDisagreementList)
        val incomingEventsCreateFromDate =
            getReleaseFromDate(now, periodLastIncomingList)

        // Every ActDisagreementStatus name is passed, so no status is excluded from the act
        // request.
        val actListStatuses = ActDisagreementStatus.entries.map { it.name }.toTypedArray()

        // Both loads are sequential suspend calls, so invoice loading starts only after the act
        // load returns, and an exception here skips it.
        actsDisagreementRepository.load(actListStatuses, actCreationFromDate)
        loadInvoiceList(incomingEventsCreateFromDate)
    }

    private suspend fun loadInvoiceList(actCreationFromDate: String) {
        invoiceListRepository.load(actCreationFromDate)
    }

    private fun getCreationFromDate(
        now: LocalDateTime,
        numberDaysForCreationOfTheAct: Long,
    ): String {
        // The day-only pattern drops the time of day, so with the default 30 the cut-off is just
        // the calendar date 30 days back.
        val date = now.minusDays(numberDaysForCreationOfTheAct)
        return date.format(DateTimePattern.DD_MM_YYYY)
    }

    private fun getReleaseFromDate(
        now: LocalDateTime,
        releaseExpirationPeriod: Long,
    ): String {
        // The pattern keeps time to the second, so the default gives the exact moment 48 hours
        // before now.
        val date = now.minusHours(releaseExpirationPeriod)
        return date.format(DateTimePattern.DD_MM_YYYY_HH_MM_SS)
    }

    companion object {
        /**
         * Стандартный период формирования актов
         * 30 дней
         * */
        private const val DEFAULT_PERIOD_LAST_ACT_DISAGREEMENT_LIST_FROM_DAYS = 30L

        /**
         * Стандартный период последниго поступления
         * 48 часов
         * */
        private const val DEFAULT_PERIOD_LAST_INCOMING_LIST_FROM_HOURS = 48L
    }
}
