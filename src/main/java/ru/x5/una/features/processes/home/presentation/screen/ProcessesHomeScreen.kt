/*
 * Shows a pull-to-refresh list of available processes and turns each effect from the view model
 * into either the launch of a separate Android activity or a push or pop on the stack navigator.
 * Content reads state from ProcessesHomeViewModel, forwards clicks, refresh gestures and resume as
 * events, and handles the effects that come back. ScreenContent picks the top and bottom bars from
 * canGoBack, keeps the refresh indicator in step with isRefreshing, and shows an empty state only
 * when the list is known and empty. ProcessListItem shapes each cell by its position so the rows
 * read as one rounded group. The screen is Parcelable and stores only canGoBack.
 */
package ru.x5.una.features.processes.home.presentation.screen

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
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
import ru.x5.mrm.navigation.ResumeEffect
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
import ru.x5.una.features.processes.home.presentation.screen.model.ProcessesHomeUiEffect
import ru.x5.una.features.processes.home.presentation.screen.model.ProcessesHomeUiEvent
import ru.x5.una.features.processes.home.presentation.screen.model.ProcessesHomeUiState
import ru.x5.una.features.processes.personalsales.presentation.personalSalesScreen
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.una.features.processes.common.ui.ProcessListCell
import ru.x5.una.features.processes.common.ui.model.UiProcess
import ru.x5.una.features.processes.common.ui.model.UiProcessType
import ru.x5.una.features.processes.home.presentation.R
import ru.x5.una.ui.components.appBar.UnaCenterAlignedTopAppBar
import ru.x5.una.ui.components.appBar.UnaTopAppBar
import ru.x5.una.ui.components.appBar.UnaTopAppBarDefaults
import ru.x5.una.ui.components.appBar.stub.UnaStubBottomBar
import ru.x5.una.ui.components.emptyState.UnaEmptyState
import ru.x5.una.ui.components.progress.UnaPullToRefreshBox
import ru.x5.una.ui.components.scaffold.UnaScaffold
import ru.x5.una.ui.utils.shape.onlyBottom
import ru.x5.una.ui.utils.shape.onlyTop

/**
 * Экран "Процессы".
 */
class ProcessesHomeScreen(private val canGoBack: Boolean) : ScreenMVI<ProcessesHomeUiState, ProcessesHomeUiEvent, ProcessesHomeUiEffect>() {

