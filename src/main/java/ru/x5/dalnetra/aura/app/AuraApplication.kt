/*
 * Starts the app-wide Koin container with Android logging, the application context and five
 * modules.
 */
package ru.x5.dalnetra.aura.app

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import ru.x5.dalnetra.aura.app.activity.MainActivity
import ru.x5.dalnetra.aura.app.bridge.mrmUnaBridgeConfigurationModule
import ru.x5.dalnetra.aura.app.di.commonModule
import ru.x5.dalnetra.aura.app.di.coreModule
import ru.x5.dalnetra.aura.app.di.startupModule
import ru.x5.dalnetra.aura.common.push.PlatformPushNotificationsParams
import ru.x5.dalnetra.aura.common.push.pushNotificationsCommonModule

/**
 * Starts the global Koin context. Calling it again while that context is running fails, so it
 * belongs in a one-time spot such as Application.onCreate.
 */
fun initKoin(application: Application) {
    startKoin {
        androidLogger(Level.DEBUG)
        // Makes the application available as the Android context for definitions in every module
        // listed below.
        androidContext(application)
        modules(
            startupModule,
            coreModule,
            commonModule,
            mrmUnaBridgeConfigurationModule,
            pushNotificationsCommonModule(
                PlatformPushNotificationsParams(
                    targetActivity = MainActivity::class.java
                )
            ),
        )
    }
}
