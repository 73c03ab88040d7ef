/*
 * Draws one entry of a three-level collapsible checklist of merchandise groups. ItemListSelect
 * builds the top row with ExpandedListGroup, then, when expanded, one SubGroupRow per second-level
 * group, and each of those can open into ThirdLevelRow entries for its children. Nothing is
 * remembered here: expanded flags and check states come from the caller and the UiMerchandiseGroup
 * list, and every tap is passed up through callbacks, mostly keyed by group id. The screen changes
 * only after the caller updates that model and recomposes. When a search word is given, it is
 * highlighted in second- and third-level names only, because the top-level label is supplied by
 * the caller as a composable.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.locators.WriteOffChoiceGroupLocators
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.model.UiMerchandiseGroup
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.utils.highlightQuery

/**
 * Top-level entry point. `item` is the caller's label for the current group, and `expandedContent`
 * holds its direct children. Check and expand changes for the group itself go to
 * onGroupToggleClick and onExpandToggle, while any descendant is reported by id.
 */
@Composable
fun ItemListSelect(
    /** Контент списка развёрнутого элемента - отдельные группы номенклатуры внутри развёрнутой папки*/
    expandedContent: List<UiMerchandiseGroup>,
    /** Состояние чекбокса для текущего отображаемого объекта */
    state: ToggleableState,
    /** Раскрыта ли папка */
    expanded: Boolean,
    /** Искомое слово. При наличии, оно будет подсвечено в названиях групп */
    targetWord: String? = null,
    /** Идентификатор текущей группы */
    groupId: String?= null,
    modifier: Modifier = Modifier,
    /** Нажатие на кнопку раскрытия списка */
    onExpandToggle: () -> Unit,
    /** Нажатие на чек-бокс текущей группы */
    onGroupToggleClick: () -> Unit,
    /** Нажатие на чек-бокс конкретной группы */
    onGroupClick: (groupId: String) -> Unit,
    /** Нажатие на кнопку раскрытия списка конкретной группы */
    onSubGroupExpandToggle: (groupId: String) -> Unit,
    /** Отображаемый объект */
    item: @Composable RowScope.() -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Decides both whether a chevron is drawn and what tapping the row body does.
        val hasExpandedContent = expandedContent.isNotEmpty()

        ExpandedListGroup(
            state = state,
            isExpanded = expanded,
            hasExpandedContent = hasExpandedContent,
            onCheckboxClick = onGroupToggleClick,
            onContentClick = if (hasExpandedContent) onExpandToggle else onGroupToggleClick,
            groupId = groupId,
            groupName = item,
        )

        HorizontalDivider(color = HaloTheme.colors.surfaceContainerLow)

        // Visibility follows `expanded` alone. With an empty list and expanded = true, as in the
        // first preview, the animated block holds an empty Column and nothing extra appears.
        AnimatedVisibility(
            visible = expanded,
            enter = fadeIn().plus(expandVertically(expandFrom = Alignment.Top)),
            exit = fadeOut().plus(shrinkVertically(shrinkTowards = Alignment.Top)),
        ) {
            Column {
                // Both callbacks below end in onGroupClick. The caller therefore gets second- and
                // third-level checkbox taps through the same function and can tell them apart only
                // by the id it receives.
                expandedContent.forEach { subGroup ->

                    SubGroupRow(
                        onCheckboxClick = { onGroupClick(subGroup.id) },
                        name = subGroup.name,
                        state = subGroup.checkState,
                        targetWord = targetWord,
                        onSubGroupClick = onGroupClick,
                        subGroups = subGroup.childGroups,
                        groupId = subGroup.id,
                        isSubGroupExpanded = subGroup.expanded,
                        onSubGroupExpandToggle = { onSubGroupExpandToggle(subGroup.id) }
                    )
                }
            }
        }
    }
}

/**
 * Second-level row, indented 60dp, with its own chevron and tri-state checkbox, plus an animated
 * list of third-level children beneath it.
 */
