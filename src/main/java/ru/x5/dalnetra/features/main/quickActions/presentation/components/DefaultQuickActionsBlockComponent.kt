/*
 * Runs a quick-actions block that owns two child components, a link-QR-code block and a referral
 * block, each on its own lifecycle registry that this class drives by hand. Each time the parent
 * lifecycle resumes, a configuration is loaded through a use case. Only the children it enables
 * are resumed, and their visibility is written into state. Host events enter through a shared flow
 * and reach the QR child. The QR child's outgoing events are turned into this component's outgoing
 * events. Both collectors run under repeatOnLifecycle.
 */
package ru.x5.dalnetra.features.main.quickActions.presentation.components

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.resume

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import org.koin.core.component.inject

import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.components.DefaultLinkQrCodeBlockComponent
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.components.LinkQrCodeBlockComponentEvents
import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralBlock.components.DefaultReferralBlockComponent
import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralBlock.components.ReferralBlockComponent
import ru.x5.dalnetra.features.main.quickActions.domain.useCase.GetQuickActionsBlockConfigurationUseCase
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

class DefaultQuickActionsBlockComponent(
    componentContext: ComponentContext,
) : QuickActionsBlockComponent,
    DefaultMviComponent<QuickActionsBlockComponent.Intent, QuickActionsBlockComponent.State, QuickActionsBlockComponent.Effect>(
        componentContext = componentContext,
        initialState = QuickActionsBlockComponent.State(),
    ),
    EventsComponent.IncomingEvents<QuickActionsBlockComponentEvents.IncomingEvent>,
    EventsComponent.OutcomingEvents<QuickActionsBlockComponentEvents.OutcomingEvents> {

    private val logger = Logger.withTag("DefaultQuickActionsBlockComponent")

    private val getQuickActionsBlockConfigurationUseCase: GetQuickActionsBlockConfigurationUseCase by inject()

    /**
     * Has no replay or buffer, so an event emitted while no collector is subscribed is dropped
     * instead of queued.
     */
    private val incomingEvents: MutableSharedFlow<QuickActionsBlockComponentEvents.IncomingEvent> = MutableSharedFlow()
    private val _outcomingEvents = MutableSharedFlow<QuickActionsBlockComponentEvents.OutcomingEvents>()
    override val outcomingEvents: SharedFlow<QuickActionsBlockComponentEvents.OutcomingEvents> =
        _outcomingEvents.asSharedFlow()

    /**
     * Starts in its initial state and only advances when loadConfiguration resumes it, so the QR
     * child stays inactive until the configuration enables it.
     */
    val linkQrCodeBlockComponentLifecycle = LifecycleRegistry()
    override val linkQrCodeBlockComponent: DefaultLinkQrCodeBlockComponent =
        DefaultLinkQrCodeBlockComponent(
            componentContext = childContext(
                key = "linkQrCodeBlock",
                lifecycle = linkQrCodeBlockComponentLifecycle
            )
        )
    /**
     * Kept apart from the QR registry so the two children can be enabled independently by the
     * configuration.
     */
    val referralBlockComponentLifecycle = LifecycleRegistry()
    override val referralBlockComponent: ReferralBlockComponent =
        DefaultReferralBlockComponent(
            componentContext = childContext(
                key = "referralBlock",
                lifecycle = referralBlockComponentLifecycle
            )
        )

    /**
     * Collectors are launched before any resume, and the configuration is reloaded on every
     * resume, not once, so visibility follows the latest configuration whenever the block returns
     * to the foreground.
     */
    init {
        observeOutcomingEvents()
        observeIncomingEvents()
        lifecycle.doOnResume {
            loadConfiguration()
        }
    }

    override fun onCoroutineException(throwable: Throwable) {
        logger.e(throwable) { "Coroutine Exception" }
        super.onCoroutineException(throwable)
    }

    /**
     * Intents are ignored; state only changes through loadConfiguration.
     */
    override fun handleIntent(intent: QuickActionsBlockComponent.Intent) = Unit

    override fun sendIncomingEvent(event: QuickActionsBlockComponentEvents.IncomingEvent) {
        // Emission suspends until collectors take the event, so it runs in its own coroutine and
        // the caller returns at once.
        launch {
            incomingEvents.emit(event)
        }
    }

    private fun loadConfiguration() {
        launch {
            // Failures are logged and wrapped; a cancellation of the running coroutine is rethrown.
            val result = try {
                Result.success(getQuickActionsBlockConfigurationUseCase())
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                if (throwable is CancellationException) {
                    // ensureActive throws only if this coroutine itself was cancelled, so a
                    // CancellationException raised inside the use case while this coroutine is
                    // still active becomes an ordinary failure.
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(throwable)
            }
            result
                .onSuccess { config ->
                    logger.d { "Quick Actions configuration $config" }
                    // A child is resumed only when enabled; a disabled child keeps whatever
                    // lifecycle state it already had.
                    if (config.isLinkQrCodeAvailable) {
                        linkQrCodeBlockComponentLifecycle.resume()
                    }
                    if (config.isReferralAvailable) {
                        referralBlockComponentLifecycle.resume()
                    }
                    // hasMultipleActions comes from visibleItemCount, for example 2 gives true and
                    // 1 gives false.
                    updateState {
                        it.copy(
                            isLinkQrCodeBlockBlockVisible = config.isLinkQrCodeAvailable,
                            isReferralBlockVisible = config.isReferralAvailable,
                            hasMultipleActions = config.visibleItemCount > 1,
                        )
                    }
                }
                .onFailure {
                    logger.e(it) { "Error while getting quick actions block configuration" }
                    // Hides both blocks but leaves hasMultipleActions at its previous value, and
                    // does not move either child's lifecycle back.
                    updateState {
                        it.copy(
                            isLinkQrCodeBlockBlockVisible = false,
                            isReferralBlockVisible = false,
                        )
                    }
                }
        }
    }

    private fun observeIncomingEvents() {
        launch {
            // Collection is cancelled when the lifecycle drops below the required state and
            // restarts with a fresh subscription when it returns.
            repeatOnLifecycle {
                incomingEvents.collect {
                    // Failures are logged and wrapped; a cancellation of the running coroutine is rethrown.
                    val result = try {
                        // Each event is wrapped in its own try, so one failing handler is logged
                        // and the collector keeps receiving later events.
                        Result.success(handleIncomingEvent(it))
                    } catch (throwable: Throwable) {
                        Logger.e("", throwable)
                        if (throwable is CancellationException) {
                            // Rethrows only when the collecting coroutine is cancelled, which lets
                            // repeatOnLifecycle stop collection normally.
                            currentCoroutineContext().ensureActive()
                        }
                        Result.failure(throwable)
                    }
                    result
                        .onFailure { exception ->
                            logger.e(exception) { "Incoming event handling error" }
                        }
                }
            }
        }
    }

    private fun observeOutcomingEvents() {
        launch {
            repeatOnLifecycle {
                // Only the QR child's outgoing events are collected here.
                linkQrCodeBlockComponent.outcomingEvents.collect {
                    // Failures are logged and wrapped; a cancellation of the running coroutine is rethrown.
                    val result = try {
                        Result.success(handleLinkQrCodeOutcomingEvent(it))
                    } catch (throwable: Throwable) {
                        Logger.e("", throwable)
                        if (throwable is CancellationException) {
                            currentCoroutineContext().ensureActive()
                        }
                        Result.failure(throwable)
                    }
                    result
                        .onFailure { exception ->
                            logger.e(exception) { "Outcoming event handling error" }
                        }
                }
            }
        }
    }

    /**
     * Copies showNavigationToScanner and linkedQrCodesCount unchanged into this component's own
     * event type.
     */
    private fun handleLinkQrCodeOutcomingEvent(outcomingEvent: LinkQrCodeBlockComponentEvents.OutcomingEvents) {
        when (outcomingEvent) {
            is LinkQrCodeBlockComponentEvents.OutcomingEvents.ShowOrangeInformationalIntroduceBottomSheet -> {
                // Emitting in a separate coroutine keeps the QR collector from waiting on this
                // component's subscribers.
                launch {
                    _outcomingEvents.emit(
                        QuickActionsBlockComponentEvents.OutcomingEvents.ShowOrangeInformationalIntroduceBottomSheet(
                            showNavigationToScanner = outcomingEvent.showNavigationToScanner,
                            linkedQrCodesCount = outcomingEvent.linkedQrCodesCount
                        )
                    )
                }
            }
        }
    }

    private fun handleIncomingEvent(event: QuickActionsBlockComponentEvents.IncomingEvent) {
        when (event) {
            is QuickActionsBlockComponentEvents.IncomingEvent.Refresh -> {
                // Refresh is forwarded only while state marks the QR block visible, so a refresh
                // is dropped for a hidden block or after a failed configuration load.
                if (state.value.isLinkQrCodeBlockBlockVisible) linkQrCodeBlockComponent.sendIncomingEvent(
                    LinkQrCodeBlockComponentEvents.IncomingEvent.Refresh
                )
            }
        }
    }
}
