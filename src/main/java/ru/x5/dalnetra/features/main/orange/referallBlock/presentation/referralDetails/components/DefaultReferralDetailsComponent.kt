/*
 * A Decompose screen component for referral details that turns intents into state updates, routes
 * and side effects. Construction starts screen telemetry and lifecycle analytics, begins
 * collecting the referral link flow into state, and loads a configuration that sets the statistics
 * and banner visibility flags. Share and copy act only while the state holds an existing link;
 * copy writes to the clipboard and posts a snackbar. Statistics reads the user's commercial
 * network from storage and opens an analytics widget route. Coroutine exceptions are logged and
 * sent to the error tracker before reaching the base handler.
 */
package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components

import aura.features.main.orange.referralblock.presentation.generated.resources.Res
import aura.features.main.orange.referralblock.presentation.generated.resources.referral_link_copied
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.analytics.AnalyticsRoute
import ru.x5.dalnetra.aura.common.navigation.analytics.route.WidgetDetailType
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.features.configuration.domain.model.CommercialNetwork
import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.analytics.ReferralDetailsAnalytics
import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components.mapper.MapUiReferralLink
import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components.model.UiReferralLink
import ru.x5.dalnetra.features.main.orange.referralBlock.domain.model.ReferralDetailsConfiguration
import ru.x5.dalnetra.features.main.orange.referralBlock.domain.useCase.GetReferralDetailsConfigurationUseCase
import ru.x5.dalnetra.features.main.orange.referralBlock.domain.useCase.ObserveReferralLinkUseCase
import ru.x5.dalnetra.platform.core.clipboard.ClipboardManager
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.share.ShareManager
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch
import ru.x5.dalnetra.platform.core.utils.coroutines.launchIn

