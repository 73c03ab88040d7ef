/*
 * Loads the remote configuration, then tries to send the network state logs, then loads the
 * employees. A separate call loads the distribution center configuration. The repository and the
 * logger are taken from Koin when first used.
 */
package ru.x5.mrm.configuration.domain

import java.util.concurrent.CancellationException

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ru.x5.mrm.configuration.data.ConfigRepository
import ru.x5.mrm.core.logger.Timber
import ru.x5.mrm.networkStateLogger.NetworkStateLogger

class ConfigInteractor: KoinComponent {
    private val repository: ConfigRepository by inject()
    private val networkStateLogger: NetworkStateLogger by inject()

    suspend fun getConfigSuspend() {
        repository.getConfig()
        // A failure to send the logs must not stop loading the employees
        runCatching {
            networkStateLogger.trySendLogs()
        }.onFailure { exception ->
                if (exception is CancellationException){
                    // Cancellation is rethrown so the calling coroutine still stops; runCatching
                    // would otherwise catch it and only log it.
                    throw exception
                }else{
                    Timber.e(exception)
                }
            }

        repository.getEmployees()
    }

    suspend fun getDistributionCenterConfigSuspend() {
        repository.getDistributionCenterConfig()
    }
}
