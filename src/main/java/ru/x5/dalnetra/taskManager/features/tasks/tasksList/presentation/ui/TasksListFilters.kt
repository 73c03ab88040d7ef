/*
 * Compose UI for task-list filters: a horizontal row of filter chips and a modal bottom sheet
 * whose body depends on the kind of filter being edited. FiltersBottomSheet picks one of four
 * content composables by the filter's variant. Each content reads its options from the variant and
 * the checked state from the filter's appliedValues, and holds no selection of its own. Toggles,
 * check-all, "without all", search text, cancel and apply all go back to the caller through
 * callbacks. The department and task-type contents share one generic checkbox list, and those two
 * plus the assignee content share a layout that pins the buttons to the bottom and measures them
 * to pad the list above. The status content places its buttons inline after the options.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.filters.TasksListFilterId
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TasksListMyTasksFilterChip
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TasksListUiFilter
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Surface
import androidx.compose.runtime.remember
import evmebex.features.tasks.taskslist.presentation.generated.resources.Res
import evmebex.features.tasks.taskslist.presentation.generated.resources.apply
import evmebex.features.tasks.taskslist.presentation.generated.resources.cancel
import evmebex.features.tasks.taskslist.presentation.generated.resources.my_tasks_filter
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Column
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiaryLargeButton
import androidx.compose.ui.text.AnnotatedString
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloCheckboxListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloListSelectDefaults
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.component.toAnnotated
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.vector.ImageVector
import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhoto
import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhotoSize
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckboxDefaults
import androidx.compose.foundation.layout.size
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloSearchTextField
import androidx.compose.runtime.State
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.filters.TasksListFilter
import androidx.compose.runtime.key
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity

/**
 * Forwards every callback unchanged to the content for the current variant. onCheckAllClick
 * reaches only the department and task-type contents, while query, onQueryChange and
 * onWithoutAllClick reach only the assignee content.
 */
@Composable
fun FiltersBottomSheet(
    query: String,
    onQueryChange: (String) -> Unit,
    onCheckAllClick: (Boolean) -> Unit,
    onWithoutAllClick: (Boolean) -> Unit,
    onClickItem: (String, Boolean) -> Unit,
    onApplyClick: () -> Unit,
    onCancelClick: () -> Unit,
    filter: TasksListUiFilter,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    HaloModalBottomSheet(
        sheetState,
        true,
        onDismiss = onDismiss,
        modifier = modifier.testTag("TasksListFilters_Sheet")
    ) {
        // getAllIds below uses a when expression over these same four variants with no else
        // branch, so each variant has a branch here as well.
        when (filter.variant) {
            is TasksListUiFilter.Variant.Assignee -> {
                AssigneeFilterContent(
                    info = filter,
                    query = query,
                    onQuery = onQueryChange,
                    onWithoutAllClick = onWithoutAllClick,
                    onClickItem = onClickItem,
                    onApplyClick = onApplyClick,
                    onCancelClick = onCancelClick
                )
            }

            is TasksListUiFilter.Variant.Department -> {
                DepartmentFilterContent(
                    info = filter,
                    onClickItem = onClickItem,
                    onApplyClick = onApplyClick,
                    onCheckAllClick = onCheckAllClick,
                    onCancelClick = onCancelClick
                )
            }

            is TasksListUiFilter.Variant.Status -> {
                StatusFilterContent(
                    info = filter,
                    onClickItem = onClickItem,
                    onApplyClick = onApplyClick,
                    onCancelClick = onCancelClick
                )
            }

            is TasksListUiFilter.Variant.TaskType -> {
                TaskTypeFilterContent(
                    info = filter,
                    onClickItem = onClickItem,
                    onApplyClick = onApplyClick,
                    onCheckAllClick = onCheckAllClick,
                    onCancelClick = onCancelClick
                )
            }
        }
    }
}

/**
 * Lays out one chip per filter in list order, optionally preceded by a "my tasks" chip. Chip taps
 * and icon taps are reported with the filter's id.
 */
