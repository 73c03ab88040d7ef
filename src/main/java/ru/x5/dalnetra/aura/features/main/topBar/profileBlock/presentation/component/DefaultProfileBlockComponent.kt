/*
 * Loads the user profile into the top bar's profile block and sends avatar or initials clicks to
 * the profile screen, recording analytics for each. A load runs on every resume and on each
 * Refresh event, and its progress and result are published through MVI state. Refresh events pass
 * through a shared flow that is collected only while the lifecycle is active. A failure handling
 * one event is logged and does not stop collection. A Locked response from the profile request
 * opens the lock screen instead of updating state.
 */
package ru.x5.dalnetra.aura.features.main.topBar.profileBlock.presentation.component

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnResume

import io.ktor.client.plugins.ClientRequestException
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.lock.LockReason
import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.domain.GetProfileUseCase
import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.presentation.analytics.ProfileBlockAnalytics
import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.presentation.mapper.UiProfileMapper
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

class DefaultProfileBlockComponent(
    componentContext: ComponentContext,
) : ProfileBlockComponent,
    DefaultMviComponent<
            ProfileBlockComponent.Intent,
            ProfileBlockComponent.State,
            ProfileBlockComponent.Effect,
            >(
        componentContext = componentContext,
        initialState = ProfileBlockComponent.State()
    ),
    EventsComponent.IncomingEvents<ProfileBlockComponentEvents.IncomingEvent> {

    private val logger = Logger.withTag(this::class.simpleName.orEmpty())
    private val getProfileUseCase: GetProfileUseCase by inject()
    private val analytics: ProfileBlockAnalytics by inject()
    private val rootNavigation: RootNavigation by inject()
    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped. While
     * collection runs, emit suspends until the collector has taken the event.
     */
    private val incomingEvents = MutableSharedFlow<ProfileBlockComponentEvents.IncomingEvent>()

    init {
        setupLifecycleAnalyticEvents(analytics)
        // Handle incoming events only while the component is active
        launch {
            repeatOnLifecycle {
                incomingEvents.collect { event ->
                    runCatching { handleIncomingEvent(event) }
                        .onFailure { ex -> logger.e(ex) { "incoming event handling error" } }
                }
            }
        }
        // This fires on every resume, not only the first, so the profile is reloaded each time the
        // component returns to the foreground.
        doOnResume { getProfile() }
    }

    override fun handleIntent(intent: ProfileBlockComponent.Intent) {
        when (intent) {
            ProfileBlockComponent.Intent.AvatarClicked -> handleAvatarClick()
            ProfileBlockComponent.Intent.InitialsClicked -> handleInitialsClick()
        }
    }

    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        logger.d(throwable) { "Coroutine exception" }
    }

    private fun getProfile() {
        launch {
            // Clearing the profile first means a refresh shows loading instead of the previous
            // profile.
            updateState { it.copy(profile = null, isLoading = true) }
            runCatching { getProfileUseCase() }
                .onSuccess { profile ->
                    updateState {
                        it.copy(profile = UiProfileMapper(profile), isLoading = false)
                    }
                    analytics.contentReady(profile)
                }.onFailure { ex ->
                    logger.e(ex) { "Get profile error" }
                    // Only an HTTP 423 client error counts as deauthorisation. In that branch the
                    // state is left with isLoading true, since no further update follows.
                    if (ex is ClientRequestException && ex.response.status == HttpStatusCode.Locked) {
                        rootNavigation.navigateToLockScreen(LockReason.Deauth)
                    } else {
                        // runCatching also catches CancellationException, so this check rethrows
                        // it. A cancelled load therefore never overwrites state.
                        coroutineContext.ensureActive()
                        updateState { it.copy(profile = null, isLoading = false) }
                    }
                }
        }
    }

    private fun handleInitialsClick() {
        analytics.initialsClick()
        rootNavigation.navigateToProfile()
    }

    private fun handleAvatarClick() {
        analytics.avatarClick()
        rootNavigation.navigateToProfile()
    }

    override fun sendIncomingEvent(event: ProfileBlockComponentEvents.IncomingEvent) {
        // Each event is emitted in its own coroutine, so callers never suspend while waiting for
        // the collector.
        launch { incomingEvents.emit(event) }
    }

    private fun handleIncomingEvent(event: ProfileBlockComponentEvents.IncomingEvent) {
        when (event) {
            is ProfileBlockComponentEvents.IncomingEvent.Refresh -> getProfile()
        }
    }
}
