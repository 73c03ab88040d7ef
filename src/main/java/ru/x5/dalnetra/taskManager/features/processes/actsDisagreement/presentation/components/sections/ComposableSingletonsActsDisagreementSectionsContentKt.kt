/*
 * Holds reusable composable lambdas as fields: one draws the 24-size left-arrow icon, and each of
 * the others fixes one mock acts-disagreement screen state and renders ScreenContent with it. Each
 * screen lambda remembers its state and message host, so recomposition reuses the same instances
 * instead of rebuilding them. Intents are dropped by an empty handler, so the rendered screens
 * never change state.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.sections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState

object ComposableSingletonsActsDisagreementSectionsContentKt {
    /**
     * Draws only the left-arrow icon from the 24-size set.
     */
    internal val lambda1051921003: @Composable () -> Unit = @Composable {
        HaloIcons.X24.arrowLeft.Icon()
    }
    /**
     * Loading variant with both the complete and reject actions enabled.
     */
    internal val lambdaMinus88735663: @Composable () -> Unit = @Composable {
        // Wrapping in remember keeps the mock state across recompositions; without it a new state
        // object would be created on every pass.
        val state = remember { mutableStateOf(createMockActsDisagreementState(isLoading = true, isCompleteButtonEnabled = true, isRejectEnabled = true)) }
        // Remembered so any messages shown stay attached to one host instance.
        val messageHostState = remember { AuraMessageHostState() }
        ScreenContent(
            state = state.value,
            onIntent = { },
            messageHostState = messageHostState,
        )
    }
    /**
     * Counts variant: 5 total, 3 viewed, 2 remaining, with both actions enabled.
     */
    internal val lambda1980287512: @Composable () -> Unit = @Composable {
        val state = remember { mutableStateOf(createMockActsDisagreementState(totalCount = "5", viewedCount = "3", remainingCount = "2", isCompleteButtonEnabled = true, isRejectEnabled = true)) }
        val messageHostState = remember { AuraMessageHostState() }
        ScreenContent(
            state = state.value,
            onIntent = { },
            messageHostState = messageHostState,
        )
    }
    /**
     * Error variant: carries a load-failure message while both actions stay enabled.
     */
    internal val lambda314058141: @Composable () -> Unit = @Composable {
        val state = remember { mutableStateOf(createMockActsDisagreementState(errorMessage = "Failed to load data", isCompleteButtonEnabled = true, isRejectEnabled = true)) }
        val messageHostState = remember { AuraMessageHostState() }
        ScreenContent(
            state = state.value,
            onIntent = { },
            messageHostState = messageHostState,
        )
    }
    /**
     * Same 5, 3, 2 counts as above, but with both actions disabled.
     */
    internal val lambdaMinus513033535: @Composable () -> Unit = @Composable {
        val state = remember { mutableStateOf(createMockActsDisagreementState(totalCount = "5", viewedCount = "3", remainingCount = "2", isCompleteButtonEnabled = false, isRejectEnabled = false)) }
        val messageHostState = remember { AuraMessageHostState() }
        ScreenContent(
            state = state.value,
            onIntent = { },
            messageHostState = messageHostState,
        )
    }
    /**
     * Same counts, with complete enabled and reject disabled.
     */
    internal val lambda1605328759: @Composable () -> Unit = @Composable {
        val state = remember { mutableStateOf(createMockActsDisagreementState(totalCount = "5", viewedCount = "3", remainingCount = "2", isCompleteButtonEnabled = true, isRejectEnabled = false)) }
        val messageHostState = remember { AuraMessageHostState() }
        ScreenContent(
            state = state.value,
            onIntent = { },
            messageHostState = messageHostState,
        )
    }
}
