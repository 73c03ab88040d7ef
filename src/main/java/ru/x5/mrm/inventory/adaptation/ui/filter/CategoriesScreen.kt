/*
 * Full-screen category picker that shows a searchable checkbox list and returns the checked
 * category ids to the previous screen. rememberCategoryCheckListItems builds a mutable snapshot
 * list with a leading "all categories" entry (id -1) followed by one entry per category. Content
 * edits that list in place on each check change, and filters and highlights rows by the top bar's
 * search query. The footer button turns the checked entries into a CategoriesScreenResult. The
 * screen is Parcelable, so its two constructor lists are written to and rebuilt from a Parcel in a
 * fixed order.
 */
package ru.x5.mrm.inventory.adaptation.ui.filter

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBarSearchStateValue
import ru.x5.mrm.composeUiComponents.appBar.AppTopBarState
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarSearchState
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarState
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.checkbox.CheckboxList
import ru.x5.mrm.composeUiComponents.checkbox.CheckboxListItem
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.inventory.adaptation.domain.model.Category
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.security.compose.clipboard.DisableClipboard

private const val ALL_CATEGORIES_ID = -1

/**
 * selectedCategoryIds may hold ids that are not in categories. They only affect whether the "all
 * categories" entry starts checked, and they never appear in the returned result.
 */
