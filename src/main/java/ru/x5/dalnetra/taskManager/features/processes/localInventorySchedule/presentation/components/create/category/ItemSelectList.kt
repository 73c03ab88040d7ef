/*
 * Renders a collapsible checklist: a header row with an optional animated chevron, a
 * caller-supplied label and a tri-state checkbox, then a divider and, while expanded, one checkbox
 * row per child entry. ItemListSelect holds no state of its own: expansion and check states arrive
 * as parameters, and every tap is forwarded to a callback, so the caller must supply new values
 * for anything to change on screen. Child rows highlight a search term through
 * Utils.highlightQuery when one is given. Each child's tri-state value is reduced to a plain
 * boolean before it is shown.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.category

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.animateFloatAsState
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
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiCategoryGroups

/**
 * Label that identifies the chevron rotation animation in Compose tooling.
 */
private const val ANIMATION_LABEL = "chevron_rotation"

/**
 * Stateless group-with-children selector; onProductClick receives the tapped child's code, and
 * targetWord, when non-null, is highlighted inside every child name.
 */
@Composable
fun ItemListSelect(
    expandedContent: List<UiCategoryGroups>,
    state: ToggleableState,
    expanded: Boolean,
    targetWord: String?=null,
    modifier: Modifier = Modifier,
    onExpandToggle: () -> Unit,
    onGroupToggleClick: () -> Unit,
    onProductClick: (String) -> Unit,
    item: @Composable RowScope.() -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        ExpandedListGroup(
            isExpanded = expanded,
            hasExpandedContent = expandedContent.isNotEmpty(),
            state = state,
            // Without products, clicking the group row toggles the group itself
            onContentClick = if (expandedContent.isNotEmpty()) onExpandToggle else onGroupToggleClick,
            onCheckboxClick = onGroupToggleClick,
            groupName = item,
        )
        HorizontalDivider(color = HaloTheme.colors.surfaceContainerLow)
        // Visibility follows expanded alone, so an expanded group with no children animates an
        // empty column. Fading combined with expanding or shrinking anchored at the top makes the
        // rows unfold downward from beneath the header.
        AnimatedVisibility (
            visible = expanded,
            enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
            exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top),
        ){
            Column {
                // Each child row reports only its code upward; the boolean that ProductRow passes
                // to its callback is ignored here, so the caller decides the child's new state.
                expandedContent.forEach{ content ->
                    ProductRow(
                        name = content.name,
                        isChecked = content.checkState.toBooleanState(),
                        onCheckboxClick = { onProductClick(content.code) },
                        targetWord = targetWord
                    )
                }
            }
        }
    }
}

@Composable
private fun ExpandedListGroup(
    state: ToggleableState,
    isExpanded: Boolean,
    hasExpandedContent: Boolean,
    onCheckboxClick: () -> Unit,
    onContentClick: () -> Unit,
    groupName: @Composable RowScope.() -> Unit,
) {
    // The whole header row is clickable, while the checkbox has its own onClick, so a tap on the
    // checkbox goes to onCheckboxClick and a tap elsewhere in the row goes to onContentClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onContentClick)
            .testTag("ItemListSelect_GroupRowCard")
            .padding(start = HaloTheme.spacings.m10, end = HaloTheme.spacings.m8)
            .padding(vertical = HaloTheme.spacings.m6),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The chevron appears only when there are children; without it, the label starts right at
        // the left padding. It rotates from 0 to 180 degrees, so it points down when collapsed and
        // up when expanded.
        if (hasExpandedContent) {
            val rotation by animateFloatAsState(
                targetValue = if (isExpanded) 180f else 0f,
                label = ANIMATION_LABEL
            )
            Icon(
                imageVector = HaloIcons.X16.chevron1Down,
                modifier = Modifier.rotate(rotation),
            )
        }
        // Gives the caller's label content the body text style and onSurface color, so a bare Text
        // passed as item matches the child rows without setting its own style.
        CompositionLocalProvider(
            LocalTextStyle provides HaloTheme.typography.bodyLarge,
            LocalContentColor provides HaloTheme.colors.onSurface,
        ) {
            groupName()
        }
        HaloCheckbox(
            state = state,
            onClick = onCheckboxClick,
            modifier = Modifier
                .wrapContentWidth()
                .testTag("ItemListSelect_GroupCheckBoxButton")
        )
    }
}

/**
 * The row click passes the current isChecked value to onCheckboxClick rather than a toggled one.
 */
@Composable
private fun ProductRow(
    onCheckboxClick: (Boolean) -> Unit,
    name: String,
    isChecked: Boolean,
    targetWord: String? =null
) {
    // With no target word, the name is wrapped unchanged in an annotated string, so Text always
    // receives the same type. For example, the preview passes no targetWord, so "name preview"
    // shows without highlighting.
    val highlightedText =  targetWord?.let {  Utils.highlightQuery(name,it)}?: buildAnnotatedString { append(name)  }
    Column(modifier = Modifier.fillMaxWidth()) {
        // The two start paddings add up to m10 plus m20, indenting child rows further than the
        // header, which uses m10 alone.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = { onCheckboxClick(isChecked) })
                .testTag("ItemListSelect_ProductRowButton")
                .padding(start = HaloTheme.spacings.m10)
                .padding(start = HaloTheme.spacings.m20)
                .padding(end = HaloTheme.spacings.m8)
                .padding(vertical = HaloTheme.spacings.m6),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 lets the name take all remaining width, which pushes the checkbox to the
            // row's end and lets long names wrap instead of squeezing it.
            Text(
                text = highlightedText,
                modifier = Modifier.weight(1f),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge,
            )
            HaloCheckbox(
                checked = isChecked,
                onCheckedChange = onCheckboxClick,
                modifier = Modifier.wrapContentWidth()
            )

        }
        HorizontalDivider(color = HaloTheme.colors.surfaceContainerLow)
    }
}

/**
 * Indeterminate maps to false, so a child whose own state is partial is shown unchecked; only On
 * shows a tick.
 */
private fun ToggleableState.toBooleanState(): Boolean {
    return when (this) {
        ToggleableState.On -> true
        ToggleableState.Off -> false
        ToggleableState.Indeterminate -> false
    }
}

/**
 * The first preview shows an expanded group with one checked and one unchecked child. The second
 * shows a collapsed, indeterminate group with no children, so it has no chevron and a row tap
 * calls onGroupToggleClick.
 */
@Preview
@Composable
private fun ItemListSelectPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
        ItemListSelect(
            item = { Text("group name preview") },
            expandedContent = listOf(
                UiCategoryGroups(
                    code = "1",
                    name = "name preview",
                    checkState = ToggleableState.On,
                    categoryLevel = 1,
                    expanded = false,
                    groups = null,
                ),
                UiCategoryGroups(
                    code = "2",
                    name = "name another preview",
                    checkState = ToggleableState.Off,
                    categoryLevel = 1,
                    expanded = false,
                    groups = null,
                ),
            ),
            onExpandToggle = {},
            state = ToggleableState.On,
            onGroupToggleClick = {},
            expanded = true,
            onProductClick = {},
        )
        ItemListSelect(
            item = { Text("group name preview") },
            expandedContent = emptyList(),
            onExpandToggle = {},
            state = ToggleableState.Indeterminate,
            onGroupToggleClick = {},
            expanded = false,
            onProductClick = {},
        )
    }
}
