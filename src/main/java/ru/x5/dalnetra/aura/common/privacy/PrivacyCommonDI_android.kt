/*
 * Android side of the platform privacy module, which registers one screenshots manager built on
 * the application.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.privacy

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.platform.core.privacy.screenshots.ScreenshotsManager
import ru.x5.dalnetra.platform.core.privacy.screenshots.ScreenshotsManagerImpl

actual val Module.privacyExpectCommonModule: Module
    get() = module {
        // Created when Koin starts rather than on first lookup, which requires Koin to be started
        // with an Android context, and also resolvable as ScreenshotsManager.
        single(createdAtStart = true) { ScreenshotsManagerImpl(androidApplication()) } bind ScreenshotsManager::class
    }