internal class DefaultReferralDetailsComponent(
    componentContext: ComponentContext,
    onRoute: (ReferralDetailsComponent.Route) -> Unit,
) : DefaultScreenMviComponent<
    ReferralDetailsComponent.Intent,
    ReferralDetailsComponent.State,
    ReferralDetailsComponent.Effect,
    ReferralDetailsComponent.Route,
    >(
    componentContext = componentContext,
    initialState = ReferralDetailsComponent.State(),
    onRoute = onRoute,
),
    ReferralDetailsComponent {

    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()
    internal val logger: Logger = Logger.withTag("DefaultReferralDetailsComponent")
    private val analytics: ReferralDetailsAnalytics by inject()
    internal val errorTracker: ErrorTracker by inject()
    private val observeReferralLinkUseCase: ObserveReferralLinkUseCase by inject()
    internal val shareSheetManager: ShareManager by inject()
    private val clipboardManager: ClipboardManager by inject()
    private val rootNavigation: RootNavigation by inject()
    private val getReferralDetailsConfigurationUseCase: GetReferralDetailsConfigurationUseCase by inject()
    /**
     * Resolved through scope.inject, unlike the other dependencies, which come from the plain
     * inject delegate.
     */
    private val userInfoFlowStorage: UserInfoFlowStorage by scope.inject()

    /**
     * Every share launch goes through this one reference via eagerlyExclusive(), so all share
     * coroutines are tied to a single job slot.
     */
    private val shareJob: JobReference<Job> = jobReference()
    private val observeReferralLinkJog: JobReference<Job> = jobReference()
    /**
     * Holds default values until loadConfiguration assigns the use case result; until then the
     * state keeps its initial visibility flags.
     */
    private var configuration: ReferralDetailsConfiguration = ReferralDetailsConfiguration()

    /**
     * Observation and loading start as soon as the component is constructed, before any intent
     * arrives.
     */
    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
        setupLifecycleAnalyticEvents(analytics)
        observeReferralLink()
        loadConfiguration()
    }

    /**
     * The error report runs in its own coroutine, so logging and delegating to the base handler do
     * not wait for the tracker call.
     */
    override fun onCoroutineException(throwable: Throwable) {
        logger.e(throwable) { "Coroutine Exception" }
        launch {
            errorTracker.sendError(throwable)
        }
        super.onCoroutineException(throwable)
    }

    /**
     * Every Intent subtype maps to exactly one handler; only BackClick and
     * AbsentReferralLinkDialogDismiss produce a route.
     */
    override fun handleIntent(intent: ReferralDetailsComponent.Intent) {
        when (intent) {
            is ReferralDetailsComponent.Intent.BackClick -> handleBackClick()
            is ReferralDetailsComponent.Intent.AbsentReferralLinkDialogDismiss -> handleAbsentReferralLinkDialogDismiss()
            is ReferralDetailsComponent.Intent.ShareClick -> handleShareClick(intent)
            is ReferralDetailsComponent.Intent.CopyClick -> handleCopyClick()
            ReferralDetailsComponent.Intent.StatisticsClick -> handleStatisticsClick()
        }
    }

    private fun loadConfiguration() {
        launch {
            // The result is kept in the field and also copied into state, so the two visibility
            // flags mirror the loaded configuration.
            configuration = getReferralDetailsConfigurationUseCase()
            updateState {
                it.copy(
                    isStatisticsVisible = configuration.isStatisticsAvailable,
                    isBannerVisible = configuration.isBannerAvailable,
                )
            }
        }
    }

    private fun observeReferralLink() {
        // contentReady is reported on every emission, not only the first, and each emitted link is
        // mapped through MapUiReferralLink before entering state.
        observeReferralLinkUseCase()
            .onEach { link ->
                logger.d { "Observing referral link: $link" }
                analytics.contentReady()
                // Every newly emitted link clears isLinkCopied, so a copied mark from an earlier link
                // never shows against a different one.
                updateStateBy { it.copy(isLinkCopied = false, uiReferralLink = MapUiReferralLink(link)) }
            }
            .catch { exception ->
                logger.e(exception) { "Error while observing referral link" }
                launch { errorTracker.sendError(exception) }
                updateStateBy { it.copy(isLinkCopied = false, uiReferralLink = UiReferralLink.Absent) }
            }
            .launchIn(this, observeReferralLinkJog.eagerlyExclusive())
    }

    private fun handleBackClick() {
        analytics.backClick()
        route(ReferralDetailsComponent.Route.Back)
    }

    /**
     * Unlike handleBackClick, this route back sends no analytics event.
     */
    private fun handleAbsentReferralLinkDialogDismiss() {
        route(ReferralDetailsComponent.Route.Back)
    }

    private fun handleShareClick(intent: ReferralDetailsComponent.Intent.ShareClick) {
        // The share event is recorded even when no link exists; the guard below reads a snapshot
        // of the current state.
        analytics.shareClick()
        val uiReferralLink = state.value.uiReferralLink
        if (uiReferralLink !is UiReferralLink.Exist) return
        // The Exist link captured from the snapshot is passed in, so a later state change does not
        // alter the link being shared.
        launch(shareJob.eagerlyExclusive()) {
            runShareClick(this, intent, uiReferralLink)
        }
    }

    private fun handleCopyClick() {
        analytics.copyClick()
        val uiReferralLink = state.value.uiReferralLink
        if (uiReferralLink !is UiReferralLink.Exist) return

        // runCatching here also catches CancellationException, which is why the failure branch
        // checks for it before reporting.
        launch {
            runCatching {
                clipboardManager.setText(uiReferralLink.link)
                // isLinkCopied is set only after the clipboard write returns without throwing.
                updateState { it.copy(isLinkCopied = true) }
                postMessage(
                    SnackbarMessage(
                        message = getString(Res.string.referral_link_copied),
                    ),
                )
            }.onFailure { error ->
                Logger.e(error) { "" }
                // Cancellation of this coroutine is propagated instead of being handled as a failure
                if (error is CancellationException) coroutineContext.ensureActive()
                // The report is launched as a child coroutine, so the isLinkCopied reset below
                // does not wait for it.
                launch { errorTracker.sendError(error) }
                // After a failed copy, isLinkCopied is cleared so the UI does not claim the link was
                // copied.
                updateState { it.copy(isLinkCopied = false) }
            }
        }
    }

    private fun handleStatisticsClick() {
        // firstOrNull suspends until the storage flow emits once or completes; a null user, a null
        // network code, or any thrown error all end with a null network, so nothing is recorded
        // and no navigation happens.
        launch {
            val commercialNetwork = runCatching {
                val userInfo = userInfoFlowStorage.flow.firstOrNull()
                userInfo?.commercialNetwork?.let { CommercialNetwork.fromCode(it) }
            }.getOrNull()

            if (commercialNetwork != null) {
                // statisticsClick is sent for any resolved network, including ones that map to no
                // widget detail type.
                analytics.statisticsClick()
                // Only TS5 and TSX have a referral widget type; for example, any other resolved
                // network gives null here and the click ends without navigating.
                val detailType = when (commercialNetwork) {
                    CommercialNetwork.TS5 -> WidgetDetailType.TS5.ApelsinReferral
                    CommercialNetwork.TSX -> WidgetDetailType.TSX.ApelsinReferral
                    else -> null
                }

                // Navigation goes through rootNavigation rather than the component's onRoute
                // callback.
                detailType?.let {
                    rootNavigation.navigateToAnalytics(AnalyticsRoute.WidgetDetails(it))
                }
            }
        }
    }
}
