/*
 * Draws a block with a fixed header (a title and an "all" button), followed by a body that
 * switches between an error panel with a retry button, eight shimmer placeholders and a two-column
 * grid of process cards. The component's uiState is read once per recomposition and passed into
 * the stateless ProcessesBlockComponentContent. Clicks go back to the component as intents. The
 * component answers with NavigateToProcessScreen effects, and contentEffect turns each one into a
 * RootNavigation or Una router call. Both icon() and contentEffect branch on UiProcessType with no
 * else branch, so a new type needs a branch in each.
 */
package ru.x5.dalnetra.aura.features.main.processes.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.koinInject
import aura.features.main.processes.presentation.generated.resources.Res
import aura.features.main.processes.presentation.generated.resources.all
import aura.features.main.processes.presentation.generated.resources.processes
import aura.features.main.processes.presentation.generated.resources.load_processes_error
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.card.HaloProcessCard
import ru.x5.dalnetra.aura.common.ui.ds.components.card.HaloProcessCardDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.StateCrossfade
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.PriceX
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowExport
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Attach
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.BoxClosed2
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.BoxX
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CalendarClock
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CalendarExclamation
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CalendarPercent
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Cass
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ChevronRight
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ClockSandclock
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CookCap
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.DTO
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Exclamation
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.FivePost
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.LabelPercentOutlined
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.LeftRight
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.LockpadCheck
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MarkDatamatrix
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MarkDatamatrixCheck
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Money
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PriceTag
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PriceTagDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Question
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Robot
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ShelfPlanogram2
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ShelfPlanogram3
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ShelfPlanogram4
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ShieldCheck
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ShoppingCart
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Truck
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.main.processes.presentation.model.UiProcess
import ru.x5.dalnetra.aura.features.main.processes.presentation.model.UiProcessType
import ru.x5.dalnetra.aura.features.main.processes.presentation.model.UiProcesses
import ru.x5.dalnetra.mrm_una.bridge.router.UnaRouter
import ru.x5.dalnetra.mrm_una.bridge.router.rememberUnaRouter
import ru.x5.dalnetra.aura.common.navigation.mgk.MgkRoute
import ru.x5.dalnetra.aura.common.navigation.sap.SapRoute
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.features.common.featureflags.AuraFeatures
import ru.x5.dalnetra.features.allprocesses.domain.model.AllProcessesAuraFeatures
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * Deeplink passed to the Una home screen when PERSONAL_SALES is clicked, which is the only branch
 * in contentEffect that calls openUnaHome.
 */
private const val DEEPLINK_PERSONAL_SALES: String =
    "app://retail.example/personal_sales"

/**
 * Entry point bound to the component: it wires the component's state, intents and effects to the
 * stateless content below, resolving its navigation dependencies inside the composition.
 */
@Composable
fun ProcessesBlockComponent.Content(
    modifier: Modifier = Modifier,
) {
    // uiState, postIntent and UiEffect are used unqualified inside this block, so they come from
    // the scope MviComponentContent opens for this component.
    MviComponentContent(this) {
        val unaRouter = rememberUnaRouter()
        // Both RootNavigation and FeatureFlags are resolved from Koin at composition. Each branch
        // of contentEffect uses one of the three dependencies obtained here.
        val navigator = koinInject<RootNavigation>()
        val featureFlags = koinInject<FeatureFlags>()
        // Keying remember on all three dependencies hands UiEffect the same handler across
        // recompositions, and builds a new one only when the router, navigator or flags instance
        // changes.
        UiEffect(
            remember(navigator, featureFlags, unaRouter) {
                contentEffect(navigator, featureFlags, unaRouter)
            },
        )

        // The state is taken once here and forwarded, so the content function never touches the
        // component and can be driven by a plain state value, as the previews do.
        val state = uiState.value
        // Each callback only posts an intent. A card click carries just the process type, which
        // comes back later as the type inside a NavigateToProcessScreen effect.
        ProcessesBlockComponentContent(
            state = state,
            onAllProcessesClick = { postIntent(ProcessesBlockComponent.Intent.AllProcessesClicked) },
            onProcessClick = { postIntent(ProcessesBlockComponent.Intent.ProcessCardClicked(it)) },
            onRetryLoadingClick = { postIntent(ProcessesBlockComponent.Intent.RetryLoadingClicked) },
            modifier = modifier,
        )
    }
}