class CategoriesScreen(
    private val categories: List<Category>,
    private val selectedCategoryIds: List<Int>
) : ComposableNavigationNode, ResultScreen<CategoriesScreenResult> {

    @Composable
    override fun Content() {
        // Read here during composition because the onClick lambda below is not composable and
        // cannot look up the navigator itself. currentOrThrow fails if no stack navigator is
        // provided.
        val navigator = LocalStackNavigator.currentOrThrow
        val categoryCheckListItems =
            rememberCategoryCheckListItems(categories, selectedCategoryIds)

        // Starts in the Active search state, so the search field is already open when the screen
        // appears.
        val appTopBarSearchState =
            rememberAppTopBarSearchState(AppTopBarSearchStateValue.Active)
        val appTopBarState = rememberAppTopBarState(searchState = appTopBarSearchState)

        DisableClipboard(true) {
            AppScaffold(
                topBar = { TopBar(appTopBarState) },
                backgroundColor = AppTheme.colors.surface,
                content = {
                    Column {
                        // weight(1f) gives the list all the height left above the footer bar.
                        CheckboxList(
                            modifier = Modifier.weight(1f),
                            items = categoryCheckListItems,
                            onCheckChange = { id, isChecked ->
                                // id -1 is the "all categories" item and toggles every entry
                                if (id != -1) {
                                    // Assigning a new copy to the index in the SnapshotStateList
                                    // is what lets Compose see the change and redraw that row.
                                    val idx = categoryCheckListItems.indexOfFirst { it.id == id }
                                    categoryCheckListItems[idx] =
                                        categoryCheckListItems[idx].copy(isChecked = isChecked)
                                } else {
                                    // Walks every index, not just the rows visible under the
                                    // current search filter. Hidden categories are checked or
                                    // unchecked too.
                                    categoryCheckListItems.indices.forEach {
                                        categoryCheckListItems[it] =
                                            categoryCheckListItems[it].copy(isChecked = isChecked)
                                    }
                                }
                            },
                            filter = { itemModel ->
                                if (appTopBarSearchState.searchQuery.isNotBlank()) {
                                    // The "all categories" entry goes through this filter like any
                                    // other row, so it stays visible only if its own label
                                    // contains the query.
                                    itemModel.name.contains(appTopBarSearchState.searchQuery, true)
                                } else {
                                    true
                                }
                            },
                            itemContent = { item ->
                                val annotatedString = buildAnnotatedString {
                                    val searchQuery = appTopBarSearchState.searchQuery
                                    // This check uses isNotEmpty while the filter uses isNotBlank.
                                    // A query of only spaces therefore shows every row but still
                                    // highlights the spaces in names.
                                    if (searchQuery.isNotEmpty()) {
                                        // Escaping makes characters such as '.' or '(' in the
                                        // query match literally instead of acting as regex syntax.
                                        val regex = Regex(Regex.escape(searchQuery), RegexOption.IGNORE_CASE)
                                        // For the name "Cola Cold" and the query "co", the
                                        // non-overlapping matches start at 0 and 5.
                                        val containsIndexes = regex.findAll(item.name)
                                            .map { it.range.first }
                                            .toList()
                                        containsIndexes.forEach {
                                            // Each match gets the attention colour over the
                                            // query's length. In the example this colours [0,2)
                                            // and [5,7).
                                            addStyle(
                                                style = SpanStyle(color = AppTheme.colors.attention),
                                                start = it,
                                                end = (it + searchQuery.length)
                                            )
                                        }
                                    }
                                    // The name is appended exactly once, so the style ranges added
                                    // above line up with character positions in item.name.
                                    append(item.name)
                                }

                                Text(
                                    text = annotatedString,
                                    modifier = Modifier
                                        .weight(1f)
                                        .align(Alignment.CenterVertically),
                                    color = AppTheme.colors.textPrimary,
                                    style = AppTheme.typography.body1
                                )
                            }
                        )
                        // Footer holding the single confirm button, centred and padded by the side
                        // offset.
                        AppFooterBar({
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(AppTheme.dimens.offset.side),
                                contentAlignment = Alignment.Center
                            ) {
                                // Only this button returns a result; the cross in the top bar pops
                                // without one.
                                AppPrimaryButton(
                                    onClick = {
                                        val selectedCategoryIds =
                                            categoryCheckListItems.mapNotNull { item ->
                                                when {
                                                    // Unchecked entries and the "all categories" entry
                                                    // are dropped, and list order is kept. Checked items
                                                    // with ids -1, 3 and 7 return [3, 7]; nothing
                                                    // checked returns an empty list.
                                                    !item.isChecked -> null
                                                    item.id != -1 -> item.id
                                                    else -> null
                                                }
                                            }
                                        pop(
                                            navigator = navigator,
                                            key = CategoriesScreenResult::class.java.canonicalName as String,
                                            result = CategoriesScreenResult(
                                                categoryIds = selectedCategoryIds
                                            )
                                        )
                                    },
                                    modifier = Modifier.fillMaxWidth(),
                                    text = stringResource(R.string.ready_state)
                                )
                            }
                        })
                    }
                }
            )
        }
    }

    @Composable
    private fun TopBar(appTopBarState: AppTopBarState) {
        val navigator = LocalStackNavigator.currentOrThrow
        // The cross icon pops the screen without a result. The search icon reopens the search
        // field after it has been closed.
        AppTopBar(
            appTopBarState = appTopBarState,
            navigationIcon = {
                IconButton(onClick = { navigator.pop() }) {
                    Icon(
                        AppTheme.icons.x24.cross,
                        tint = AppTheme.colors.iconPrimary,
                    )
                }
            },
            title = stringResource(R.string.product_categories),
            actions = {
                IconButton(onClick = { appTopBarState.searchState.switchToSearch() }) {
                    Icon(
                        AppTheme.icons.x24.search,
                        tint = AppTheme.colors.iconPrimary,
                    )
                }
            },
            searchPlaceholder = {
                Text(
                    text = stringResource(R.string.find_category),
                    color = AppTheme.colors.textAdditional,
                    style = AppTheme.typography.h6.copy(fontWeight = FontWeight.Normal),
                )
            }
        )
    }

    @Composable
    private fun rememberCategoryCheckListItems(
        categories: List<Category>,
        selectedCategoryIds: List<Int>
    ): SnapshotStateList<CheckboxListItem> {
        // stringResource is composable, so the label is read outside the remember block, which is
        // not.
        val allCategories = stringResource(R.string.all_categories)
        // Keyed on both inputs. New lists rebuild the items and discard any checks the user made,
        // while recompositions with the same inputs keep the edited list.
        return remember(categories, selectedCategoryIds) {
            // The "all" entry starts checked only when at least one category exists and every
            // category id is selected. Categories [1, 2] with selected [1, 2, 5] start it checked,
            // selected [1] does not, and no categories leaves it unchecked.
            listOf(
                CheckboxListItem(
                    id = -1,
                    name = allCategories,
                    isChecked = categories.isNotEmpty() && categories.all { selectedCategoryIds.contains(it.id) }
                )
            ).plus(
                categories.map { category ->
                    CheckboxListItem(
                        id = category.id,
                        name = category.name,
                        isChecked = selectedCategoryIds.contains(category.id)
                    )
                }
            ).toMutableStateList()
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list is written as its size followed by its elements. createFromParcel must read
        // back in exactly this order.
        dest.writeInt(categories.size)
        categories.forEach { dest.writeSerializable(it) }
        dest.writeInt(selectedCategoryIds.size)
        selectedCategoryIds.forEach { dest.writeInt(it) }
    }

    /**
     * A companion object named CREATOR is exposed as a static CREATOR field on CategoriesScreen,
     * which is where Android looks for the Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<CategoriesScreen> {
        override fun createFromParcel(parcel: Parcel): CategoriesScreen {
            return CategoriesScreen(
                categories = MutableList(parcel.readInt()) {
                    // This round trip works only if every Category can be written and read as
                    // Serializable.
                    parcel.readSerializable() as Category
                },
                selectedCategoryIds = MutableList(parcel.readInt()) { parcel.readInt() }
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<CategoriesScreen?> = arrayOfNulls(size)
    }
}
