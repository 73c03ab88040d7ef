/*
 * Keeps the state of a header block: it turns user info and the team and notification visibility
 * flows into state, loads a new-notifications count, and turns taps into analytics calls plus
 * navigation. On the first start it begins listening for incoming Refresh events and, at the same
 * time, runs the count load next to collecting the three observed flows. When that combined
 * startup work returns, it reports content ready and emits Initialized. The flow callbacks and the
 * count loader all change state through updateStateBy copies of the same State.
 */
package ru.x5.dalnetra.aura.features.reMain.header.presentation.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.aura.features.reMain.header.domain.useCase.GetNewNotificationsCountUseCase
import ru.x5.dalnetra.aura.features.reMain.header.domain.useCase.ObserveNotificationsVisibilityUseCase
import ru.x5.dalnetra.aura.features.reMain.header.domain.useCase.ObserveTeamVisibilityUseCase
import ru.x5.dalnetra.aura.features.reMain.header.domain.useCase.ObserveUserInfoUseCase
import ru.x5.dalnetra.aura.features.reMain.header.presentation.analytics.HeaderBlockAnalytics
import ru.x5.dalnetra.aura.features.reMain.header.presentation.model.UiUser
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.platform.core.utils.asyncCollectAndAwaitFirstEmissions
import ru.x5.dalnetra.platform.core.utils.asyncInvoke
import ru.x5.dalnetra.platform.core.utils.asyncMap

/**
 * Dependencies are resolved lazily through Koin inject, so they are looked up on first use inside
 * the start callback or intent handling, not at construction.
 */