@Composable
fun TaskListFiltersChips(
    myTasksChipInfo: TasksListMyTasksFilterChip? = null,
    myTaskChipClick: (() -> Unit)? = null,
    onClick: (TasksListFilterId) -> Unit,
    onSelectIconClick: (TasksListFilterId) -> Unit,
    modifier: Modifier = Modifier,
    filters: SnapshotStateList<TasksListUiFilter>,
) {
    LazyRow(modifier.fillMaxWidth()) {
        // The "my tasks" chip and its spacer are added only when both its state and its click
        // handler are given. If either one is null, both are left out.
        if (myTasksChipInfo != null && myTaskChipClick != null) {
            item {
                TaskListFilterChip(
                    modifier = Modifier.testTag("TasksListFilters_MyTasksChip"),
                    text = stringResource(Res.string.my_tasks_filter),
                    withIcon = false,
                    isSelected = myTasksChipInfo.isChecked,
                    onClick = myTaskChipClick,
                )
            }
            item {
                Spacer(Modifier.width(8.dp))
            }
        }

        // Each chip's key is the filter id's name, so a chip keeps its item state when filters are
        // reordered. LazyRow requires keys to be unique, so two filters with the same id name in
        // the list would fail at runtime.
        filters.forEach { filter ->
            item(key = filter.id.name) {
                TaskListFilterChip(
                    text = filter.label,
                    counter = filter.appliedValues.size,
                    modifier = Modifier.testTag("TasksListFilters_Chip_${filter.id.name}"),
                    isSelected = filter.appliedValues.isNotEmpty(),
                    onClick = { onClick(filter.id) },
                    onSelectIconClick = { onSelectIconClick(filter.id) },
                )
            }

            // A spacer follows every filter chip, including the last one, so the row ends with an
            // 8dp trailing gap.
            item {
                Spacer(Modifier.width(8.dp))
            }
        }
    }
}

/**
 * The whole chip is a clickable Surface that calls onClick. Its optional trailing icon has a
 * separate click target that chooses its action from isSelected.
 */
@Composable
fun TaskListFilterChip(
    text: String,
    counter: Int? = null,
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    withIcon: Boolean = true,
    onClick: () -> Unit,
    onSelectIconClick: () -> Unit = {}
) {
    // The selected state uses primaryContainer and the unselected state uses surfaceContainer. The
    // same colour is also passed to the content so that the inner Row paints the same background.
    val color = if (isSelected) {
        HaloTheme.colors.primaryContainer
    } else {
        HaloTheme.colors.surfaceContainer
    }
    // The remembered interaction source survives recomposition, so an ongoing press or ripple is
    // not lost when the chip recomposes.
    val interactionSource = remember { MutableInteractionSource() }
    Surface(
        onClick = onClick,
        modifier = modifier.testTag("TasksListFilters_Chip"),
        shape = HaloTheme.shapes.large,
        color = color,
        interactionSource = interactionSource,
        content = {
            TaskListFilterChipContent(color, text, counter, withIcon, isSelected, onClick, onSelectIconClick)
        }
    )
}

