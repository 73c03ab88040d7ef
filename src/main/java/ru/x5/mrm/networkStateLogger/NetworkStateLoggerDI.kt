/*
 * Registers the network-state logger as a Koin singleton and ties its logging to the app process
 * lifecycle. The instance is bound under the interface type, so injected callers see only
 * trySendLogs, while starting and stopping are driven by the lifecycle observer.
 */
package ru.x5.mrm.networkStateLogger

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.core.provider.store.StoreProvider
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.database.dao.logs.NetworkStateLoggerDao
import ru.x5.una.providers.device.provider.DeviceInfoProvider

val networkStateLoggerModule = module {
    single<NetworkStateLogger> {
        val networkStateLogger = NetworkStateLoggerImpl(
            context = get(),
            backendHttpPrivateApiClient = get<HttpClient>(qualifier = named("backendHttpPrivateApiClient")),
            networkMonitor = get(),
            dao = get<NetworkStateLoggerDao>(),
            storeProvider = get<StoreProvider>(),
            deviceInfoProvider = get<DeviceInfoProvider>(),
            userProvider = get<UserProvider>(),
        )
        // The observer is attached when Koin first creates the singleton. addObserver replays
        // events up to the current state, so if the process has already started, ON_START arrives
        // at once and logging begins. ON_STOP ends the session when the whole process leaves the
        // foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> {
                    networkStateLogger.stopLogging()
                }

                Lifecycle.Event.ON_START -> {
                    networkStateLogger.startLogging()
                }

                else -> {}
            }
        })
        return@single networkStateLogger
    }
}
