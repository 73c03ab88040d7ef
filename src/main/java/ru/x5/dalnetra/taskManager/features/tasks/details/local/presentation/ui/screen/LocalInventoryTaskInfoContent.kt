/*
 * Renders the info block of a local inventory task from a UiLocalInventoryTaskExtraInfo. It shows
 * a header row with the PLU count and an optional department name, then an optional category
 * description. Unless the substatus counts as pending, it can also show a checked-progress text
 * with a bar and a stock-and-cost section. The substatus decides what appears: a pending substatus
 * hides both lower parts, CHECK_DIFF hides only the progress part, and the stock section also
 * needs hasShowFullProductInfoPermission. formatCheckedPluText builds the styled checked/total
 * string shown above the progress bar, and the previews exercise each of these branches.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.screen

import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.common.UiProductHistorySection
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_plu_checked
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_plu_count


import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.isPendingStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.common.LocalInventoryProgressBar
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.common.TaskInfoStockAndCostDiffSection

/**
 * Holds no state of its own. Every part is recomputed from the passed model on each recomposition,
 * and the modifier applies only to the outer Column, not to the children.
 */
@Composable
fun LocalInventoryTaskInfoContent(
    uiLocalInventoryTaskExtraInfo: UiLocalInventoryTaskExtraInfo,
    modifier: Modifier = Modifier,
) {
    // Both flags are computed once from the substatus and read by the nested conditions below. The
    // result of isPendingStatus alone decides whether anything after the header and category is
    // drawn.
    val isPendingStatus = uiLocalInventoryTaskExtraInfo.substatus.isPendingStatus()
    val isCheckDiff = uiLocalInventoryTaskExtraInfo.substatus == LocalInventoryTaskSubstatus.CHECK_DIFF

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top gap is always present, even when every optional part below is hidden.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
        ) {
            // totalPluCount is passed as a format argument to the resource string, so the resource
            // decides where the number goes.
            Text(
                text = stringResource(Res.string.local_inventory_plu_count, uiLocalInventoryTaskExtraInfo.totalPluCount),
                style = HaloTheme.typography.bodyMediumCompact,
                color = HaloTheme.colors.outlineVariant
            )
            // When departmentName is null, only the count text remains in the row. The spacedBy
            // gap is then not applied, since it only goes between children.
            uiLocalInventoryTaskExtraInfo.departmentName?.let { departmentName ->
                Text(
                    text = departmentName,
                    style = HaloTheme.typography.bodyMediumCompact,
                    color = HaloTheme.colors.outlineVariant
                )
            }
        }
        // The spacer sits inside the let block, so a null description leaves no empty gap under
        // the header row.
        uiLocalInventoryTaskExtraInfo.categoryDescription?.let { description ->
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
            Text(
                text = description,
                style = HaloTheme.typography.bodyMediumCompact,
                color = HaloTheme.colors.outlineVariant
            )
        }

        // A pending substatus ends the content here, so neither the progress part nor the stock
        // section is shown, whatever the permission.
        if (!isPendingStatus) {
            // CHECK_DIFF skips only the progress text and bar. The permission check below is still
            // evaluated for that substatus.
            if (!isCheckDiff) {
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
                // With checkedPluCount 25 and totalPluCount 100, this yields "25/100 " followed by
                // the checked label from resources.
                val checkedPluText = formatCheckedPluText(
                    checkedPlu = uiLocalInventoryTaskExtraInfo.checkedPluCount,
                    totalPlu = uiLocalInventoryTaskExtraInfo.totalPluCount
                )
                Text(
                    text = checkedPluText,
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.outlineVariant
                )
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
                // Receives the same two counts as the text above, so the bar and the fraction
                // always describe the same numbers.
                LocalInventoryProgressBar(
                    checkedPlu = uiLocalInventoryTaskExtraInfo.checkedPluCount,
                    totalPlu = uiLocalInventoryTaskExtraInfo.totalPluCount
                )
            }
            // Shown for any non-pending substatus, including CHECK_DIFF, but only when the
            // permission flag is true. Its spacer is inside the check, so no gap is left when it
            // is hidden.
            if (uiLocalInventoryTaskExtraInfo.hasShowFullProductInfoPermission) {
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
                TaskInfoStockAndCostDiffSection(
                    uiProductHistorySection = uiLocalInventoryTaskExtraInfo.countInfoState
                )
            }
        }
    }
}


/**
 * Marked composable because stringResource and the HaloTheme colors can only be read during
 * composition.
 */
