/*
 * Shows the search screen as a Compose UI over the state of SearchScreenViewModel and turns user
 * actions into SearchUiEvents through postUiEvent. Content posts Init, hooks up HandleUiEffects,
 * and builds one lazy column from SearchUiState: a filter-chip row, then process, task-type and
 * task sections, each shown only when its list is non-empty and the active chip allows it, with an
 * empty-state message and a loading bar drawn over it. HandleUiEffects turns each SearchUiEffect
 * into a pop, a push of another screen on the stack navigator, or an Activity start from the host
 * activity. The top bar keeps its own flag that opens the search field after the first
 * composition. SearchScreen is Parcelable: it writes one int and rebuilds itself with no arguments
 * when read back.
 */
package ru.x5.una.features.search.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import ru.x5.mrm.navigation.core.node.NavigationNode
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.compose.koinInject
import ru.x5.mrm.acceptance.ui.AcceptanceActivity
import ru.x5.mrm.actsDisagreement.ActsDisagreementActivity
import ru.x5.mrm.basketProducts.ui.BasketProductsActivity
import ru.x5.mrm.commonScanner.expirationCalculator.ui.ExpirationCalculatorActivity
import ru.x5.mrm.fivepost.ui.FivePostActivity
import ru.x5.mrm.innerMarking.ui.InnerMarkingActivity
import ru.x5.mrm.inventory.InventoryActivity
import ru.x5.mrm.layout.ui.LayoutActivity
import ru.x5.mrm.mainCashBox.cashBoxChooser.CashBoxChooserActivity
import ru.x5.mrm.managerTaskListGk.ui.ManagerTaskListGkActivity
import ru.x5.mrm.manufacture.ui.ManufactureActivity
import ru.x5.mrm.markdown.ui.MarkdownActivity
import ru.x5.mrm.markdownIndigo.ui.list.MarkdownIndigoApplicationListActivity
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.planningTasks.ui.PlanningTasksActivity
import ru.x5.mrm.planogramList.ui.PlanogramListActivity
import ru.x5.mrm.priceTagVerification.ui.PriceTagVerificationActivity
import ru.x5.mrm.promoCalendar.ui.PromoCalendarActivity
import ru.x5.mrm.qualityHour.ui.QualityHourActivity
import ru.x5.mrm.returnAndRelocation.ReturnAndRelocationActivity
import ru.x5.mrm.rollcages.layout.ui.LayoutRcActivity
import ru.x5.mrm.rollcages.manage.ui.ManageRcActivity
import ru.x5.mrm.rollcages.palletSort.PalletSortingRcActivity
import ru.x5.mrm.sealing.SealControlActivity
import ru.x5.mrm.shopEquipment.list.ui.EquipmentListActivity
import ru.x5.mrm.task.list.TaskListActivity
import ru.x5.mrm.writeOff.ui.WriteOffActivity
import ru.x5.mrm.writeOffGk.ui.WriteOffGkActivity
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.expirationDates.presentation.ExpirationDatesProductListScreen
import ru.x5.una.features.processes.common.ui.ProcessListCell
import ru.x5.una.features.processes.common.ui.model.UiProcess
import ru.x5.una.features.processes.personalsales.presentation.personalSalesScreen
import ru.x5.una.features.search.presentation.R
import ru.x5.una.features.search.ui.model.SearchUiEffect
import ru.x5.una.features.search.ui.model.SearchUiEvent
import ru.x5.una.features.search.ui.model.SearchUiState
import ru.x5.una.features.search.ui.model.UiFilterChipType
import ru.x5.una.features.tasks.common.ui.TaskCard
import ru.x5.una.features.tasks.common.ui.TaskDeadLineTimer
import ru.x5.una.features.tasks.common.ui.TaskGroupListCell
import ru.x5.una.features.tasks.common.ui.TaskRequirementsCell
import ru.x5.una.features.tasks.common.ui.model.UiTask
import ru.x5.una.features.tasks.common.ui.model.UiTaskGroup
import ru.x5.una.providers.taskRouter.provider.TaskRouterProvider
import ru.x5.una.ui.components.appBar.UnaSearchTopAppBar
import ru.x5.una.ui.components.appBar.UnaTopAppBarDefaults
import ru.x5.una.ui.components.appBar.stub.UnaStubBottomBar
import ru.x5.una.ui.components.chip.UnaTextChip
import ru.x5.una.ui.components.emptyState.UnaEmptyState
import ru.x5.una.ui.components.message.UnaMessageHost
import ru.x5.una.ui.components.progress.UnaHorizontalProgressIndicator
import ru.x5.una.ui.components.scaffold.UnaScaffold
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.utils.modifier.drawLineBottom
import ru.x5.una.ui.utils.text.buildQueriedAnnotatedString
import ru.x5.una.utils.string.generateShortFI

