/*
 * Shows a banner asking the user to allow push notifications, visible only while the stored
 * explanation flag is true and the notification permission is known to be denied. On first start
 * it subscribes to that flag, waits for its first value, reports content-ready analytics and emits
 * Initialized. Every resume re-checks the permission. Grant requests it, and Ignore stores false.
 * Whenever the permission becomes true from unknown or false, the push login use case is called.
 */
package ru.x5.dalnetra.aura.features.reMain.notifications.presentation.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.NotifyPushLoginUseCase
import ru.x5.dalnetra.aura.features.reMain.notifications.domain.useCase.ObservePushPermissionExplanationAllowedUseCase
import ru.x5.dalnetra.aura.features.reMain.notifications.domain.useCase.SetPushPermissionExplanationAllowedUseCase
import ru.x5.dalnetra.aura.features.reMain.notifications.presentation.analytics.NotificationsBannerAnalytics
import ru.x5.dalnetra.platform.core.permissions.Permissions
import ru.x5.dalnetra.platform.core.permissions.PermissionsRequestInteractor
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.platform.core.utils.asyncCollectAndAwaitFirstEmissions

/**
 * Реализация баннера с запросом разрешения на уведомления
 */
class DefaultNotificationsBannerComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<NotificationsBannerComponent.Intent, NotificationsBannerComponent.State, NotificationsBannerComponent.Effect>(
    componentContext, NotificationsBannerComponent.State()
), NotificationsBannerComponent, EventsComponent.OutcomingEvents<NotificationsBannerComponent.Events.OutcomingEvent> {

    private val logger = Logger.withTag("DefaultNotificationsBannerComponent")

    /**
     * replay = 1 keeps the last event, so a collector that subscribes after init still receives
     * Initialized.
     */
    private val _outcomingEvents = MutableSharedFlow<NotificationsBannerComponent.Events.OutcomingEvent>(replay = 1)
    override val outcomingEvents: Flow<NotificationsBannerComponent.Events.OutcomingEvent> = _outcomingEvents

    internal val analytics: NotificationsBannerAnalytics by inject()

    internal val observePushPermissionExplanationAllowedUseCase: ObservePushPermissionExplanationAllowedUseCase by inject()
    private val setPushPermissionExplanationAllowedUseCase: SetPushPermissionExplanationAllowedUseCase by inject()
    private val notifyPushLoginUseCase: NotifyPushLoginUseCase by inject()

    override val permissionsRequestInteractor: PermissionsRequestInteractor by scope.inject()

    private var isPushPermissionExplanationAllowed: Boolean = false
    /**
     * Null means not checked yet. It keeps the banner hidden, because visibility needs exactly
     * false, and it lets a first true result count as a change.
     */
    private var isNotificationPermissionGranted: Boolean? = null

    init {
        // isOneTime limits this setup to the first start, so a stop/start cycle does not add
        // duplicate collectors or analytics.
        lifecycle.doOnStart(isOneTime = true) {
            setupLifecycleAnalyticEvents(lazyEvents = { analytics })

            launch {
                // The actions take Any?, so the lambda casts each emission back to Boolean and
                // then recomputes visibility on every value.
                val flowsWithActions: List<Pair<Flow<*>, suspend (Any?) -> Unit>> = listOf(
                    observePushPermissionExplanationAllowedUseCase() to { isAllowed: Any? ->
                        isPushPermissionExplanationAllowed = isAllowed as Boolean
                        updateBannerVisibility()
                    },
                )

                // Suspends until every listed flow has emitted once, while collection goes on in
                // the lifecycle scope. This way contentReady and Initialized come only after the
                // flag is known.
                flowsWithActions.asyncCollectAndAwaitFirstEmissions(scope = coroutineScope())
                analytics.contentReady()

                logger.d { "Init completed" }
                _outcomingEvents.tryEmit(NotificationsBannerComponent.Events.OutcomingEvent.Initialized)
            }
        }

        // Runs on every resume, not once, so the banner updates after the user returns from system
        // settings.
        lifecycle.doOnResume {
            checkNotificationPermission()
        }
    }

    override fun handleIntent(intent: NotificationsBannerComponent.Intent) = when (intent) {
        NotificationsBannerComponent.Intent.GrantClicked -> {
            analytics.grantClicked()
            requestNotificationPermission()
        }
        NotificationsBannerComponent.Intent.IgnoreClicked -> {
            analytics.ignoreClicked()
            // Only persists the flag. State changes here only through the observed flag's
            // callback, which calls updateBannerVisibility.
            savePushPermissionExplanationAllowed(allow = false)
        }
    }

    /**
     * Проверка разрешения на пуш-уведомления
     */
    private fun checkNotificationPermission() {
        launch {
            val permissions = permissionsRequestInteractor.checkPermissions(listOf(Permissions.NOTIFICATIONS))
            updateNotificationPermissionState(permissions)
        }
    }

    private fun requestNotificationPermission() {
        launch {
            val permissions = permissionsRequestInteractor.requestPermissions(listOf(Permissions.NOTIFICATIONS))
            // The granted flag passed on is whether the returned map is empty.
            updateNotificationPermissionState(permissions.isEmpty())

            // Settings open only when the map holds true for NOTIFICATIONS. A missing key or false
            // skips this step.
            if (permissions[Permissions.NOTIFICATIONS] == true) {
                permissionsRequestInteractor.openAppSettings()
            }
        }
    }

    private fun updateNotificationPermissionState(permissions: Boolean) {
        val wasGranted = isNotificationPermissionGranted
        isNotificationPermissionGranted = permissions

        updateBannerVisibility()

        // Example: null to true notifies, false to true notifies, and true to true does not, so
        // repeated resumes don't resend.
        if (permissions && wasGranted != true) {
            notifyPushLogin()
        }
    }

    /**
     * Example: allowed true with permission null gives hidden, with false gives visible, and with
     * true gives hidden. Allowed false always hides.
     */
    private fun updateBannerVisibility() = updateStateBy { it.copy(isVisible = isPushPermissionExplanationAllowed && isNotificationPermissionGranted == false) }

    private fun savePushPermissionExplanationAllowed(allow: Boolean) {
        launch {
            try {
                setPushPermissionExplanationAllowedUseCase(allow = allow)
            } catch (e: Throwable) {
                Logger.e("", e)
                // ensureActive rethrows only if this coroutine itself was cancelled. Any other
                // cancellation is logged and swallowed like a normal failure.
                if (e is CancellationException) this.coroutineContext.ensureActive()
                logger.e(e) { "Failed to save push permission explanation setting" }
            }
        }
    }

    private fun notifyPushLogin() {
        launch {
            try {
                notifyPushLoginUseCase()
            } catch (e: Throwable) {
                Logger.e("", e)
                // Same cancellation handling as the save call: a failure is logged and does not
                // reach onException.
                if (e is CancellationException) this.coroutineContext.ensureActive()
                logger.e(e) { "Failed to notify push on login" }
            }
        }
    }

    override fun onException(exception: Exception) {
        logger.e("onException", exception)
        // Logs the exception and then passes it to the base errorHandler inside a new coroutine.
        launch { errorHandler.invoke(exception) }
    }
}
