/*
 * Runs the main screen's top bar block as an MVI component that owns two child components, a
 * profile block and a notification bell, each attached through its own lifecycle registry that
 * this class drives by hand. Each time the parent resumes, it fetches a configuration, resumes the
 * profile child, sets the bell child's lifecycle from the config, copies three flags into state
 * and reports analytics. Intents turn clicks into root navigation calls. Refresh events arrive
 * through a shared flow, are collected inside repeatOnLifecycle and are forwarded to both
 * children.
 */
package ru.x5.dalnetra.aura.features.main.topBar.block.presentation.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.features.main.topBar.block.domain.GetMainTopBarBlockConfigurationUseCase
import ru.x5.dalnetra.aura.features.main.topBar.block.presentation.analytics.MainTopBarBlockAnalytics
import ru.x5.dalnetra.aura.features.main.topBar.block.presentation.component.MainTopBarBlockComponent.Effect
import ru.x5.dalnetra.aura.features.main.topBar.block.presentation.component.MainTopBarBlockComponent.Intent
import ru.x5.dalnetra.aura.features.main.topBar.block.presentation.component.MainTopBarBlockComponent.State
import ru.x5.dalnetra.aura.features.main.topBar.block.presentation.component.MainTopBarBlockComponentEvents.IncomingEvent
import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.presentation.component.DefaultProfileBlockComponent
import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.presentation.component.ProfileBlockComponentEvents
import ru.x5.dalnetra.aura.features.notifications.bell.presentation.component.BellComponentEvents
import ru.x5.dalnetra.aura.features.notifications.bell.presentation.component.DefaultBellComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.resumeOrPause

class DefaultMainTopBarBlockComponent(
    componentContext: ComponentContext
) : DefaultMviComponent<Intent, State, Effect>(
    componentContext,
    initialState = State()
), MainTopBarBlockComponent, EventsComponent.IncomingEvents<IncomingEvent> {
    private val rootNavigation: RootNavigation by inject()
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())
    private val getConfigurationUseCase: GetMainTopBarBlockConfigurationUseCase by inject()
    private val analytics: MainTopBarBlockAnalytics by inject()
    /**
     * Has no replay or buffer, so an event emitted while no collector is subscribed is dropped
     * rather than held for later.
     */
    private val incomingEvents = MutableSharedFlow<IncomingEvent>()
    /**
     * Nothing resumes this registry until reloadContent runs, so the profile child stays in its
     * initial lifecycle state until the parent first resumes.
     */
    private val profileBlockComponentLifecycle = LifecycleRegistry()
    override val profileBlockComponent: DefaultProfileBlockComponent =
        DefaultProfileBlockComponent(
            childContext(
                key = "key_profile_block",
                lifecycle = profileBlockComponentLifecycle
            )
        )

    /**
     * Unlike the profile registry, this one follows the bell availability flag on every reload.
     */
    private val bellLifecycle = LifecycleRegistry()
    override val bellComponent: DefaultBellComponent =
        DefaultBellComponent(childContext(key = "key_bell", lifecycle = bellLifecycle))

    init {
        launch {
            repeatOnLifecycle {
                incomingEvents.collect {
                    try {
                        handleIncomingEvent(it)
                    } catch (t: Throwable) {
                        // If the collecting coroutine has been cancelled, this rethrows the
                        // cancellation instead of logging it as a handling error. Any other
                        // failure is logged and collection goes on with the next event.
                        ensureActive()
                        logger.e(t) { "incoming event handling error" }
                    }
                }
            }
        }
        // Runs on every resume, not only the first, so the configuration and child lifecycles are
        // refreshed whenever the block returns to the foreground.
        lifecycle.doOnResume {
            launch { reloadContent() }
        }
    }

    private suspend fun reloadContent() {
        val config = getConfigurationUseCase()
        profileBlockComponentLifecycle.resume()
        // The same flag also sets isNotificationsBellVisible below, so the bell's lifecycle and
        // its visibility in state come from one value.
        bellLifecycle.resumeOrPause(config.isNotificationsBellAvailable)
        updateState { prevState ->
            prevState.copy(
                isStoreTeamButtonVisible = config.isStoreTeamActionAvailable,
                isNotificationsBellVisible = config.isNotificationsBellAvailable,
                isMainPhotoLoaderAvailable = config.isMainPhotoLoaderAvailable
            )
        }
        analytics.contentReady(config)
    }

    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        logger.e(throwable) { "Coroutine exception" }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.StoreTeamButtonClick -> handleStoreTeamButtonClick()
            Intent.OpenCameraCLick -> {
                // Opens the camera with the back lens in multi-photo mode, and the callback
                // receives the captured result.
                rootNavigation.navigateToTakePhoto(isCameraLensBack = true, isMultiPhoto = true) {
                    // An empty result, such as closing the camera without taking a photo, leaves
                    // navigation where it is instead of opening the photo loader.
                    if (it.isNotEmpty()) {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.PhotoLoader(it))
                    }
                }
            }
        }
    }

    private fun handleStoreTeamButtonClick() {
        analytics.storeTeamButtonClick()
        rootNavigation.navigateToStoreTeamScreen()
    }

    override fun sendIncomingEvent(event: IncomingEvent) {
        // Launched because emit suspends until a subscribed collector takes the event, while
        // callers of this method are not suspending.
        launch { incomingEvents.emit(event) }
    }

    private fun handleIncomingEvent(event: IncomingEvent) {
        when (event) {
            is IncomingEvent.Refresh -> {
                // Refresh is not handled here: it is passed on to both children, and each child
                // handles it in its own component.
                profileBlockComponent.sendIncomingEvent(ProfileBlockComponentEvents.IncomingEvent.Refresh)
                bellComponent.sendIncomingEvent(BellComponentEvents.IncomingEvent.Refresh)
            }
        }
    }
}