private const val OPEN_KEYBOARD_DELAY = 500L
private const val TASK_ITEM_KEY_PREFIX = "task_"

/**
 * Returns a new SearchScreen typed as a NavigationNode; the screen takes no arguments, so every
 * call yields an equivalent screen.
 */
fun screenSearch(): NavigationNode = SearchScreen()

/**
 * The screen holds no search logic of its own: the cells, chips and top bar below call
 * postUiEvent, and the view model decides what each event does.
 */
class SearchScreen : ScreenMVI<SearchUiState, SearchUiEvent, SearchUiEffect>() {

    // viewModel() ties the instance to the current ViewModelStoreOwner, so recompositions and
    // configuration changes reuse the same SearchScreenViewModel and the query collection it
    // started.
    @Composable
    override fun getViewModel(): BaseScreenViewModel<SearchUiState, SearchUiEvent, SearchUiEffect> = viewModel<SearchScreenViewModel>()

    // The opt-in covers WindowInsets.isImeVisible, which Content reads to choose the bottom
    // padding.
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun Content(uiState: State<SearchUiState>) {
        // Reading through the delegate means each use of state reads uiState.value, so the derived
        // flags and lists below follow every state the view model posts.
        val state by uiState

        // Init makes the view model start collecting search queries and report the screen opening.
        InitEffect { postUiEvent(SearchUiEvent.Init) }

        // The screen passes itself so that effects are collected for it and back presses can post
        // BackClick on it.
        HandleUiEffects(this)

        UnaTheme {
            // IME insets are given as the scaffold's content insets; the top bar shows the current
            // query and the bottom bar is a stub.
            UnaScaffold(
                contentWindowInsets = WindowInsets.ime,
                topBar = { TopBar(state.searchQuery) },
                bottomBar = { UnaStubBottomBar() },
                snackbarHost = {
                    UnaMessageHost(rememberUnaDefaultMessageHostState().unaMessageHostState)
                }
            ) { paddingValues ->

                val resultsCount by remember { derivedStateOf { state.tasks.size + state.taskGroups.size + state.processes.size } }
                // Each section flag is true only when its list is non-empty and the active chip is
                // ALL or that section's own chip. Example: with TASKS active, 2 processes and 3
                // tasks, showProcessTypes is false and showTasks is true, while FilterChips still
                // offers the processes chip. remember has no keys, but derivedStateOf tracks the
                // uiState reads made through state, so the flags follow each new state.
                val showProcessTypes by remember {
                    derivedStateOf {
                        state.processes.isNotEmpty() && (
                                UiFilterChipType.ALL == state.activeFilterChip ||
                                        UiFilterChipType.PROCESS_TYPES == state.activeFilterChip
                                )
                    }
                }
                val showTaskTypes by remember {
                    derivedStateOf {
                        state.taskGroups.isNotEmpty() && (
                                UiFilterChipType.ALL == state.activeFilterChip ||
                                        UiFilterChipType.TASK_TYPES == state.activeFilterChip
                                )
                    }
                }
                val showTasks by remember {
                    derivedStateOf {
                        state.tasks.isNotEmpty() && (
                                UiFilterChipType.ALL == state.activeFilterChip ||
                                        UiFilterChipType.TASKS == state.activeFilterChip
                                )
                    }
                }

                // The Box stacks the results list, the empty state and the progress bar in that
                // order, so the last two draw over the list; TopStart alignment puts the progress
                // bar at the top edge.
                Box(
                    // While the keyboard is shown, the bottom inset comes from the IME instead of the scaffold
                    modifier = Modifier.padding(
                        PaddingValues(
                            start = paddingValues.calculateStartPadding(LocalLayoutDirection.current),
                            top = paddingValues.calculateTopPadding(),
                            end = paddingValues.calculateEndPadding(LocalLayoutDirection.current),
                            bottom = if (WindowInsets.isImeVisible) {
                                WindowInsets.ime.asPaddingValues().calculateBottomPadding()
                            } else {
                                paddingValues.calculateBottomPadding()
                            }
                        )
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(vertical = UnaTheme.dimens.offset.dp16)
                    ) {
                        // The chip row is shown only when at least one result exists; resultsCount
                        // adds up all three lists whatever the active chip, so 2 tasks, 1 task
                        // group and no processes give 3 on the All chip.
                        if (resultsCount > 0) {
                            item {
                                FilterChips(resultsCount, state)
                            }
                        }
                        if (showProcessTypes) {
                            item {
                                // Section headers are the string resource followed by a space and
                                // the list size, so four processes show the resource text plus "
                                // 4", the same count as on the matching chip.
                                Header(
                                    AnnotatedString(
                                        stringResource(R.string.features_search__processes) + " ${state.processes.size}"
                                    ),
                                    modifier = Modifier.padding(horizontal = UnaTheme.dimens.offset.dp16)
                                )
                            }
                            // Index and list size are passed so each cell can pick its corner
                            // shape and decide whether a divider follows it.
                            itemsIndexed(state.processes) { index, process ->
                                ProcessCell(index, state.processes.size, state, process)
                            }
                        }
                        if (showTaskTypes) {
                            item {
                                Header(
                                    AnnotatedString(
                                        stringResource(R.string.features_search__task_types) + " ${state.taskGroups.size}"
                                    ),
                                    modifier = Modifier.padding(horizontal = UnaTheme.dimens.offset.dp16)
                                )
                            }
                            itemsIndexed(state.taskGroups) { index, taskGroup ->
                                TaskTypeCell(index, state.taskGroups.size, state, taskGroup)
                            }
                        }
                        if (showTasks) {
                            item {
                                Header(
                                    AnnotatedString(
                                        stringResource(R.string.features_search__tasks) + " ${state.tasks.size}"
                                    ),
                                    modifier = Modifier.padding(horizontal = UnaTheme.dimens.offset.dp16)
                                )
                            }
                            // Only task rows get explicit keys, built from the task id with a
                            // task_ prefix, so a row keeps its item state when the list changes
                            // order; ids must be unique within state.tasks because LazyColumn
                            // rejects duplicate keys. Process and task-type rows are keyed by
                            // position.
                            itemsIndexed(
                                state.tasks,
                                key = { _, item -> "task_${item.id}" },
                            ) { index, task ->
                                TaskCard(index, state.tasks.size, state, task)
                            }
                        }
                    }

                    // The placeholder wins over noData: for a query shorter than the minimum the
                    // prompt title shows with no icon, and only a completed search with no results
                    // shows the nothing-found title with the crossed search icon. The view model
                    // clears noData on every query change, so the nothing-found state goes away as
                    // soon as the query is edited.
                    UnaEmptyState(
                        visible = state.shouldShowPlaceholder || state.noData,
                        modifier = Modifier.fillMaxSize(),
                        title = when {
                            state.shouldShowPlaceholder -> {
                                AnnotatedString(stringResource(R.string.features_search__enter_value_chars_at_least))
                            }

                            state.noData -> {
                                AnnotatedString(stringResource(R.string.features_search__nothing_found))
                            }

                            else -> null
                        },
                        icon = when {
                            state.noData -> {
                                UnaTheme.icons.x24.searchCrossed
                            }

                            else -> null
                        }
                    )

                    // isLoading is set by the view model after the debounce and cleared when a
                    // result arrives, the search fails or a stale result is dropped, so the bar
                    // covers only a running search.
                    UnaHorizontalProgressIndicator(
                        modifier = Modifier.fillMaxWidth(),
                        enabled = state.isLoading
                    )
                }
            }
        }
    }