class DefaultHeaderBlockComponent(
    componentContext: ComponentContext,
) :
    DefaultBaseComponent<HeaderBlockComponent.Intent, HeaderBlockComponent.State, HeaderBlockComponent.Effect>(
        componentContext = componentContext,
        initialState = HeaderBlockComponent.State(),
    ),
    HeaderBlockComponent,
    EventsComponent.IncomingEvents<HeaderBlockComponent.Events.IncomingEvent>,
    EventsComponent.OutcomingEvents<HeaderBlockComponent.Events.OutcomingEvent> {

    private val logger = Logger.withTag("DefaultHeaderBlockComponent")

    /**
     * Has no replay or buffer, so an event emitted while the collector is inactive is dropped
     * rather than queued.
     */
    private val incomingEvents: MutableSharedFlow<HeaderBlockComponent.Events.IncomingEvent> =
        MutableSharedFlow()

    /**
     * Replay of one lets a subscriber that attaches after startup still receive the Initialized
     * event.
     */
    private val _outcomingEvents = MutableSharedFlow<HeaderBlockComponent.Events.OutcomingEvent>(
        replay = 1
    )
    override val outcomingEvents: Flow<HeaderBlockComponent.Events.OutcomingEvent> = _outcomingEvents

    private val analytics: HeaderBlockAnalytics by inject()

    private val rootNavigation: RootNavigation by inject()

    private val observeUserInfoUseCase: ObserveUserInfoUseCase by inject()

    private val observeTeamVisibilityUseCase: ObserveTeamVisibilityUseCase by inject()

    private val observeNotificationsVisibilityUseCase: ObserveNotificationsVisibilityUseCase by inject()

    private val getNewNotificationsCountUseCase: GetNewNotificationsCountUseCase by inject()

    init {
        // isOneTime keeps the analytics setup and both launches from running again when the
        // lifecycle restarts.
        lifecycle.doOnStart(isOneTime = true) {
            this@DefaultHeaderBlockComponent.setupLifecycleAnalyticEvents { analytics }
            launch {
                // Collection restarts each time the lifecycle re-enters its active range and stops
                // when it leaves, so a Refresh while stopped is lost.
                repeatOnLifecycle {
                    incomingEvents.collect { event ->
                        when (event) {
                            HeaderBlockComponent.Events.IncomingEvent.Refresh -> updateAll()
                        }
                    }
                }
            }
            launch {
                listOf<suspend () -> Unit>(
                        this@DefaultHeaderBlockComponent::updateAll,
                        {
                            // The collectors run in the lifecycle-bound scope, so they keep
                            // updating state after the first emissions and stop when the component
                            // is destroyed.
                            val scope = coroutineScope()
                                // Flows are typed as Any? to share one list, so each callback
                                // casts its value; an emission of another type would throw at the
                                // cast.
                                listOf<Pair<Flow<Any?>, suspend (Any?) -> Unit>>(
                                    Pair(
                                        observeUserInfoUseCase(),
                                        { userInfo ->
                                            updateStateBy { state ->
                                                state.copy(user = (userInfo as UserInfo?)?.let { userInfoValue ->
                                                    UiUser(
                                                        id = userInfoValue.id,
                                                        firstName = userInfoValue.firstName,
                                                        lastName = userInfoValue.lastName,
                                                        middleName = userInfoValue.middleName,
                                                        photoUrl = userInfoValue.photo,
                                                    )
                                                })
                                            }
                                        },
                                    ),
                                    Pair(observeTeamVisibilityUseCase(), { isVisible ->
                                        updateStateBy { state -> state.copy(isTeamVisible = isVisible as Boolean) }
                                    }),
                                    Pair(observeNotificationsVisibilityUseCase(), { isVisible ->
                                        updateStateBy { state ->
                                            state.copy(isNotificationsVisible = isVisible as Boolean)
                                        }
                                    }),
                                ).asyncCollectAndAwaitFirstEmissions(scope = scope)
                        },
                    ).asyncInvoke()
                // Reached only after asyncInvoke returns, so the ready analytics event and
                // Initialized follow the initial count load and flow setup.
                analytics.contentReady()
                logger.d { "Init completed" }
                _outcomingEvents.emit(HeaderBlockComponent.Events.OutcomingEvent.Initialized)
            }
        }
    }

    /**
     * Runs each loader in the list through asyncMap; another loader added here would join the
     * startup and every Refresh.
     */
    private suspend fun updateAll() {
        listOf(::updateNotificationsCount).asyncMap {
            it.invoke()
        }
    }

    /**
     * Sets Loading first so a refresh shows progress, then replaces it with the outcome. Any
     * exception from the use case becomes null through getOrNull, so a count of 3 gives
     * Success(3), while a failure gives Error.
     */
    private suspend fun updateNotificationsCount() {
        updateStateBy {
            it.copy(notificationState = HeaderBlockComponent.State.NotificationState.Loading)
        }
        val result = runCatching { getNewNotificationsCountUseCase() }.getOrNull()
        updateStateBy { state ->
            state.copy(
                notificationState = if (result != null) {
                    HeaderBlockComponent.State.NotificationState.Success(result)
                } else {
                    HeaderBlockComponent.State.NotificationState.Error
                }
            )
        }
    }

    /**
     * Each tap records its analytics event before asking the root navigation for the matching
     * screen.
     */
    override fun handleIntent(intent: HeaderBlockComponent.Intent) {
        when (intent) {
            HeaderBlockComponent.Intent.ProfileClicked -> {
                analytics.profileClicked()
                rootNavigation.navigateToProfile()
            }

            HeaderBlockComponent.Intent.TeamClicked -> {
                analytics.teamClicked()
                rootNavigation.navigateToStoreTeamScreen()
            }

            HeaderBlockComponent.Intent.NotificationsClicked -> {
                analytics.notificationsClicked()
                rootNavigation.navigateToNotificationsListScreen()
            }
        }
    }

    override fun sendIncomingEvent(event: HeaderBlockComponent.Events.IncomingEvent) {
        // Emits in a new coroutine so the caller is not suspended; the emit waits until the active
        // collector takes the event.
        launch {
            incomingEvents.emit(event)
        }
    }

    /**
     * Exceptions passed here are only logged at debug level and do not change state.
     */
    override fun onException(exception: Exception) {
        logger.d("onException", exception)
    }
}
