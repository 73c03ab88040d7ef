/*
 * Shows the positions of a shipment document as a vertical pager of pages, with a collapsing top
 * bar that names the current product. The screen is built from its screen data, which is passed to
 * a view model resolved through Koin. The screen reads UI state, pager state and header text from
 * view-model flows, and sends user actions (page changes, removal, reasons, comments, stack and
 * package selection, back navigation) to the view model's handler. Several content composables
 * render different kinds of position. Parceling writes only the screen data, and the Creator
 * rebuilds the screen from it.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.core.parameter.parametersOf
import ru.x5.mrm.composeUiComponents.appBar.CollapsingAppTopBarState
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionRouteEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIState
import ru.x5.una.base.navigation.VMScreen

/**
 * The constructor takes the screen data, which is the only input this screen keeps, so it fully
 * defines the screen for the view model and for parceling.
 */
class ShipmentPositionScreen(private val screenData: ShipmentPositionScreenData) :
    VMScreen<ShipmentPositionUIEvent, ShipmentPositionUIState, ShipmentPositionRouteEvent>(R.string.title_shipment_position_screen) {
    /**
     * The getter calls getViewModel on every access and passes the screen data as a Koin
     * parameter, so the view model is created with the data for this screen.
     */
    override val viewModel: ShipmentPositionViewModel
        get() = getViewModel(
            parameters = { parametersOf(screenData) },
            clazz = ShipmentPositionViewModel::class,
        )

    @Composable
    override fun ScreenContent() {
        // The toolbar state and scroll behavior are created once per composition, so the scroll
        // connection passed to the Scaffold and the one used by the top bar are the same object.
        val toolbarState = rememberToolbarState()
        val scrollBehavior = remember { provideScrollBehavior() }

        // Pager state comes from a view-model flow rather than being remembered here, so the view
        // model decides the page count and can replace the state object.
        val pagerState = viewModel.pagerState.collectAsState().value

        val state = viewModel.uiState.collectAsState().value
        // The trash action appears only for a loaded list whose document position is not COLLECT;
        // in any other UI state it is hidden.
        val isVisibleTrash = when (state) {
            is ShipmentPositionUIState.List -> state.docPosition != DocPosition.COLLECT
            else -> false
        }

        val handler = viewModel.handler
        // Keyed on the pager state object, so the collector restarts if the view model emits a new
        // pager state. distinctUntilChanged reports each page only once, for example a swipe from
        // page 0 to 1 yields a single setCurrentPage(1).
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.distinctUntilChanged().collect { page ->
                handler.setCurrentPage(page)
            }
        }

        // nestedScroll feeds content scrolling into the top bar's scroll behavior, which lets the
        // header collapse while pages scroll; the container is transparent so the background
        // behind the screen shows through.
        Scaffold(
            modifier = Modifier
                .systemBarsPadding()
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = { TopBar(toolbarState, scrollBehavior, isVisibleTrash) },
            containerColor = Color.Transparent
        ) { innerPadding ->

            Box(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
            ) {
                // In any state other than List, and in a List with no positions, the Box stays
                // empty and no pager is drawn.
                if (state is ShipmentPositionUIState.List) {
                    val positions = state.positions
                    if (positions.isNotEmpty()) {
                        // Each page index is used directly as an index into positions, so the page
                        // count of the view model's pager state must not exceed positions.size.
                        // Swiping is enabled only when the page list state allows it.
                        VerticalPager(
                            modifier = Modifier.fillMaxSize(),
                            state = pagerState,
                            userScrollEnabled = state.uiPageListState.isPagerScrollable,
                        ) { index ->
                            PositionPage(
                                position = positions[index],
                                pageIndex = index,
                                isListBlocked = state.uiPageListState.isListBlocked,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles one route event: NavigateBack pops the navigation back stack. Other events pass
     * through the base handler's lambda with no branch here.
     */
    @Composable
    fun HandleRouteEvents() {
        super.HandleRouteEvents {
            when (it) {
                is ShipmentPositionRouteEvent.NavigateBack -> {
                    findNavigation().popBackStack()
                }
            }
        }
    }

    /**
     * Both the trailing delete button and the end action remove the product on the page that is
     * current at click time, because the lambdas read pagerState.currentPage when invoked rather
     * than when composed.
     */
    @Composable
    private fun TopBar(
        appBarState: CollapsingAppTopBarState,
        scrollBehavior: TopAppBarScrollBehavior,
        isVisibleTrash: Boolean
    ) {
        // The subtitle shows the vendor code from its own flow, so it updates independently of the
        // product name in the title.
        val vendorCode = viewModel.vendorCodeFlow.collectAsState().value
        val pagerState = viewModel.pagerState.collectAsState().value

        val handler = viewModel.handler
        CollapsingAppTopBar(
            state = appBarState,
            scrollBehavior = scrollBehavior,
            title = provideTextHeader1(
                viewModel.productNameFlow.collectAsState(""),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            ),
            subtitle = provideTextAction3(vendorCode),
            topCtaConfig = CtaConfig(
                visible = false,
                onClick = {},
            ),
            trailingCtaConfig = CtaConfig(
                visible = isVisibleTrash,
                icon = R.drawable.uds_ic_delete,
                text = null,
                onClick = { handler.removeProduct(pagerState.currentPage) },
            ),
            startActionContentDescription = stringResource(R.string.button_description_navigate_back),
            onStartActionClick = { handler.navigateBack() },
            endActionContentDescription = stringResource(R.string.button_description_remove),
            onEndActionClick = { handler.removeProduct(pagerState.currentPage) },
            modifier = Modifier.testTag(tag = ShipmentPositionTestConst.Header.DEFAULT_APP_BAR),
        )
    }

    /**
     * Footer with a single checkbox for small packages. It is checked whenever the position
     * already has small packages, and each toggle passes the new checked value together with the
     * position to the handler.
     */
    @Composable
    private fun PositionFooter(
        position: UiShipmentPosition,
        modifier: Modifier = Modifier,
    ) {
        val handler = viewModel.handler

        DependentCard(
            modifier = modifier.background(UIRootTheme.widget.background),
            primaryContent = {
                MeasureContent {
                    // The checkbox can be changed only for Package, Piece and NonMarkedPart
                    // positions; for other kinds it is shown disabled but still reflects
                    // packagesSmall.
                    UdsCheckboxLabelOldVersion(
                        text = stringResource(R.string.shipment_position_packages_small),
                        enabled = position is Package || position is Piece || position is NonMarkedPart,
                        checked = position.packagesSmall.isNotEmpty(),
                        onCheckedChange = {
                            handler.selectSmallPackages(it, position)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 12.dp),
                        textModifier = Modifier
                            .testTag(ShipmentPositionTestConst.Position.Footer.CHECKBOX_TEXT),
                        checkboxModifier = Modifier
                            .testTag(ShipmentPositionTestConst.Position.Footer.CHECKBOX_CONTROL),
                    )
                }
            }
        )
    }

    /**
     * Renders only the facts table, with no footer or marking-code section.
     */
    @Composable
    private fun DefaultPositionContent(position: UiShipmentPosition) {
        PositionFactsTable(position)
    }

    /**
     * The card for a veterinary-risk position. Its primary part edits the return reason and
     * comment. Its secondary part shows the marking-code list once the position has codes or has
     * been modified. The caller's footerVisibilityState is written whenever the marking-code
     * section reports a visibility change.
     */
    @Composable
    private fun VeterinaryRiskPositionContent(
        position: UiShipmentPosition.UiVeterinaryRiskPosition,
        footerVisibilityState: MutableState<Boolean>
    ) {
        val pagerState = viewModel.pagerState.collectAsState().value
        val state = viewModel.uiState.collectAsState().value
        // The dropdown is open only in a List state whose page list state says so; any other state
        // keeps it closed.
        val reasonDropdownExpanded = when (state) {
            is ShipmentPositionUIState.List -> state.uiPageListState.reasonDropdownExpanded
            else -> false
        }
        // rememberUpdatedState keeps one State object whose value tracks the latest flag, and
        // CardContent reads .value from it.
        val isReasonDropdownExpanded = rememberUpdatedState(reasonDropdownExpanded)

        val handler = viewModel.handler
        UdsDependentCardLarge(
            primaryContent = {
                MeasureContent {
                    // Dismissing the dropdown and pressing its toggle both call
                    // toggleReasonDropdownExpanded, so the handler owns the open and closed flag.
                    CardContent(
                        position = position,
                        reasonDropdownExpanded = isReasonDropdownExpanded.value,
                        onDismissRequest = { handler.toggleReasonDropdownExpanded() },
                        setReason = {
                            handler.setReason(
                                position = position,
                                reason = it,
                            )
                        },
                        setComment = {
                            handler.setComment(
                                position = position,
                                comment = it,
                            )
                        },
                        toggleReasonDropdown = { handler.toggleReasonDropdownExpanded() },
                    )
                }
            },
            secondaryContent = {
                var previousSize by remember { mutableStateOf(position.ids.size) }
                val isListShown by remember {
                    // Re-evaluates when the snapshot state it reads changes and records the
                    // current id count as previousSize for the next evaluation.
                    derivedStateOf {
                        // Example: with no ids and modified false the list stays hidden. After a
                        // first code is scanned, ids has one entry and the first branch shows the
                        // list.
                        val value = when {
                            position.ids.isNotEmpty() -> true
                            position.modified -> true
                            previousSize == 1 && position.ids.size > 1 -> true
                            else -> false
                        }
                        previousSize = position.ids.size
                        value
                    }
                }
                if (isListShown) {
                    val state = viewModel.uiState.collectAsState().value
                    // Mode comes from the current UI state, which may be any variant, and is
                    // passed to both the section and its action. The action also gets the current
                    // page index so it targets the position on screen.
                    MarkingCodesSection(
                        markingCodes = position.ids,
                        mode = state.mode,
                        onVisibilityChange = { footerVisibilityState.value = it },
                        action = {
                            MarkingCodesAction(
                                modifier = Modifier
                                    .padding(top = 16.dp, bottom = 16.dp, end = 16.dp)
                                    .height(IntrinsicSize.Max),
                                miniScannerCard = {

                                },
                                empty = position.ids.isEmpty(),
                                positionIndex = pagerState.currentPage,
                                mode = state.mode,
                                viewModel = viewModel
                            )
                        }
                    )
                }
            },
            modifier = Modifier.testTag(ShipmentPositionTestConst.Position.CARD_VETERINARY_RISK)
        )
    }

    /**
     * For a position split into stacks, shows the position facts in one card. A second, expandable
     * card lists one checkbox per stack.
     */
    @Composable
    private fun VeterinaryRiskPositionWithStacksContent(
        position: UiShipmentPosition.UiVeterinaryRiskPositionWithStacks
    ) {
        UdsCard(modifier = UIRootTheme.widget.elevation.elevation1) {
            // useTile = false shows the facts in their non-tile layout inside the card.
            PositionFacts(
                position = position.position,
                useTile = false
            )
        }

        val handler = viewModel.handler
        // The header shows the stack count and the sum of stack quantities. For example, stacks of
        // 2 and 3 give a total of 5.
        UdsCard(modifier = UIRootTheme.widget.elevation.elevation1) {
            UdsExpandableLabel(
                modifier = Modifier.fillMaxWidth(),
                labelPadding = PaddingValues(16.dp),
                contentAlignment = Alignment.CenterStart,
                label = {
                    LargeHeadedRow(
                        modifier = Modifier.fillMaxWidth(),
                        items = persistentListOf(
                            Primary(
                                text = provideTextHeader3(
                                    text = stringResource(R.string.shipment_position_stacks, position.stacks.size),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                ),
                            ),
                            End(
                                value = stringResource(R.string.details_position_selected, position.stacks.size.toString()),
                                label = stringResource(R.string.shipment_position_total, position.stacks.sumOf { it.quantity }.toString()),
                            ),
                        ),
                    )
                },
            ) {
                // A checkbox is checked when its stack is in selectedStacks. The new checked value
                // is ignored, and the handler gets only the position and the tapped stack.
                position.stacks.forEach {
                    UdsCheckboxLabelOldVersion(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        text = stringResource(R.string.position_stack, it.quantity),
                        checked = it in position.selectedStacks,
                        onCheckedChange = { _ -> handler.setStackSelected(position, it) },
                        mainWeight = 1f
                    )
                }
            }
        }
    }

    /**
     * A lazy column for unmarked alcohol with three items: the facts card, an optional emulation
     * banner, and the card for the single stack. The stack card appears only while the position
     * holds a stack.
     */
    @Composable
    private fun UnmarkedAlcoholPositionContent(position: UiShipmentPosition.UiUnmarkedAlcoholPosition) {
        val handler = viewModel.handler
        val state = viewModel.uiState.collectAsState().value
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
        ) {
            item {
                UdsCard(modifier = UIRootTheme.widget.elevation.elevation1) {
                    PositionFacts(
                        position = position.position,
                        useTile = false,
                    )
                }
            }

            // The banner item is added only while the UI state reports the emulation banner as
            // visible.
            if (state.isEmulationBannerVisible) {
                item {
                    UdsBanner(
                        modifier = Modifier.padding(top = 8.dp),
                        text = provideTextForContentSpecial1(
                            text = stringResource(id = R.string.position_stack_alcohol_idt_banner_title)
                        ),
                    )
                }
            }

            // The stack is read while the list content is built, so a null value leaves out the
            // whole stack card.
            val stack = position.stack.value
            if (stack != null) {
                item {
                    UdsCard(modifier = UIRootTheme.widget.elevation.elevation1) {
                        UdsExpandableLabel(
                            modifier = Modifier.fillMaxWidth(),
                            labelPadding = PaddingValues(16.dp),
                            contentAlignment = Alignment.CenterStart,
                            label = {
                                LargeHeadedRow(
                                    modifier = Modifier.fillMaxWidth(),
                                    items = persistentListOf(
                                        Primary(
                                            text = provideTextHeader3(
                                                text = stringResource(R.string.shipment_position_stacks, 1),
                                                maxLines = 1,
                                                overflow = TextOverflow.Ellipsis,
                                            ),
                                        ),
                                        End(
                                            value = stringResource(R.string.details_position_selected, 1.toString()),
                                            label = stringResource(R.string.shipment_position_total, stack.quantity.toString()),
                                        ),
                                    ),
                                )
                            },
                        ) {
                            // The checkbox is always shown checked. Any tap calls setStackSelected
                            // with false for this stack.
                            UdsCheckboxLabelOldVersion(
                                modifier = Modifier
                                    .padding(16.dp)
                                    .fillMaxWidth(),
                                mainWeight = 1f,
                                text = stringResource(R.string.position_stack, stack.quantity),
                                checked = true,
                                onCheckedChange = { handler.setStackSelected(position, stack, false) }
                            )
                        }
                    }
                }
            }
        }
    }

    // Only the screen data is parceled; the screen is rebuilt from it in Creator.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Creator reads exactly one ShipmentPositionScreenData from the parcel, so nothing else
        // may be written here, or reading back would misalign.
        screenData.writeToParcel(dest, flags)
    }

    /**
     * Rebuilds the screen by reading the screen data with its own CREATOR and passing it to the
     * constructor.
     */
    class Creator : Parcelable.Creator<ShipmentPositionScreen> {
        override fun createFromParcel(parcel: Parcel): ShipmentPositionScreen {
            return ShipmentPositionScreen(
                ShipmentPositionScreenData.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of the requested size whose entries are all null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<ShipmentPositionScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ShipmentPositionScreen> = Creator()
    }
}
