/*
 * Holds reusable composable lambdas that build a preview column of TaskFooterBar rows, each
 * created once by composableLambdaInstance when the object is first used and then shared.
 * lambda$-649358511 is the entry point: it stacks a caption Text and a TaskFooterBar for four task
 * states, and passes one RowScope lambda to each bar as its arrangement. Three of those
 * arrangements are empty. lambda$2055966437 fills a row with two AppTextButtons, and their content
 * comes from the BoxScope icon lambdas declared above it. Each lambda reads the others only when
 * its block runs, so none of them depends on declaration order during initialization.
 */
package ru.x5.mrm.task.common.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.icon.IconBadge
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.task.common.ui.model.UiTaskPriority
import ru.x5.mrm.task.common.ui.model.UiTaskState

// Shared composable lambdas used by the TaskFooterBar previews.
internal object `ComposableSingletons$TaskFooterBarKt` {
    /**
     * Arrangement given to the NEW bar. Its block is empty, so calling it in a RowScope emits
     * nothing.
     */
    internal val `lambda$1436465854`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = 1436465854,
        tracked = false,
        block = @Composable fun RowScope.() {},
    ) as @Composable RowScope.() -> Unit

    /**
     * Empty arrangement given to the COMPLETED bar. It is kept separate from lambda$1436465854
     * only by its key.
     */
    internal val `lambda$-164767705`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = -164767705,
        tracked = false,
        block = @Composable fun RowScope.() {},
    ) as @Composable RowScope.() -> Unit

    /**
     * Empty arrangement given to the REVIEW bar. It emits nothing when invoked.
     */
    internal val `lambda$-1201884282`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = -1201884282,
        tracked = false,
        block = @Composable fun RowScope.() {},
    ) as @Composable RowScope.() -> Unit

    /**
     * Content of the first button in lambda$2055966437. It draws the scan-barcode icon tinted with
     * the accent colour.
     */
    internal val `lambda$525750987`: @Composable BoxScope.() -> Unit = composableLambdaInstance(
        key = 525750987,
        tracked = false,
        block = @Composable fun BoxScope.() {
            Icon(
                imageVector = AppTheme.icons.x24.scanBarcodeRay,
                tint = AppTheme.colors.accent,
            )
        },
    ) as @Composable BoxScope.() -> Unit

    /**
     * Printer icon, also tinted with the accent colour. No button uses it directly. It reaches the
     * screen only through the IconBadge in lambda$1045108276.
     */
    internal val `lambda$1022675440`: @Composable BoxScope.() -> Unit = composableLambdaInstance(
        key = 1022675440,
        tracked = false,
        block = @Composable fun BoxScope.() {
            Icon(
                imageVector = AppTheme.icons.x24.printer,
                tint = AppTheme.colors.accent,
            )
        },
    ) as @Composable BoxScope.() -> Unit

    internal val `lambda$1045108276`: @Composable BoxScope.() -> Unit = composableLambdaInstance(
        key = 1045108276,
        tracked = false,
        block = @Composable fun BoxScope.() {
            // Wraps the printer icon in a badge. hasContent is fixed to true, and the badge uses
            // the appbar colour as contentColor.
            IconBadge(
                content = `lambda$1022675440`,
                hasContent = true,
                contentColor = AppTheme.colors.appbar,
            )
        },
    ) as @Composable BoxScope.() -> Unit

    /**
     * Only non-empty arrangement. The PROGRESS bar receives it, so only that preview row shows
     * extra buttons.
     */
    internal val `lambda$2055966437`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = 2055966437,
        tracked = false,
        block = @Composable fun RowScope.() {
            // First button. It passes no enabled or color arguments, so AppTextButton's defaults
            // apply, and its onClick does nothing.
            AppTextButton(onClick = {  }, modifier = Modifier, content = `lambda$525750987`)
            // A side-offset gap separates the two buttons.
            Spacer(modifier = Modifier.width(width = AppTheme.dimens.offset.side))
            // Second button. It is explicitly enabled with the accent colour, and its content is
            // the badged printer icon.
            AppTextButton(
                onClick = {  },
                modifier = Modifier,
                enabled = true,
                color = AppTheme.colors.accent,
                content = `lambda$1045108276`,
            )
            // A trailing gap of the same side offset also follows the second button, so the row
            // ends with space after it.
            Spacer(modifier = Modifier.width(width = AppTheme.dimens.offset.side))
        },
    ) as @Composable RowScope.() -> Unit

    internal val `lambda$-649358511`: @Composable () -> Unit = composableLambdaInstance(
        key = -649358511,
        tracked = false,
        block = @Composable {
            // Full-width column on background5, so all captions and bars share one backdrop.
            Column(modifier = Modifier.fillMaxWidth()
                .background(color = AppTheme.colors.background5)) {
                // Caption names four states, but the bar below is rendered only with
                // UiTaskState.NEW. The other three states are not previewed here.
                Text(
                    text = "NEW, REOPENED, OVERDUE, PAUSE",
                    modifier = Modifier.padding(
                        horizontal = AppTheme.dimens.offset.side,
                        vertical = AppTheme.dimens.offset.side
                    ),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body1Medium,
                )
                // Director, low-priority bar. Every callback is a no-op lambda, so taps in the
                // preview have no effect.
                TaskFooterBar(
                    state = UiTaskState.NEW,
                    priority = UiTaskPriority.LOW,
                    userRole = Role.DIRECTOR,
                    arrangement = `lambda$1436465854`,
                    onEditClick = {  },
                    onDeleteClick = {  },
                    onAssignClick = {  },
                    onResultClick = {  },
                    onAssignedClick = {  },
                    onOpenReportsClick = {  },
                    onApproveReportClick = {  },
                    onDeclineReportClick = {  },
                )
                // Caption names three states. The bar below uses only COMPLETED.
                Text(
                    text = "COMPLETED, READY, IMPOSSIBLE",
                    modifier = Modifier.padding(
                        horizontal = AppTheme.dimens.offset.side,
                        vertical = AppTheme.dimens.offset.side
                    ),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body1Medium,
                )
                TaskFooterBar(
                    state = UiTaskState.COMPLETED,
                    priority = UiTaskPriority.LOW,
                    userRole = Role.DIRECTOR,
                    arrangement = `lambda$-164767705`,
                    onEditClick = {  },
                    onDeleteClick = {  },
                    onAssignClick = {  },
                    onResultClick = {  },
                    onAssignedClick = {  },
                    onOpenReportsClick = {  },
                    onApproveReportClick = {  },
                    onDeclineReportClick = {  },
                )
                Text(
                    text = "REVIEW",
                    modifier = Modifier.padding(
                        horizontal = AppTheme.dimens.offset.side,
                        vertical = AppTheme.dimens.offset.side
                    ),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body1Medium,
                )
                // REVIEW bar. It keeps the DIRECTOR role and LOW priority, so only state and
                // arrangement differ from the rows above.
                TaskFooterBar(
                    state = UiTaskState.REVIEW,
                    priority = UiTaskPriority.LOW,
                    userRole = Role.DIRECTOR,
                    arrangement = `lambda$-1201884282`,
                    onEditClick = {  },
                    onDeleteClick = {  },
                    onAssignClick = {  },
                    onResultClick = {  },
                    onAssignedClick = {  },
                    onOpenReportsClick = {  },
                    onApproveReportClick = {  },
                    onDeclineReportClick = {  },
                )
                Text(
                    text = "PROGRESS",
                    modifier = Modifier.padding(
                        horizontal = AppTheme.dimens.offset.side,
                        vertical = AppTheme.dimens.offset.side
                    ),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body1Medium,
                )
                // Only row that uses Role.WORKER, and the only one whose arrangement adds buttons
                // (lambda$2055966437).
                TaskFooterBar(
                    state = UiTaskState.PROGRESS,
                    priority = UiTaskPriority.LOW,
                    userRole = Role.WORKER,
                    arrangement = `lambda$2055966437`,
                    onEditClick = {  },
                    onDeleteClick = {  },
                    onAssignClick = {  },
                    onResultClick = {  },
                    onAssignedClick = {  },
                    onOpenReportsClick = {  },
                    onApproveReportClick = {  },
                    onDeclineReportClick = {  },
                )
            }
        },
    ) as @Composable () -> Unit
}
