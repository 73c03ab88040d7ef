/*
 * Combines the notification list and details presentation modules into one Koin module for the
 * notifications root.
 */
package ru.x5.dalnetra.aura.features.notifications.root.presentation

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.notifications.details.presentation.notificationsDetailsPresentationModule
import ru.x5.dalnetra.aura.features.notifications.list.presentation.notificationsListPresentationModule

/**
 * The getter builds a new module each time the property is read.
 */
val Module.notificationsRootPresentationModule
    get() = module {
        includes(notificationsListPresentationModule)
        includes(notificationsDetailsPresentationModule)
    }
