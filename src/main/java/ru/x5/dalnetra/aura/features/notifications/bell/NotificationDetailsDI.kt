/*
 * Wraps the notification details presentation bindings in a Koin module, rebuilt by the getter on
 * each read.
 */
package ru.x5.dalnetra.aura.features.notifications.bell

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.notifications.details.presentation.notificationsDetailsPresentationModule

val Module.notificationDetailsModule: Module
    get() = module {
        includes(
            notificationsDetailsPresentationModule,
        )
    }
