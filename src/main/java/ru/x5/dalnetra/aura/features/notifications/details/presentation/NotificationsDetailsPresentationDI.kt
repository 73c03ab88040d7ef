/*
 * Registers the notification-details dependencies in Koin inside a scope tied to
 * DefaultNotificationsDetailsComponent, so each component scope gets its own instances.
 */
package ru.x5.dalnetra.aura.features.notifications.details.presentation

import org.koin.core.module.Module
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.notifications.GetNotificationUseCase
import ru.x5.dalnetra.aura.features.notifications.IsNotificationActionEnabledUseCase
import ru.x5.dalnetra.aura.features.notifications.MarkNotificationOpenedUseCase
import ru.x5.dalnetra.aura.features.notifications.MarkNotificationsViewedUseCase
import ru.x5.dalnetra.aura.features.notifications.details.presentation.analytics.NotificationsDetailsAnalytics
import ru.x5.dalnetra.aura.features.notifications.details.presentation.component.DefaultNotificationsDetailsComponent
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * The getter builds and returns a new module on each access.
 */
val Module.notificationsDetailsPresentationModule: Module
    get() = module {
        scope<DefaultNotificationsDetailsComponent> {
            // Resolving this requires a Map<String, String> in the parameters, and Koin fails
            // without it. Analytics is resolved from any definition Koin can reach.
            scoped { params ->
                NotificationsDetailsAnalytics(
                    get<Analytics>(),
                    params.get<Map<String, String>>(),
                )
            }
            // scopedOf calls each use case's constructor, with Koin resolving every argument, once
            // per component scope.
            scopedOf(::GetNotificationUseCase)
            scopedOf(::MarkNotificationsViewedUseCase)
            scopedOf(::MarkNotificationOpenedUseCase)
            scopedOf(::IsNotificationActionEnabledUseCase)
        }
    }
