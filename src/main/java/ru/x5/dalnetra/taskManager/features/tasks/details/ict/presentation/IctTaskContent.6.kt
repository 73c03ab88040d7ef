package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components.AttachedFile
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components.PosmBottomSheetContent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.IctDismissSource

// Selection handler of the subtask reject bottom sheet: forwards the chosen reason to the component.
private fun IctTaskComponent.selectSubtaskRejectReason(
    reason: TaskRejectReason
): Unit {
    postIntent(IctTaskComponent.Intent.SelectSubtaskRejectReason(reason))
    return Unit
}

/**
 * Returns a fixed list of three files. Only the .jpg entry has a non-null third argument; all
 * three share one document link.
 */
private fun IctTaskComponent.getMockAttachedFiles(): List<AttachedFile> {
    return listOf(
        AttachedFile(
            "Инструкция_по_выполнению.pdf",
            2048,
            null,
            "https://docs.example/pdf/test.pdf",
        ),
        AttachedFile(
            "Памятка_для_кассира.pdf",
            1536,
            null,
            "https://docs.example/pdf/test.pdf",
        ),
        AttachedFile(
            "Схема_размещения.jpg",
            3072,
            "https://placehold.co/80x80/AAAAAA/FFFFFF.png",
            "https://docs.example/pdf/test.pdf",
        ),
    )
}

@Composable
private fun IctTaskComponent.ShowPosmBottomSheet(
    instruction: String
): Unit {
    // Both callbacks post the same hide intent but tag it with a different IctDismissSource, so
    // the component can tell the OK button apart from a dismissal outside the sheet.
    PosmBottomSheetContent(
        instruction = instruction,
        onOkClick = { postIntent(IctTaskComponent.Intent.HidePosmBottomSheet(IctDismissSource.OK_BUTTON)) },
        onDismiss = { postIntent(IctTaskComponent.Intent.HidePosmBottomSheet(IctDismissSource.OUTSIDE)) }
    )
    return Unit
}

/**
 * Click handlers are empty, so this renders layout only.
 */
@Composable
private fun RejectButtonsDisabledPreview(): Unit {
    // Each button has a weight of 1f, so they split the row width equally around the 4 dp gap.
    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(4.dp), modifier = Modifier.fillMaxWidth()) {
        HaloSecondaryLargeButton(
            onClick = {},
            modifier = Modifier.weight(1.0f),
            colors = HaloSecondaryLargeButtonDefaults.colors(
                HaloTheme.colors.surfaceContainerLow,
                HaloTheme.colors.onSurface,
            ),
            content = { Text(text = "Отмена") },
        )
        // The reject button is always disabled here, showing the state before a reason is
        // selected.
        HaloPrimaryLargeButton(
            onClick = {},
            modifier = Modifier.weight(1.0f),
            enabled = false,
            colors = HaloPrimaryLargeButtonDefaults.colors(
                HaloTheme.colors.error,
                HaloTheme.colors.onError,
                HaloTheme.colors.surfaceContainer,
            ),
            content = { Text(text = "Отклонить") },
        )
    }
    return Unit
}