// Content of the filter chip: its label, an optional counter, and an optional
// icon that clears the filter when selected or opens it otherwise.
@Composable
private fun TaskListFilterChipContent(
    color: Color,
    text: String,
    counter: Int?,
    withIcon: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    onSelectIconClick: () -> Unit
) {
    // Top alignment applies to the label. The badge and the icon align themselves to the vertical
    // centre.
    Row(
        modifier = Modifier.background(color),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier.padding(start = 12.dp, top = 8.dp, bottom = 8.dp, end = 4.dp),
            text = text,
            color = if (isSelected) HaloTheme.colors.onPrimaryContainer else HaloTheme.colors.onSurface
        )
        // The badge appears only for a non-null, non-zero counter on a selected chip. The "my
        // tasks" chip passes no counter, so it never shows a badge.
        if (counter != null && counter != 0 && isSelected) {
            Counter(
                modifier = Modifier.align(Alignment.CenterVertically),
                count = counter
            )
        }
        // Tapping the icon on a selected chip calls onSelectIconClick. On an unselected chip it
        // does the same as tapping the chip body. The remember keys include isSelected so that the
        // cached lambda is rebuilt when selection flips; a lambda cached without that key would
        // keep using the isSelected value from the first composition.
        if (withIcon) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .wrapContentSize()
                    .clip(CircleShape)
                    .clickable(
                        remember { MutableInteractionSource() },
                        indication = ripple(radius = 8.dp),
                        onClick = remember(isSelected, onSelectIconClick, onClick) {
                            {
                                if (isSelected) {
                                    onSelectIconClick()
                                } else {
                                    onClick()
                                }
                            }
                        }
                    )
            ) {
                // The close icon marks a selected chip and the down chevron marks an unselected
                // one. The tint changes with the selection in the same way.
                Icon(
                    imageVector = if (isSelected) {
                        HaloIcons.X16.close
                    } else {
                        HaloIcons.X16.chevron1Down
                    },
                    contentDescription = null,
                    tint = if (isSelected) {
                        HaloTheme.colors.onPrimaryContainer
                    } else {
                        HaloTheme.colors.outlineVariant
                    }
                )
            }
        }
        // Gives the chip 6dp of trailing space after the icon or badge.
        Spacer(modifier = Modifier.width(6.dp))
    }
}

