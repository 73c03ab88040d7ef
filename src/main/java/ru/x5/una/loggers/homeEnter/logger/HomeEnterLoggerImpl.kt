package ru.x5.una.loggers.homeEnter.logger

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.x5.una.loggers.homeEnter.BuildConfig
import ru.x5.una.loggers.homeEnter.logger.model.EventType
import ru.x5.una.loggers.homeEnter.logger.request.HomeEnterLoggerRequest
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider
import ru.x5.una.providers.userInfo.provider.UserInfoProvider
import timber.log.Timber

/**
 * The logging service's path for home-screen transitions, beside the user-activity log.
 */
private const val HOME_ENTER_LOG_PATH = "mrm-logger-receiver/api/home-enter/log"

/**
 * Sends each transition with the user's employee number and the selected store's SAP code, in the
 * background; a failed send is only logged.
 */
internal class HomeEnterLoggerImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val userInfoProvider: UserInfoProvider,
    private val storeInfoProvider: StoreInfoProvider,
) : HomeEnterLogger, CoroutineScope {

    override val coroutineContext = Dispatchers.IO + SupervisorJob()

    override fun send(eventType: EventType) {
        launch {
            runCatching {
                val request = HomeEnterLoggerRequest(
                    eventType = HomeEnterLoggerRequest.EventType.valueOf(eventType.name),
                    personNumber = userInfoProvider.get().employeeNumber,
                    sapId = storeInfoProvider.get()?.sapCode.orEmpty(),
                )
                backendHttpPrivateApiClient.post(HOME_ENTER_LOG_PATH) {
                    setBody(request)
                }
            }.onFailure { if (BuildConfig.DEBUG) Timber.e(it) }
        }
    }
}
