/*
 * Shows a read-only list of alcohol excise marks as series and number pairs. A header counts the
 * marks and lets the user choose how they are sorted. The sort settings live in saveable state on
 * the screen. Tapping the header chip opens AlcoholMarksSortBottomSheet with the current settings,
 * and the settings it sends back through ResultEffect replace that state. The displayed list is
 * derived from the incoming marks and that state, so a change to either reorders the rows without
 * altering data.marks itself.
 */
package ru.x5.mrm.checks.markingCheck.ui.marks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.checks.markingCheck.ui.marks.AlcoholMarksScreenData.Mark
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R

/**
 * Gives the label for the sort chip in the list header. This private extension is separate from
 * the one in the bottom sheet file, which uses different string resources for its radio options.
 */
@Composable
private fun SortAttribute.resolveTitle(): String {
    return when (this) {
        SortAttribute.SERIES -> stringResource(id = R.string.by_series)
        SortAttribute.NUMBER -> stringResource(id = R.string.by_number)
    }
}

@Parcelize
class AlcoholMarksScreen(private val data: AlcoholMarksScreenData) : ComposableNavigationNode {

    @Composable
    override fun Content() {
        val stackNavigator = LocalStackNavigator.currentOrThrow
        // Sort settings start as ascending by series. They survive recreation because
        // rememberSaveable can store this Parcelable, and only a result from the sort sheet
        // replaces them.
        var sortBottomSheetData: AlcoholMarkSortBottomSheetScreenData by rememberSaveable {
            mutableStateOf(
                AlcoholMarkSortBottomSheetScreenData(
                    isAscent = true,
                    sortAttribute = SortAttribute.SERIES
                )
            )
        }

        // remember is keyed on data.marks, so a new list object rebuilds the derived state.
        // derivedStateOf also reads sortBottomSheetData, so a returned sort setting re-runs
        // sortMarks without any extra key. For example, switching to NUMBER descending reorders
        // the same marks and leaves the header count unchanged.
        val items: List<Mark> by remember(data.marks) {
            derivedStateOf { sortMarks(data.marks, sortBottomSheetData.sortAttribute, sortBottomSheetData.isAscent) }
        }
        // Applies the sort settings returned by the sort bottom sheet
        ResultEffect<AlcoholMarkSortBottomSheetScreenData> { sortBottomSheetData = it }

        AppTheme {
            SystemUi {
                AppScaffold(
                    topBar = {
                        MarkListTopBar(
                            subtitle = data.subtitle,
                            onBackClick = { stackNavigator.pop() }
                        )
                    },
                    content = {
                        LazyColumn(
                            contentPadding = PaddingValues(top = AppTheme.dimens.offset.side)
                        ) {
                            // The header row puts the mark count on the left and the sort chip on
                            // the right.
                            item {
                                Row(
                                    modifier = Modifier
                                        .fillParentMaxWidth()
                                        .padding(vertical = AppTheme.dimens.offset.dp8)
                                        .padding(horizontal = AppTheme.dimens.offset.side),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The size is passed twice: the first picks the plural form
                                    // and the second fills in the number. The count is taken from
                                    // data.marks, which has the same size as the sorted items.
                                    Text(
                                        text = pluralStringResource(
                                            R.plurals.mark,
                                            data.marks.size,
                                            data.marks.size
                                        ).uppercase(),
                                        color = AppTheme.colors.textSecondary,
                                        style = AppTheme.typography.overline
                                    )
                                    // clip comes before clickable so the ripple stays inside the
                                    // small shape. The padding comes after clickable, so the
                                    // padded area is tappable too.
                                    Row(
                                        modifier = Modifier
                                            .clip(AppTheme.shapes.small)
                                            .clickable {
                                                // The sheet opens with the settings currently
                                                // applied, so its radio button and direction toggle
                                                // start from them.
                                                stackNavigator.showBottomSheet(
                                                    AlcoholMarksSortBottomSheet(
                                                        sortBottomSheetData
                                                    )
                                                )
                                            }
                                            .padding(horizontal = AppTheme.dimens.offset.buttonHorizontalSmall),
                                        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // The chip shows the attribute but not the direction.
                                        Text(
                                            text = sortBottomSheetData.sortAttribute.resolveTitle(),
                                            color = AppTheme.colors.textSecondary,
                                            style = AppTheme.typography.captionMedium
                                        )
                                        Icon(
                                            AppTheme.icons.x16.sorting,
                                            tint = AppTheme.colors.iconSecondary
                                        )
                                    }
                                }
                            }
                            // Keys must be unique within the list, or LazyColumn throws. Two marks
                            // with the same series and number would collide, and so would series
                            // "A" with number "1-2" and series "A-1" with number "2", both giving
                            // "A-1-2". So the row position is used as the key.
                            itemsIndexed(
                                items = items,
                                key = { index, _ -> index }
                            ) { _, mark ->
                                MarkItem(mark = mark)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Draws one row per mark, with series and number sharing the width equally in non-editable
     * fields and a bottom divider between rows.
     */
    @Composable
    fun MarkItem(
        mark: Mark,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier
                .background(AppTheme.colors.surface)
                .borderBottom(AppTheme.colors.divider)
                .padding(AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
            verticalAlignment = Alignment.Top
        ) {
            AppTextFieldNonEditable(
                text = mark.series,
                modifier = Modifier.Companion.weight(1f),
                labelText = stringResource(R.string.series)
            )
            AppTextFieldNonEditable(
                text = mark.number,
                modifier = Modifier.Companion.weight(1f),
                labelText = stringResource(R.string.number)
            )
        }
    }

    /**
     * Builds a top bar with a fixed title, the subtitle supplied by the caller, and a back button
     * whose click is handed to the caller, which pops the stack.
     */
    @Composable
    private fun MarkListTopBar(subtitle: String, onBackClick: () -> Unit) {
        AppTopBar(
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    Icon(AppTheme.icons.x24.arrowBack, tint = Color.Unspecified)
                }
            },
            title = stringResource(R.string.marks_in_box),
            subtitle = subtitle
        )
    }

    /**
     * Returns a new sorted list and leaves marks unchanged. sortedWith is stable, so marks with
     * equal keys keep their input order.
     */
    private fun sortMarks(
        marks: List<Mark>,
        sortAttribute: SortAttribute,
        isAscent: Boolean
    ): List<Mark> {
        // Both keys are Strings, so ordering goes by character, not by numeric value: numbers "9"
        // and "10" sort ascending as "10", "9".
        val selector: (Mark) -> Comparable<*>? = {
            when (sortAttribute) {
                SortAttribute.SERIES -> it.series
                SortAttribute.NUMBER -> it.number
            }
        }
        // Descending uses compareByDescending rather than reversing the ascending result, so ties
        // still keep their input order instead of flipping.
        return if (isAscent) marks.sortedWith(compareBy(selector))
        else marks.sortedWith(compareByDescending(selector))
    }
}