    /**
     * The view model comes from viewModel(), so the instance is tied to the current
     * ViewModelStoreOwner and is reused across recompositions instead of being recreated.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<ProcessesHomeUiState, ProcessesHomeUiEvent, ProcessesHomeUiEffect> =
        viewModel<ProcessesHomeViewModel>()

    @Composable
    override fun Content(uiState: State<ProcessesHomeUiState>) {
        // The navigator and the activity are read here, during composition, so the effect handler
        // below can use them when an effect arrives.
        val navigator = LocalStackNavigator.currentOrThrow
        val context = LocalContext.current
        val activity = context.getActivity()

        // Each effect maps to one action. Most start an activity from the host activity with an
        // explicit Intent, while PersonalSales and Back stay inside the stack navigator.
        UiEffect {
            when (it) {
                ProcessesHomeUiEffect.Acceptance -> activity.startActivity(
                    Intent(activity, AcceptanceActivity::class.java)
                )

                ProcessesHomeUiEffect.ActsDisagreement -> activity.startActivity(
                    Intent(
                        activity,
                        ActsDisagreementActivity::class.java
                    )
                )

                ProcessesHomeUiEffect.ExpirationDatesCalculator -> activity.startActivity(
                    Intent(
                        activity,
                        ExpirationCalculatorActivity::class.java
                    )
                )

                ProcessesHomeUiEffect.CheckExpirationDates -> {
                }

                // FivePost gets its Intent from FivePostActivity.getLaunchIntent instead of
                // building it here, so whatever that factory puts in the Intent is used as is.
                ProcessesHomeUiEffect.FivePost -> {
                    activity.startActivity(
                        FivePostActivity.getLaunchIntent(activity)
                    )
                }

                ProcessesHomeUiEffect.InnerMarking -> activity.startActivity(
                    Intent(activity, InnerMarkingActivity::class.java)
                )

                ProcessesHomeUiEffect.Inventory -> activity.startActivity(
                    Intent(activity, InventoryActivity::class.java)
                )

                ProcessesHomeUiEffect.MainCashBox -> activity.startActivity(
                    Intent(activity, CashBoxChooserActivity::class.java)
                )

                ProcessesHomeUiEffect.BasketProducts -> activity.startActivity(
                    Intent(activity, BasketProductsActivity::class.java)
                )

                ProcessesHomeUiEffect.ManageRc -> activity.startActivity(
                    Intent(activity, ManageRcActivity::class.java)
                )

                ProcessesHomeUiEffect.Manufacture -> activity.startActivity(
                    Intent(activity, ManufactureActivity::class.java)
                )

                ProcessesHomeUiEffect.Markdown -> activity.startActivity(
                    Intent(activity, MarkdownActivity::class.java)
                )

                ProcessesHomeUiEffect.MarkdownIndigo -> activity.startActivity(
                    Intent(
                        activity,
                        MarkdownIndigoApplicationListActivity::class.java
                    )
                )

                ProcessesHomeUiEffect.PalletSortingRc -> activity.startActivity(
                    Intent(activity, PalletSortingRcActivity::class.java)
                )

                ProcessesHomeUiEffect.PlanogramList -> activity.startActivity(
                    Intent(activity, PlanogramListActivity::class.java)
                )

                // PostProducts opens LayoutActivity and PostRc opens LayoutRcActivity, so the
                // effect names do not match the activity names.
                ProcessesHomeUiEffect.PostProducts -> activity.startActivity(
                    Intent(activity, LayoutActivity::class.java)
                )

                ProcessesHomeUiEffect.PostRc -> activity.startActivity(
                    Intent(activity, LayoutRcActivity::class.java)
                )

                ProcessesHomeUiEffect.PriceTagsVerification -> activity.startActivity(
                    Intent(
                        activity,
                        PriceTagVerificationActivity::class.java
                    )
                )

                ProcessesHomeUiEffect.PromoList -> activity.startActivity(
                    Intent(activity, PromoCalendarActivity::class.java)
                )

                ProcessesHomeUiEffect.QualityHour -> activity.startActivity(
                    Intent(activity, QualityHourActivity::class.java)
                )
                ProcessesHomeUiEffect.ReturnAndRelocation -> activity.startActivity(
                    Intent(activity, ReturnAndRelocationActivity::class.java)
                )

                ProcessesHomeUiEffect.SealControl -> activity.startActivity(
                    Intent(activity, SealControlActivity::class.java)
                )

                ProcessesHomeUiEffect.ShopEquipmentRegistry -> activity.startActivity(
                    Intent(
                        activity,
                        EquipmentListActivity::class.java
                    )
                )

                ProcessesHomeUiEffect.WriteOffGk -> activity.startActivity(
                    Intent(activity, WriteOffGkActivity::class.java)
                )

                // WriteOffMrm opens WriteOffActivity, while WriteOffGk above has its own activity.
                ProcessesHomeUiEffect.WriteOffMrm -> activity.startActivity(
                    Intent(
                        activity,
                        WriteOffActivity::class.java
                    )
                )

                // Unlike the other effects, PersonalSales pushes a new node onto the same stack
                // navigator, so no new activity is started.
                ProcessesHomeUiEffect.PersonalSales -> {
                    navigator.push(personalSalesScreen())
                }

                // Back removes the current node from the stack navigator.
                ProcessesHomeUiEffect.Back -> {
                    navigator.pop()
                }
            }
        }

        // Resume is posted through ResumeEffect, so the view model learns each time that effect
        // fires, for example when the user comes back from one of the activities started above.
        ResumeEffect {
            postUiEvent(ProcessesHomeUiEvent.Resume)
        }

        // ScreenContent only receives lambdas that post events, so every decision stays in the
        // view model and the composable handles layout only.
        UnaTheme {
            ScreenContent(
                canGoBack = canGoBack,
                state = uiState,
                onProcessClick = { postUiEvent(ProcessesHomeUiEvent.ProcessClick(it)) },
                onRefreshStateChange = { postUiEvent(ProcessesHomeUiEvent.RefreshChange(it)) },
                onBackClick = { postUiEvent(ProcessesHomeUiEvent.BackClick) }
            )
        }
    }

    /**
     * Zero tells Android the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Only canGoBack is written, as 1 or 0. Creator.createFromParcel must read the same single int
     * in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (canGoBack) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field. Android's Parcelable mechanism looks up that
         * field when it restores the screen.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProcessesHomeScreen> = Creator()
    }

    class Creator : Parcelable.Creator<ProcessesHomeScreen> {
        /**
         * Any nonzero int restores canGoBack as true. That matches writeToParcel, which writes 1
         * for true and 0 for false.
         */
        override fun createFromParcel(parcel: Parcel): ProcessesHomeScreen = ProcessesHomeScreen(
            canGoBack = parcel.readInt() != 0
        )

