/*
 * Shows a bottom-sheet filter for choosing assignees. A search field narrows the option list, a
 * "without all" row and one checkable row per option report taps through callbacks, and the fixed
 * footer holds the apply and cancel buttons. The composable keeps no selection state of its own:
 * the query, the checked flags and the applied values all come from the caller. The caller has to
 * feed changes back after onQuery, onWithoutAllClick and onClickItem fire. For any filter variant
 * other than Assignee, nothing is drawn.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.taskslist.presentation.generated.resources.Res
import evmebex.features.tasks.taskslist.presentation.generated.resources.my_tasks_filter

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloSearchTextField
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.component.toAnnotated
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TasksListUiFilter

@Composable
private fun AssigneeFilterContent(
    info: TasksListUiFilter,
    query: String,
    onQuery: (String) -> Unit,
    onWithoutAllClick: (Boolean) -> Unit,
    onClickItem: (id: String, lockSized: Boolean) -> Unit,
    onApplyClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // The safe cast falls back to an early return, so a mismatched variant gives an empty sheet
    // instead of a crash.
    val variant = info.variant as? TasksListUiFilter.Variant.Assignee ?: return
    // Keyed on the options and the query, so the filtered list is rebuilt when either changes. The
    // query is trimmed and matched as a case-insensitive substring of each label, so " ann "
    // matches "Anna" and "JOANNA". A blank query shows every option.
    val visibleOptions by remember(variant.metaOptions, query) {
        derivedStateOf {
            val q = query.trim()
            if (q.isEmpty()) variant.metaOptions
            else variant.metaOptions.filter { it.option.label.contains(q, ignoreCase = true) }
        }
    }
    // The content lambda receives paddingFixedFooter, which is applied below as the list's bottom
    // padding so the footer does not cover the last rows.
    BottomSheetFixedFooterLayout(
        stableModifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        headerTitle = info.label,

        onApplyBtnClick = onApplyClick,
        onCancelBtnClick = onCancelClick
    ) { paddingFixedFooter ->
        val placeholder = stringResource(Res.string.my_tasks_filter)

        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Clears the placeholder as soon as any text is typed, including whitespace alone.
            // This differs from the list filter, which trims the query first.
            val placeholderText = remember(query, placeholder) {
                derivedStateOf {
                    if (query.isNotEmpty()) "".toAnnotated() else placeholder.toAnnotated()
                }
            }
            // The onValueChange wrapper is remembered per onQuery, so the same lambda instance is
            // kept until the caller passes a new callback.
            HaloSearchTextField(
                value = query,
                onValueChange = remember(onQuery) { { it: String -> onQuery(it) } },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp),
                placeholder = {
                    Text(text = placeholderText.value)
                },
                keyboardOptions = KeyboardOptions(
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Search
                )
            )

            // "none" as the only applied value means the "without all" option is selected
            val withoutAllSelected = info.appliedValues.size == 1 && info.appliedValues.contains(
                "none"
            )
            // weight(1f) gives the list the Column height left over after the search field.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = paddingFixedFooter)
            ) {
                // Always the first row and never filtered by the query. Its checked state comes
                // from appliedValues, not from any option's isChecked flag.
                item {
                    CheckableRow(
                        title = variant.withoutAllTitle,
                        checked = withoutAllSelected,
                        onChange = { checked ->
                            onWithoutAllClick(checked)
                        }
                    )
                }
                // Only options that passed the query filter are listed here.
                items(visibleOptions) { currentVisibleOptionInfo ->
                    val modifier = remember(
                        currentVisibleOptionInfo, info, onClickItem
                    ) {
                        // The keys include info, so the click modifier is rebuilt whenever the
                        // filter data changes.
                        Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Sends the option id together with its hasUpdates flag, and the
                                // caller decides how the selection changes.
                                onClickItem(
                                    currentVisibleOptionInfo.option.id,
                                    currentVisibleOptionInfo.hasUpdates
                                )
                            }
                            .padding(
                                horizontal = 10.dp,
                                vertical = 4.dp
                            )
                    }
                    // Makes the same call as the row click, so a tap on the checkbox and a tap on
                    // the row report identical events.
                    val onCheckedChange =
                        remember(onClickItem, currentVisibleOptionInfo) {
                            {
                                onClickItem(
                                    currentVisibleOptionInfo.option.id,
                                    currentVisibleOptionInfo.hasUpdates
                                )
                            }
                        }
                    // checked is read from the model, so a row only changes its look after the
                    // caller supplies updated options.
                    FilterOptionRow(
                        modifier = modifier,
                        option = currentVisibleOptionInfo.option,
                        checked = currentVisibleOptionInfo.isChecked,
                        hasUpdates = currentVisibleOptionInfo.hasUpdates,
                        onCheckedChange = onCheckedChange
                    )
                }
            }
        }
    }
}