/**
 * Stateless rendering of the block. It needs the current state and three click callbacks, and it
 * holds no state of its own, so the same inputs always produce the same tree.
 */
@Composable
fun ProcessesBlockComponentContent(
    state: ProcessesBlockComponent.State,
    onAllProcessesClick: () -> Unit,
    onProcessClick: (UiProcessType) -> Unit,
    onRetryLoadingClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The vertical m6 padding wraps the header and body together. Horizontal insets are set
    // separately on the header row and on the crossfade, both m8, so the cards line up with the
    // title.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .padding(vertical = HaloTheme.spacings.m6),
    ) {
        // Заголовок, всегда отображается
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m2),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title gets weight(1f), so the button on the right is measured at its own size
            // first. A long title then shrinks to the remaining width and is cut to one line with
            // an ellipsis.
            Text(
                text = stringResource(Res.string.processes),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleExtraLarge,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The test tag gives UI tests a stable handle on the "all" button. The chevron has a
            // null contentDescription, so accessibility services read only the button's text.
            HaloSecondarySmallButton(
                onClick = onAllProcessesClick,
                modifier = Modifier.testTag("ProcessesBlockComponent_ButtonAll"),
                trailingContent = {
                    Icon(
                        imageVector = HaloIcons.X24.ChevronRight,
                        contentDescription = null,
                    )
                },
            ) {
                Text(text = stringResource(Res.string.all))
            }
        }

        // The m6 gap separates the header from whichever body the crossfade shows, and it stays in
        // place in all three states.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))

        // The lambda's own state parameter shadows the function's state, so each branch renders
        // the value StateCrossfade passes in, not the outer argument.
        StateCrossfade(
            targetState = state,
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8)
        ) { state ->
            when (state) {
                is ProcessesBlockComponent.State.Error -> {
                    // Modifier order matters here. The clip comes before the background so the
                    // fill takes the xxLarge shape, and padding comes last so m12 insets the
                    // content inside the filled area. The retry button invokes
                    // onRetryLoadingClick.
                    HaloErrorState(
                        text = stringResource(Res.string.load_processes_error),
                        onButtonClick = onRetryLoadingClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(HaloTheme.shapes.xxLarge)
                            .background(HaloTheme.colors.surfaceContainerLow)
                            .padding(HaloTheme.spacings.m12)
                    )
                }

                is ProcessesBlockComponent.State.Loading -> {
                    // Loading shows a fixed set of placeholders, not a count based on any previous
                    // result.
                    ShimmerCards()
                }

                is ProcessesBlockComponent.State.Success -> {
                    // Only Success carries data. Its processes are handed on together with the
                    // click callback and nothing else.
                    ProcessContent(
                        processes = state.processes,
                        onProcessClick = onProcessClick
                    )
                }
            }
        }
    }
}

/**
 * Lays out every process as a card in a two-column grid that does not scroll itself. Rows come to
 * ceil(n / 2): 8 items give 4 rows, and 7 items give 4 rows with a single card in the left column
 * of the last row.
 */
@Composable
private fun ProcessContent(
    processes: UiProcesses,
    onProcessClick: (UiProcessType) -> Unit,
) {
    // The 25000.dp cap gives the lazy grid a finite height bound even when an unbounded vertical
    // parent measures this block. Compose lazy layouts reject an infinite maximum height. With
    // user scrolling off, the grid can only grow up to that cap.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        // Bounded max height for a non-scrolling grid
        modifier = Modifier.heightIn(max = 25000.dp),
        userScrollEnabled = false,
    ) {
        // Items are keyed by position only, because no key lambda is passed.
        items(processes.items) { process ->
            ProcessCard(
                process = process,
                onProcessClick = onProcessClick
            )
        }
    }
}

/**
 * Loading skeleton that reuses ProcessContent's grid settings (two columns, m2 spacing, same
 * height cap, no scrolling), so its layout matches the loaded cards.
 */
@Composable
private fun ShimmerCards() {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        // Bounded max height for a non-scrolling grid
        modifier = Modifier.heightIn(max = 25000.dp),
        userScrollEnabled = false,
    ) {
        // Eight placeholders in two columns form 4 rows.
        items(8) { ShimmerClickableCard() }
    }
}

