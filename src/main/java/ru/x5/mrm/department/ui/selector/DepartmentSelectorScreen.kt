/*
 * Shows a checkable list of departments in two sections, the user's own ones first and then all
 * others, and returns the chosen ids to the screen that opened it. On start the screen sends the
 * ids from its params to the view model in an Init event. From then on it only renders uiState and
 * posts UI events: toggling a card, select all, back and done. The view model answers with route
 * events, which pop the screen with or without a DepartmentSelectorScreenResult. The search field
 * in the top bar drives name highlighting in each card. The screen's parcel form is exactly its
 * params, so a restored screen restarts from the same initial selection.
 */
package ru.x5.mrm.department.ui.selector

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewmodel.compose.viewModel
import java.util.Locale
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBarState
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.checkbox.AppCheckboxButton
import ru.x5.mrm.composeUiComponents.checkbox.AppCheckboxButtonPosition
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.department.ui.model.UiDepartment
import ru.x5.mrm.department.ui.selector.model.DepartmentSelectorRouteEvent
import ru.x5.mrm.department.ui.selector.model.DepartmentSelectorUIEvent
import ru.x5.mrm.department.ui.selector.model.DepartmentSelectorUIState
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen

/**
 * Builds the screen from a plain id set, wrapping it in params and handing it out as a
 * NavigationNode for the navigator.
 */
fun DepartmentSelectorScreen(
    selectedDepartmentIds: Set<Int>
): NavigationNode = DepartmentSelectorScreen(
    params = DepartmentSelectorScreenParams(selectedDepartmentIds = selectedDepartmentIds)
)

private const val DEPARTMENT_KEY_PREFIX = "department_"
private const val USER_ASSOCIATED_DEPARTMENTS_HEADER_KEY = "user_associated_departments_header"
private const val OTHER_DEPARTMENTS_HEADER_KEY = "other_departments_header"

/**
 * Holds nothing but its params; all selection state lives in the view model's uiState, so
 * recreating the screen from a parcel does not lose anything the view model still keeps.
 */
