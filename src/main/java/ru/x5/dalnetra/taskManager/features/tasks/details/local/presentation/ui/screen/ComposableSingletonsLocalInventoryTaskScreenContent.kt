/*
 * Holds reusable composable lambdas for the local inventory task screen: five full-screen
 * scenarios, seven task-info slot contents, a spacer list item, two icons and three empty slots.
 * Each scenario lambda calls LocalInventoryTaskScreenContent with a
 * LocalInventoryTaskComponent.State and passes one of the task-info lambdas as its content slot.
 * The slot's state is chosen to match the scenario: error with error, loading with an empty
 * default state, and success with preview data. Every val is assigned once when the object is
 * first accessed, and none holds mutable state.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.question
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import ru.x5.dalnetra.taskManager.features.utils.dataState.asSuccessState

// Shared composable lambdas for the local inventory task screen: slot contents, icons and previews.
internal object `ComposableSingletons$LocalInventoryTaskScreenContentKt` {

    /**
     * Success scenario with no positions: the preview content state is copied with its positions
     * section rebuilt from emptyList(). The reference to `lambda$-353503041` is read only when
     * this lambda runs, so using a val declared further down is fine because the object is fully
     * initialised by then.
     */
    internal val `lambda$-403610426`: @Composable () -> Unit = {
        LocalInventoryTaskScreenContent(
            state = LocalInventoryTaskComponent.State(
                extraInfo = createPreviewUiLocalInventoryTaskExtraInfo().asSuccessState(),
                task = createPreviewContentState()
                    .copy(positionsSection = createPreviewPositionsSectionState(emptyList()))
                    .asSuccessState(),
            ),
            content = `lambda$-353503041`,
        )
    }

    /**
     * Both extraInfo and task are errors with a null throwable, and the slot lambda also uses an
     * extraInfo error so the info block agrees with the screen.
     */
    internal val `lambda$-1165267281`: @Composable () -> Unit = {
        LocalInventoryTaskScreenContent(
            state = LocalInventoryTaskComponent.State(
                extraInfo = DataState.Error(throwable = null),
                task = DataState.Error(throwable = null),
            ),
            content = `lambda$458492840`,
        )
    }

    /**
     * Success scenario whose positions come from createPreviewProductsCheckDiff(). They are passed
     * as the named positionsSection argument rather than copied in afterwards.
     */
    internal val `lambda$575321834`: @Composable () -> Unit = {
        LocalInventoryTaskScreenContent(
            state = LocalInventoryTaskComponent.State(
                extraInfo = createPreviewUiLocalInventoryTaskExtraInfo().asSuccessState(),
                task = createPreviewContentState(
                    positionsSection = createPreviewPositionsSectionState(createPreviewProductsCheckDiff()),
                ).asSuccessState(),
            ),
            content = `lambda$-2095435933`,
        )
    }

    /**
     * Loading for both fields. The slot lambda renders a default TaskInfoComponent.State(), so no
     * preview data appears while loading.
     */
    internal val `lambda$-357424517`: @Composable () -> Unit = {
        LocalInventoryTaskScreenContent(
            state = LocalInventoryTaskComponent.State(
                extraInfo = DataState.Loading(),
                task = DataState.Loading(),
            ),
            content = `lambda$1002923316`,
        )
    }

    /**
     * Passes an extra-info value with substatus CHECK_DIFF_CALC as the first positional argument
     * of createPreviewContentState. The top-level extraInfo keeps the default built by
     * createPreviewUiLocalInventoryTaskExtraInfo(), so the two extra-info values differ here.
     */
    internal val `lambda$1718346896`: @Composable () -> Unit = {
        LocalInventoryTaskScreenContent(
            state = LocalInventoryTaskComponent.State(
                extraInfo = createPreviewUiLocalInventoryTaskExtraInfo().asSuccessState(),
                task = createPreviewContentState(
                    createPreviewUiLocalInventoryTaskExtraInfo(substatus = LocalInventoryTaskSubstatus.CHECK_DIFF_CALC),
                ).asSuccessState(),
            ),
            content = `lambda$384285001`,
        )
    }

    /**
     * The LazyItemScope receiver lets this be used as an item in a lazy list, adding vertical
     * space equal to the theme spacing m6.
     */
    internal val `lambda$614685773`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(HaloTheme.spacings.m6),
        )
    }

    /**
     * This and the other slot lambdas that call createPreviewTaskInfoState() render identical
     * content. Only the loading and error slots differ.
     */
    internal val `lambda$-1795099034`: @Composable () -> Unit = {
        TaskInfoComponentContent(
            state = createPreviewTaskInfoState()
        )
    }

    internal val `lambda$-246310934`: @Composable () -> Unit = {
        TaskInfoComponentContent(
            state = createPreviewTaskInfoState()
        )
    }

    internal val `lambda$-353503041`: @Composable () -> Unit = {
        TaskInfoComponentContent(
            state = createPreviewTaskInfoState()
        )
    }

    internal val `lambda$1002923316`: @Composable () -> Unit = {
        TaskInfoComponentContent(
            state = TaskInfoComponent.State(),
        )
    }

    internal val `lambda$384285001`: @Composable () -> Unit = {
        TaskInfoComponentContent(
            state = createPreviewTaskInfoState()
        )
    }

    internal val `lambda$458492840`: @Composable () -> Unit = {
        TaskInfoComponentContent(
            state = TaskInfoComponent.State(extraInfo = DataState.Error(throwable = null)),
        )
    }

    internal val `lambda$-2095435933`: @Composable () -> Unit = {
        TaskInfoComponentContent(
            state = createPreviewTaskInfoState()
        )
    }

    internal val `lambda$-2020264534`: @Composable () -> Unit = {
        HaloIcons.X24.arrowLeft.Icon()
    }

    /**
     * Has an empty body, so it renders nothing where a composable slot is required.
     */
    internal val `lambda$-2011347868`: @Composable () -> Unit = {
    }

    internal val `lambda$1717546141`: @Composable () -> Unit = {
        HaloIcons.X24.question.Icon()
    }

    internal val `lambda$-1117866650`: @Composable () -> Unit = {
    }

    internal val `lambda$-965483972`: @Composable () -> Unit = {
    }
}
