/*
 * Runs the onboarding screen. On creation it loads the slides, caches them, and then either opens
 * the first slide not yet viewed or finishes right away if there is none. Page changes and closing
 * report the earlier unviewed slides through SendViewedSlidesUseCase. Closing then finishes the
 * flow, and exceptions sent to onException report the error and also finish it.
 */
package ru.x5.dalnetra.features.onboarding.presentation.components

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.telemetry.trace.StartupFlow
import ru.x5.dalnetra.aura.common.telemetry.trace.StartupMetrics
import ru.x5.dalnetra.aura.features.onboarding.domain.model.OnboardingSlide
import ru.x5.dalnetra.aura.features.onboarding.domain.useCase.GetOnboardingSlidesUseCase
import ru.x5.dalnetra.aura.features.onboarding.domain.useCase.SendViewedSlidesUseCase

class DefaultOnboardingComponent(
    componentContext: ComponentContext,
    onRoute: (OnboardingComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<OnboardingComponent.Intent, OnboardingComponent.State, OnboardingComponent.Effect, OnboardingComponent.Route>(
    componentContext = componentContext,
    initialState = OnboardingComponent.State.Loading,
    onRoute = onRoute
), OnboardingComponent {

    private val getOnboardingSlidesUseCase by inject<GetOnboardingSlidesUseCase>()
    private val sendViewedSlidesUseCase: SendViewedSlidesUseCase by inject()
    private val startupMetrics: StartupMetrics by inject()

    private val logger = Logger.withTag("DefaultOnboardingComponent")

    /**
     * Empty until the initial load finishes, so page intents that arrive earlier send nothing.
     */
    private var slides = listOf<OnboardingSlide>()

    init {
        launch {
            val fetchedSlides = getOnboardingSlidesUseCase()

            slides = fetchedSlides

            // For viewed flags [true, true, false] this gives 2, so content opens on the third
            // slide; it gives -1 when every slide is viewed or the list is empty.
            val notViewed = slides.indexOfFirst { it.isViewed.not() }

            if (notViewed == -1) {
                logger.e("All ${slides.size} slides are viewed")
                route(OnboardingComponent.Route.Finished)
            } else {
                updateStateBy {
                    OnboardingComponent.State.Content(slides.map { it.asUi() }, notViewed)
                }
            }
        }
    }

    override fun handleIntent(intent: OnboardingComponent.Intent) {
        when (intent) {
            is OnboardingComponent.Intent.CloseOnboardingClicked -> launch {
                // Int.MAX_VALUE is clamped to slides.size, so every unviewed slide is reported
                // before finishing.
                onPageChanged(Int.MAX_VALUE)
                route(OnboardingComponent.Route.Finished)
            }

            is OnboardingComponent.Intent.PageChanged -> launch {
                onPageChanged(intent.pageIndex)
            }
        }
    }

    private suspend fun onPageChanged(pageIndex: Int) {
        // Only pages before pageIndex count: with slides [A viewed, B, C], pageIndex 2 slices A
        // and B, and only B's id is sent.
        val slidesIds = slides.slice(0..<minOf(pageIndex, slides.size))
            .filterNot {
                it.isViewed
            }.takeIf {
                it.isNotEmpty()
            }?.map { it.id } ?: return

        try {
            sendViewedSlidesUseCase(slidesIds)
        } catch (t: Throwable) {
            Logger.e("", t)

            // ensureActive rethrows only when this coroutine itself is cancelled; otherwise the
            // cancellation is treated like any other failure.
            if (t is CancellationException) {
                coroutineContext.ensureActive()
            }

            // Throwables that are not Exception are only logged, never passed to errorHandler.
            if (t is Exception) {
                errorHandler(t)
            }

            logger.e("Failed to send viewed slides ids: $slidesIds", t)
        }
    }

    override fun onFullDisplay() {
        startupMetrics.markFullDisplay(StartupFlow.ONBOARDING)
    }

    override fun onException(exception: Exception) {
        // Reports the error and then leaves onboarding.
        logger.e("CoroutineException", exception)
        launch {
            errorHandler(exception)
            route(OnboardingComponent.Route.Finished)
        }
    }
}
