/*
 * Drives the notification details screen as an MVI component. On the first lifecycle start it
 * loads one notification by id and moves the state from Loading to either Success or Error.
 * Intents are routed to back navigation, a reload or deeplink navigation. While loading, it also
 * launches separate non-cancellable jobs that mark the notification viewed or opened, but only
 * when the loaded data says that has not happened yet. Analytics are scoped to the notification id
 * and receive lifecycle events, content readiness and clicks. Koin resolves each dependency
 * lazily, on first use.
 */
package ru.x5.dalnetra.aura.features.notifications.details.presentation.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.features.notifications.GetNotificationUseCase
import ru.x5.dalnetra.aura.features.notifications.IsNotificationActionEnabledUseCase
import ru.x5.dalnetra.aura.features.notifications.MarkNotificationOpenedUseCase
import ru.x5.dalnetra.aura.features.notifications.MarkNotificationsViewedUseCase
import ru.x5.dalnetra.aura.features.notifications.details.presentation.analytics.NotificationsDetailsAnalytics
import ru.x5.dalnetra.aura.features.notifications.details.presentation.mapper.map
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.aura.features.notifications.details.presentation.component.NotificationsDetailsComponent.Intent
import ru.x5.dalnetra.aura.features.notifications.details.presentation.component.NotificationsDetailsComponent.State

class DefaultNotificationsDetailsComponent(
    componentContext: ComponentContext,
    private val notificationId: String,
    private val onBack: () -> Unit,
    private val onDeeplinkNavigation: (url: String) -> Unit,
) : DefaultMviComponent<NotificationsDetailsComponent.Intent, NotificationsDetailsComponent.State, NotificationsDetailsComponent.Effect>(
    componentContext,
    NotificationsDetailsComponent.State.Loading,
),
    NotificationsDetailsComponent,
    KoinComponent {

    /**
     * The notification id is passed as an injection parameter, so every analytics event from this
     * instance is tied to that notification.
     */
    private val analytics: NotificationsDetailsAnalytics by inject { parametersOf(mapOf("notificationId" to notificationId)) }

    private val getNotificationUseCase: GetNotificationUseCase by inject()
    private val markOpenedUseCase: MarkNotificationOpenedUseCase by inject()
    private val markViewedUseCase: MarkNotificationsViewedUseCase by inject()
    private val isNotificationActionEnabledUseCase: IsNotificationActionEnabledUseCase by inject()

    private val logger = Logger.withTag("NotificationDetailsComponent")

    init {
        setupLifecycleAnalyticEvents { analytics }

        // Because isOneTime is true, only the first start triggers a load; later starts keep the
        // current state, and further reloads come only from RetryClick.
        lifecycle.doOnStart(isOneTime = true) {
            reloadNotificationDetails()
        }
    }

    private fun reloadNotificationDetails() {
        launch {
            try {
                updateState { State.Loading }
                val notificationFull = getNotificationUseCase(notificationId)
                // The marking jobs are launched without waiting for them, so the state can reach
                // Success before they finish, and a marking failure is logged inside its own job
                // instead of turning this load into Error.
                if (!notificationFull.wasViewed()) {
                    markNotificationViewed()
                }
                if (!notificationFull.wasOpened()) {
                    markNotificationOpened()
                }

                val details = notificationFull.map()
                val isNotificationActionEnabled = isNotificationActionEnabledUseCase()
                analytics.contentReady()
                updateState { State.Success(details, isNotificationActionEnabled) }
            } catch (e: Throwable) {
                // If this coroutine was cancelled, ensureActive rethrows, so a cancellation is
                // neither logged nor shown as Error; only real failures reach the lines below.
                ensureActive()
                logger.e(throwable = e) { "Failed to load notification details for id '$notificationId'" }
                updateState { State.Error }
            }
        }
    }

    private fun markNotificationOpened() {
        val useCase = markOpenedUseCase
        // Passing NonCancellable replaces the parent job, so the mark request keeps running even
        // after the component's scope is cancelled, for example when the user leaves the screen
        // right after it opens.
        launch(NonCancellable) {
            try {
                useCase(notificationId)
            } catch (e: Throwable) {
                logger.e(throwable = e) { "Failed to mark notification with id '$notificationId' as opened" }
            }
        }
    }

    private fun markNotificationViewed() {
        val useCase = markViewedUseCase
        launch(NonCancellable) {
            try {
                // The viewed use case takes a set of ids; here the set holds just this one.
                useCase(setOf(notificationId))
            } catch (e: Throwable) {
                logger.e(throwable = e) { "Failed to mark notification with id '$notificationId' as viewed" }
            }
        }
    }

    override fun handleIntent(intent: NotificationsDetailsComponent.Intent) {
        when (intent) {
            Intent.BackClick -> {
                analytics.backClick()
                onBack()
            }
            Intent.RetryClick -> {
                analytics.retryClick()
                reloadNotificationDetails()
            }
            Intent.ActionClick -> {
                // ActionClick does nothing unless the state is Success, and it also does nothing
                // when the notification has no actionUrl.
                val notification = (state.value as? State.Success)?.details ?: return
                notification.actionUrl?.let(onDeeplinkNavigation)
            }
        }
    }
}
