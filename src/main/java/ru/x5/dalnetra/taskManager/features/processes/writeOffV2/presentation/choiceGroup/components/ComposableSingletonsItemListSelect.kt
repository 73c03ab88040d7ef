/*
 * Fixed composable lambdas for previewing ItemListSelect. The preview body builds a small sample
 * tree of groups: an On group with one On child, and an Off group with one Off child. It renders
 * ItemListSelect with the root set to On and showAllSelected enabled, and passes groupTitleContent
 * in as the rowScope slot. Every callback is an empty lambda, so taps in the preview change
 * nothing.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.components

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.model.UiMerchandiseGroup

/**
 * Each lambda is held in an object val, so it is created once, when the object is first used, and
 * the same instance is reused on every call.
 */
object ComposableSingletonsItemListSelect {
    /**
     * The RowScope receiver is what makes Modifier.weight available here; weight(1f) lets the
     * fixed sample title take the row width left over by the row's other children.
     */
    val groupTitleContent: @Composable RowScope.() -> Unit = { Text("Группа 1", modifier = Modifier.weight(1f)) }

    // Preview content: two second-level groups, each with one third-level child
    val itemListSelectPreviewContent: @Composable FlowColumnScope.() -> Unit = {
        val items = listOf(
            UiMerchandiseGroup(
                name = "Подгруппа 1",
                id = "2",
                level = 2,
                selectedState = ToggleableState.On,
                isEditClickable = true,
                childGroups = listOf(
                    UiMerchandiseGroup(
                        name = "Третий уровень 1",
                        id = "3",
                        level = 3,
                        selectedState = ToggleableState.On,
                        isEditClickable = false,
                        childGroups = listOf()
                    )
                )
            ),
            UiMerchandiseGroup(
                name = "Подгруппа 2",
                id = "4",
                level = 2,
                selectedState = ToggleableState.Off,
                isEditClickable = false,
                childGroups = listOf(
                    UiMerchandiseGroup(
                        name = "Третий уровень 2",
                        id = "5",
                        level = 3,
                        selectedState = ToggleableState.Off,
                        isEditClickable = false,
                        childGroups = listOf()
                    )
                )
            )
        )
        val rootToggleableState = ToggleableState.On

        ItemListSelect(
            items = items,
            rootToggleableState = rootToggleableState,
            showAllSelected = true,
            onCheckedRootChanged = { },
            onEditRoot = { },
            onCheckedChanged = { },
            onEdit = { },
            rowScope = groupTitleContent
        )
    }
}