    // Turns view model effects into navigation using the stack navigator from LocalStackNavigator,
    // the host activity and the Koin task router, all resolved during composition. Pops and pushes
    // go through the navigator; every other branch calls startActivity on the host activity, so
    // those screens open as separate Activities.
    @Composable
    private fun HandleUiEffects(screen: SearchScreen) {
        val navigator = LocalStackNavigator.currentOrThrow
        val context = LocalContext.current
        val activity = context.getActivity()

        // The task router turns a task id and type name into an Intent for that task, or null.
        val taskRouterProvider: TaskRouterProvider = koinInject()

        // A system back press is not popped directly: it becomes BackClick, which sends the LEAVE
        // analytics event before the view model answers with Back.
        BackHandler {
            screen.postUiEvent(SearchUiEvent.BackClick)
        }

        screen.UiEffect { effect ->
            when (effect) {
                SearchUiEffect.Back -> {
                    navigator.pop()
                }

                is SearchUiEffect.RouteToTasks -> {
                    // The numeric group id chosen by the view model is passed to TaskListActivity
                    // together with a true flag.
                    activity.startActivity(
                        TaskListActivity.getIntent(
                            activity,
                            effect.taskGroupTypeId,
                            true
                        )
                    )
                }

                is SearchUiEffect.Task -> {
                    // getIntentForTask may return null; then nothing starts and the user stays on
                    // the search screen. The task type is passed as the name of effect.type, not
                    // as the value itself.
                    taskRouterProvider.getIntentForTask(activity, effect.id, effect.type.name)
                        ?.let {
                            activity.startActivity(it)
                        }
                }

                SearchUiEffect.GkTaskManager -> {
                    // From here on most effects start a fixed Activity through an explicit Intent
                    // with no extras; FivePost builds its intent with
                    // FivePostActivity.getLaunchIntent instead, and PersonalSales and
                    // CheckExpirationDates push Compose screens.
                    activity.startActivity(Intent(activity, ManagerTaskListGkActivity::class.java))
                }

                SearchUiEffect.PlannedTasks -> {
                    activity.startActivity(Intent(activity, PlanningTasksActivity::class.java))
                }

                SearchUiEffect.ActsDisagreement -> {
                    activity.startActivity(Intent(activity, ActsDisagreementActivity::class.java))
                }

                SearchUiEffect.FivePost -> {
                    activity.startActivity(FivePostActivity.getLaunchIntent(activity))
                }

                SearchUiEffect.InnerMarking -> {
                    activity.startActivity(Intent(activity, InnerMarkingActivity::class.java))
                }

                SearchUiEffect.Inventory -> {
                    activity.startActivity(Intent(activity, InventoryActivity::class.java))
                }

                SearchUiEffect.ExpirationDatesCalculator -> {
                    activity.startActivity(
                        Intent(
                            activity,
                            ExpirationCalculatorActivity::class.java
                        )
                    )
                }

                SearchUiEffect.LayoutRc -> {
                    activity.startActivity(Intent(activity, LayoutRcActivity::class.java))
                }

                SearchUiEffect.MainCashBox -> {
                    activity.startActivity(Intent(activity, CashBoxChooserActivity::class.java))
                }

                SearchUiEffect.BasketProducts -> {
                    activity.startActivity(Intent(activity, BasketProductsActivity::class.java))
                }

                SearchUiEffect.ManageRc -> {
                    activity.startActivity(Intent(activity, ManageRcActivity::class.java))
                }

                SearchUiEffect.Manufacture -> {
                    activity.startActivity(Intent(activity, ManufactureActivity::class.java))
                }

                SearchUiEffect.Markdown -> {
                    activity.startActivity(Intent(activity, MarkdownActivity::class.java))
                }

                SearchUiEffect.MarkdownIndigo -> {
                    activity.startActivity(
                        Intent(
                            activity,
                            MarkdownIndigoApplicationListActivity::class.java
                        )
                    )
                }

                SearchUiEffect.PalletAcceptance -> {
                    activity.startActivity(Intent(activity, AcceptanceActivity::class.java))
                }

                SearchUiEffect.PalletSortingRc -> {
                    activity.startActivity(Intent(activity, PalletSortingRcActivity::class.java))
                }

                SearchUiEffect.PlanogramList -> {
                    activity.startActivity(Intent(activity, PlanogramListActivity::class.java))
                }

                SearchUiEffect.PriceTagsVerification -> {
                    activity.startActivity(
                        Intent(
                            activity,
                            PriceTagVerificationActivity::class.java
                        )
                    )
                }

                SearchUiEffect.PromoCalendar -> {
                    activity.startActivity(Intent(activity, PromoCalendarActivity::class.java))
                }

                SearchUiEffect.QualityHour -> {
                    activity.startActivity(Intent(activity, QualityHourActivity::class.java))
                }

                SearchUiEffect.ReturnAndRelocation -> {
                    activity.startActivity(
                        Intent(
                            activity,
                            ReturnAndRelocationActivity::class.java
                        )
                    )
                }

                SearchUiEffect.SealControl -> {
                    activity.startActivity(Intent(activity, SealControlActivity::class.java))
                }

                SearchUiEffect.ShopEquipment -> {
                    activity.startActivity(Intent(activity, EquipmentListActivity::class.java))
                }

                SearchUiEffect.WriteOff -> {
                    activity.startActivity(Intent(activity, WriteOffActivity::class.java))
                }

                SearchUiEffect.WriteOffGk -> {
                    activity.startActivity(Intent(activity, WriteOffGkActivity::class.java))
                }

                SearchUiEffect.PostProduct -> {
                    // PostProduct opens LayoutActivity, whereas LayoutRc above opens
                    // LayoutRcActivity.
                    activity.startActivity(Intent(activity, LayoutActivity::class.java))
                }

                SearchUiEffect.PersonalSales -> {
                    // These two stay inside this navigation stack: the screen is pushed on the
                    // navigator instead of starting an Activity.
                    navigator.push(personalSalesScreen())
                }

                SearchUiEffect.CheckExpirationDates -> {
                    navigator.push(ExpirationDatesProductListScreen())
                }
            }
        }
    }

