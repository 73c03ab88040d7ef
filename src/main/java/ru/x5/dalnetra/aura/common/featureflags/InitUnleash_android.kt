package ru.x5.dalnetra.aura.common.featureflags

import android.app.Application
import org.koin.core.Koin

/**
 * Needs an Application registered in Koin, or get throws.
 */
actual fun platformContext(koin: Koin): Any = koin.get<Application>()
