/*
 * Registers bell analytics and the notification-count use case as Koin factories inside a scope
 * keyed to DefaultBellComponent.
 */
package ru.x5.dalnetra.aura.features.notifications.bell.presentation

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.notifications.GetNotificationCountsUseCase
import ru.x5.dalnetra.aura.features.notifications.bell.presentation.analytics.BellAnalytics
import ru.x5.dalnetra.aura.features.notifications.bell.presentation.component.DefaultBellComponent

val Module.bellPresentationModule: Module
    get() = module {
        scope<DefaultBellComponent> {
            // Each request yields a new instance whose constructor arguments Koin resolves from
            // its definitions.
            factoryOf(::BellAnalytics)
            factoryOf(::GetNotificationCountsUseCase)
        }
    }
