/*
 * Builds the v2 processes home screen: it shows a primary list of processes that can be reordered
 * and an "others" list below it, and turns the view model's effects into navigation.
 * ProcessesV2Screen gets its view model from Koin and posts Init when it starts. It forwards every
 * click, favourite change, reorder and back press to the view model as a ProcessesV2UiEvent. It
 * reacts to ProcessesV2UiEffect values by starting an Android activity or by pushing or popping
 * screens on the stack navigator. The stateless composables below draw three cases from
 * ProcessesState: the lists for Data, skeleton rows for Loading and a retry state for Error.
 * Sharing these composables lets the previews show each case without a view model.
 */
package ru.x5.una.features.processes.home.presentation.v2

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import kotlinx.parcelize.Parcelize
import org.koin.compose.viewmodel.koinViewModel
import ru.x5.mrm.acceptance.ui.AcceptanceActivity
import ru.x5.mrm.actsDisagreement.ActsDisagreementActivity
import ru.x5.mrm.basketProducts.ui.BasketProductsActivity
import ru.x5.mrm.commonScanner.expirationCalculator.ui.ExpirationCalculatorActivity
import ru.x5.mrm.fivepost.ui.FivePostActivity
import ru.x5.mrm.innerMarking.ui.InnerMarkingActivity
import ru.x5.mrm.inventory.InventoryActivity
import ru.x5.mrm.layout.ui.LayoutActivity
import ru.x5.mrm.mainCashBox.cashBoxChooser.CashBoxChooserActivity
import ru.x5.mrm.manufacture.ui.ManufactureActivity
import ru.x5.mrm.markdown.ui.MarkdownActivity
import ru.x5.mrm.markdownIndigo.ui.list.MarkdownIndigoApplicationListActivity
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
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
import ru.x5.mrm.writeOff.ui.WriteOffActivity
import ru.x5.mrm.writeOffGk.ui.WriteOffGkActivity
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.expirationDates.presentation.ExpirationDatesProductListScreen
import ru.x5.una.features.processes.home.presentation.screen.model.ProcessesHomeUiEffect as ProcessesV2UiEffect
import ru.x5.una.features.processes.home.presentation.v2.model.ProcessesV2UiEvent
import ru.x5.una.features.processes.home.presentation.v2.model.ProcessesV2UiState
import ru.x5.una.features.processes.personalsales.presentation.personalSalesScreen
import ru.x5.una.ui.theme.UnaTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.una.features.processes.common.ui.ProcessListCellV2Placeholder
import ru.x5.una.features.processes.common.ui.model.UiProcess
import ru.x5.una.features.processes.common.ui.model.UiProcessType
import ru.x5.una.features.processes.home.presentation.R
import ru.x5.una.ui.components.appBar.UnaTopAppBar
import ru.x5.una.ui.components.appBar.UnaTopAppBarDefaults
import ru.x5.una.ui.components.appBar.UnaTopAppBarScrollBehavior
import ru.x5.una.ui.components.appBar.stub.UnaStubBottomBar
import ru.x5.una.ui.components.emptyState.v2.UnaEmptyStateV2
import ru.x5.una.ui.components.emptyState.v2.UnaEmptyStateV2Defaults
import ru.x5.una.ui.components.message.UnaMessageHost
import ru.x5.una.ui.components.message.UnaMessageHostState
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.components.progress.UnaFullScreenLoader
import ru.x5.una.ui.components.scaffold.UnaScaffold
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.utils.preview.PreviewUiModes
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * Parcelable navigation node that connects the MVI base class to this screen's state, event and
 * effect types, so the stack navigator can save it and rebuild it.
 */
@Parcelize
class ProcessesV2Screen : ScreenMVI<ProcessesV2UiState, ProcessesV2UiEvent, ProcessesV2UiEffect>() {

