/*
 * Builds Compose preview content for the top-task details screen: a bottom bar row with a
 * print-queue button and a scan button, a preview top bar, and task headers built from sample
 * TopTask values. PreviewTaskHeader converts one TopTask twice: once through toTaskInfo and
 * toUiTaskInfo into a success state for the shared task-info frame, and once through toUiTopTask
 * for the inner success content. Each public preview function only wraps PreviewTaskHeader in
 * PreviewTaskTheme with a different sample task.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.badge.LegacyBadge
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printer
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.CommercialNetwork
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.PreviewTaskInfoContent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.mapper.toUiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.mapper.toTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.components.product.TemporaryWhiteButton
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.mapper.toUiTopTask
import ru.x5.dalnetra.taskManager.features.utils.dataState.asSuccessState

/**
 * Declared on RowScope so the scan button can use weight. Both buttons are disabled while
 * fullScreenLoader is true, so taps are ignored during a full-screen load.
 */
@Composable
private fun RowScope.bottomBarLambda2(
    fullScreenLoader: Boolean,
    onPrintQueueButtonClick: () -> Unit,
    onScanButtonClick: () -> Unit,
    printQueueCount: Int,
) {
    TemporaryWhiteButton(
        onClick = onPrintQueueButtonClick,
        enabled = !fullScreenLoader,
        colors = ButtonDefaults.buttonColors(
            containerColor = HaloTheme.colors.surfaceContainerLow,
        ),
    ) {
        // The Box lets the badge be aligned to the icon's top-end corner while the icon itself
        // stays at TopStart.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            Icon(
                imageVector = HaloIcons.X24.printer,
                tint = HaloTheme.colors.onSurface,
            )

            // Badge with the number of queued print jobs, shown only when the queue is not empty
            if (printQueueCount > 0) {
                // The offset moves the badge 10 dp right and 6 dp up, so it overhangs the icon's
                // corner instead of covering the printer glyph. For example, a count of 3 shows
                // the text "3".
                LegacyBadge(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(
                            x = 10.dp,
                            y = (-6).dp,
                        ),
                    value = AnnotatedString(
                        printQueueCount.toString(),
                    ),
                )
            }
        }
    }

    // weight(1F) makes the scan button fill all the row width left after the print button takes
    // its own size.
    HaloPrimaryLargeButton(
        modifier = Modifier.weight(1F),
        enabled = !fullScreenLoader,
        onClick = onScanButtonClick,
    ) {
        Text(
            text = "Сканировать ценник",
        )
    }
}

/**
 * Only fullScreenLoader is passed, so every other TopBar parameter keeps its default value.
 */
@Composable
private fun TopBarForPreview() {
    TopBar(
        fullScreenLoader = false,
    )
}

@Composable
private fun PreviewTaskHeader(
    topTask: TopTask,
) {
    // The header state is built already wrapped by asSuccessState, so the frame gets a ready
    // result instead of loading one.
    PreviewTaskInfoContent(
        state = TaskInfoComponent.State(
            result = topTask
                .toTaskInfo()
                .toUiTaskInfo()
                .asSuccessState(),
        ),
        content = {
            TaskInfoInternalSuccessContent(
                uiTopTask = topTask.toUiTopTask(),
                commercialNetwork = CommercialNetwork.TSX,
            )
        },
    )
}

/**
 * These four previews differ only in which sample TopTask they pass. Adding a case means adding a
 * sample and a wrapper shaped like this one.
 */
@Composable
fun FakePreviewTaskHeaderSuccessOtmechCoordinator() {
    PreviewTaskTheme {
        PreviewTaskHeader(
            topTask = previewTopTaskSuccessOtmechCoordinator,
        )
    }
}

@Composable
fun FakePreviewTaskHeaderSuccessOtmechBuyer() {
    PreviewTaskTheme {
        PreviewTaskHeader(
            topTask = previewTopTaskSuccessOtmechBuyer,
        )
    }
}

@Composable
fun FakePreviewTaskHeaderSuccessOtmechOperBarcode() {
    PreviewTaskTheme {
        PreviewTaskHeader(
            topTask = previewTopTaskSuccessOtmechOperBarcode,
        )
    }
}

@Composable
fun FakePreviewTaskHeaderSuccessOtmechOperCategory() {
    PreviewTaskTheme {
        PreviewTaskHeader(
            topTask = previewTopTaskSuccessOtmechOperCategory,
        )
    }
}
