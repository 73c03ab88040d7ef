/*
 * Drives a screen block that shows how many QR codes are linked, using an intent, state and effect
 * loop that starts in Loading. On creation it hooks lifecycle analytics, starts observing the
 * count, and collects incoming events while the lifecycle allows. Each count result from the use
 * case is mapped to Loading or Success, and any stream failure is mapped to Error. Refresh events
 * and retry clicks restart the observation. Block clicks emit an outgoing event and scanner clicks
 * navigate, and both pass along the count read from the current state.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.components

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.coroutines.withLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.useCase.LinkedQrCodeCountResult
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.useCase.ObserveLinkedQrCodesCountUseCase
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.analytics.LinkQrCodeBlockAnalytics
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launchIn

class DefaultLinkQrCodeBlockComponent(
    componentContext: ComponentContext,
) : DefaultMviComponent<
        LinkQrCodeBlockComponent.Intent,
        LinkQrCodeBlockComponent.State,
        LinkQrCodeBlockComponent.Effect,
        >(
    componentContext, LinkQrCodeBlockComponent.State.Loading
), LinkQrCodeBlockComponent,
    EventsComponent.IncomingEvents<LinkQrCodeBlockComponentEvents.IncomingEvent>,
    EventsComponent.OutcomingEvents<LinkQrCodeBlockComponentEvents.OutcomingEvents> {

    private val logger = Logger.withTag("DefaultLinkQrCodeBlockComponent")

    /**
     * Neither shared flow has replay or a buffer, so an event emitted while nothing is collecting
     * is dropped rather than queued.
     */
    private val incomingEvents = MutableSharedFlow<LinkQrCodeBlockComponentEvents.IncomingEvent>()

    private val _outcomingEvents = MutableSharedFlow<LinkQrCodeBlockComponentEvents.OutcomingEvents>()
    override val outcomingEvents: SharedFlow<LinkQrCodeBlockComponentEvents.OutcomingEvents> = _outcomingEvents.asSharedFlow()

    private val rootNavigation by inject<RootNavigation>()

    private val analytics by inject<LinkQrCodeBlockAnalytics>()

    private val observeLinkedQrCodesCountUseCase by inject<ObserveLinkedQrCodesCountUseCase>()

    /**
     * One job reference is shared by every call to observeLinkedQrCodeCount, so restarts all go
     * through the same slot.
     */
    private val observeLinkedQrCountJob: JobReference<Job> = jobReference()

    init {
        setupLifecycleAnalyticEvents(analytics)
        // Observation starts before the event collector is launched, so the first count request
        // does not wait for a Refresh event.
        observeLinkedQrCodeCount()
        launch {
            repeatOnLifecycle {
                incomingEvents.collect { event ->
                    runCatching { handleIncomingEvent(event) }.onFailure { error ->
                        logger.e(error) { "Error while handling incoming event $event" }
                    }
                }
            }
        }
    }

    override fun onCoroutineException(throwable: Throwable) {
        logger.e(throwable) { "Coroutine Exception" }
        super.onCoroutineException(throwable)
    }

    override fun sendIncomingEvent(event: LinkQrCodeBlockComponentEvents.IncomingEvent) {
        // The emit runs in a coroutine because this method is not suspending.
        launch { incomingEvents.emit(event) }
    }

    override fun handleIntent(intent: LinkQrCodeBlockComponent.Intent) {
        when (intent) {
            is LinkQrCodeBlockComponent.Intent.BlockClick -> handleBlockClick()
            is LinkQrCodeBlockComponent.Intent.RetryLoadingClick -> handleRetryLoadingClick()
            is LinkQrCodeBlockComponent.Intent.ScannerIconClick -> handleScannerIconClick()
        }
    }

    private fun handleIncomingEvent(event: LinkQrCodeBlockComponentEvents.IncomingEvent) {
        when (event) {
            is LinkQrCodeBlockComponentEvents.IncomingEvent.Refresh -> observeLinkedQrCodeCount()
        }
    }

    private fun handleScannerIconClick(){
        analytics.barcodeIconClick()
        // The count may be null when the state is Loading or Error, and the scanner is opened with
        // that null.
        rootNavigation.navigateToOrangeLinkQrCodeScanner(getLinkedQrCodeCount())
    }

    private fun handleRetryLoadingClick(){
        observeLinkedQrCodeCount()
    }

    private fun handleBlockClick() {
        analytics.blockClick()
        launch {
            // If no subscriber is collecting outcomingEvents at this moment, the bottom sheet
            // event is lost.
            _outcomingEvents.emit(
                LinkQrCodeBlockComponentEvents.OutcomingEvents.ShowOrangeInformationalIntroduceBottomSheet(true, getLinkedQrCodeCount())
            )
        }
    }

    private fun observeLinkedQrCodeCount(){
        // The flag is local to each call, so every restart through Refresh or retry can send
        // contentReady once more, on its first Loaded result.
        var isContentReadySent = false
        // The use case stream is only collected while the lifecycle is at least RESUMED.
        observeLinkedQrCodesCountUseCase()
            .withLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach { result ->
                if (result is LinkedQrCodeCountResult.Loaded && !isContentReadySent) {
                    isContentReadySent = true
                    analytics.contentReady()
                }
                val newState = when(result){
                    is LinkedQrCodeCountResult.Loaded -> LinkQrCodeBlockComponent.State.Success(linkedQrCodesCount = result.count)
                    is LinkedQrCodeCountResult.Loading -> LinkQrCodeBlockComponent.State.Loading
                }
                updateStateBy { newState }
            }.catch { error ->
                logger.e(error) { "Error while observing orange linked qr codes count" }
                // After catch the stream ends, so the block stays in Error until a retry click or
                // Refresh event calls this method again.
                updateStateBy { LinkQrCodeBlockComponent.State.Error }
            }.launchIn(this, eagerlyExclusive(observeLinkedQrCountJob))
    }

    private fun getLinkedQrCodeCount(): Int? {
        // Only Success carries a count: Success with 3 gives 3, while Loading or Error gives null.
        return (state.value as? LinkQrCodeBlockComponent.State.Success)?.linkedQrCodesCount
    }
}