    /**
     * Resolves ProcessesV2ViewModel through Koin's compose integration and exposes it only as the
     * generic base view model that ScreenMVI expects.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<ProcessesV2UiState, ProcessesV2UiEvent, ProcessesV2UiEffect> {
        return koinViewModel<ProcessesV2ViewModel>()
    }

    /**
     * Wires the screen: it reads the navigator and host activity, posts Init, handles effects, and
     * passes stable callbacks into the stateless content, so that each callback only posts an
     * event.
     */
    @Composable
    override fun Content(uiState: State<ProcessesV2UiState>) {
        // Throws if no stack navigator is provided above this screen, so the screen must be hosted
        // inside the stack navigation setup.
        val navigator = LocalStackNavigator.currentOrThrow
        // The host activity is needed because most effects launch separate activities instead of
        // compose screens.
        val activity = LocalContext.current.getActivity()
        // Sends the Init event through InitEffect so the view model can start loading processes.
        InitEffect { postUiEvent(ProcessesV2UiEvent.Init) }
        // The when has one branch per effect type, and each branch only performs navigation;
        // deciding which process was opened happens before the effect is emitted.
        UiEffect { effect ->
            when (effect) {
                // The only place the screen leaves the stack, so both the toolbar arrow and system
                // back take effect only after the view model answers BackClick with Back.
                ProcessesV2UiEffect.Back -> navigator.pop()

                // Most process effects start their activity with a plain explicit Intent to the
                // activity class, with no extras.
                ProcessesV2UiEffect.Acceptance -> {
                    activity.startActivity(Intent(activity, AcceptanceActivity::class.java))
                }

                ProcessesV2UiEffect.ActsDisagreement -> {
                    activity.startActivity(Intent(activity, ActsDisagreementActivity::class.java))
                }

                ProcessesV2UiEffect.ExpirationDatesCalculator -> {
                    activity.startActivity(Intent(activity, ExpirationCalculatorActivity::class.java))
                }

                // FivePost builds its own launch intent through getLaunchIntent instead of a bare
                // class Intent.
                ProcessesV2UiEffect.FivePost -> {
                    activity.startActivity(FivePostActivity.getLaunchIntent(activity))
                }

                ProcessesV2UiEffect.InnerMarking -> {
                    activity.startActivity(Intent(activity, InnerMarkingActivity::class.java))
                }

                ProcessesV2UiEffect.Inventory -> {
                    activity.startActivity(Intent(activity, InventoryActivity::class.java))
                }

                ProcessesV2UiEffect.MainCashBox -> {
                    activity.startActivity(Intent(activity, CashBoxChooserActivity::class.java))
                }

                ProcessesV2UiEffect.ManageRc -> {
                    activity.startActivity(Intent(activity, ManageRcActivity::class.java))
                }

                ProcessesV2UiEffect.Manufacture -> {
                    activity.startActivity(Intent(activity, ManufactureActivity::class.java))
                }

                ProcessesV2UiEffect.Markdown -> {
                    activity.startActivity(Intent(activity, MarkdownActivity::class.java))
                }

                ProcessesV2UiEffect.MarkdownIndigo -> {
                    activity.startActivity(Intent(activity, MarkdownIndigoApplicationListActivity::class.java))
                }

                ProcessesV2UiEffect.PalletSortingRc -> {
                    activity.startActivity(Intent(activity, PalletSortingRcActivity::class.java))
                }

                ProcessesV2UiEffect.PlanogramList -> {
                    activity.startActivity(Intent(activity, PlanogramListActivity::class.java))
                }

                ProcessesV2UiEffect.PostProducts -> {
                    activity.startActivity(Intent(activity, LayoutActivity::class.java))
                }

                ProcessesV2UiEffect.PostRc -> {
                    activity.startActivity(Intent(activity, LayoutRcActivity::class.java))
                }

                ProcessesV2UiEffect.PriceTagsVerification -> {
                    activity.startActivity(Intent(activity, PriceTagVerificationActivity::class.java))
                }

                ProcessesV2UiEffect.PromoList -> {
                    activity.startActivity(Intent(activity, PromoCalendarActivity::class.java))
                }

                ProcessesV2UiEffect.QualityHour -> {
                    activity.startActivity(Intent(activity, QualityHourActivity::class.java))
                }

                ProcessesV2UiEffect.ReturnAndRelocation -> {
                    activity.startActivity(Intent(activity, ReturnAndRelocationActivity::class.java))
                }

                ProcessesV2UiEffect.SealControl -> {
                    activity.startActivity(Intent(activity, SealControlActivity::class.java))
                }

                ProcessesV2UiEffect.ShopEquipmentRegistry -> {
                    activity.startActivity(Intent(activity, EquipmentListActivity::class.java))
                }

                ProcessesV2UiEffect.WriteOffGk -> {
                    activity.startActivity(Intent(activity, WriteOffGkActivity::class.java))
                }

                ProcessesV2UiEffect.WriteOffMrm -> {
                    activity.startActivity(Intent(activity, WriteOffActivity::class.java))
                }

                // Personal sales is a compose screen, so it is pushed onto the same stack
                // navigator instead of being started as an activity.
                ProcessesV2UiEffect.PersonalSales -> {
                    navigator.push(personalSalesScreen())
                }

                ProcessesV2UiEffect.BasketProducts -> {
                    activity.startActivity(Intent(activity, BasketProductsActivity::class.java))
                }

                // Checking expiration dates also stays inside compose navigation, unlike
                // ExpirationDatesCalculator, which opens ExpirationCalculatorActivity.
                ProcessesV2UiEffect.CheckExpirationDates -> {
                    navigator.push(ExpirationDatesProductListScreen())
                }
            }
        }

        // Message host state is remembered here and its inner unaMessageHostState is handed to the
        // scaffold's snackbar host.
        val messageHostState = rememberUnaDefaultMessageHostState()
        // System back becomes the same BackClick event as the toolbar arrow, so both take the same
        // path through the view model.
        BackHandler { postUiEvent(ProcessesV2UiEvent.BackClick) }
        UnaTheme {
            // Every lambda only posts an event; callbacks that take arguments wrap them into the
            // matching event, for example ProcessReorder(start, finish).
            ProcessesV2ScreenContent(
                uiState = uiState,
                messageHostState = messageHostState.unaMessageHostState,
                onEditModeClick = { postUiEvent(ProcessesV2UiEvent.EditModeClick) },
                onApplyClick = { postUiEvent(ProcessesV2UiEvent.ApplyClick) },
                onProcessClick = { postUiEvent(ProcessesV2UiEvent.ProcessClick(it)) },
                onAddProcessToFavoriteClick = { postUiEvent(ProcessesV2UiEvent.AddProcessToFavoriteClick(it)) },
                onRemoveProcessFromFavoriteClick = { postUiEvent(ProcessesV2UiEvent.RemoveProcessFromFavoriteClick(it)) },
                onProcessReorder = { start, finish -> postUiEvent(ProcessesV2UiEvent.ProcessReorder(start, finish)) },
                onRetryClick = { postUiEvent(ProcessesV2UiEvent.RetryClick) },
                onBackClick = { postUiEvent(ProcessesV2UiEvent.BackClick) }
            )
        }
    }
}

