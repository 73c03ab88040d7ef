/*
 * Builds inventory log entries from caller data plus the current profile, store and user, and
 * hands them to LILoggerApi off the calling thread. sendLog launches a coroutine on the IO
 * dispatcher in a scope owned by the instance. That coroutine gathers the context values,
 * translates the three local enums into LILoggerEntry's enums and calls api.send. Exceptions from
 * this work never reach the caller; the scope's handler reports them to Sentry.
 */
package ru.x5.mrm.localInventoryLogger

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.SentryAnalytics
import ru.x5.mrm.base.ktx.toSentryError
import ru.x5.mrm.core.logger.Timber
import ru.x5.mrm.core.provider.error.ErrorMessageProvider
import ru.x5.mrm.core.provider.store.StoreProvider
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.database.dao.ProfileDao
import ru.x5.mrm.localInventoryLogger.api.LILoggerApi
import ru.x5.mrm.localInventoryLogger.api.model.LILoggerEntry

class LILoggerImpl(
    private val profileDao: ProfileDao,
    private val userProvider: UserProvider,
    private val storeProvider: StoreProvider,
    private val errorMessageProvider: ErrorMessageProvider,
    private val sentryAnalytics: SentryAnalytics,
    private val api: LILoggerApi
) : LILogger {

    /**
     * Every sendLog call shares this scope. An exception escaping a launched job lands in this
     * handler, which titles it via errorMessageProvider, logs it to Timber only in debug builds,
     * and always reports it to Sentry.
     */
    private val scope = CoroutineScope(
        Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
            val errorTitle = errorMessageProvider.getErrorMessage(exception)
            val sentryError = exception.toSentryError(errorTitle)
            if (BuildConfig.DEBUG) {
                Timber.e(exception)
            }
            sentryAnalytics.captureError(sentryError)
        }
    )

    /**
     * Returns at once without waiting for delivery, so the caller gets no success or failure
     * signal.
     */
    override fun sendLog(data: LILoggerData) {
        scope.launch {
            val profile = profileDao.getProfile()
            val position = profile?.position
            val sapCode = storeProvider.getSapCode()
            val username = userProvider.getUsername()
            val personnelNumber = userProvider.getEmployeeNumber()
            // Each when is an expression and must be exhaustive, so adding a constant to a local
            // enum breaks compilation until it is mapped here. A null input stays null in the
            // entry.
            val scanType = when (data.scanType) {
                LILoggerScanType.SCAN -> LILoggerEntry.ScanType.SCAN
                LILoggerScanType.LIST -> LILoggerEntry.ScanType.LIST
                LILoggerScanType.MANUAL -> LILoggerEntry.ScanType.MANUAL
                null -> null
            }
            val operationType = when (data.operationType) {
                LILoggerOperationType.SAVE -> LILoggerEntry.OperationType.SAVE
                LILoggerOperationType.EDIT -> LILoggerEntry.OperationType.EDIT
                LILoggerOperationType.SUM -> LILoggerEntry.OperationType.SUM
                null -> null
            }
            val originType = when (data.originType) {
                LILoggerOriginType.MANUAL -> LILoggerEntry.OriginType.MANUAL
                LILoggerOriginType.SCHEDULE -> LILoggerEntry.OriginType.SCHEDULE
                LILoggerOriginType.SAP -> LILoggerEntry.OriginType.SAP
                null -> null
            }
            // An absent store code, user name, position or employee number is sent as an empty
            // string, while the fields from data pass through unchanged.
            val entry = LILoggerEntry(
                plu = data.plu,
                pluName = data.pluName,
                pluCategoryCode = data.pluCategoryCode,
                pluCategoryName = data.pluCategoryName,
                sapId = sapCode ?: "",
                userName = username ?: "",
                position = position ?: "",
                personNumber = personnelNumber ?: "",
                localInventoryId = data.localInventoryId,
                onStock = data.onStock,
                scanType = scanType,
                countedQuantity = data.countedQuantity,
                operationType = operationType,
                originType = originType,
                pluCount = data.pluCount
            )
            api.send(entry)
        }
    }
}
