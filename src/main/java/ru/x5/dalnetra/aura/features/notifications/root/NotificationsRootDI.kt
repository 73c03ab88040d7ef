/*
 * Registers the notifications root feature with Koin by bundling its presentation module into one
 * module.
 */
package ru.x5.dalnetra.aura.features.notifications.root

import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.notifications.root.presentation.notificationsRootPresentationModule

val notificationsRootModule = module {
    includes(notificationsRootPresentationModule)
}
