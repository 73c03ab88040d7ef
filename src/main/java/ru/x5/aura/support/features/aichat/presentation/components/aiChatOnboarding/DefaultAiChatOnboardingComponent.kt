/*
 * Drives the AI chat onboarding screen. When the component is built it starts reading the current
 * commercial network. On Init it shows a loading state, loads agents for that network and stores
 * preset UI messages under the router agent. It then asks the onboarding interactor whether
 * onboarding should appear. From the answer it shows the last onboarding screen, routes to dialog
 * history, or shows an error screen if any step throws.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChatOnboarding

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.aura.support.features.aichat.domain.model.AiAgentTypes
import ru.x5.aura.support.features.aichat.domain.model.CommercialNetworkType
import ru.x5.aura.support.features.aichat.domain.usecase.GetAgentsUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetCurrentCommercialNetworkUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetUiMessagesUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.OnboardingInteractor
import ru.x5.aura.support.features.aichat.domain.usecase.SaveUiPresetMessagesUseCase
import ru.x5.aura.support.features.aichat.presentation.components.metrics.AiChatCommonMetrics
import ru.x5.aura.support.features.aichat.presentation.components.metrics.AiChatScreens
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

class DefaultAiChatOnboardingComponent(
    componentContext: ComponentContext,
    val initialQuestion: String? = null,
    onRoute: (AiChatOnboardingComponent.Route) -> Unit,
) : DefaultScreenMviComponent<AiChatOnboardingComponent.Intent, AiChatOnboardingComponent.State, AiChatOnboardingComponent.Effect, AiChatOnboardingComponent.Route>(
    componentContext,
    AiChatOnboardingComponent.State(),
    onRoute,
), AiChatOnboardingComponent {

  /**
   * Set by the coroutine started in init and left null until that finishes or if the lookup fails,
   * so an early Init passes null to getAgents.
   */
  private var commercialNetwork: CommercialNetworkType? = null

  private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()
  /**
   * parametersOf hands the ChatOnboarding screen to the metrics definition, so these metrics
   * belong to this screen.
   */
  private val analytics: AiChatCommonMetrics by inject { parametersOf(AiChatScreens.ChatOnboarding) }
  private val getUiMessages: GetUiMessagesUseCase by inject()
  private val saveUiPresetsMessages: SaveUiPresetMessagesUseCase by inject()
  private val getAgents: GetAgentsUseCase by inject()
  private val onboardingInteractor: OnboardingInteractor by inject()
  private val getCommercialNetwork: GetCurrentCommercialNetworkUseCase by inject()

  init {
    // Telemetry and lifecycle analytics are attached once, at construction, to this component's
    // lifecycle.
    screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    setupLifecycleAnalyticEvents(analytics)

    launch {
      // getOrNull turns a failed lookup into null instead of throwing, so agent loading still runs
      // without a network.
      commercialNetwork = getCommercialNetwork.invoke().getOrNull()
    }
  }

  override fun handleIntent(intent: AiChatOnboardingComponent.Intent) {
    when (intent) {
      AiChatOnboardingComponent.Intent.Back -> onBackClicked()
      AiChatOnboardingComponent.Intent.Init -> initLoad()
    }
  }

  private fun onBackClicked() {
    route(AiChatOnboardingComponent.Route.Back)
  }

  private fun openDialogHistory() {
    // initialQuestion is forwarded as is, including null.
    route(AiChatOnboardingComponent.Route.DialogsHistory(initialQuestion))
  }

  private fun initLoad() {
    launch {
      runCatching {
        // Every step from here to shouldShowOnboarding runs inside runCatching, so an exception
        // from any use case leads to the error screen.
        updateState { it.copy(OnboardingScreens.LoadingScreen) }
        val agents = getAgents.invoke(commercialNetwork)

        val presets = getUiMessages.invoke()
        // Presets are stored only for the router agent, if there is one
        val routerAgent = agents.firstOrNull { it.code == AiAgentTypes.Router }
        if (routerAgent != null) {
          saveUiPresetsMessages.invoke(routerAgent.id, presets)
        }
        // This result becomes the value seen in onSuccess, and its showOnboarding flag picks the
        // branch.
        onboardingInteractor.shouldShowOnboarding()
      }
          .onSuccess { state ->
            if (state.showOnboarding) {
              updateState {
                it.copy(
                    OnboardingScreens.LastScreen(
                        {
                          // Both buttons mark onboarding as shown before routing, one to dialog
                          // history and one back.
                          onboardingInteractor.onboardingShown()
                          openDialogHistory()
                        },
                        {
                          onboardingInteractor.onboardingShown()
                          onBackClicked()
                        },
                    ),
                )
              }

              // A non-blank question opens the chat right away while the last onboarding screen
              // stays in state. For example, null or "  " skips this route.
              if (!initialQuestion.isNullOrBlank()) {
                route(AiChatOnboardingComponent.Route.OpenChatWithQuestion(initialQuestion))
              }
            } else {
              // When onboarding isn't needed the screen goes straight to history, and the loading
              // state is the last one set.
              openDialogHistory()
            }
          }
          .onFailure {
            updateState {
              it.copy(
                  OnboardingScreens.ErrorScreen {
                    onBackClicked()
                  },
              )
            }
          }
    }
  }
}