// Small circular badge showing a count.
@Composable
private fun Counter(
    count: Int,
    modifier: Modifier = Modifier
) {
    // The modifier order gives an outer 4dp margin, a fixed 20dp height, a clipped background and
    // then 6dp of inner horizontal padding. With a minimum width of 20dp, a one-digit count forms
    // a circle. Longer counts widen the box, and CircleShape on the wider box draws a pill.
    Box(
        modifier = modifier
            .padding(4.dp)
            .height(20.dp)
            .defaultMinSize(minWidth = 20.dp) // Минимальная ширина для маленьких чисел
            .clip(CircleShape)
            .background(HaloTheme.colors.onPrimary)
            .padding(horizontal = 6.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Align.Center on the text overrides the box's TopStart content alignment, so the number
        // sits in the middle of the badge.
        Text(
            text = count.toString(),
            modifier = Modifier.align(Alignment.Center),
            color = HaloTheme.colors.onPrimaryContainer,
            style = HaloTheme.typography.labelMedium
        )
    }
}

/**
 * Renders the status options in a plain Column with no scrolling, no search and no check-all row.
 * The buttons come right after the last option instead of being pinned to the bottom.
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
            Text(
                modifier = Modifier.padding(bottom = 20.dp).testTag("TasksListFilters_Title"),
                text = info.label,
                style = HaloTheme.typography.titleLarge
            )
            // An option is checked when its id is in appliedValues. onClickItem receives that id
            // together with the new checked state reported by the checkbox.
            filter.options.forEach { item ->
                val isChecked = item.id in info.appliedValues
                FilterCheckbox(
                    modifier = Modifier.padding(bottom = 4.dp),
                    label = item.label,
                    isChecked = isChecked,
                    onClick = { onClickItem(item.id, it) }
                )
            }
            // Cancel and apply take equal widths through weight(1f), with a 4dp gap between them.
            Row(Modifier.fillMaxWidth().padding(top = 28.dp, bottom = 26.dp)) {
                HaloTertiaryLargeButton(
                    onClick = onCancelClick,
                    modifier = Modifier.weight(1f).testTag("TasksListFilters_CancelButton")
                ) {
                    Text(text = stringResource(Res.string.cancel))
                }
                Spacer(modifier = Modifier.width(4.dp))
                HaloPrimaryLargeButton(
                    onClick = onApplyClick,
                    modifier = Modifier.weight(1f).testTag("TasksListFilters_ApplyButton")
                ) {
                    Text(text = stringResource(Res.string.apply))
                }
            }
        }
    }
}

// Checkbox option of a filter list; the annotated label wins over the plain one,
// and the subtitle is shown only when present.
@Composable
internal fun FilterCheckbox(
    modifier: Modifier = Modifier,
    label: String = "",
    annotatedLabel: AnnotatedString? = null,
    isChecked: Boolean = true,
    onClick: (Boolean) -> Unit,
    subtitle: String? = null,
) {
    // onCheckedChange receives the new checked state from the list item. When subtitle is null the
    // subtitle slot is null as well, so no empty subtitle line is drawn.
    HaloCheckboxListSelect(
        modifier = modifier.testTag("TasksListFilters_OptionCheckbox"),
        colors = HaloListSelectDefaults.colors(
            contentColor = HaloTheme.colors.onSurface,
        ),
        checked = isChecked,
        onCheckedChange = onClick,
        titleContent = {
            Text(
                text = annotatedLabel ?: label.toAnnotated(),
                style = HaloTheme.typography.titleMedium,
            )
        },
        subtitleContent = subtitle?.let { { Text(it) } },
    )
}

// Checkbox row for an assignee filter: a start icon, else the employee photo, else a placeholder avatar,
// followed by a title, a subtitle and the checkbox itself.
@Composable
private fun AssigneeFilterCheckBox(
  photoUrl: String? = null,
  startIcon: ImageVector? = null,
  label: String = "",
  subtitle: String? = null,
  modifier: Modifier = Modifier,
  isChecked: Boolean = true,
  onClick: (Boolean) -> Unit
) {
  // Both the whole row and the trailing checkbox toggle the option. The row reports the inverse of
  // isChecked, while the checkbox reports its own new value.
  val interactionSource = remember { MutableInteractionSource() }
  val indication = ripple()
    // The row's click lambda is remembered with onClick and isChecked as keys, so a tap inverts
    // the current state and not a stale one. For example, with isChecked true a tap calls
    // onClick(false).
    Row(
      modifier = modifier
          .fillMaxWidth()
          .clip(HaloTheme.shapes.large)
          .background(HaloTheme.colors.surfaceContainerLow)
          .clickable(
              interactionSource = interactionSource,
              indication = indication,
              onClick = remember(onClick, isChecked) { { assigneeFilterCheckBoxLambda(onClick, isChecked) } }
          ),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
    // The leading visual is chosen in priority order: startIcon, then photoUrl, then a placeholder
    // avatar. All three use the same padding, so titles line up across rows.
    if (startIcon != null) {
        IconBox(startIcon, modifier = Modifier.padding(start = 16.dp, end = 8.dp, top = 12.dp, bottom = 12.dp))
    } else if (photoUrl != null) {
        // Draws the employee photo from photoUrl at the small size.
        EmployeePhoto(
            "",
            null,
            null,
            photoUrl = photoUrl,
            modifier = Modifier.padding(start = 16.dp, end = 8.dp, top = 12.dp, bottom = 12.dp),
            photoSize = EmployeePhotoSize.SMALL
        )
    } else {
        AvatarWithoutPhoto(Modifier.padding(start = 16.dp, end = 8.dp, top = 12.dp, bottom = 12.dp))
    }
    // weight(1f) lets the text column take the remaining width and pushes the checkbox to the end
    // of the row.
    Column(
      modifier = Modifier.weight(1f)
    ) {
      Text(
        text = label,
        style = HaloTheme.typography.titleMedium,
        modifier = Modifier.padding(top = 12.dp)
      )
      // A null subtitle becomes an empty string, which still measures one line of text, so rows
      // with and without a subtitle keep similar heights.
      Text(
        text = subtitle.orEmpty(),
        style = HaloTheme.typography.bodyMedium,
        color = HaloTheme.colors.outlineVariant,
        modifier = Modifier.padding(bottom = 12.dp)
      )
    }
    Spacer(modifier = Modifier.width(12.dp))
    // The checkbox's handler is remembered per onClick and passes the checkbox's own new state
    // straight through.
    HaloCheckbox(
        onCheckedChange = remember(onClick) { { onClick(it) } },
        enabled = true,
        colors = HaloCheckboxDefaults.colors(),
        checked = isChecked,
        modifier = Modifier.padding(end = 16.dp)
    )
  }
}

// Click handler of the assignee filter checkbox: reports the toggled state.
private fun assigneeFilterCheckBoxLambda(
    onClick: (Boolean) -> Unit,
    isChecked: Boolean
) {
    // For example, isChecked false becomes onClick(true).
    onClick(isChecked.not())
}

// Icon centred in a 32dp circle filled with the theme's onPrimary colour.
@Composable
private fun IconBox(icon: ImageVector, modifier: Modifier = Modifier) {
    // The background circle is 32dp. The icon centres itself through align, which overrides the
    // box's TopStart alignment.
    Box(
        modifier = modifier
            .size(32.dp)
            .clip(CircleShape)
            .background(HaloTheme.colors.onPrimary),
        contentAlignment = Alignment.TopStart,
        content = {
            Icon(
                imageVector = icon,
                modifier = Modifier.align(Alignment.Center)
            )
        }
    )
}

/**
 * Returns without drawing anything unless the filter is an assignee filter. Otherwise it shows a
 * search field, a fixed "without all" item and the assignee options filtered by the query.
 */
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
    val variant = info.variant as? TasksListUiFilter.Variant.Assignee ?: return
    // The filtered list is recomputed only when the options or the query change. The query is
    // trimmed, and each label is matched by case-insensitive substring. For example, " abc "
    // matches the label "xAbCy", and a query of only spaces shows every option.
    val visibleOptions by remember(variant.metaOptions, query) {
        derivedStateOf {
            val q = query.trim()
            if (q.isEmpty()) variant.metaOptions
            else variant.metaOptions.filter { it.option.label.contains(q, ignoreCase = true) }
        }
    }
    BottomSheetFixedFooterLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        title = info.label,
        onApplyClick = onApplyClick,
        onCancelClick = onCancelClick
    ) { paddingFixedFooter ->
        val placeholder = stringResource(Res.string.my_tasks_filter)

        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The placeholder becomes empty as soon as any text is typed, and it returns when the
            // query is cleared.
            val placeholderText = remember(query, placeholder) {
                derivedStateOf {
                    if (query.isNotEmpty()) "".toAnnotated() else placeholder.toAnnotated()
                }
            }
            // The remembered text-change lambda is rebuilt only when onQuery changes. It forwards
            // the raw text; trimming happens only in the filtering above.
            HaloSearchTextField(
                text = query,
                onTextChange = remember(onQuery) { { it: String -> onQuery(it) } },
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
            // weight(1f) gives the list the height left under the search field. Its bottom padding
            // equals the pinned footer's space, so the last options can scroll clear of the
            // buttons.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = paddingFixedFooter)
            ) {
                // The "without all" item comes first and is not filtered by the query, so it stays
                // visible during a search.
                item {
                    assigneeWithoutAllItem(variant, withoutAllSelected, onWithoutAllClick)
                }
                // Each assignee row is checked when its option id is in appliedValues. Its photo
                // and position come from the meta option.
                items(visibleOptions) { option ->
                    AssigneeFilterCheckBox(
                        photoUrl = option.photo,
                        label = option.option.label,
                        subtitle = option.position,
                        modifier = Modifier.padding(bottom = 4.dp),
                        isChecked = option.option.id in info.appliedValues,
                        onClick = { onClickItem(option.option.id, it) },
                    )
                }
            }
        }
    }
}

