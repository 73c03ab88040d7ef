/*
 * Renders the top task details screen from the component's state by choosing one of three bodies
 * by the task's load state, and routes user actions back to the component as intents. Each time
 * uiState changes, a new DataState value swaps the body. In both the loading and success cases,
 * the task info block comes from the nested taskInfoComponent. TaskInfoContent adds the
 * task-specific extra UI only once data exists. Filter, show-all-products and retry clicks each
 * post one intent, and product intents pass through to SuccessContent unchanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseComponentContentScope
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.CommercialNetwork
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.Content as TaskInfoComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.UiTopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiProductIntents
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState

// Screen body inside the full screen loader: shows loading, the task with its products, or an error.
@Composable
internal fun BaseComponentContentScope<TopTaskV2Component.State, TopTaskV2Component.Effect>.TopTaskScreenContent(
    component: TopTaskV2Component,
    modifier: Modifier,
    paddingValues: PaddingValues,
    uiProductIntents: UiProductIntents
) {
    // Background is applied before padding, so the surface color also fills the padded area;
    // fillMaxSize is applied last.
    Column(
        modifier = modifier
            .background(color = HaloTheme.colors.surface)
            .padding(paddingValues = paddingValues)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Binding the state to uiTopTask lets the Success and Error branches smart-cast to read
        // data or e; the other state fields are read from uiState.value separately.
        when (val uiTopTask = uiState.value.uiTopTask) {
            // Initial is handled like Loading, so before any load starts the screen still shows
            // the loader with the plain task info header.
            DataState.Initial, is DataState.Loading<UiTopTask> -> LoadingContent(
                taskInfoComponentContent = {
                    component.taskInfoComponent.TaskInfoComponentContent()
                }
            )

            is DataState.Success<UiTopTask> -> SuccessContent(
                uiTopTask.data,
                uiProductIntents,
                uiState.value.filterByProductStatusShelf,
                uiState.value.productCountByFilterList,
                {
                    // The header is passed as a composable lambda, so SuccessContent decides where
                    // and whether to place it.
                    TaskInfoContent(
                        component.taskInfoComponent,
                        uiTopTask.data,
                        uiState.value.commercialNetwork
                    )
                },
                onFilterClick = {
                    component.postIntent(TopTaskV2Component.Intent.FilterClick(it))
                },
                onGoToAllProductsClick = {
                    component.postIntent(TopTaskV2Component.Intent.GoToAllProductsClick)
                }
            )

            is DataState.Error<UiTopTask> -> ErrorContent(
                exception = uiTopTask.e,
                onRetryLoadingClick = {
                    component.postIntent(TopTaskV2Component.Intent.RetryLoadingClick)
                }
            )
        }
    }
}

/**
 * Wraps the shared task info content with the top-task extras; a null commercialNetwork is passed
 * through unchanged.
 */
@Composable
private fun TaskInfoContent(
    taskInfoComponent: TaskInfoComponent,
    uiTopTask: UiTopTask,
    commercialNetwork: CommercialNetwork?
) {
    // innerExtraUI is the only difference from the loading branch, which calls
    // TaskInfoComponentContent without it.
    taskInfoComponent.TaskInfoComponentContent(
        innerExtraUI = {
            TaskInfoInternalSuccessContent(
                uiTopTask = uiTopTask,
                commercialNetwork = commercialNetwork
            )
        }
    )
}