        /**
         * newArray returns an array of the requested size filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<ProcessesHomeScreen?> = arrayOfNulls(size)
    }
}

/**
 * With the default false the screen is the root variant: a centred title, no back arrow, no stub
 * bottom bar, and extra bottom padding for the navigation bar.
 */
fun screenProcessesHome(canGoBack: Boolean = false): NavigationNode {
    return ProcessesHomeScreen(canGoBack = canGoBack)
}

@Composable
private fun ScreenContent(
    canGoBack: Boolean,
    state: State<ProcessesHomeUiState>,
    onProcessClick: (type: UiProcessType) -> Unit,
    onRefreshStateChange: (refreshing: Boolean) -> Unit,
    onBackClick: () -> Unit,
) {
    val uiState by state

    // One pinned scroll behavior is shared by the top app bar and the LazyColumn's nestedScroll,
    // so list scrolling is reported to the bar.
    val topAppBarScrollBehavior = UnaTopAppBarDefaults.pinnedScrollBehavior()

    // The pull-to-refresh state is remembered across recompositions. It is moved both by the
    // user's gesture and by the LaunchedEffect below.
    val pullToRefreshState = rememberPullToRefreshState()

    UnaScaffold(
        topBar = {
            if (canGoBack) {
                // With canGoBack true, the bar shows a back arrow that calls onBackClick. The
                // arrow has no content description.
                UnaTopAppBar(
                    title = AnnotatedString(stringResource(R.string.features_processes_home__screen_title)),
                    navigationIcon = {
                        IconButton(onClick = onBackClick) {
                            UnaTheme.icons.x24.arrowBack.Icon(contentDescription = null)
                        }
                    },
                    scrollBehavior = topAppBarScrollBehavior,
                )
            } else {
                // Without back navigation the title is centred and no navigation icon is shown.
                UnaCenterAlignedTopAppBar(
                    title = AnnotatedString(stringResource(R.string.features_processes_home__screen_title)),
                    scrollBehavior = topAppBarScrollBehavior,
                )
            }
        },
        bottomBar = {
            if (canGoBack) {
                // The stub bottom bar appears only when canGoBack is true. In the other case the
                // list adds navigationBarHeight to its bottom padding instead.
                UnaStubBottomBar()
            }
        }
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Keyed on isRefreshing, the effect restarts every time the flag changes. True
            // animates the indicator to its threshold, and false hides it on the Main dispatcher,
            // so the indicator follows the view model even when refresh was not started by a pull.
            LaunchedEffect(uiState.isRefreshing) {
                if (uiState.isRefreshing) pullToRefreshState.animateToThreshold()
                else withContext(Dispatchers.Main) { pullToRefreshState.animateToHidden() }
            }

            // The pull gesture only reports true. isRefreshing returns to false only when the view
            // model changes the state.
            UnaPullToRefreshBox(
                isRefreshing = uiState.isRefreshing,
                onRefresh = { onRefreshStateChange(true) },
                modifier = Modifier.fillMaxSize(),
                state = pullToRefreshState,
                topPadding = it.calculateTopPadding()
            ) {
                // The padding merges the scaffold insets with extra space. Example: with a
                // scaffold bottom of 0, dp16 of 16 and canGoBack false, the bottom is 16 plus
                // navigationBarHeight. With canGoBack true it is just 16, because the stub bottom
                // bar already takes up that space.
                val contentPadding = PaddingValues(
                    top = it.calculateTopPadding() + UnaTheme.dimens.offset.dp16,
                    start = it.calculateStartPadding(LocalLayoutDirection.current),
                    end = it.calculateEndPadding(LocalLayoutDirection.current),
                    bottom = it.calculateBottomPadding() +
                        UnaTheme.dimens.offset.dp16 +
                        if (canGoBack) 0.dp else UnaTheme.dimens.size.navigationBarHeight
                )

                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
                    contentPadding = contentPadding
                ) {
                    // A null process list is drawn as no rows. Since the empty state below also
                    // needs a non-null list, null leaves the area blank.
                    val items = uiState.processes.orEmpty()

                    // Rows are keyed by the process type's name. LazyColumn throws on duplicate
                    // keys, so each type may appear only once in the list. Stable keys also let
                    // animateItem follow a row when the list changes.
                    itemsIndexed(
                        items = items,
                        key = { _, item -> item.type.name }
                    ) { index, item ->
                        ProcessListItem(
                            item = item,
                            index = index,
                            totalSize = items.size,
                            onClick = { process -> onProcessClick(process) }
                        )
                    }
                }
            }

            // The empty state is drawn over the list in the same Box and is visible only when
            // processes is non-null and empty. Its bottom padding always adds navigationBarHeight,
            // whatever the value of canGoBack.
            UnaEmptyState(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        paddingValues = PaddingValues(
                            start = it.calculateStartPadding(LocalLayoutDirection.current),
                            top = it.calculateTopPadding(),
                            end = it.calculateEndPadding(LocalLayoutDirection.current),
                            bottom = it.calculateBottomPadding() + UnaTheme.dimens.size.navigationBarHeight
                        )
                    ),
                visible = uiState.processes?.isEmpty() == true,
                title = AnnotatedString(stringResource(R.string.features_processes_home__no_available_processes)),
                icon = UnaTheme.icons.x24.boxArrows,
            )
        }
    }
}

