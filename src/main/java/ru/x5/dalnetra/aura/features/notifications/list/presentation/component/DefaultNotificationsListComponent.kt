/*
 * Runs the notifications list screen as an MVI component. It starts in Loading, fetches
 * notifications on the first start and fetches them again quietly on each later resume. User
 * intents are sent to analytics first, then either passed to the navigation callbacks or used to
 * start a full reload. A full reload shows Loading and can end in Error. A refresh on resume keeps
 * the current state if it fails and only logs the error. Each fetch path launches through its own
 * job reference, and a reload cancels any running refresh first.
 */
package ru.x5.dalnetra.aura.features.notifications.list.presentation.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.navigation.notifications.NotificationsRoute
import ru.x5.dalnetra.aura.features.notifications.GetNotificationsPortionUseCase
import ru.x5.dalnetra.aura.features.notifications.list.presentation.analytics.NotificationsListAnalytics
import ru.x5.dalnetra.aura.features.notifications.list.presentation.mapper.map
import ru.x5.dalnetra.aura.features.notifications.model.NotificationsPortion
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch

internal class DefaultNotificationsListComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
    private val handleRoute: (NotificationsRoute) -> Unit,
    private val onDeeplinkNavigation: (deeplink: String) -> Unit,
) : NotificationsListComponent,
    DefaultMviComponent<NotificationsListComponent.Intent, NotificationsListComponent.State, NotificationsListComponent.Effect>(
        componentContext = componentContext,
        initialState = NotificationsListComponent.State.Loading,
    ) {

    private val analytics: NotificationsListAnalytics by inject()
    private val getNotificationsUseCase: GetNotificationsPortionUseCase by inject()

    private val logger = Logger.withTag("NotificationsListComponent")

    /**
     * Holds only the most recent portion as a one-element list. Every successful fetch replaces it
     * rather than appending.
     */
    private val notificationPortions = MutableStateFlow<List<NotificationsPortion>>(emptyList())

    private val updateJob: JobReference<Job> = jobReference()
    private val reloadJob: JobReference<Job> = jobReference()

    init {
        setupLifecycleAnalyticEvents { analytics }
        // isOneTime keeps this initial load from running again when the component is stopped and
        // started later.
        doOnStart(isOneTime = true) {
            reloadNotifications()
        }
        // The first resume follows the start, which already loads the list
        var isFirstResume = true
        doOnResume {
            if (isFirstResume) {
                isFirstResume = false
            } else {
                updateNotifications()
            }
        }
    }

    /**
     * Every branch records its analytics event before acting, so the event is logged even if
     * navigation tears this component down.
     */
    override fun handleIntent(intent: NotificationsListComponent.Intent) {
        when (intent) {
            is NotificationsListComponent.Intent.NotificationClicked -> {
                val notificationId = intent.notificationId
                analytics.notificationClicked(notificationId = notificationId)
                handleRoute(NotificationsRoute.Details(notificationId = notificationId))
            }

            is NotificationsListComponent.Intent.NotificationActionClicked -> {
                val notificationId = intent.notificationId
                val actionUrl = intent.actionUrl
                analytics.notificationActionClicked(notificationId = notificationId)
                onDeeplinkNavigation(actionUrl)
            }

            NotificationsListComponent.Intent.BackClicked -> {
                analytics.backClicked()
                onBack()
            }

            NotificationsListComponent.Intent.RetryClicked -> {
                analytics.retryClicked()
                reloadNotifications()
            }

            NotificationsListComponent.Intent.PulledToRefresh -> {
                analytics.pullToRefresh()
                reloadNotifications()
            }
        }
    }

    private fun reloadNotifications() {
        // The refresh is cancelled first so that a slower background refresh cannot finish after
        // this reload and overwrite its state.
        updateJob.cancel()
        launch(eagerlyExclusive(reloadJob)) {
            try {
                updateState { NotificationsListComponent.State.Loading }
                val portion = getNotificationsUseCase.invoke(null)
                notificationPortions.value = listOf(portion)
                updateState {
                    // The state becomes Empty when the portion reports it is empty. Otherwise its
                    // notifications are mapped into the Success list.
                    if (portion.isEmpty()) {
                        NotificationsListComponent.State.Empty
                    } else {
                        NotificationsListComponent.State.Success(portion.notifications.map())
                    }
                }
                // This runs only after a Success or Empty state has been set, so failed loads
                // never report content as ready.
                analytics.contentReady()
            } catch (e: Throwable) {
                // ensureActive rethrows when the coroutine was cancelled. That way a cancelled
                // load, for example one replaced by a newer reload, is neither logged nor shown as
                // Error.
                ensureActive()
                logger.e(e) { "Error while loading notifications" }
                updateState { NotificationsListComponent.State.Error }
            }
        }
    }

    private fun updateNotifications() {
        launch(eagerlyExclusive(updateJob)) {
            try {
                // No Loading state is set here, so the current list stays visible while the
                // refresh runs.
                val portion = getNotificationsUseCase.invoke(null)
                notificationPortions.value = listOf(portion)
                updateState {
                    if (portion.isEmpty()) {
                        NotificationsListComponent.State.Empty
                    } else {
                        NotificationsListComponent.State.Success(portion.notifications.map())
                    }
                }
            } catch (error: Throwable) {
                // Failures are only logged. The screen keeps whatever state it had, so an earlier
                // Success list survives a failed refresh.
                ensureActive()
                logger.e(error) { "Failed to update notifications" }
            }
        }
    }
}