/**
 * Factory that returns the screen typed as NavigationNode, so callers need only the navigation
 * type to push it.
 */
fun processesV2Screen(): NavigationNode {
    return ProcessesV2Screen()
}

/**
 * Number of skeleton cells drawn under the header placeholder while processes load.
 */
private const val PROCESS_PLACEHOLDER_COUNT = 12
/**
 * Fraction of the row width taken by the header title placeholder; 0.3f makes the box 30% as wide
 * as the list.
 */
private const val PRIMARY_PROCESS_TITLE_PLACEHOLDER_WEIGHT = 0.3f

/**
 * Item keys are strings, while process rows use their ids as keys, so header keys cannot clash
 * with process keys inside one LazyColumn; the header key is shared with the placeholder list.
 */
private const val PRIMARY_PROCESS_HEADER_KEY = "primary_process_header_key"

private const val PRIMARY_PROCESS_ATTENTION_KEY = "primary_process_attention_key"

private const val OTHER_PROCESS_HEADER_KEY = "other_process_header_key"

/**
 * Top bar whose title and action change with edit mode: it shows the setup title with a check
 * action while editing, and the normal title with a pencil action otherwise.
 */
@Composable
private fun TopBar(
    processesState: ProcessesV2UiState.ProcessesState,
    topAppBarScrollBehavior: UnaTopAppBarScrollBehavior,
    onEditModeClick: () -> Unit,
    onApplyClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // Only the Data state carries isEditMode, so during Loading and Error the bar always shows
    // normal mode with the pencil action.
    val isEditMode = (processesState as? ProcessesV2UiState.ProcessesState.Data)?.isEditMode ?: false

    UnaTopAppBar(
        title = {
            if (isEditMode) {
                Text(
                    text = stringResource(R.string.features_processes_home__primary_setup),
                    style = UnaTheme.typography.titleLarge.copy(fontWeight = FontWeight.Medium),
                )
            } else {
                Text(
                    text = stringResource(R.string.features_processes_home__v2_screen_title),
                    style = UnaTheme.typography.titleLarge.copy(fontWeight = FontWeight.Medium),
                )
            }
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                UnaTheme.icons.x24.arrowBack.Icon(
                    contentDescription = null,
                )
            }
        },
        actions = {
            if (isEditMode) {
                // In edit mode the check button sends ApplyClick; the view model decides what
                // applying does.
                IconButton(onClick = onApplyClick) {
                    UnaTheme.icons.x24.check.Icon(
                        contentDescription = null,
                    )
                }
            } else {
                // Outside edit mode the pencil button sends EditModeClick to enter edit mode.
                IconButton(onClick = onEditModeClick) {
                    UnaTheme.icons.x24.pencil.Icon(
                        contentDescription = null,
                    )
                }
            }
        },
        scrollBehavior = topAppBarScrollBehavior,
    )
}

