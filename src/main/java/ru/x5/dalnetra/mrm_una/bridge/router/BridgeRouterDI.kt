package ru.x5.dalnetra.mrm_una.bridge.router

import org.koin.dsl.module
import ru.x5.mrm.core.AppRouter

// The bridge's router: rememberUnaRouter and the legacy activities inject AppRouter, which opens their screens.
val bridgeRouterModule = module {
    single<AppRouter> { AppRouterImpl(userPermissionProvider = get()) }
}
