/*
 * Builds the Compose pieces of the top-v2 task details screen: an error state, a top bar and a
 * fixed bottom bar of actions. ErrorContent chooses between a known task error's own message and a
 * generic message with a retry button. TopBar and BottomBar share a fullScreenLoader flag. While
 * it is true, the instruction, print queue and scan buttons are disabled, and back stays usable.
 * Every callback defaults to a no-op, so the caller must wire them for the buttons to do anything.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import evmebex.features.tasks.details.topv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__default_error_text_cant_load
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__print_queue_title
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__scan_title
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__screen_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeStyle
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloButtonSize
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloButtonStyle
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.errorHandler.model.AuraTasksException

/**
 * A null exception and any type other than AuraTasksException both take the else branch. So
 * calling this with only default arguments shows the generic text and a retry button.
 */
@Composable
private fun ErrorContent(
    modifier: Modifier = Modifier,
    exception: Exception? = null,
    onRetryLoadingClick: () -> Unit = {},
) {
    // Resolved once before the branch, because both branches use it: the else branch as its
    // message and the AuraTasksException branch as the fallback.
    val genericCantLoadDataText =
        stringResource(
            Res.string.features_tasks_details_top_v2__default_error_text_cant_load,
        )

    // Known task errors show their own description and offer no retry
    if (exception is AuraTasksException) {
        // No retry callback is passed here. A description that is null falls back to the generic
        // text. The fill-and-scroll modifier lets a long description scroll within the full area.
        HaloErrorState(
            text = exception.description ?: genericCantLoadDataText,
            modifier =
                modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
        )
    } else {
        // onRetryLoadingClick is forwarded unchanged, so its default no-op gives a retry button
        // that does nothing.
        HaloErrorState(
            text = genericCantLoadDataText,
            onRetryButtonClicked = onRetryLoadingClick,
            modifier =
                modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
        )
    }
}

/**
 * fullScreenLoader gates only the instruction action. The back button has no enabled flag, so it
 * keeps working while the loader is shown.
 */
@Composable
private fun TopBar(
    fullScreenLoader: Boolean,
    modifier: Modifier = Modifier,
    onInstructionClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    // The container colour is set to surfaceContainerLow on top of the default top-bar colours.
    HaloTopBar(
        title = stringResource(Res.string.features_tasks_details_top_v2__screen_title),
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                HaloIcon.ArrowBack(
                    contentDescription = null,
                )
            }
        },
        actions = {
            IconButton(
                onClick = onInstructionClick,
                enabled = !fullScreenLoader,
            ) {
                HaloIcon.BookOpen(
                    contentDescription = null,
                )
            }
        },
        colors =
            HaloTopBarDefaults.colors(
                containerColor = HaloTheme.colors.surfaceContainerLow,
            ),
    )
}

/**
 * Internal rather than private like the other two composables, so it can be used outside this file
 * within the module.
 */
@Composable
internal fun BottomBar(
    printQueueCount: Int,
    fullScreenLoader: Boolean,
    modifier: Modifier = Modifier,
    onPrintQueueButtonClick: () -> Unit = {},
    onScanButtonClick: () -> Unit = {},
) {
    // Both buttons get weight(1f) inside this bar, so they split its width equally whatever their
    // label lengths.
    HaloFixedButtonBar(
        modifier = modifier,
        containerColor = HaloTheme.colors.onPrimary,
    ) {
        // The badge shows the raw count only when it is positive. For example, printQueueCount = 3
        // gives a badge reading "3", while 0 or a negative value makes takeIf return null, so no
        // end icon is shown.
        HaloButton(
            onClick = onPrintQueueButtonClick,
            style = HaloButtonStyle.TertiaryOutline,
            size = HaloButtonSize.Large,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
            enabled = !fullScreenLoader,
            startIcon =
                HaloIcon.Printer(
                    contentDescription = null,
                ),
            endIcon =
                HaloBadge(
                    text = "$printQueueCount",
                    style = HaloBadgeStyle.WarningOutline,
                ).takeIf { printQueueCount > 0 },
        ) {
            // The label is kept to one line with an ellipsis at 14sp, because the weighted
            // half-width button may be narrower than the localized title.
            Text(
                text = stringResource(Res.string.features_tasks_details_top_v2__print_queue_title),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontSize = 14.sp,
            )
        }
        // Same style, size and enabled rule as the print queue button, but with no badge, so the
        // two buttons look alike.
        HaloButton(
            onClick = onScanButtonClick,
            style = HaloButtonStyle.TertiaryOutline,
            size = HaloButtonSize.Large,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
            enabled = !fullScreenLoader,
            startIcon =
                HaloIcon.Barcode(
                    contentDescription = null,
                ),
        ) {
            // Same single-line, ellipsized 14sp treatment as the print queue label, so both
            // buttons keep matching heights.
            Text(
                text = stringResource(Res.string.features_tasks_details_top_v2__scan_title),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontSize = 14.sp,
            )
        }
    }
}