/**
 * One process card. The click reports only process.type, so the receiver cannot tell apart two
 * processes that share a type.
 */
@Composable
private fun ProcessCard(
    modifier: Modifier = Modifier,
    process: UiProcess,
    onProcessClick: (UiProcessType) -> Unit,
) {
    // The notification pin appears only when hasNotification is true. The icon comes from the type
    // through icon(), so every process of a given type shows the same icon whatever its name.
    HaloProcessCard(
        onClick = { onProcessClick(process.type) },
        iconProperties = HaloProcessCardDefaults.iconProperties(
            icon = process.type.icon(),
            showPin = process.hasNotification,
        ),
        modifier = modifier,
    ) {
        // The name can take at most 2 lines before it is cut with an ellipsis.
        Text(
            text = process.name,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Static placeholder in the shape of a card: a round placeholder on the left and a text-bar
 * placeholder filling the rest of the row. It has no click handling.
 */
@Composable
private fun ShimmerClickableCard(modifier: Modifier = Modifier) {
    // The clip comes before the background so the fill gets the large shape. fillMaxWidth makes
    // each placeholder take its whole grid cell, and the m6 padding insets the contents.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .clip(HaloTheme.shapes.large)
            .background(HaloTheme.colors.surfaceContainerLow)
            .fillMaxWidth()
            .padding(
                PaddingValues(
                    horizontal = HaloTheme.spacings.m6,
                    vertical = HaloTheme.spacings.m6,
                ),
            ),
    ) {
        // An empty Surface whose only job is to carry a circular placeholder. Its size comes from
        // whatever the Surface measures to, since no size modifier is set.
        Surface(
            modifier = Modifier
                .placeholder(
                    visible = true,
                    shape = CircleShape,
                    padding = PaddingValues(HaloTheme.spacings.m0),
                ),
        ) {}
        // The m6 gap between the round placeholder and the bar.
        Spacer(modifier = Modifier.width(HaloTheme.spacings.m6))
        // weight(1f) gives the bar all the width left after the circle and gap, and its height is
        // fixed at m6. The end padding comes before placeholder, so the drawn bar stops m2 short
        // of the card's inner edge.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .height(HaloTheme.spacings.m6)
                .padding(end = HaloTheme.spacings.m2)
                .placeholder(
                    visible = true,
                    shape = CircleShape,
                    padding = PaddingValues(HaloTheme.spacings.m0),
                )
        )
    }
}

/**
 * Maps each process type to its card icon. Because the when is returned as a value with no else
 * branch, adding a UiProcessType stops this from compiling until it gets an icon.
 */
@Suppress("LongMethod")
@Composable
private fun UiProcessType.icon(): ImageVector {
    return when (this) {
        UiProcessType.QUALITY_HOUR -> HaloIcons.X24.ClockSandclock
        UiProcessType.MARKDOWN -> HaloIcons.X24.LabelPercentOutlined
        UiProcessType.WRITE_OFF -> HaloIcons.X24.BoxX
        // OS_WRITE_OFF is the one branch here that takes an icon from the X16 set. Every other
        // branch uses X24.
        UiProcessType.OS_WRITE_OFF -> HaloIcons.X16.PriceX
        UiProcessType.APPEALS_TO_GOVERNMENT -> HaloIcons.X24.ShieldCheck
        UiProcessType.MARKDOWN_INDIGO -> HaloIcons.X24.PriceTagDown
        UiProcessType.INVENTORY -> HaloIcons.X24.BoxClosed2
        UiProcessType.ACTS_DISAGREEMENT -> HaloIcons.X24.Exclamation
        // Some types share an icon, so the icon alone does not identify a type. Exclamation,
        // ArrowExport, Cass, Truck and LabelPercentOutlined each serve a pair of types.
        UiProcessType.GK_ACTS_DISAGREEMENT -> HaloIcons.X24.Exclamation
        UiProcessType.SEAL_CONTROL -> HaloIcons.X24.LockpadCheck
        UiProcessType.PLANOGRAM_LIST -> HaloIcons.X24.ShelfPlanogram3
        UiProcessType.MANUFACTURE -> HaloIcons.X24.CookCap
        UiProcessType.FIVE_POST -> HaloIcons.X24.FivePost
        UiProcessType.PALLET_SORTING_RC -> HaloIcons.X24.LeftRight
        UiProcessType.MANAGE_RC -> HaloIcons.X24.ShoppingCart
        UiProcessType.INNER_MARKING -> HaloIcons.X24.MarkDatamatrix
        UiProcessType.RETURN_AND_RELOCATION -> HaloIcons.X24.ArrowExport
        UiProcessType.GK_RETURN_AND_RELOCATION -> HaloIcons.X24.ArrowExport
        UiProcessType.MAIN_CASH_BOX -> HaloIcons.X24.Cass
        UiProcessType.GK_MAIN_CASH_BOX -> HaloIcons.X24.Cass
        UiProcessType.GK_ITEM_STORAGES -> HaloIcons.X24.ShelfPlanogram2
        // ShoppingCart is used for three types: MANAGE_RC, BASKET_PRODUCTS and POST_RC.
        UiProcessType.BASKET_PRODUCTS -> HaloIcons.X24.ShoppingCart
        UiProcessType.EXPIRATION_DATES_CALCULATOR -> HaloIcons.X24.CalendarClock
        UiProcessType.PERSONAL_SALES -> HaloIcons.X24.Money
        UiProcessType.SHOP_EQUIPMENT_REGISTRY -> HaloIcons.X24.DTO
        UiProcessType.PROMO_LIST -> HaloIcons.X24.CalendarPercent
        UiProcessType.PRICE_TAGS_VERIFICATION -> HaloIcons.X24.PriceTag
        UiProcessType.POST_RC -> HaloIcons.X24.ShoppingCart
        UiProcessType.ACCEPTANCE -> HaloIcons.X24.Truck
        UiProcessType.GK_ACCEPTANCE -> HaloIcons.X24.Truck
        UiProcessType.GK_MARKDOWN -> HaloIcons.X24.LabelPercentOutlined
        UiProcessType.POST_PRODUCTS -> HaloIcons.X24.ShelfPlanogram4
        UiProcessType.ORDERING_SUPPLIES -> HaloIcons.X24.Attach
        UiProcessType.ORDERING_CAPEX -> HaloIcons.X24.Robot
        UiProcessType.CHECK_EXPIRATION_DATES -> HaloIcons.X24.CalendarExclamation
        UiProcessType.MARKING_CHECK -> HaloIcons.X24.MarkDatamatrixCheck
        // UNKNOWN still gets a visible icon, so a card of unknown type renders normally. Clicking
        // it does nothing, because contentEffect maps UNKNOWN to Unit.
        UiProcessType.UNKNOWN -> HaloIcons.X24.Question
    }
}

/**
 * Preview of the loading state. All callbacks are empty, so clicks do nothing.
 */
@Preview
@Composable
private fun LoadingProcessesBlockComponentContentPreview() {
    HaloThemeLightBackgroundFlowColumnPreview(0.dp) {
        ProcessesBlockComponentContent(
            state = ProcessesBlockComponent.State.Loading,
            onAllProcessesClick = {},
            onProcessClick = {},
            onRetryLoadingClick = {}
        )
    }
}

/**
 * Preview of the error state, showing the error text and retry button with an empty retry
 * callback.
 */
@Preview
@Composable
private fun ErrorProcessesBlockComponentContentPreview() {
    HaloThemeLightBackgroundFlowColumnPreview(0.dp) {
        ProcessesBlockComponentContent(
            state = ProcessesBlockComponent.State.Error,
            onAllProcessesClick = {},
            onProcessClick = {},
            onRetryLoadingClick = {}
        )
    }
}

/**
 * Preview of the success state with eight processes, which fill 4 rows of the two-column grid.
 * Pins show on the three items with hasNotification = true: MANAGE_RC, MARKDOWN_INDIGO and
 * PRICE_TAGS_VERIFICATION.
 */
@Preview
@Composable
private fun SuccessProcessesBlockComponentContentPreview() {
    HaloThemeLightBackgroundFlowColumnPreview(0.dp) {
        ProcessesBlockComponentContent(
            state = ProcessesBlockComponent.State.Success(
                processes = UiProcesses(
                    items = listOf(
                        UiProcess(
                            type = UiProcessType.MANAGE_RC,
                            name = "Ручное управление РЦ",
                            isPrimary = true,
                            hasNotification = true,
                        ),
                        UiProcess(
                            type = UiProcessType.MANUFACTURE,
                            name = "Производство",
                            isPrimary = true,
                            hasNotification = false,
                        ),
                        UiProcess(
                            type = UiProcessType.GK_ACTS_DISAGREEMENT,
                            name = "ГК: НЕсогласия по актам",
                            isPrimary = true,
                            hasNotification = false,
                        ),
                        UiProcess(
                            type = UiProcessType.SHOP_EQUIPMENT_REGISTRY,
                            name = "Реестр оборудования магазина",
                            isPrimary = true,
                            hasNotification = false,
                        ),
                        UiProcess(
                            type = UiProcessType.MARKDOWN_INDIGO,
                            name = "MontBlanc",
                            isPrimary = true,
                            hasNotification = true,
                        ),
                        UiProcess(
                            type = UiProcessType.GK_ITEM_STORAGES,
                            name = "ГК: Складские позиции",
                            isPrimary = true,
                            hasNotification = false,
                        ),
                        UiProcess(
                            type = UiProcessType.BASKET_PRODUCTS,
                            name = "Корзина",
                            isPrimary = true,
                            hasNotification = false,
                        ),
                        UiProcess(
                            type = UiProcessType.PRICE_TAGS_VERIFICATION,
                            name = "Верификация ценников",
                            isPrimary = true,
                            hasNotification = true,
                        )
                    )
                )
            ),
            onAllProcessesClick = {},
            onProcessClick = {},
            onRetryLoadingClick = {}
        )
    }
}

/**
 * Opens the screen of a clicked process: the same destinations as the all-processes screen (its effects through the
 * Una router or the root's routes, its feature flags deciding between the two where it has them).
 */
private fun contentEffect(
    navigator: RootNavigation,
    featureFlags: FeatureFlags,
    unaRouter: UnaRouter,
): suspend (ProcessesBlockComponent.Effect) -> Unit = { effect ->
    when (effect) {
        is ProcessesBlockComponent.Effect.NavigateToProcessScreen -> when (effect.type) {
            // Each branch issues exactly one navigation call, either to a dedicated Una router
            // method or to a RootNavigation destination, apart from UNKNOWN, which does nothing.
            UiProcessType.QUALITY_HOUR -> unaRouter.openQualityHour()
            UiProcessType.MARKDOWN -> navigator.navigateToTaskManager(TaskManagerRoute.Markdown)
            UiProcessType.WRITE_OFF -> navigator.navigateToTaskManager(TaskManagerRoute.WriteOff)
            UiProcessType.OS_WRITE_OFF -> navigator.navigateToServicesAndPowers(SapRoute.OsWriteOff)
            UiProcessType.POST_PRODUCTS -> navigator.navigateToTaskManager(TaskManagerRoute.Layout)
            // MARKDOWN_INDIGO, ACTS_DISAGREEMENT, RETURN_AND_RELOCATION and PROMO_LIST each check
            // a flag. When it is enabled they go to a task-manager route, otherwise to the Una
            // router. The flag is read inside the handler on every effect, so a changed flag value
            // applies from the next click without rebuilding the handler.
            UiProcessType.MARKDOWN_INDIGO ->
                if (featureFlags.isEnabled(AllProcessesAuraFeatures.MarkdownIndigo)) {
                    navigator.navigateToTaskManager(TaskManagerRoute.MarkdownIndigo)
                } else {
                    unaRouter.openMarkdownIndigo()
                }
            UiProcessType.INVENTORY -> unaRouter.openAdaptation()
            UiProcessType.ACTS_DISAGREEMENT ->
                if (featureFlags.isEnabled(AuraFeatures.ActsDisagreement, false)) {
                    navigator.navigateToTaskManager(TaskManagerRoute.ActsDisagreement)
                } else {
                    unaRouter.openActsDisagreement()
                }
            // Every GK_ type goes through navigateToMgk, each to its own MgkRoute.
            UiProcessType.GK_ACTS_DISAGREEMENT -> navigator.navigateToMgk(MgkRoute.Reclamations)
            // Sealing is invoked with empty parentheses here, while the other task-manager routes
            // are passed as they stand.
            UiProcessType.SEAL_CONTROL -> navigator.navigateToTaskManager(TaskManagerRoute.Sealing())
            UiProcessType.ACCEPTANCE -> navigator.navigateToTaskManager(TaskManagerRoute.Acceptance)
            UiProcessType.GK_ACCEPTANCE -> navigator.navigateToMgk(MgkRoute.Acceptance)
            UiProcessType.GK_MARKDOWN -> navigator.navigateToMgk(MgkRoute.MarkdownList)
            UiProcessType.MANUFACTURE -> navigator.navigateToTaskManager(TaskManagerRoute.Manufacture)
            UiProcessType.FIVE_POST -> navigator.navigateToFivePost()
            UiProcessType.PALLET_SORTING_RC -> unaRouter.openPalletSortingRc()
            UiProcessType.POST_RC -> unaRouter.openLayoutRc()
            UiProcessType.MANAGE_RC -> unaRouter.openManageRc()
            UiProcessType.INNER_MARKING -> navigator.navigateToInnerMarking()
            // With the flag off, this falls back to the Una router. GK_RETURN_AND_RELOCATION is
            // handled separately and always goes to MgkRoute.GoodsReturn.
            UiProcessType.RETURN_AND_RELOCATION ->
                if (featureFlags.isEnabled(AllProcessesAuraFeatures.ReturnAndRelocation)) {
                    navigator.navigateToTaskManager(TaskManagerRoute.ReturnAndRelocation)
                } else {
                    unaRouter.openReturnAndRelocation()
                }
            UiProcessType.MAIN_CASH_BOX -> unaRouter.openMainCashBox()
            UiProcessType.GK_MAIN_CASH_BOX -> navigator.navigateToMgk(MgkRoute.MainCash)
            UiProcessType.GK_RETURN_AND_RELOCATION -> navigator.navigateToMgk(MgkRoute.GoodsReturn)
            UiProcessType.GK_ITEM_STORAGES -> navigator.navigateToMgk(MgkRoute.ItemStorages)
            UiProcessType.BASKET_PRODUCTS -> navigator.navigateToBasketProducts()
            UiProcessType.PRICE_TAGS_VERIFICATION -> navigator.navigateToTaskManager(TaskManagerRoute.PriceTagsVerification)
            UiProcessType.EXPIRATION_DATES_CALCULATOR ->
                navigator.navigateToTaskManager(TaskManagerRoute.ExpirationCalculator)
            // The flag here comes from AuraFeatures, like ACTS_DISAGREEMENT, while MARKDOWN_INDIGO
            // and RETURN_AND_RELOCATION read their flags from AllProcessesAuraFeatures.
            UiProcessType.PROMO_LIST ->
                if (featureFlags.isEnabled(AuraFeatures.PromoListProcess)) {
                    navigator.navigateToTaskManager(TaskManagerRoute.PromoCalendar)
                } else {
                    unaRouter.openPromoCalendar()
                }
            UiProcessType.SHOP_EQUIPMENT_REGISTRY -> navigator.navigateToServicesAndPowers(SapRoute.EquipmentList)
            UiProcessType.PLANOGRAM_LIST -> navigator.navigateToTaskManager(TaskManagerRoute.ProcessesPlanogram)
            // Opens the Una home screen with the file-level deeplink instead of a dedicated router
            // method.
            UiProcessType.PERSONAL_SALES -> unaRouter.openUnaHome(DEEPLINK_PERSONAL_SALES)
            UiProcessType.CHECK_EXPIRATION_DATES -> navigator.navigateToTaskManager(TaskManagerRoute.ExpirationDates)
            UiProcessType.ORDERING_SUPPLIES ->
                navigator.navigateToServicesAndPowers(SapRoute.NonCommercePurchasesConsumables)
            UiProcessType.ORDERING_CAPEX -> navigator.navigateToServicesAndPowers(SapRoute.NonCommercePurchasesCapex)
            UiProcessType.APPEALS_TO_GOVERNMENT -> navigator.navigateToServicesAndPowers(SapRoute.PoliceReports)
            UiProcessType.MARKING_CHECK -> navigator.navigateToTaskManager(TaskManagerRoute.MarkingCheck)
            // UNKNOWN produces no navigation, so a click on such a card posts its intent but leads
            // nowhere.
            UiProcessType.UNKNOWN -> Unit
        }
    }
}
