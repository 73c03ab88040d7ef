/*
 * Because the property getter calls module, reading it builds a fresh Koin module each time. That
 * module registers notification-list dependencies under a scope keyed to
 * DefaultNotificationsListComponent.
 */
package ru.x5.dalnetra.aura.features.notifications.list.presentation

import org.koin.core.module.Module
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.notifications.GetNotificationsPortionUseCase
import ru.x5.dalnetra.aura.features.notifications.list.presentation.analytics.NotificationsListAnalytics
import ru.x5.dalnetra.aura.features.notifications.list.presentation.component.DefaultNotificationsListComponent

val Module.notificationsListPresentationModule: Module
    get() = module {
        // scopedOf constructor-injects each class, giving one instance per scope, so each
        // component scope shares its own analytics and use-case objects.
        scope<DefaultNotificationsListComponent> {
            scopedOf(::NotificationsListAnalytics)
            scopedOf(::GetNotificationsPortionUseCase)
        }
    }
