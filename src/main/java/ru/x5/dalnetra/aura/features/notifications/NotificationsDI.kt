/*
 * Builds one Koin module that combines the bell, root, list and details notification modules
 * through includes.
 */
package ru.x5.dalnetra.aura.features.notifications

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.notifications.bell.bellModule
import ru.x5.dalnetra.aura.features.notifications.bell.notificationDetailsModule
import ru.x5.dalnetra.aura.features.notifications.bell.notificationsListModule
import ru.x5.dalnetra.aura.features.notifications.root.notificationsRootModule

/**
 * This is an extension property on Module, but the getter ignores its receiver and creates a new
 * module on every read.
 */
val Module.notificationsModule: Module
    get() = module {
        includes(bellModule)
        includes(notificationsRootModule)
        includes(notificationsListModule)
        includes(notificationDetailsModule)
    }