    // Draws one process row so that all rows together read as one rounded card, with the row's
    // position deciding which corners are rounded and whether a divider follows.
    @Composable
    fun ProcessCell(index: Int, totalSize: Int, state: SearchUiState, process: UiProcess) = Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = UnaTheme.dimens.offset.dp16)
    ) {
        // A single row keeps all four medium corners, the first rounds only its top, the last only
        // its bottom, and middle rows are square; for 3 processes, index 0 gets the top-rounded
        // shape, index 1 RectangleShape and index 2 the bottom-rounded shape.
        val shape = when {
            totalSize == 1 -> UnaTheme.shapes.medium
            index == 0 -> UnaTheme.shapes.medium.copy(bottomEnd = CornerSize(0.dp), bottomStart = CornerSize(0.dp))
            index == totalSize - 1 -> UnaTheme.shapes.medium.copy(topStart = CornerSize(0.dp), topEnd = CornerSize(0.dp))
            else -> RectangleShape
        }

        // The name is drawn with the current search query highlighted in the attention color, and
        // a click posts ProcessClick with the process type rather than its position.
        ProcessListCell(
            name = buildQueriedAnnotatedString(
                text = process.name,
                query = state.searchQuery,
                highlightColor = UnaTheme.colors.attention
            ),
            processType = process.type,
            modifier = Modifier
                .fillMaxWidth()
                .composed {
                    // composed gives a composable context so UnaTheme.colors can be read for the
                    // bottom line; the check uses state.processes.size, which equals totalSize
                    // because rows are built from that same list, so the last row draws no line.
                    if (index < state.processes.size - 1) {
                        then(drawLineBottom(UnaTheme.colors.divider, 1.dp))
                    } else {
                        this
                    }
                },
            shape = shape,
            onClick = { postUiEvent(SearchUiEvent.ProcessClick(process.type)) }
        )

        // A divider goes under every row except the last.
        if (index != totalSize - 1) {
            HorizontalDivider(color = UnaTheme.colors.divider)
        }
    }

    // Draws one task-group row with the same corner and divider rules as ProcessCell, based on its
    // position within state.taskGroups.
    @Composable
    fun TaskTypeCell(index: Int, totalSize: Int, state: SearchUiState, taskGroup: UiTaskGroup) =
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = UnaTheme.dimens.offset.dp16)
        ) {
            val shape = when {
                totalSize == 1 -> UnaTheme.shapes.medium
                index == 0 -> UnaTheme.shapes.medium.copy(
                    bottomEnd = CornerSize(0.dp),
                    bottomStart = CornerSize(0.dp)
                )

                index == totalSize - 1 -> UnaTheme.shapes.medium.copy(
                    topStart = CornerSize(0.dp),
                    topEnd = CornerSize(0.dp)
                )

                else -> RectangleShape
            }

            // The row shows the group's assignedToUserCount and totalCount with the query
            // highlighted in its name; hasOverdueTasks is passed as false for every group, and a
            // click posts TaskGroupClick with the group type.
            TaskGroupListCell(
                taskGroupType = taskGroup.type,
                name = buildQueriedAnnotatedString(
                    text = taskGroup.name,
                    query = state.searchQuery,
                    highlightColor = UnaTheme.colors.attention
                ),
                assignedToUserCount = taskGroup.assignedToUserCount,
                totalCount = taskGroup.totalCount,
                hasOverdueTasks = false,
                modifier = Modifier
                    .fillMaxWidth()
                    .composed {
                        if (index < state.taskGroups.size - 1) {
                            then(drawLineBottom(UnaTheme.colors.divider, 1.dp))
                        } else {
                            this
                        }
                    },
                shape = shape,
                onClick = { postUiEvent(SearchUiEvent.TaskGroupClick(taskGroup.type)) }
            )

            if (index != totalSize - 1) {
                HorizontalDivider(color = UnaTheme.colors.divider)
            }
        }

    // Draws one task row with the same corner and divider rules as ProcessCell. The TaskCard call
    // inside resolves to the imported component, because its named arguments do not match this
    // member's parameters, so it is not a recursive call.
    @Composable
    fun TaskCard(index: Int, totalSize: Int, state: SearchUiState, task: UiTask) =
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = UnaTheme.dimens.offset.dp16)
        ) {
            val shape = when {
                totalSize == 1 -> UnaTheme.shapes.medium
                index == 0 -> UnaTheme.shapes.medium.copy(
                    bottomEnd = CornerSize(0.dp),
                    bottomStart = CornerSize(0.dp)
                )

                index == totalSize - 1 -> UnaTheme.shapes.medium.copy(
                    topStart = CornerSize(0.dp),
                    topEnd = CornerSize(0.dp)
                )

                else -> RectangleShape
            }

            // The card text is the task's short description with the query highlighted; either
            // commentary flag marks a comment as required, and a click posts TaskClick with the
            // task id and type for the view model to route.
            TaskCard(
                name = buildQueriedAnnotatedString(
                    text = task.shortDescription,
                    query = state.searchQuery,
                    highlightColor = UnaTheme.colors.attention
                ),
                state = task.state,
                priority = task.priority,
                departmentName = AnnotatedString(task.department.name),
                departmentType = task.department.type,
                modifier = Modifier
                    .fillMaxWidth()
                    .composed {
                        if (index < state.tasks.size - 1) {
                            then(drawLineBottom(UnaTheme.colors.divider, 1.dp))
                        } else {
                            this
                        }
                    },
                shape = shape,
                bottomContent = {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp6),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        UnaTheme.icons.x16.person.Icon(
                            contentDescription = null,
                            tint = UnaTheme.colors.contentSecondary
                        )
                        // The assignee is shown as generateShortFI of first and last name, falling
                        // back to a dash when that returns null.
                        Text(
                            text = generateShortFI(
                                task.assignedToFirstName,
                                task.assignedToLastName
                            )
                                ?: "—",
                            color = UnaTheme.colors.contentSecondary,
                            style = UnaTheme.typography.bodyMedium
                        )
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) { TaskDeadLineTimer(false, task.deadline) }
                },
                bottomLabelContent = {
                    TaskRequirementsCell(
                        isCommentRequired = task.isCommentaryRequired || task.isPositionalCommentaryRequired,
                        isAttachmentRequired = task.isAttachmentRequired,
                        productsCount = task.itemsCount
                    )
                },
                onClick = { postUiEvent(SearchUiEvent.TaskClick(task.id, task.type)) }
            )

            if (index != totalSize - 1) {
                HorizontalDivider(color = UnaTheme.colors.divider)
            }
        }

    // The All chip is always first and carries the total result count; each other chip appears
    // only when its list is non-empty and shows that list's size. A chip is selected when its type
    // equals activeFilterChip, and a click posts FilterChipClick with that type, which the view
    // model stores as is.
    @Composable
    private fun FilterChips(
        resultsCount: Int,
        state: SearchUiState
    ) = LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = UnaTheme.dimens.offset.dp16),
        horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        item {
            UnaTextChip(
                text = AnnotatedString(
                    stringResource(R.string.features_search__all) + " $resultsCount"
                ),
                onClick = { postUiEvent(SearchUiEvent.FilterChipClick(UiFilterChipType.ALL)) },
                selected = UiFilterChipType.ALL == state.activeFilterChip
            )
        }
        if (state.processes.isNotEmpty()) {
            item {
                UnaTextChip(
                    text = AnnotatedString(
                        stringResource(R.string.features_search__processes) + " ${state.processes.size}"
                    ),
                    onClick = { postUiEvent(SearchUiEvent.FilterChipClick(UiFilterChipType.PROCESS_TYPES)) },
                    selected = UiFilterChipType.PROCESS_TYPES == state.activeFilterChip
                )
            }
        }
        if (state.taskGroups.isNotEmpty()) {
            item {
                UnaTextChip(
                    text = AnnotatedString(
                        stringResource(R.string.features_search__task_types) + " ${state.taskGroups.size}"
                    ),
                    onClick = { postUiEvent(SearchUiEvent.FilterChipClick(UiFilterChipType.TASK_TYPES)) },
                    selected = UiFilterChipType.TASK_TYPES == state.activeFilterChip
                )
            }
        }
        if (state.tasks.isNotEmpty()) {
            item {
                UnaTextChip(
                    text = AnnotatedString(
                        stringResource(R.string.features_search__tasks) + " ${state.tasks.size}"
                    ),
                    onClick = { postUiEvent(SearchUiEvent.FilterChipClick(UiFilterChipType.TASKS)) },
                    selected = UiFilterChipType.TASKS == state.activeFilterChip
                )
            }
        }
    }

    // The header pads its text by dp16 sideways and dp12 vertically, then adds another dp12 on
    // top; with the dp16 the sections pass in, the text sits dp16 + dp16 from each side, with dp12
    // + dp12 above it and dp12 below.
    @Composable
    private fun Header(
        title: AnnotatedString,
        modifier: Modifier = Modifier
    ) {
        Text(
            modifier = modifier
                .padding(
                    horizontal = UnaTheme.dimens.offset.dp16,
                    vertical = UnaTheme.dimens.offset.dp12
                )
                .padding(top = UnaTheme.dimens.offset.dp12),
            text = title,
            color = UnaTheme.colors.contentSecondary,
            style = UnaTheme.typography.bodyMedium
        )
    }

    // Builds the search app bar for the current query and reports edits, search actions and
    // leaving through postUiEvent.
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun TopBar(
        searchQuery: String,
    ) {
        val topAppBarScrollBehavior = UnaTopAppBarDefaults.pinnedScrollBehavior()

        // activeSearch starts false, so the first composition has the field inactive; the
        // LaunchedEffect below runs once when TopBar enters composition and switches it on.
        var activeSearch by remember { mutableStateOf(false) }
        // Opens the search field once the screen is shown
        LaunchedEffect(Unit) {
            activeSearch = true
        }

        // onQueryChange and onSearch post the same event, so the keyboard's search action resends
        // text already sent; searchQueryFlow is a StateFlow, so an unchanged value does not start
        // another search.
        UnaSearchTopAppBar(
            searchQuery,
            onQueryChange = { query: String ->
                postUiEvent(SearchUiEvent.SearchQueryChange(query))
            },
            onSearch = { query: String ->
                postUiEvent(SearchUiEvent.SearchQueryChange(query))
            },
            activeSearch,
            onActiveChange = { value ->
                if (!value) {
                    // Closing the search field counts as leaving the screen: false posts
                    // BackClick, and activeSearch itself is not switched off here.
                    postUiEvent(SearchUiEvent.BackClick)
                }
            },
            searchPlaceholder = AnnotatedString(
                stringResource(R.string.features_search__task_or_process)
            ),
            navigationIcon = {
                IconButton(onClick = { postUiEvent(SearchUiEvent.BackClick) }) {
                    // The arrow posts the same BackClick as the system back press.
                    UnaTheme.icons.x24.arrowBack.Icon(
                        contentDescription = null,
                    )
                }
            },
            actions = {

            },
            scrollBehavior = topAppBarScrollBehavior
        )
    }

    // No file descriptors are written, so the content flags are 0.
    override fun describeContents(): Int = 0
    // A single int 1 is written, which createFromParcel reads and ignores; the two must stay in
    // step, since changing one without the other shifts the parcel position for anything read
    // after it.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    // The companion object is named CREATOR, so it is exposed as the static CREATOR field that
    // Android looks up when unparcelling; each read returns a new SearchScreen with no arguments.
    companion object CREATOR : Parcelable.Creator<SearchScreen> {
        override fun createFromParcel(parcel: Parcel): SearchScreen {
            parcel.readInt()
            return SearchScreen()
        }

        override fun newArray(size: Int): Array<SearchScreen?> = arrayOfNulls(size)
    }
}
