package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Bottom sheet layout with a title, a content slot and the cancel and apply buttons
 * pinned to the bottom. The content receives the space taken by the footer.
 */
@Composable
private fun BottomSheetFixedFooterLayout(
    title: String,
    modifier: Modifier = Modifier,
    footerSpacing: Dp = 24.dp,
    onCancelClick: () -> Unit,
    onApplyClick: () -> Unit,
    content: @Composable (fixedFooterSpace: Dp) -> Unit,
) {
    // Starts at 0, so the first frame gives only footerSpacing until the Row has been laid out
    // once.
    val buttonHeightPx = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // For example, a 144px Row at density 3 is 48dp, plus the default 24dp, which gives 72dp.
    val fixedFooterSpace =
        with(density) { buttonHeightPx.intValue.toDp() } + footerSpacing

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            modifier = Modifier.testTag("TasksListFilters_Title"),
            style = HaloTheme.typography.titleLarge,
        )
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
        ) {
            // The content is not inset by the Box. It must pad itself by fixedFooterSpace, or the
            // buttons will cover its last items.
            content(fixedFooterSpace)
            // The Row is drawn after the content, so it overlaps the bottom of it. Its measured
            // height goes into the state, which recomposes with a new fixedFooterSpace. The height
            // is taken inside the 12dp padding, so the padding is not counted.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 12.dp)
                    .onGloballyPositioned { coordinates ->
                        buttonHeightPx.intValue = coordinates.size.height
                    },
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {

                HaloTertiaryLargeButton(
                    onClick = onCancelClick,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("TasksListFilters_CancelButton"),
                ) { Text(text = stringResource(R.string.tasks_filter_bottom_sheet_cancel)) }

                Spacer(modifier = Modifier.width(4.dp))

                HaloPrimaryLargeButton(
                    onClick = onApplyClick,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("TasksListFilters_ApplyButton"),
                ) { Text(text = stringResource(R.string.tasks_filter_bottom_sheet_apply)) }
            }
        }
    }
}
