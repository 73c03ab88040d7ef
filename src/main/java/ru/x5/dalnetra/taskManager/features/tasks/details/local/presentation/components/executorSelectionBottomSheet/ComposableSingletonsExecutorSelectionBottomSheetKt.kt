/*
 * Holds four composable lambdas as values of a single object. Two of them render one localized
 * label in the theme's bodyLarge style. The other two render ExecutorSelectionBottomSheetContent
 * with a fixed state and callbacks that do nothing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.executorSelectionBottomSheet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_cancellation
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_executor_list_apply
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * As vals of an object, each lambda is created once when the object is initialized, and the same
 * instance is then reused every time it is read.
 */
internal object ComposableSingletonsExecutorSelectionBottomSheetKt {
    /**
     * The cancellation label text is looked up through stringResource during composition, so it is
     * read from the resources of the current environment.
     */
    val `lambda$1836522079`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.local_inventory_cancellation),
            style = HaloTheme.typography.bodyLarge
        )
    }

    /**
     * This is the same Text setup as the cancellation label, but with the apply text from the
     * executor list resources.
     */
    val `lambda$-1923535727`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.local_inventory_executor_list_apply),
            style = HaloTheme.typography.bodyLarge
        )
    }

    // Preview content with a current executor kept
    val `lambda$-1442072022`: @Composable () -> Unit = {
        ExecutorSelectionBottomSheetContent(
            state = ExecutorSelectionBottomSheetState(
                currentExecutor = ExecutorSelectionCurrentExecutor(
                    id = 1L,
                    fullName = "Петров С. Н."
                ),
                selectedOption = ExecutorSelectionOption.KEEP_CURRENT
            ),
            onOptionSelect = {},
            onChooseFromListClick = {},
            onCancelClick = {},
            onApplyClick = {}
        )
    }

    // Preview content without a current executor
    val `lambda$-1981480651`: @Composable () -> Unit = {
        ExecutorSelectionBottomSheetContent(
            state = ExecutorSelectionBottomSheetState(
                currentExecutor = null,
                selectedOption = ExecutorSelectionOption.SELF
            ),
            onOptionSelect = {},
            onChooseFromListClick = {},
            onCancelClick = {},
            onApplyClick = {}
        )
    }
}
