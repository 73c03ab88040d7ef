/*
 * Koin module that bundles the notification feature's data and presentation bindings, so
 * registering this one module brings in both.
 */
package ru.x5.dalnetra.aura.features.reMain.notifications

import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.reMain.notifications.data.reMainNotificationsDataModule
import ru.x5.dalnetra.aura.features.reMain.notifications.presentation.reMainNotificationsPresentationModule

val reMainNotificationsModule = module {
    includes(reMainNotificationsDataModule)
    includes(reMainNotificationsPresentationModule)
}