private fun assigneeVisibleOptions(
    visibleOptions: State<List<TasksListUiFilter.Variant.Assignee.MetaOption>>,
): List<TasksListUiFilter.Variant.Assignee.MetaOption> = visibleOptions.value

private fun assigneePlaceholder(
    placeholder: State<AnnotatedString>,
): AnnotatedString = placeholder.value

// Checkbox item that selects tasks without any assignee.
@Composable
private fun LazyItemScope.assigneeWithoutAllItem(
    filter: TasksListUiFilter.Variant.Assignee,
    isWithoutAllChecked: Boolean,
    onWithoutAllClick: (Boolean) -> Unit,
) {
    // Its checked state comes from the caller, and its label and description come from the
    // variant's withoutAssignee entry. The close icon is passed as startIcon, so no photo or
    // placeholder avatar is shown for this item.
    AssigneeFilterCheckBox(
        isChecked = isWithoutAllChecked,
        onClick = { isChecked ->
            onWithoutAllClick(isChecked)
        },
        modifier = Modifier
            .padding(bottom = 4.dp),
        startIcon = HaloIcons.X16.close,
        label = filter.withoutAssignee.label,
        subtitle = filter.withoutAssignee.description,
    )
}

/**
 * Shows the department options as a check-all row followed by one checkbox per option, inside the
 * pinned-footer layout.
 */
