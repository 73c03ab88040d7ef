/*
 * Wraps the notifications list presentation bindings in a Koin module, rebuilt by the getter on
 * each read.
 */
package ru.x5.dalnetra.aura.features.notifications.bell

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.notifications.list.presentation.notificationsListPresentationModule

val Module.notificationsListModule: Module
    get() = module {
        includes(
            notificationsListPresentationModule,
        )
    }
