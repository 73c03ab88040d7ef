/*
 * Picks and shows one task card for the component's UI state inside MviComponentContent, and sends
 * user actions back to the component as intents. It reads uiState, posts Appeared once on entry
 * and turns the NavigateToScreen effect into navigation through an injected RootNavigation. The
 * when-chain is checked top to bottom, so order decides priority: a failed acceptance wins over
 * everything, then a missing acceptance shows the skeleton, and only after that does taskState
 * choose between the error, loaded, checking, searching and initial cards.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.digitalCoreCard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.koin.compose.koinInject
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.features.digitalCore.common.DigitalCoreTaskTimingSettingsMapper
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskState
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TaskAcceptanceStatus

@Composable
internal fun DigitalCoreCardComponent.Content(
    modifier: Modifier = Modifier,
) {
    MviComponentContent {
        val state by uiState
        val rootNavigation = koinInject<RootNavigation>()

        // Remembered with the component as key, so recompositions reuse the same lambda, and every
        // card branch shares it for taps that post CardClicked.
        val onCardClicked = remember(this@Content) { {
            postIntent(DigitalCoreCardComponent.Intent.CardClicked)
        } }

        // The Unit key makes this run once when the content enters composition, not on each state
        // change; it runs again only if the content leaves and re-enters composition.
        LaunchedEffect(Unit) {
            postIntent(DigitalCoreCardComponent.Intent.Appeared)
        }

        UiEffect { effect ->
            when (effect) {
                is DigitalCoreCardComponent.Effect.NavigateToScreen -> {
                    // The autoStartSearch flag from the effect goes straight into the route, so
                    // the component decides whether the task screen starts searching on open.
                    rootNavigation.navigateToTaskManager(TaskManagerRoute.DigitalCoreTask(effect.autoStartSearch))
                }
            }
        }

        when {
            // Checked first, so an acceptance failure shows the error card whatever taskState
            // holds.
            state.acceptanceFailed -> ErrorCard(
                onClick = onCardClicked,
                onRetry = remember(this@Content) { { postIntent(DigitalCoreCardComponent.Intent.Retry) } },
                modifier = modifier,
            )
            // Acceptance status not received yet.
            state.acceptance == null -> ShimmerSkeleton(modifier = modifier)

            // Reached only once acceptance is known; this error card posts the same Retry intent
            // as the acceptance error card.
            state.taskState is DigitalCoreTaskState.Error -> ErrorCard(
                onClick = onCardClicked,
                onRetry = remember(this@Content) { { postIntent(DigitalCoreCardComponent.Intent.Retry) } },
                modifier = modifier,
            )
            // Task is loaded.
            state.taskState is DigitalCoreTaskState.Loaded -> {
                // The explicit cast is needed because state is a delegated property, so Kotlin
                // cannot smart-cast it from the is check above.
                val task = (state.taskState as DigitalCoreTaskState.Loaded).task
                TaskFoundCard(
                    task = task,
                    timingSettings = DigitalCoreTaskTimingSettingsMapper(task),
                    acceptance = state.acceptance,
                    onClick = onCardClicked,
                    modifier = modifier.attentionPulse(
                        trigger = state.pulseTrigger,
                        onFinish = remember(this@Content) {
                            { postIntent(DigitalCoreCardComponent.Intent.PulseConsumed) }
                        },
                    ),
                )
            }

            // Task status is being checked.
            state.taskState is DigitalCoreTaskState.CheckingStatus -> CheckingStatusCard(
                onClick = onCardClicked,
                modifier = modifier,
            )

            // Searching for a task, or idle while acceptance is active.
            state.taskState is DigitalCoreTaskState.Searching ||
                (state.taskState is DigitalCoreTaskState.Idle &&
                    state.acceptance == TaskAcceptanceStatus.ACTIVE) -> SearchingCard(
                onClick = onCardClicked,
                modifier = modifier,
            )

            // Task is not loaded.
            else -> InitialCard(
                onClick = onCardClicked,
                onReady = remember(this@Content) { { postIntent(DigitalCoreCardComponent.Intent.ReadyClicked) } },
                modifier = modifier,
            )
        }
    }
}
