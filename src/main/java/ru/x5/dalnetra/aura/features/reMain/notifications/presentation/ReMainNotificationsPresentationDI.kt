/*
 * Registers Koin definitions visible only inside scopes tied to
 * DefaultNotificationsBannerComponent, so the banner component can inject analytics, a permissions
 * interactor and the push-explanation and push-login use cases. Every entry is a factory, so each
 * injection builds a new instance instead of sharing one across the scope.
 */
package ru.x5.dalnetra.aura.features.reMain.notifications.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.GetUserCustomIdUseCase
import ru.x5.dalnetra.aura.common.push.PushManager
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.NotifyPushLoginUseCase
import ru.x5.dalnetra.aura.features.reMain.notifications.domain.useCase.ObservePushPermissionExplanationAllowedUseCase
import ru.x5.dalnetra.aura.features.reMain.notifications.domain.useCase.SetPushPermissionExplanationAllowedUseCase
import ru.x5.dalnetra.aura.features.reMain.notifications.presentation.analytics.NotificationsBannerAnalytics
import ru.x5.dalnetra.aura.features.reMain.notifications.presentation.component.DefaultNotificationsBannerComponent
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.permissions.PermissionsRequestInteractor

val reMainNotificationsPresentationModule = module {
    scope<DefaultNotificationsBannerComponent> {
        factory { NotificationsBannerAnalytics(get<Analytics>()) }
        factory { PermissionsRequestInteractor() }
        // Koin resolves the repository argument at injection time, and this module declares no
        // binding for it.
        factory { ObservePushPermissionExplanationAllowedUseCase(get()) }
        factory { SetPushPermissionExplanationAllowedUseCase(get()) }
        // Explicit type arguments choose the GetUserCustomIdUseCase and PushManager bindings,
        // resolved from this scope or its parents.
        factory { NotifyPushLoginUseCase(get<GetUserCustomIdUseCase>(), get<PushManager>()) }
    }
}
