/*
 * Combines the bell presentation bindings with the notifications data bindings into one Koin
 * module.
 */
package ru.x5.dalnetra.aura.features.notifications.bell

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.notifications.notificationsDataModule
import ru.x5.dalnetra.aura.features.notifications.bell.presentation.bellPresentationModule

val Module.bellModule: Module
    get() = module {
        includes(
            bellPresentationModule,
            notificationsDataModule,
        )
    }