/**
 * Stateless screen body shared by the real screen and the previews. In the Error state the
 * empty-state view maps the error's title, description and id to AnnotatedString only when each is
 * non-null, so a missing field is simply not shown, and the button calls onRetryClick. The pinned
 * scroll behavior is created once here and shared by the top bar and whichever list is shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ProcessesV2ScreenContent(
    uiState: State<ProcessesV2UiState>,
    messageHostState: UnaMessageHostState,
    onEditModeClick: () -> Unit,
    onApplyClick: () -> Unit,
    onProcessClick: (UiProcessType) -> Unit,
    onAddProcessToFavoriteClick: (Int) -> Unit,
    onRemoveProcessFromFavoriteClick: (Int) -> Unit,
    onProcessReorder: (fromIndex: Int, toIndex: Int) -> Unit,
    onRetryClick: () -> Unit,

    onBackClick: () -> Unit,
) {
    // One scroll behavior instance is passed to the top bar and to the list's nestedScroll, so the
    // bar reacts to scrolling in the content.
    val topAppBarScrollBehavior = UnaTopAppBarDefaults.pinnedScrollBehavior()

    // The full-screen loader follows the separate isLoading flag, independent of which
    // ProcessesState is drawn under it.
    UnaFullScreenLoader(
        visible = uiState.value.isLoading,
    ) {
        UnaScaffold(
            topBar = {
                TopBar(
                    processesState = uiState.value.processesState,
                    topAppBarScrollBehavior = topAppBarScrollBehavior,
                    onEditModeClick = onEditModeClick,
                    onApplyClick = onApplyClick,
                    onBackClick = onBackClick,
                )
            },
            bottomBar = { UnaStubBottomBar() },
            snackbarHost = {
                UnaMessageHost(messageHostState)
            },
            content = { paddingValues ->
                when (val processesState = uiState.value.processesState) {
                    is ProcessesV2UiState.ProcessesState.Data -> {
                        // The Data state draws the primary and other process lists with all
                        // editing callbacks.
                        ProcessesList(
                            state = processesState,
                            paddingValues = paddingValues,
                            onAddProcessToFavoriteClick = onAddProcessToFavoriteClick,
                            onRemoveProcessFromFavoriteClick = onRemoveProcessFromFavoriteClick,
                            onProcessClick = onProcessClick,
                            onProcessReorder = onProcessReorder,
                            topAppBarScrollBehavior = topAppBarScrollBehavior,
                            modifier = Modifier.fillMaxSize(),
                        )
                    }

                    is ProcessesV2UiState.ProcessesState.Loading -> {
                        // The Loading state draws a fixed skeleton that cannot be scrolled.
                        ProcessesPlaceholders(
                            paddingValues = paddingValues,
                            topAppBarScrollBehavior = topAppBarScrollBehavior,
                            modifier = Modifier.fillMaxSize(),
                        )
                    }

                    is ProcessesV2UiState.ProcessesState.Error -> UnaEmptyStateV2(
                        modifier = Modifier.fillMaxSize(),
                        visible = true,
                        icon = UnaTheme.icons.x24.warningTriangleOutlined,
                        onButtonClick = onRetryClick,
                        buttonText = AnnotatedString(stringResource(R.string.features_processes_home__retry)),
                        title = processesState.error.title?.let { AnnotatedString(it) },
                        description = processesState.error.description?.let { AnnotatedString(it) },
                        additionalText = processesState.error.id?.let { AnnotatedString(it) },
                        colors = UnaEmptyStateV2Defaults.unaErrorEmptyStateColors(),
                    )
                }
            }
        )
    }
}

/**
 * Draws, in order: the primary header with a count, an optional warning, reorderable primary rows,
 * the "others" header and the other rows. Drag reordering is reported as the dragged and target
 * item keys, which are process ids, not list positions. The fromIndex and toIndex names therefore
 * carry ids.
 */