@Composable
private fun DepartmentFilterContent(
    info: TasksListUiFilter,
    onClickItem: (String, Boolean) -> Unit,
    onApplyClick: () -> Unit,
    onCheckAllClick: (Boolean) -> Unit,
    onCancelClick: () -> Unit,
) {
    val filter = info.variant

    // Any other variant draws nothing.
    if (filter !is TasksListUiFilter.Variant.Department) return

    // The check-all state is passed as a lambda over the whole filter, so it is evaluated when the
    // list composes. Item labels are the plain option labels converted to annotated text.
    BottomSheetFixedFooterLayout(
        title = info.label,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        onCancelClick = onCancelClick,
        onApplyClick = onApplyClick,
    ) { bottomPadding ->
        FilterListContent(
            bottomPadding = bottomPadding,
            checkAllLabel = filter.checkAllLabel,
            items = filter.options,
            isAllChecked = { info.isAllChecked() },
            onCheckAllClick = onCheckAllClick,
            onClickItem = { item, checked -> onClickItem(item.id, checked) },
            annotatedLabel = { it.label.toAnnotated() },
            isChecked = { it.id in info.appliedValues },
            itemId = { it.id },
        )
    }
}

/**
 * Like the department content, but the options come from metaOptions, and each label carries its
 * task count.
 */
@Composable
private fun TaskTypeFilterContent(
    info: TasksListUiFilter,
    onClickItem: (filterId: String, checked: Boolean) -> Unit,
    onApplyClick: () -> Unit = {},
    onCheckAllClick: (checked: Boolean) -> Unit,
    onCancelClick: () -> Unit
) {
    (info.variant as? TasksListUiFilter.Variant.TaskType)?.let { filter ->
        BottomSheetFixedFooterLayout(
            title = info.label,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            onCancelClick = onCancelClick,
            onApplyClick = onApplyClick,
        ) { bottomPadding ->

            val secondaryTextColor = HaloTheme.colors.outlineVariant

            // Each label is the option label followed by a space and then the task count styled
            // with outlineVariant. For example, a label "Audit" with a count of 5 reads "Audit 5",
            // with the 5 in the secondary colour.
            FilterListContent(
                bottomPadding = bottomPadding,
                checkAllLabel = filter.checkAllLabel,
                items = filter.metaOptions,
                isAllChecked = { info.isAllChecked() },
                onCheckAllClick = onCheckAllClick,
                onClickItem = { item, checked ->
                    onClickItem(item.option.id, checked)
                },
                annotatedLabel = {
                    (it.option.label + " ").toAnnotated() +
                        it.taskCount.toAnnotated(secondaryTextColor)
                },
                isChecked = { it.option.id in info.appliedValues },
                itemId = { it.option.id },
            )
        }
    }
}