@Composable
private fun SubGroupRow(
    onCheckboxClick: () -> Unit,
    name: String,
    state: ToggleableState,
    targetWord: String?,
    onSubGroupClick: (subGroupId: String) -> Unit,
    subGroups: List<UiMerchandiseGroup>?,
    groupId: String?,
    isSubGroupExpanded: Boolean,
    onSubGroupExpandToggle: () -> Unit,
) {

    // Without a search word, the name is wrapped as a plain annotated string so both branches give
    // Text the same type.
    val nameWithHighlighting = if(targetWord == null) buildAnnotatedString { append(name) } else {
        highlightQuery(
            text = name,
            query = targetWord
        )
    }

    // A null list and an empty list both count as "no children": no chevron is drawn, and a row
    // tap toggles the checkbox rather than expanding.
    val hasSubGroups = subGroups.isNullOrEmpty().not()

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = if (hasSubGroups) onSubGroupExpandToggle else onCheckboxClick
                )
                .testTag(WriteOffChoiceGroupLocators.GroupItem.subGroupRow(groupId))
                .padding(start = 60.dp)
                .padding(end = HaloTheme.spacings.m8)
                .padding(vertical = HaloTheme.spacings.m6),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
        ) {
            if (hasSubGroups) {
                // The chevron turns from 0 to 180 degrees as the group expands and animates back
                // when it collapses.
                val rotation by animateFloatAsState(
                    targetValue = if (isSubGroupExpanded) 180f else 0f,
                    label = ANIMATION_LABEL
                )
                Icon(
                    HaloIcons.X16.Chevron1Down,
                    modifier = Modifier.rotate(rotation)
                )
            }

            Text(
                text = nameWithHighlighting,
                modifier = Modifier.weight(1f),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge
            )

            // The tri-state checkbox can show Indeterminate, which the third level cannot.
            HaloCheckbox(
                state = state,
                modifier = Modifier
                    .wrapContentWidth()
                    .testTag(WriteOffChoiceGroupLocators.GroupItem.subGroupCheckbox(groupId)),
                onClick = onCheckboxClick
            )
        }

        HorizontalDivider(color = HaloTheme.colors.surfaceContainerLow)

        AnimatedVisibility(
            visible = isSubGroupExpanded,
            enter = fadeIn().plus(expandVertically(expandFrom = Alignment.Top)),
            exit = fadeOut().plus(shrinkVertically(shrinkTowards = Alignment.Top)),
        ) {
            Column {
                // Only the children of this group are drawn. Their own childGroups are not passed
                // on, so the display stops at three levels.
                subGroups?.forEach { subGroup ->
                    ThirdLevelRow(
                        name = subGroup.name,
                        groupId = subGroup.id,
                        isChecked = subGroup.checkState.toBooleanState(),
                        targetWord = targetWord,
                        onCheckboxClick = { onSubGroupClick(subGroup.id) }
                    )
                }
            }
        }
    }
}

/**
 * Leaf row, indented 100dp. A tap on the row and a tap on the checkbox both run the same
 * onCheckboxClick, and there is no chevron or nested list.
 */
@Composable
private fun ThirdLevelRow(
    name: String,
    groupId: String,
    isChecked: Boolean,
    targetWord: String?,
    onCheckboxClick: () -> Unit,
) {
    val nameWithHighlighting = if(targetWord == null) buildAnnotatedString { append(name) } else {
        highlightQuery(
            text = name,
            query = targetWord
        )
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = onCheckboxClick
                )
                .testTag(WriteOffChoiceGroupLocators.GroupItem.thirdLevelRow(groupId))
                .padding(start = 100.dp)
                .padding(end = HaloTheme.spacings.m8)
                .padding(vertical = HaloTheme.spacings.m6),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
        ) {

            Text(
                text = nameWithHighlighting,
                modifier = Modifier.weight(1f),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge
            )

            // The new checked value from onCheckedChange is ignored. The callback only reports
            // that a tap happened, and the caller decides the next state.
            HaloCheckbox(
                checked = isChecked,
                modifier = Modifier
                    .wrapContentWidth()
                    .testTag(WriteOffChoiceGroupLocators.GroupItem.thirdLevelCheckbox(groupId)),
                onCheckedChange = { onCheckboxClick() }
            )
        }

        HorizontalDivider(color = HaloTheme.colors.surfaceContainerLow)
    }
}

/**
 * Header row for the top-level group. The caller decides what a row tap does through
 * onContentClick, while the checkbox always calls onCheckboxClick.
 */
