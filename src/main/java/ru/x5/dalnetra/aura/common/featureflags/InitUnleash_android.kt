@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.featureflags

import android.app.Application
import org.koin.core.Koin

/**
 * The object that KMPUnleash.init needs on Android: the Application registered in Koin (get
 * throws without one).
 */
actual fun platformContext(koin: Koin): Any = koin.get<Application>()