@Composable
private fun LazyItemScope.ProcessListItem(
    onClick: (process: UiProcessType) -> Unit,
    item: UiProcess,
    index: Int,
    totalSize: Int,
) {
    // animateItem is only available inside LazyItemScope, which is why this function is an
    // extension on that scope. It animates a row's placement when the keyed list changes.
    Column(
        modifier = Modifier
            .animateItem()
            .fillMaxWidth()
            .padding(horizontal = UnaTheme.dimens.offset.side),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val type = item.type

        // The shape follows the row's position so the whole list forms one rounded block. For one
        // item the cell is fully rounded. For three items, index 0 is rounded on top, index 1 is
        // rectangular and index 2 is rounded at the bottom.
        val shape = when {
            totalSize == 1 -> UnaTheme.shapes.medium
            index == 0 -> UnaTheme.shapes.medium.onlyTop()
            index == totalSize - 1 -> UnaTheme.shapes.medium.onlyBottom()
            else -> RectangleShape
        }

        ProcessListCell(
            name = AnnotatedString(item.name),
            processType = type,
            shape = shape,
            onClick = { onClick(item.type) }
        )

        // A divider follows every row except the last. It is wrapped in a Box with the surface
        // color so the inset area matches the cells, and it starts after twice the cell content
        // padding plus one icon width.
        if (index != totalSize - 1) {
            Box(Modifier.background(UnaTheme.colors.surface)) {
                HorizontalDivider(
                    modifier = Modifier.padding(
                        start = UnaTheme.dimens.offset.listCellContentPadding * 2 +
                            UnaTheme.dimens.size.icon
                    ),
                    color = UnaTheme.colors.divider
                )
            }
        }
    }
}
