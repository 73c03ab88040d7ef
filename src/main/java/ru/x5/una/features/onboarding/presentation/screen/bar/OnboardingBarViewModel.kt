/*
 * Backs the onboarding screen: on Init it loads the slides, maps them into the UI state and keeps
 * their ids. On Complete it marks those ids as read and only then emits the Complete effect that
 * closes the screen. Work runs in coroutines started with launch, and the use cases come from an
 * injection scope.
 */
package ru.x5.una.features.onboarding.presentation.screen.bar

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.features.onboarding.domain.useCase.GetOnboardingSlideListUseCase
import ru.x5.una.features.onboarding.domain.useCase.MarkAsReadUseCase
import ru.x5.una.features.onboarding.presentation.screen.bar.model.OnboardingBarUIEffect
import ru.x5.una.features.onboarding.presentation.screen.bar.model.OnboardingBarUIEvent
import ru.x5.una.features.onboarding.presentation.screen.bar.model.OnboardingBarUIState
import ru.x5.una.features.onboarding.presentation.screen.bar.model.mapper.UiOnboardingSlideMapper

/**
 * Starts from the default OnboardingBarUIState until Init's load replaces the slide list.
 */
class OnboardingBarViewModel : BaseScreenViewModel<OnboardingBarUIState,
        OnboardingBarUIEvent,
        OnboardingBarUIEffect>(OnboardingBarUIState()) {

    /**
     * Both use cases are resolved lazily from scope on first access, inside the launched
     * coroutines.
     */
    private val getOnboardingSlidesUseCase: GetOnboardingSlideListUseCase by scope.inject()
    private val markAsReadUseCase: MarkAsReadUseCase by scope.inject()

    /**
     * Set when Init's load finishes; until then it is empty, and Complete would mark an empty
     * list.
     */
    private var slideIds: List<Int> = listOf()

    override fun handleUiEvent(uiEvent: OnboardingBarUIEvent) {
        when (uiEvent) {
            OnboardingBarUIEvent.Init -> onInit()
            OnboardingBarUIEvent.Complete -> onComplete()
        }
    }

    private fun onInit() {
        launch {
            val onboardingSlides = getOnboardingSlidesUseCase.invoke()
            slideIds = onboardingSlides.map { it.id }
            // Slides are mapped with the UiOnboardingSlideMapper object used as a function and
            // copied into the state's first constructor parameter.
            postUiState { state -> state.copy(onboardingSlides.map(UiOnboardingSlideMapper)) }
        }
    }

    private fun onComplete() {
        launch {
            // Ошибки игнорируются, отмена корутины пробрасывается дальше
            runCatching {
                markAsReadUseCase.invoke(slideIds)
                // Posted after markAsRead returns, so a failed mark sends no effect: the screen
                // stays open and Start can be pressed again.
                postUiEffect(OnboardingBarUIEffect.Complete)
            }.onFailure { error ->
                if (error is CancellationException) throw error
            }
        }
    }

}
