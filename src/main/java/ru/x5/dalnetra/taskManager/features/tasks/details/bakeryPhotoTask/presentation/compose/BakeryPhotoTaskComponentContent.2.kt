/*
 * Turns the bakery photo task state into a screen whose clicks go back to the component. The top
 * bar and footer send taps to BakeryPhotoTaskComponent: back becomes a route, and every other tap
 * becomes an intent. The loader flag is read from the scope's uiState, while footer and list data
 * come from the state argument. The same flag goes to the top bar, the footer and the loader
 * around the list, so all three see the same loading state.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseComponentContentScope
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component.BakeryPhotoTaskComponent

// Scaffold body of the bakery photo task screen: top bar, footer and the loader-wrapped list.
@Composable
private fun baseContentBody(
    modifier: Modifier,
    component: BakeryPhotoTaskComponent,
    state: BakeryPhotoTaskComponent.State,
    taskInfoContent: @Composable () -> Unit,
    scope: BaseComponentContentScope<BakeryPhotoTaskComponent.State, BakeryPhotoTaskComponent.Intent, BakeryPhotoTaskComponent.Route>
) = scope.run {
    // Each click lambda is remembered with component as the key, so it is only rebuilt when the
    // component changes. This keeps TopBarTask and BakeryTaskFooter receiving the same callbacks
    // on every recomposition. The caller's modifier is applied to the Scaffold itself and not to
    // the list.
    Scaffold(
        modifier = modifier,
        topBar = {
            val onBack = remember(component) { { component.route(BakeryPhotoTaskComponent.Route.OnBack) } }
            val onQuestionClick = remember(component) { { component.postIntent(BakeryPhotoTaskComponent.Intent.QuestionClick) } }

            TopBarTask(
                onBack = onBack,
                onQuestionClick = onQuestionClick,
                fullScreenLoader = uiState.value.fullScreenLoader
            )
        },
        bottomBar = {
            val footerState = state.footerState
            val fullScreenLoader = uiState.value.fullScreenLoader
            val startClick = remember(component) { { component.postIntent(BakeryPhotoTaskComponent.Intent.StartButtonClick) } }
            val rejectBeforeStart = remember(component) { { component.postIntent(BakeryPhotoTaskComponent.Intent.RejectTaskBeforeStartBottomSheet) } }
            val rejectInProcess = remember(component) { { component.postIntent(BakeryPhotoTaskComponent.Intent.RejectTaskInProcessBottomSheet) } }
            val approveCheck = remember(component) { { component.postIntent(BakeryPhotoTaskComponent.Intent.ApproveToCheckTask) } }
            val approveFinish = remember(component) { { component.postIntent(BakeryPhotoTaskComponent.Intent.ApproveToFinishTask) } }
            BakeryTaskFooter(
                footerState = footerState,
                fullScreenLoader = fullScreenLoader,
                startClick = startClick,
                rejectBeforeStart = rejectBeforeStart,
                rejectInProcess = rejectInProcess,
                approveCheck = approveCheck,
                approveFinish = approveFinish
            )
        },
        containerColor = HaloTheme.colors.outline,
    ) { paddingValues ->
        LegacyFullScreenLoader(
            isLoading = uiState.value.fullScreenLoader,
        ) {
            // The key includes state, so any new state value rebuilds the lambda and refills the
            // list through buildBaseContentList. Inside the lambda, this is the LazyListScope
            // receiver that the helper adds its items to.
            val content: LazyListScope.() -> Unit = remember(taskInfoContent, state, component) {
                { buildBaseContentList(state, taskInfoContent, component, this) }
            }

            // The background is applied before the Scaffold padding, so the surface colour also
            // fills the padded strip. The padding keeps list items clear of the top bar and the
            // footer.
            LazyColumn(
                modifier = Modifier
                    .background(HaloTheme.colors.surface)
                    .padding(paddingValues)
                    .fillMaxSize(),
                content = content
            )
        }
    }
}
