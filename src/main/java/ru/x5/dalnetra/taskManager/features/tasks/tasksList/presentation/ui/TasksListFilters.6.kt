package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloCheckboxListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloListSelectDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.component.toAnnotated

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
    // Every option gets the same test tag, so tests match all options of a list by it and must
    // tell them apart by label or position. No checked state is kept here: onClick receives the
    // Boolean from onChecked, and the box shows isChecked until the caller passes a new value.
    HaloCheckboxListSelect(
        modifier = modifier.testTag("TasksListFilters_OptionCheckbox"),
        isClickable = true,
        colors = HaloListSelectDefaults.colors(
            onSurface = HaloTheme.colors.onSurface,
        ),
        isChecked = isChecked,
        onChecked = onClick,
        titleContent = {
            Text(
                text = annotatedLabel ?: label.toAnnotated(),
                style = HaloTheme.typography.titleMedium,
            )
        },
        supportingContent = {
            subtitle?.let { Text(it) }
        },
    )
}