/**
 * Collects the ids of every option of the filter's variant as a set. For an assignee filter only
 * the meta options count, and the "without assignee" entry is not included. With no options the
 * set is empty, so isAllChecked, which uses containsAll, returns true.
 */
private fun TasksListUiFilter.getAllIds(): Set<String> {
    return when (val variant = this.variant) {
        is TasksListUiFilter.Variant.Status -> variant.options.map { it.id }.toSet()
        is TasksListUiFilter.Variant.TaskType -> variant.metaOptions.map { it.option.id }.toSet()
        is TasksListUiFilter.Variant.Assignee -> variant.metaOptions.map { it.option.id }.toSet()
        is TasksListUiFilter.Variant.Department -> variant.options.map { it.id }.toSet()
    }
}

// Every option of the filter is applied.
private fun TasksListUiFilter.isAllChecked(): Boolean = appliedValues.containsAll(getAllIds())

/**
 * Generic scrolling checkbox list: a check-all row, then one row per item. Callers describe each
 * item through the label, checked and id lambdas. A supplied annotatedLabel takes precedence over
 * label inside FilterCheckbox.
 */
@Composable
private fun <T> FilterListContent(
    bottomPadding: Dp,
    checkAllLabel: String,
    items: SnapshotStateList<T>,
    isAllChecked: () -> Boolean,
    onCheckAllClick: (Boolean) -> Unit,
    annotatedLabel: (T) -> AnnotatedString = { AnnotatedString(it.toString()) },
    label: (T) -> String = { it.toString() },
    onClickItem: (item: T, checked: Boolean) -> Unit,
    isChecked: (T) -> Boolean,
    itemId: (T) -> String
) {
    LazyColumn(
        modifier = Modifier
            .padding(
                top = 20.dp,
                bottom = bottomPadding
            )
            .testTag("TasksListFilters_OptionsList"),
    ) {

        // The check-all row calls isAllChecked at composition and hands its new checked state to
        // onCheckAllClick. How the selection changes in response is up to the caller.
        item {
            FilterCheckbox(
                label = checkAllLabel,
                isChecked = isAllChecked(),
                onClick = onCheckAllClick
            )
        }

        // The items are passed without a lazy key, so each row's composition is grouped by
        // key(itemId) instead. This keeps a row's composition tied to its id within its slot.
        items(
            items = items
        ) { item ->
            key(itemId(item)) {
                FilterCheckbox(
                    label = label(item),
                    isChecked = isChecked(item),
                    onClick = { checked ->
                        onClickItem(item, checked)
                    },
                    annotatedLabel = annotatedLabel(item)
                )
            }
        }

    }
}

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
    // Holds the measured height of the button row in pixels. It starts at 0, so in the first frame
    // the content gets only footerSpacing. After layout, onGloballyPositioned writes the real
    // height, and the resulting recomposition passes the full space. For example, a height of
    // 168px at density 3 gives 56dp + 24dp = 80dp.
    val buttonHeightPx = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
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
        // Stacks the content and the button row in one Box. The content is drawn first, so the row
        // aligned to BottomCenter is drawn on top of it.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
        ) {
            content(fixedFooterSpace)
            // onGloballyPositioned comes after the padding in the chain, so the measured height
            // leaves out the 12dp top and bottom padding. The default 24dp footerSpacing equals
            // those two paddings together.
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

                // Both buttons use weight(1f), so they split the row width equally around the 4dp
                // spacer.
                HaloTertiaryLargeButton(
                    onClick = onCancelClick,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("TasksListFilters_CancelButton"),
                ) { Text(text = stringResource(Res.string.cancel)) }

                Spacer(modifier = Modifier.width(4.dp))

                HaloPrimaryLargeButton(
                    onClick = onApplyClick,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("TasksListFilters_ApplyButton"),
                ) { Text(text = stringResource(Res.string.apply)) }
            }
        }
    }
}
