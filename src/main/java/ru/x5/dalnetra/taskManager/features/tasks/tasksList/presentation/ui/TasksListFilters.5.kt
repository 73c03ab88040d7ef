package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TasksListUiFilter

/**
 * Apply and cancel default to no-ops, so the buttons do nothing unless the caller supplies
 * handlers.
 */
@Composable
private fun StatusFilterContent(
    info: TasksListUiFilter,
    modifier: Modifier = Modifier,
    onClickItem: (String, Boolean) -> Unit,
    onApplyClick: () -> Unit = {},
    onCancelClick: () -> Unit = {}
) {
    // Nothing is drawn unless the filter is a status filter
    (info.variant as? TasksListUiFilter.Variant.Status ?: return).also { filter ->
        Column(modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 16.dp)) {
            // Test tags match by exact string, so renaming one changes what a test lookup finds.
            Text(
                modifier = Modifier.padding(bottom = 20.dp).testTag("TasksListFilters_Title"),
                text = info.label,
                style = HaloTheme.typography.titleLarge
            )
            // Options are drawn in the order the filter lists them.
            filter.options.forEach { item ->
                val isChecked = item.id in info.appliedValues
                // The checked state comes from info.appliedValues, so a box shows whatever the
                // caller passes back; the click only reports the option id and the new checked
                // value.
                FilterCheckbox(
                    modifier = Modifier.padding(bottom = 4.dp),
                    label = item.label,
                    isChecked = isChecked,
                    onClick = { onClickItem(item.id, it) }
                )
            }
            // Both buttons take weight 1f, so they split the row width left after the 4 dp spacer
            // equally.
            Row(Modifier.fillMaxWidth().padding(top = 28.dp, bottom = 26.dp)) {
                HaloTertiaryLargeButton(
                    onClick = onCancelClick,
                    modifier = Modifier.weight(1f).testTag("TasksListFilters_CancelButton")
                ) {
                    Text(text = stringResource(Res.string.task_manager_task_list_buttons_cancel))
                }
                Spacer(modifier = Modifier.width(4.dp))
                HaloPrimaryLargeButton(
                    onClick = onApplyClick,
                    modifier = Modifier.weight(1f).testTag("TasksListFilters_ApplyButton")
                ) {
                    Text(text = stringResource(Res.string.task_manager_task_list_buttons_accept))
                }
            }
        }
    }
}