class DepartmentSelectorScreen(
    private val params: DepartmentSelectorScreenParams
) :
    VMScreen<DepartmentSelectorUIEvent, DepartmentSelectorUIState, DepartmentSelectorRouteEvent>(),
    ResultScreen<DepartmentSelectorScreenResult>,
    Parcelable {

    /**
     * viewModel() takes the instance from the current ViewModelStoreOwner, so the same view model
     * is returned on every recomposition instead of being rebuilt.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<DepartmentSelectorUIEvent, DepartmentSelectorUIState, DepartmentSelectorRouteEvent, *> =
        viewModel<DepartmentSelectorViewModel>()

    @Composable
    override fun ScreenContent() {
        // Seeds the view model with the ids the caller passed in; every later selection change
        // goes through events, not through params.
        InitEffect { postEvent(DepartmentSelectorUIEvent.Init(params.selectedDepartmentIds)) }

        AppTheme {
            SystemUi {
                val topBarState = rememberAppTopBarState()

                // LaunchedEffect(Unit) runs once when this block enters the composition, so the
                // screen opens with an empty query: no highlighted text and the select-all button
                // visible.
                LaunchedEffect(Unit) {
                    topBarState.searchState.clearSearch()
                }

                AppScaffold(
                    topBar = { TopBar(state = topBarState) },
                    bottomBar = { BottomBar() }
                ) { paddingValues ->
                    LazyColumn(modifier = Modifier.padding(paddingValues)) {
                        // Секция "Мои подразделения"
                        if (uiState.userAssociatedDepartments.isNotEmpty()) {
                            // The header is emitted only when the section has rows, and its key
                            // differs from every "department_<id>" key, so it cannot clash with a
                            // card.
                            item(key = "user_associated_departments_header") {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Uppercasing with Locale.ROOT gives the same letters on every
                                    // device instead of following locale-specific case rules.
                                    // alignByBaseline lines the label up with the button text in
                                    // the Row.
                                    Text(
                                        text = stringResource(R.string.my_departments).uppercase(
                                            Locale.ROOT
                                        ),
                                        modifier = Modifier
                                            .padding(AppTheme.dimens.offset.side)
                                            .padding(top = AppTheme.dimens.offset.side)
                                            .alignByBaseline(),
                                        color = AppTheme.colors.textSecondary,
                                        style = AppTheme.typography.overline
                                    )

                                    // The select-all button exists only while the query is empty;
                                    // typing anything into search removes it until the query is
                                    // cleared.
                                    if (topBarState.searchState.searchQuery.isEmpty()) {
                                        AppTextButton(
                                            onClick = {
                                                postEvent(DepartmentSelectorUIEvent.SelectAllUserAssociatedClick)
                                            },
                                            modifier = Modifier
                                                .padding(end = AppTheme.dimens.offset.dp8)
                                                .alignByBaseline(),
                                            text = stringResource(R.string.select_all_my),
                                            isCompact = true
                                        )
                                    }
                                }
                            }
                        }

                        // LazyColumn keys must be unique across the whole list, and Compose throws
                        // on a duplicate key. Both sections use the same "department_<id>" scheme,
                        // so each id may appear only once across userAssociatedDepartments and
                        // otherDepartments. The query is passed only for highlighting; the rows
                        // shown are exactly what uiState holds.
                        items(
                            items = uiState.userAssociatedDepartments,
                            key = { "department_${it.id}" }
                        ) { department ->
                            SelectableDepartmentCard(
                                department = department,
                                searchQuery = topBarState.searchState.searchQuery,
                                isSelected = department.id in uiState.selectedDepartmentIds
                            )
                        }

                        // Секция "Другие подразделения"
                        if (uiState.otherDepartments.isNotEmpty()) {
                            // The second section has a plain label and no select-all action.
                            item(key = "other_departments_header") {
                                Text(
                                    text = stringResource(R.string.other_departments).uppercase(
                                        Locale.ROOT
                                    ),
                                    modifier = Modifier.padding(AppTheme.dimens.offset.side),
                                    color = AppTheme.colors.textSecondary,
                                    style = AppTheme.typography.overline
                                )
                            }
                        }

                        // Same key scheme as the first section, which is why the two lists must
                        // not share an id.
                        items(
                            items = uiState.otherDepartments,
                            key = { "department_${it.id}" }
                        ) { department ->
                            SelectableDepartmentCard(
                                department = department,
                                searchQuery = topBarState.searchState.searchQuery,
                                isSelected = department.id in uiState.selectedDepartmentIds
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Back leaves without a result. Close pops with a DepartmentSelectorScreenResult stored under
     * the result class's canonical name, here
     * "ru.x5.mrm.department.ui.selector.DepartmentSelectorScreenResult"; the receiving screen has
     * to look the result up by that same string. The cast to String throws if canonicalName is
     * null, which does not happen for this top-level class.
     */
    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        // Keeps a reference to the screen so that the ResultScreen pop with a result is called on
        // it from inside the effect lambda.
        val screen = this
        RouteEventsEffect { routeEvent ->
            when (routeEvent) {
                is DepartmentSelectorRouteEvent.Back -> navigator.pop()
                is DepartmentSelectorRouteEvent.Close -> screen.pop(
                    navigator,
                    DepartmentSelectorScreenResult::class.java.canonicalName as String,
                    DepartmentSelectorScreenResult(
                        selectedDepartmentIds = routeEvent.selectedDepartmentIds
                    )
                )
            }
        }
    }

    /**
     * The back icon only posts BackClick and leaves the decision to the view model. The search
     * icon switches the top bar into search mode directly, without an event.
     */
    @Composable
    private fun TopBar(state: AppTopBarState) {
        AppTopBar(
            appTopBarState = state,
            navigationIcon = {
                IconButton(onClick = { postEvent(DepartmentSelectorUIEvent.BackClick) }) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
            },
            title = stringResource(R.string.departments),
            actions = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(
                        onClick = { state.searchState.switchToSearch() },
                    ) {
                        Icon(imageVector = Icons.Default.Search, contentDescription = null)
                    }
                }
            }
        )
    }

    /**
     * The button fills the footer and posts CompleteClick; the chosen ids come back later through
     * the Close route event, not from this click.
     */
    @Composable
    private fun BottomBar() {
        AppFooterBar {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(AppTheme.dimens.offset.side),
                contentAlignment = Alignment.TopStart
            ) {
                AppPrimaryButton(
                    onClick = { postEvent(DepartmentSelectorUIEvent.CompleteClick) },
                    modifier = Modifier.fillMaxSize(),
                    text = stringResource(R.string.ready_state)
                )
            }
        }
    }

    /**
     * Renders one checkable row whose name shows every case-insensitive match of the query in the
     * highlight color. The styled text is rebuilt only when department or searchQuery changes;
     * highlightColor is read once per rebuild.
     */
    @Composable
    internal fun SelectableDepartmentCard(
        department: UiDepartment,
        searchQuery: String,
        isSelected: Boolean,
        modifier: Modifier = Modifier
    ) {
        val highlightColor = AppTheme.colors.attention

        // Кэширование результата buildAnnotatedString
        val name = remember(department, searchQuery) {
            derivedStateOf {
                buildAnnotatedString {
                    val spanStyle = SpanStyle(color = highlightColor)
                    // Regex.escape makes characters such as "." or "(" in the query match
                    // literally. findAll returns non-overlapping matches left to right, and each
                    // match start gets a span of the query's length. For example, "ea" in "Bread
                    // Meat" matches at 2 and 7, styling [2,4) and [7,9); "aa" in "aaa" matches
                    // once at 0. A null name becomes "", which yields no matches and empty text.
                    // The ranges refer to positions in the name appended below.
                    if (searchQuery.isNotEmpty()) {
                        // The query is matched as plain text, not as a pattern
                        val regex = Regex.escape(searchQuery).toRegex(RegexOption.IGNORE_CASE)
                        val indices =
                            regex.findAll(department.name.orEmpty()).map { it.range.first }.toList()
                        indices.forEach { index ->
                            addStyle(spanStyle, index, index + searchQuery.length)
                        }
                    }
                    append(department.name.orEmpty())
                }
            }
        }
        // The row never toggles itself: it posts the opposite of the current isSelected, and
        // checked follows uiState once the view model updates selectedDepartmentIds.
        AppCheckboxButton(
            onClick = {
                postEvent(
                    DepartmentSelectorUIEvent.DepartmentCheckChange(
                        departmentId = department.id,
                        isChecked = !isSelected
                    )
                )
            },
            modifier = modifier.background(AppTheme.colors.surface),
            buttonPosition = AppCheckboxButtonPosition.Horizontal.START,
            paddings = PaddingValues(
                horizontal = AppTheme.dimens.offset.side,
                vertical = AppTheme.dimens.offset.side
            ),
            checked = isSelected
        ) {
            // Names are held to one line with an ellipsis; weight(1f) lets the text take the row
            // width left beside the checkbox.
            Text(
                modifier = Modifier.weight(1f),
                text = name.value,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    /**
     * Only the params are written, and createFromParcel reads them back in the same order, so the
     * two must stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        params.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static CREATOR field to rebuild a Parcelable; a companion object with
     * this name supplies it.
     */
    companion object CREATOR : Parcelable.Creator<DepartmentSelectorScreen> {
        override fun createFromParcel(parcel: Parcel): DepartmentSelectorScreen {
            return DepartmentSelectorScreen(
                params = DepartmentSelectorScreenParams.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DepartmentSelectorScreen?> {
            return arrayOfNulls(size)
        }
    }

}
