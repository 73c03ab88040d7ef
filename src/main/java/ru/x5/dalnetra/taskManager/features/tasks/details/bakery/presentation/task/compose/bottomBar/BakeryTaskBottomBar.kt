/*
 * Renders the bottom action bar of a bakery task screen. It always shows a square print button,
 * and shows the finish and scanner buttons only when the task is not read-only. The caller owns
 * all state: the bar only forwards clicks through the three callbacks and passes one enabled flag
 * to every button. Two previews show the editable and read-only layouts.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.compose.bottomBar

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Print
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Scanner
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun BakeryTaskBottomBar(
    isReadOnly: Boolean,
    enabled: Boolean,
    onPrintClick: () -> Unit,
    onFinishClick: () -> Unit,
    onScannerClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The bar's height is set to its minimum intrinsic height, which is the largest minimum height
    // among the buttons. That gives every fillMaxHeight child the same bounded height to stretch
    // to.
    HaloFixedButtonBar(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth(),
        containerColor = HaloTheme.colors.onPrimary,
    ) {
        // sizeIn keeps the print button at least 60 by 60 dp. aspectRatio with
        // matchHeightConstraintsFirst then sets the width from the height, so a bar 72 dp tall
        // gives a 72 by 72 button.
        HaloIconButton(
            onClick = onPrintClick,
            // Square button that follows the bar height
            modifier = Modifier
                .sizeIn(
                    minWidth = ICON_SIZE.dp,
                    minHeight = ICON_SIZE.dp,
                )
                .fillMaxHeight()
                .aspectRatio(1f, matchHeightConstraintsFirst = true)
                .testTag(BAKERY_TASK_PRINT_BUTTON_TAG),
            enabled = enabled,
            shape = HaloTheme.shapes.xLarge,
            colors = HaloIconButtonDefaults.colors(
                containerColor = HaloTheme.colors.surfaceContainerLow,
            ),
        ) {
            // The icon has no content description, so the print button is located in tests through
            // its test tag.
            Icon(
                imageVector = HaloIcons.X24.Print,
                contentDescription = null,
            )
        }
        // In read-only mode the print button is the only child, and it keeps its square size
        // instead of stretching.
        if (!isReadOnly) {
            // Both text buttons use weight(1f), so they split the width left after the print
            // button equally.
            HaloSecondaryLargeButton(
                onClick = onFinishClick,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .testTag(BAKERY_TASK_FINISH_BUTTON_TAG),
                enabled = enabled,
            ) {
                Text(text = "Завершить задание")
            }
            HaloPrimaryLargeButton(
                onClick = onScannerClick,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .testTag(BAKERY_TASK_SCANNER_BUTTON_TAG),
                enabled = enabled,
                leadingContent = {
                    Icon(
                        imageVector = HaloIcons.X24.Scanner,
                        contentDescription = null,
                    )
                },
            ) {
                Text(text = "В сканер")
            }
        }
    }
}

/**
 * This is the minimum edge length of the print button in dp. It is kept as a plain Int and turned
 * into dp where it is used.
 */
private const val ICON_SIZE = 60
/**
 * These tags are the handles UI tests use to find each button.
 */
private const val BAKERY_TASK_PRINT_BUTTON_TAG = "BakeryTaskBottomBar_PrintButton"
private const val BAKERY_TASK_FINISH_BUTTON_TAG = "BakeryTaskBottomBar_FinishButton"
private const val BAKERY_TASK_SCANNER_BUTTON_TAG = "BakeryTaskBottomBar_ScannerButton"

/**
 * This preview shows the editable layout with all three buttons enabled.
 */
@Preview
@Composable
private fun BakeryTaskBottomBarPreview() {
    HaloTheme {
        BakeryTaskBottomBar(
            isReadOnly = false,
            enabled = true,
            onPrintClick = {},
            onFinishClick = {},
            onScannerClick = {},
        )
    }
}

/**
 * This preview shows the read-only layout, where only the print button is drawn.
 */
@Preview
@Composable
private fun BakeryTaskBottomBarReadOnlyPreview() {
    HaloTheme {
        BakeryTaskBottomBar(
            isReadOnly = true,
            enabled = true,
            onPrintClick = {},
            onFinishClick = {},
            onScannerClick = {},
        )
    }
}
