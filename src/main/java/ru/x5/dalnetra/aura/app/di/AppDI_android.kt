/*
 * Registers Android-backed share and clipboard managers under their platform interfaces, and adds
 * an extension that puts an eagerly created AppLifecycle into a Koin module.
 */
package ru.x5.dalnetra.aura.app.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.platform.core.applifecycle.AppLifecycle
import ru.x5.dalnetra.platform.core.clipboard.AndroidClipboardManager
import ru.x5.dalnetra.platform.core.clipboard.ClipboardManager
import ru.x5.dalnetra.platform.core.ui.share.AndroidShareManagerImpl
import ru.x5.dalnetra.platform.core.ui.share.ShareManager

val shareModule: Module =
    module {
        factory { AndroidShareManagerImpl(androidApplication()) } bind ShareManager::class
    }

val clipboardModule: Module =
    module {
        factory { AndroidClipboardManager(androidApplication()) } bind ClipboardManager::class
    }

fun Module.appLifecycle() {
    // createdAtStart builds this single instance as soon as Koin starts, not on first injection.
    single(createdAtStart = true) { AppLifecycle(androidApplication()) }
}
