/*
 * Sends production-log records to the backend in the background. sendLog returns at once and
 * launches a coroutine on the IO dispatcher. That coroutine reads the profile position, adds store
 * and user details to the caller's data, and posts one ManufactureLoggerEntry. Exceptions in that
 * coroutine never reach the caller; the scope's handler reports them to Sentry.
 */
package ru.x5.mrm.manufactureLogger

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
import ru.x5.mrm.manufactureLogger.api.ManufactureLoggerApi
import ru.x5.mrm.manufactureLogger.api.model.ManufactureLoggerEntry

class ManufactureLoggerImpl(
    private val profileDao: ProfileDao,
    private val userProvider: UserProvider,
    private val storeProvider: StoreProvider,
    private val errorMessageProvider: ErrorMessageProvider,
    private val sentryAnalytics: SentryAnalytics,
    private val api: ManufactureLoggerApi
) : ManufactureLogger {

    /**
     * Each instance has one scope; its handler builds a message via ErrorMessageProvider for every
     * uncaught exception.
     */
    private val scope = CoroutineScope(
        Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            errorMessageProvider.getErrorMessage(throwable).let { errorMessage ->
                throwable.toSentryError(errorMessage).let { sentryError ->
                    if (BuildConfig.DEBUG) {
                        // Local log output happens only in debug builds, while the Sentry report
                        // below is sent in every build.
                        Timber.e(throwable)
                    }
                    sentryAnalytics.captureError(sentryError)
                }
            }
        }
    )

    override fun sendLog(data: ManufactureLoggerData) {
        scope.launch {

            // A missing profile yields null here, which orEmpty later sends as an empty string.
            val currentPosition = profileDao.getProfile()?.position

            api.send(
                ManufactureLoggerEntry(
                    plu = data.plu,
                    pluName = data.pluName,
                    sapId = storeProvider.getSapCode().orEmpty(),
                    userName = userProvider.getUsername().orEmpty(),
                    position = currentPosition.orEmpty(),
                    personNumber = userProvider.getEmployeeNumber().orEmpty(),
                    scanType = when (data.scanType) {
                        // An explicit mapping keeps the caller's enum separate from the API
                        // model's enum, and adding a constant makes this when fail to compile.
                        ManufactureLoggerScanType.MANUAL -> ManufactureLoggerEntry.ScanType.MANUAL
                        ManufactureLoggerScanType.SCAN -> ManufactureLoggerEntry.ScanType.SCAN
                    },
                    measure = data.measure,
                    manufacture = data.manufacture,
                    placingDatetime = data.placingDatetime,
                    productionDatetime = data.productionDatetime,
                    isOwnProduction = data.isOwnProduction,
                    countedQuantity = data.countedQuantity
                )
            )
        }
    }

}
