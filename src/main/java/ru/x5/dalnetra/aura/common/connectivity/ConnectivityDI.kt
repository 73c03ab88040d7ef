/*
 * Koin module that provides one connectivity supervisor, which probes the configured backend host
 * by DNS, and also exposes it as the backend signal receiver.
 */
package ru.x5.dalnetra.aura.common.connectivity

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.platform.core.connectivity.BackendSignalReceiver
import ru.x5.dalnetra.platform.core.connectivity.ConnectivityConfig
import ru.x5.dalnetra.platform.core.connectivity.ConnectivitySupervisor
import ru.x5.dalnetra.platform.core.connectivity.ProbeStrategy
import ru.x5.dalnetra.platform.core.connectivity.createConnectivitySupervisor

val connectivityModule = module {
    // The backend host is read from the environment's current value only once, when this singleton
    // is created.
    single<ConnectivitySupervisor> {
        createConnectivitySupervisor(
            ConnectivityConfig(
                ProbeStrategy.Dns(get<AppConfig>().environment.value.values.backendHost),
            ),
        )
    }

    // Returns the supervisor singleton itself, so both types share one instance.
    single<BackendSignalReceiver> {
        get<ConnectivitySupervisor>()
    }
}
