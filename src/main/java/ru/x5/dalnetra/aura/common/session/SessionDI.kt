/*
 * Registers one shared AppSession per Koin container, subscribed to the injected AppLifecycle.
 */
package ru.x5.dalnetra.aura.common.session

import org.koin.core.module.Module
import ru.x5.dalnetra.platform.core.applifecycle.AppLifecycle

internal fun Module.appSession() {
    single { AppSession(get<AppLifecycle>()) }
}