@Composable
private fun ExpandedListGroup(
    state: ToggleableState,
    isExpanded: Boolean,
    hasExpandedContent: Boolean,
    onCheckboxClick: () -> Unit,
    onContentClick: () -> Unit,
    groupId: String?,
    groupName: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onContentClick)
            .testTag(WriteOffChoiceGroupLocators.GroupItem.groupRow(groupId))
            .padding(start = HaloTheme.spacings.m10, end = HaloTheme.spacings.m8)
            .padding(vertical = HaloTheme.spacings.m6),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
    ) {
        if (hasExpandedContent) {
            // Same chevron turn as the second level, driven by the top-level `expanded` flag.
            val rotation by animateFloatAsState(
                targetValue = if (isExpanded) 180f else 0f,
                label = ANIMATION_LABEL
            )
            Icon(
                HaloIcons.X16.Chevron1Down,
                modifier = Modifier.rotate(rotation)
            )
        }

        // Supplies default text style and colour to the caller's label, so a plain Text inside it
        // picks up bodyLarge and onSurface. Values passed to Text explicitly, like the colour in
        // the previews, take precedence.
        CompositionLocalProvider(
            LocalTextStyle provides HaloTheme.typography.bodyLarge,
            LocalContentColor provides HaloTheme.colors.onSurface
        ) {
            // The label is called in RowScope, so it can use Modifier.weight to push the checkbox
            // to the end. Without weight, the checkbox sits right after the label.
            groupName()
        }

        HaloCheckbox(
            state = state,
            modifier = Modifier
                .wrapContentWidth()
                .testTag(WriteOffChoiceGroupLocators.GroupItem.groupCheckbox(groupId)),
            onClick = onCheckboxClick
        )
    }
}

/**
 * Turns a tri-state value into a two-state one for the plain checkbox. Both Off and Indeterminate
 * map to false.
 */
private fun ToggleableState.toBooleanState(): Boolean = when(this){
    ToggleableState.On -> true
    ToggleableState.Off, ToggleableState.Indeterminate -> false
}

/**
 * Both chevron animations share this label, which names the animation for tooling.
 */
private const val ANIMATION_LABEL = "chevron_rotation"

/**
 * Shows three cases one after another: an expanded group with no children, an expanded group with
 * two childless second-level groups, and the first case repeated.
 */
@Composable
private fun ItemListSelectPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
        ItemListSelect(
            expandedContent = emptyList(),
            state = ToggleableState.Indeterminate,
            expanded = true,
            onExpandToggle = {},
            onGroupToggleClick = {},
            onGroupClick = {},
            onSubGroupExpandToggle = {},
            item = {
                Text(
                    text = "Холодное оборудование",
                    color = HaloTheme.colors.onSurface,
                )
            },
        )

        // The parent is Indeterminate over one Off child and one On child. Both children have
        // empty childGroups, so their rows show no chevron, and tapping them toggles the checkbox.
        ItemListSelect(
            expandedContent = listOf(
                UiMerchandiseGroup(
                    id = "5",
                    name = "Обувь",
                    level = 2,
                    checkState = ToggleableState.Off,
                    expanded = false,
                    childGroups = emptyList(),
                ),
                UiMerchandiseGroup(
                    id = "6",
                    name = "Курт",
                    level = 2,
                    checkState = ToggleableState.On,
                    expanded = false,
                    childGroups = emptyList(),
                ),
            ),
            state = ToggleableState.Indeterminate,
            expanded = true,
            onExpandToggle = {},
            onGroupToggleClick = {},
            onGroupClick = {},
            onSubGroupExpandToggle = {},
            item = {
                Text(
                    text = "Холодное оборудование",
                    color = HaloTheme.colors.onSurface,
                )
            },
        )

        ItemListSelect(
            expandedContent = emptyList(),
            state = ToggleableState.Indeterminate,
            expanded = true,
            onExpandToggle = {},
            onGroupToggleClick = {},
            onGroupClick = {},
            onSubGroupExpandToggle = {},
            item = {
                Text(
                    text = "Холодное оборудование",
                    color = HaloTheme.colors.onSurface,
                )
            },
        )
    }
}
