/*
 * Shows a single-choice list whose rows come from a SelectionListComponent's state, followed by an
 * apply button placed as the last list item. The caller's items and selected index are pushed into
 * the component as a SetItems intent. The component's state flow is copied into local Compose
 * state, and the rows are drawn from that copy. A row tap posts a SelectItem intent and also
 * reports the new index to the caller. A private preview draws only the rows, driven by a local
 * Int instead of a component.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.selectionList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apply
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType

/**
 * Универсальный список выбора, состоящий из элементов и кнопки "Применить"
 *
 * @param component компонент списка
 * @param items список элементов для выбора
 * @param selectedItemIndex индекс выбранного элемента
 * @param isLoading флаг загрузки
 * @param onSelectItem колбек выбора элемента
 * @param applyText текст кнопки
 * @param onApply колбек нажатия на кнопку
 * @param applyEnabled доступность кнопки Применить
 * @param enabledItems список доступности элементов
 * @param widgetType тип виджета
 * @param modifier модификатор
 */
@Composable
fun SelectionListContent(
    component: SelectionListComponent,
    items: SelectionList?,
    selectedItemIndex: Int?,
    applyEnabled: Boolean,
    onApply: () -> Unit,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
    applyText: String = stringResource(Res.string.apply),
    isLoading: Boolean = false,
    enabledItems: List<Boolean>? = null,
    onSelectItem: ((Int?) -> Unit)? = null,
) {
    // Starting from the component's current value lets the first frame show existing rows before
    // the collector below has started.
    var localState by remember { mutableStateOf(component.state.value) }

    // Локальная копия состояния компонента, обновляемая из его потока
    LaunchedEffect(component) {
        component.state
            .onEach { localState = it }
            .collect()
    }

    // Keyed on both inputs, so a new list or a new index re-posts SetItems. When items is null,
    // nothing is posted and the component keeps whatever it already holds.
    LaunchedEffect(items, selectedItemIndex) {
        if (items != null) {
            component.postIntent(
                SelectionListIntent.SetItems(
                    items = items,
                    selectedItemIndex = selectedItemIndex,
                ),
            )
        }
    }

    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // This shadows the items parameter. Rows appear only after the component emits state
        // containing them, not directly from what the caller passed in.
        val items = localState.items?.items.orEmpty()
        // A missing enabledItems list, or one shorter than items, leaves a row enabled. For
        // example, [true, false] with three items disables only row 1.
        itemsIndexed(items) { i, item ->
            val isEnabled = enabledItems?.getOrNull(i) ?: true

            // newIndex is read from localState before the intent is posted, so the callback gets
            // the value as of the tap. With row 1 selected, tapping row 1 reports null and tapping
            // row 0 reports 0.
            SelectionItemContent(
                text = items[i].title,
                isChecked = localState.selectedItemIndex == i,
                widgetType = widgetType,
                onClick = {
                    // SelectItem toggles: tapping the selected row clears the selection.
                    val newIndex = if (localState.selectedItemIndex == i) null else i
                    component.postIntent(
                        SelectionListIntent.SelectItem(
                            index = i,
                        ),
                    )
                    onSelectItem?.invoke(newIndex)
                },
                index = i,
                enabled = isEnabled,
            )
        }
        // Because the button bar is a lazy item, it scrolls with the rows rather than staying
        // pinned.
        item {
            Spacer(modifier = Modifier.height(36.dp))
            HaloFixedButtonBar {
                HaloPrimaryLargeButton(
                    onClick = onApply,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = applyEnabled,
                ) {
                    // While loading, the label is replaced by a spinner. Whether the button can be
                    // pressed still depends only on applyEnabled.
                    if (isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = HaloTheme.colors.onPrimary,
                            strokeWidth = 2.dp,
                        )
                    } else {
                        Text(
                            text = applyText,
                            modifier = Modifier.semantics {
                                // This fixed description stays the same whatever applyText is
                                // shown.
                                contentDescription = "TableFilter_Button"
                            },
                        )
                    }
                }
                Spacer(Modifier.height(12.dp))
            }
        }
    }
}


/**
 * Unlike the real content, this version has no component and no apply button, and the selection
 * simply follows each tap.
 */
@Composable
private fun SelectionListContentPreview(modifier: Modifier = Modifier) {
    // Row 1 starts selected.
    var state by remember {
        mutableStateOf(1)
    }
    val items = remember {
        listOf(
            SelectionItem(title = "Вчера"),
            SelectionItem(title = "Сегодня"),
            SelectionItem(title = "За неделю"),
        )
    }
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        itemsIndexed(items) { i, item ->
            SelectionItemContent(
                text = items[i].title,
                isChecked = state == i,
                widgetType = WidgetType.RTO_DAILY_TSX,
                onClick = {
                    state = i
                },
                index = i,
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    HaloTheme {
        // HaloTheme must wrap the content so that theme values such as HaloTheme.colors resolve in
        // the preview.
        SelectionListContentPreview()
    }
}