@Composable
private fun ProcessesList(
    state: ProcessesV2UiState.ProcessesState.Data,
    paddingValues: PaddingValues,
    topAppBarScrollBehavior: UnaTopAppBarScrollBehavior,
    modifier: Modifier = Modifier,
    onProcessClick: (UiProcessType) -> Unit,
    onAddProcessToFavoriteClick: (Int) -> Unit,
    onRemoveProcessFromFavoriteClick: (Int) -> Unit,
    onProcessReorder: (fromIndex: Int, toIndex: Int) -> Unit,
) {
    // Layout direction is needed to resolve start and end padding from the scaffold's
    // PaddingValues when right-to-left text is in use.
    val layoutDirection = LocalLayoutDirection.current
    val listState = rememberLazyListState()
    // The reorder state shares listState and the scaffold padding with the LazyColumn; on a move
    // it casts both item keys to Int and passes them on, for example dragging the row keyed 5 onto
    // the row keyed 2 calls onProcessReorder(5, 2).
    val reorderableState = rememberReorderableLazyListState(listState, paddingValues) { from, to ->
        onProcessReorder(
            from.key as Int,
            to.key as Int,
        )
    }
    // Remembered lambda that produces Modifier.animateItem() inside an item scope, so headers and
    // other rows can animate when items move between the lists; it is also passed to
    // OtherProcessItem.
    val animateItemModifier: LazyItemScope.() -> Modifier = remember { { Modifier.animateItem() } }

    // Content padding adds the theme side offset to the scaffold's start, end and bottom padding,
    // and only the top padding is used unchanged.
    LazyColumn(
        modifier = modifier.nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        state = listState,
        contentPadding = PaddingValues(
            start = paddingValues.calculateStartPadding(layoutDirection) + UnaTheme.dimens.offset.side,
            top = paddingValues.calculateTopPadding(),
            end = paddingValues.calculateEndPadding(layoutDirection) + UnaTheme.dimens.offset.side,
            bottom = paddingValues.calculateBottomPadding() + UnaTheme.dimens.offset.side,
        ),
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp4),
    ) {
        // The primary header key matches the one used by the placeholder list.
        item(
            key = PRIMARY_PROCESS_HEADER_KEY,
        ) {
            Row(
                modifier = animateItemModifier()
                    .padding(vertical = UnaTheme.dimens.offset.dp12),
                horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp4),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.features_processes_home__primary),
                    style = UnaTheme.typography.titleLarge.copy(fontWeight = FontWeight.Medium),
                )

                // Shows the primary count over a fixed 9, for example three primary processes
                // render as "3/9"; the 9 is a constant in this string and is not read from state.
                Text(
                    text = "${state.primaryProcesses.size}/9",
                    color = UnaTheme.colors.contentSecondary,
                    style = UnaTheme.typography.labelMedium,
                )
            }
        }

        // The warning appears only in edit mode when the primary list is empty; with one or more
        // primary processes, or outside edit mode, it is left out.
        if (state.primaryProcesses.isEmpty() && state.isEditMode) {
            item(
                key = PRIMARY_PROCESS_ATTENTION_KEY,
            ) {
                // Tinted background at 15% alpha of the attention colour, with an icon and a
                // message.
                Row(
                    modifier = modifier
                        .background(
                            color = UnaTheme.colors.attention.copy(alpha = .15f),
                            shape = UnaTheme.shapes.medium,
                        )
                        .padding(UnaTheme.dimens.offset.dp12),
                    horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp12),
                    verticalAlignment = Alignment.Top,
                ) {
                    UnaTheme.icons.x16.attentionFilled.Icon(
                        contentDescription = null,
                        tint = UnaTheme.colors.attention,
                    )
                    Text(
                        text = stringResource(R.string.features_processes_home__add_at_least_one_processes),
                        style = UnaTheme.typography.bodyMedium,
                        color = UnaTheme.colors.contentSecondary,
                    )
                }
            }
        }

        // Primary rows keyed by process id, which is the same value the reorder callback receives
        // back as its from and to keys.
        items(
            items = state.primaryProcesses,
            // todo: было бы неплохо здесь указать contentType
            key = { process -> process.id },
        ) { process ->
            val onProcessClickState by rememberUpdatedState { onProcessClick(process.type) }
            // The row gets the whole Data state and the reorder state; clicks go through the
            // updated-state wrapper, so a recomposed callback or process type is read when the
            // click happens.
            ReorderableProcessItem(
                reorderableState = reorderableState,
                state = state,
                process = process,
                onRemoveProcessFromFavoriteClick = onRemoveProcessFromFavoriteClick,
                onProcessClick = { onProcessClickState() },
            )
        }

        // The "others" header animates with the other items, so it slides when processes are added
        // to or removed from the primary list.
        item(
            key = OTHER_PROCESS_HEADER_KEY,
        ) {
            Text(
                text = stringResource(R.string.features_processes_home__others),
                modifier = animateItemModifier().padding(vertical = UnaTheme.dimens.offset.dp12),
                style = UnaTheme.typography.titleLarge.copy(fontWeight = FontWeight.Medium),
            )
        }

        // Other rows are also keyed by process id; when a process moves between lists its key goes
        // with it, which lets animateItem animate the row instead of recreating it.
        items(
            items = state.otherProcesses,
            // todo: было бы неплохо здесь указать contentType
            key = { process -> process.id },
        ) { process ->
            val onProcessClickState by rememberUpdatedState { onProcessClick(process.type) }
            // Other rows get the add-to-favourites callback, while primary rows get the remove
            // callback.
            OtherProcessItem(
                item = process,
                state = state,
                animateItemModifier = animateItemModifier,
                onProcessClick = { onProcessClickState() },
                onAddProcessToFavoriteClick = onAddProcessToFavoriteClick,
            )
        }
    }
}