@Composable
private fun formatCheckedPluText(checkedPlu: Int, totalPlu: Int): AnnotatedString {
    val pluCheckedText = stringResource(Res.string.local_inventory_plu_checked)

    return buildAnnotatedString {
        // The span colours only the numbers onSurface. The slash and the label keep the
        // outlineVariant colour set on the Text that displays this string.
        withStyle(SpanStyle(color = HaloTheme.colors.onSurface)) {
            append("$checkedPlu")
        }
        append("/")
        withStyle(SpanStyle(color = HaloTheme.colors.onSurface)) {
            append("$totalPlu")
        }
        // The leading space separates the total from the label text.
        append(" ${pluCheckedText}")
    }
}

/**
 * Baseline case: the COUNT substatus with 25 of 100 PLU checked, the permission granted and a
 * category present, so every section is drawn.
 */
@Preview
@Composable
private fun LocalInventoryTaskInfoContentPreview() {
    HaloTheme {
        LocalInventoryTaskInfoContent(
            uiLocalInventoryTaskExtraInfo = UiLocalInventoryTaskExtraInfo(
                departmentName = "Отдел 5",
                totalPluCount = 100,
                substatus = LocalInventoryTaskSubstatus.COUNT,
                checkedPluCount = 25,
                countInfoState = UiProductHistorySection(calculatedValue = "0 шт."),
                hasShowFullProductInfoPermission = true,
                categoryDescription = "[000] Моя чудесная категория",
                instruction = null,
            )
        )
    }
}

/**
 * Same data as the baseline but with no category description, so neither the description nor its
 * spacer appears.
 */
@Preview
@Composable
private fun LocalInventoryTaskInfoContentPreviewWithoutCategory() {
    HaloTheme {
        LocalInventoryTaskInfoContent(
            uiLocalInventoryTaskExtraInfo = UiLocalInventoryTaskExtraInfo(
                departmentName = "Отдел 5",
                totalPluCount = 100,
                substatus = LocalInventoryTaskSubstatus.COUNT,
                checkedPluCount = 25,
                countInfoState = UiProductHistorySection(calculatedValue = "0 шт."),
                hasShowFullProductInfoPermission = true,
                categoryDescription = null,
                instruction = null,
            )
        )
    }
}

/**
 * The permission is false, so the stock-and-cost section is hidden while the progress text and bar
 * remain.
 */
@Preview
@Composable
private fun LocalInventoryTaskInfoNoPermission() {
    HaloTheme {
        LocalInventoryTaskInfoContent(
            uiLocalInventoryTaskExtraInfo = UiLocalInventoryTaskExtraInfo(
                departmentName = "Отдел 5",
                totalPluCount = 100,
                substatus = LocalInventoryTaskSubstatus.COUNT,
                checkedPluCount = 25,
                countInfoState = UiProductHistorySection(calculatedValue = "0 шт."),
                hasShowFullProductInfoPermission = false,
                categoryDescription = null,
                instruction = null,
            )
        )
    }
}

/**
 * The CHECK_DIFF substatus hides the progress text and bar, but the stock-and-cost section is
 * still shown because the permission is granted.
 */
@Preview
@Composable
private fun LocalInventoryTaskInfoCheckDiffPreview() {
    HaloTheme {
        LocalInventoryTaskInfoContent(
            uiLocalInventoryTaskExtraInfo = UiLocalInventoryTaskExtraInfo(
                departmentName = "Отдел 5",
                totalPluCount = 100,
                substatus = LocalInventoryTaskSubstatus.CHECK_DIFF,
                checkedPluCount = 25,
                countInfoState = UiProductHistorySection(calculatedValue = "0 шт."),
                hasShowFullProductInfoPermission = true,
                categoryDescription = "[000] Моя чудесная категория",
                instruction = null,
            )
        )
    }
}

/**
 * With substatus WAITING_COMPLETION_IN_GK, this preview shows the layout produced when isPendingStatus returns its
 * result for that value.
 */
@Preview
@Composable
private fun LocalInventoryTaskInfoPendingStatusPreview() {
    // Every field except the substatus matches the baseline preview, so any difference from it in
    // layout comes from the substatus alone.
    HaloTheme {
        LocalInventoryTaskInfoContent(
            uiLocalInventoryTaskExtraInfo = UiLocalInventoryTaskExtraInfo(
                departmentName = "Отдел 5",
                totalPluCount = 100,
                substatus = LocalInventoryTaskSubstatus.WAITING_COMPLETION_IN_GK,
                checkedPluCount = 25,
                countInfoState = UiProductHistorySection(calculatedValue = "0 шт."),
                hasShowFullProductInfoPermission = true,
                categoryDescription = "[000] Моя чудесная категория",
                instruction = null,
            )
        )
    }
}