/**
 * Skeleton for the Loading state: a header-sized bar followed by PROCESS_PLACEHOLDER_COUNT cell
 * placeholders, with user scrolling turned off and no remembered list state.
 */
@Composable
private fun ProcessesPlaceholders(
    paddingValues: PaddingValues,
    topAppBarScrollBehavior: UnaTopAppBarScrollBehavior,
    modifier: Modifier = Modifier,
) {
    val layoutDirection = LocalLayoutDirection.current
    // Converts the titleLarge line height from sp to dp so the placeholder bar is as tall as the
    // real header text.
    val titlePlaceholderHeight = with(LocalDensity.current) {
        UnaTheme.typography.titleLarge.lineHeight.toDp()
    }

    // Same horizontal padding and spacing as the real list, so placeholders line up with the rows
    // that replace them.
    LazyColumn(
        modifier = modifier.nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        contentPadding = PaddingValues(
            start = paddingValues.calculateStartPadding(layoutDirection) + UnaTheme.dimens.offset.side,
            top = paddingValues.calculateTopPadding(),
            end = paddingValues.calculateEndPadding(layoutDirection) + UnaTheme.dimens.offset.side,
            bottom = paddingValues.calculateBottomPadding(),
        ),
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp4),
        userScrollEnabled = false,
    ) {
        // Uses the same key as the real primary header.
        item(
            key = PRIMARY_PROCESS_HEADER_KEY,
        ) {
            // Vertical padding matches the real header's dp12, and the width is 30% of the row, so
            // the bar sits where the title will appear.
            Box(
                modifier = Modifier
                    .padding(vertical = UnaTheme.dimens.offset.dp12)
                    .height(titlePlaceholderHeight)
                    .fillMaxWidth(PRIMARY_PROCESS_TITLE_PLACEHOLDER_WEIGHT)
                    .placeholder(
                        visible = true,
                        shape = UnaTheme.shapes.small,
                        contentPadding = PaddingValues(),
                    )
            )
        }

        // Twelve identical cell placeholders, each filling the width.
        items(PROCESS_PLACEHOLDER_COUNT) {
            ProcessListCellV2Placeholder(modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * Preview of the Data state outside edit mode.
 */
@Composable
@PreviewUiModes
private fun ProcessesV2ScreenDataPreview() {
    ProcessesV2ScreenPreview(isEditMode = false)
}

/**
 * Preview of the Data state in edit mode; the primary list has one entry, so the empty-primary
 * warning does not appear here.
 */
@Composable
@PreviewUiModes
private fun ProcessesV2ScreenEditModePreview() {
    ProcessesV2ScreenPreview(isEditMode = true)
}

/**
 * Preview of the Loading state with every callback left empty.
 */
@Composable
@PreviewUiModes
private fun ProcessesV2ScreenLoadingPreview() {
    UnaTheme {
        ProcessesV2ScreenContent(
            onAddProcessToFavoriteClick = {},
            onEditModeClick = {},
            onApplyClick = {},
            uiState = remember {
                // The state is wrapped in a remembered mutableStateOf because the content reads a
                // State, not a plain value.
                mutableStateOf(
                    ProcessesV2UiState(
                        processesState = ProcessesV2UiState.ProcessesState.Loading,
                    )
                )
            },
            onRemoveProcessFromFavoriteClick = {},
            messageHostState = remember { UnaMessageHostState() },
            onProcessClick = {},
            onProcessReorder = { _, _ -> },
            onRetryClick = {},
            onBackClick = {},
        )
    }
}

/**
 * Shared preview body: one primary process and one other process, with edit mode taken from the
 * argument.
 */
@Composable
private fun ProcessesV2ScreenPreview(
    isEditMode: Boolean,
) {
    UnaTheme {
        // rememberUpdatedState wraps the built ProcessesV2UiState as the State the content
        // expects.
        ProcessesV2ScreenContent(
            uiState = rememberUpdatedState(
                ProcessesV2UiState(
                    processesState = ProcessesV2UiState.ProcessesState.Data(
                        primaryProcesses = listOf(
                            UiProcess(
                                id = 0,
                                type = UiProcessType.PRICE_TAGS_VERIFICATION,
                                name = "Верификация ценников",
                                orderInFavorites = 0,
                            ),
                        ),
                        otherProcesses = listOf(
                            UiProcess(
                                id = 2,
                                type = UiProcessType.RETURN_AND_RELOCATION,
                                name = "Возврат и перемещение",
                                orderInFavorites = null,
                            ),
                        ),
                        isEditMode = isEditMode,
                    )
                )
            ),
            onAddProcessToFavoriteClick = {},
            onRemoveProcessFromFavoriteClick = {},
            messageHostState = remember { UnaMessageHostState() },
            onEditModeClick = {},
            onApplyClick = {},
            onProcessClick = {},
            onProcessReorder = { _, _ -> },
            onRetryClick = {},
            onBackClick = {},
        )
    }
}
