/*
 * Shows a deprecated list-of-processes screen and turns the component's one-shot effects into
 * navigation calls. Content runs inside ScreenMviComponentContent and passes the current UI state
 * and message host into ScreenComponent. It forwards every user action back as an Intent through
 * postIntent. ScreenComponent lays out a Scaffold and switches its body on processesState: Loading
 * shows a fixed skeleton, Data shows ProcessesList and Error shows a retry screen. TopBar reads
 * edit mode from the same processesState to choose its title and action.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection

import aura.features.allprocesses.presentation.generated.resources.Res
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__primary_setup
import aura.features.allprocesses.presentation.generated.resources.features_all_processes__v2_screen_title

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft24
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.cassWarning
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.checkLg24
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.pencil24
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.navigation.mgk.MgkRoute
import ru.x5.dalnetra.aura.common.navigation.sap.SapRoute
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.features.allprocesses.domain.model.AllProcessesAuraFeatures
import ru.x5.dalnetra.features.allprocesses.presentation.ui.ProcessesListCellPlaceholder
import ru.x5.dalnetra.features.allprocesses.presentation.ui.ProcessesList
import ru.x5.dalnetra.mrm_una.bridge.router.rememberUnaRouter
import ru.x5.una.ui.components.appBar.stub.UnaStubBottomBar
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

@Deprecated(message = "")
@Composable
fun UnaMigrationAllProcessesComponent.Content() {
    ScreenMviComponentContent {

        // The router, RootNavigation and FeatureFlags are obtained during composition, so the
        // UiEffect handler below can close over them; both Koin lookups resolve from the current
        // Koin context.
        val unaRouter = rememberUnaRouter()
        val auraNavigator = koinInject<RootNavigation>()
        val featureFlags = koinInject<FeatureFlags>()

        // The qualified this@Content makes intents go to the component itself, not to any receiver
        // the ScreenMviComponentContent lambda adds. uiState.value is read here on each
        // composition of this block.
        ScreenComponent(
            state = uiState.value,
            messageHostState = messageHostState,
            onIntent = { this@Content.postIntent(it) }
        )

        // Each effect maps to exactly one navigation call. Gk-prefixed effects and their plain
        // counterparts go to different targets. For example, GkMainCashBox opens MgkRoute.MainCash
        // on RootNavigation, while MainCashBox calls openMainCashBox on the UNA router. The same
        // split holds for ActsDisagreement and ReturnAndRelocation.
        UiEffect {
            when (it) {
                UnaMigrationAllProcessesComponent.Effect.GkAcceptance -> auraNavigator.navigateToMgk(
                    MgkRoute.Acceptance
                )
                UnaMigrationAllProcessesComponent.Effect.GkMarkdown -> auraNavigator.navigateToMgk(
                    MgkRoute.MarkdownList
                )
                UnaMigrationAllProcessesComponent.Effect.GkPrintLabelAutoDiscount -> auraNavigator.navigateToMgk(
                    MgkRoute.PrintLabelAutoDiscount
                )
                UnaMigrationAllProcessesComponent.Effect.RequestMark -> auraNavigator.navigateToMgk(
                    MgkRoute.RequestMark
                )
                UnaMigrationAllProcessesComponent.Effect.ActsDisagreement -> unaRouter.openActsDisagreement()
                UnaMigrationAllProcessesComponent.Effect.GkActsDisagreement -> auraNavigator.navigateToMgk(
                    MgkRoute.Reclamations
                )
                // The expiration calculator is the one effect whose task manager route is not
                // behind a flag.
                UnaMigrationAllProcessesComponent.Effect.ExpirationDatesCalculator -> auraNavigator.navigateToTaskManager(
                    TaskManagerRoute.ExpirationCalculator
                )
                UnaMigrationAllProcessesComponent.Effect.FivePost -> auraNavigator.navigateToFivePost()
                UnaMigrationAllProcessesComponent.Effect.Inventory -> unaRouter.openAdaptation()
                UnaMigrationAllProcessesComponent.Effect.MainCashBox -> unaRouter.openMainCashBox()
                UnaMigrationAllProcessesComponent.Effect.GkMainCashBox -> auraNavigator.navigateToMgk(
                    MgkRoute.MainCash
                )
                UnaMigrationAllProcessesComponent.Effect.GkReturnAndRelocation -> auraNavigator.navigateToMgk(
                    MgkRoute.GoodsReturn
                )
                UnaMigrationAllProcessesComponent.Effect.GkItemStorages -> auraNavigator.navigateToMgk(
                    MgkRoute.ItemStorages
                )
                UnaMigrationAllProcessesComponent.Effect.ManageRc -> unaRouter.openManageRc()
                UnaMigrationAllProcessesComponent.Effect.MarkdownIndigo -> unaRouter.openMarkdownIndigo()
                UnaMigrationAllProcessesComponent.Effect.PalletSortingRc -> unaRouter.openPalletSortingRc()
                // Personal sales has no dedicated router method, so the UNA home is opened with
                // the deeplink constant declared further down this file.
                UnaMigrationAllProcessesComponent.Effect.PersonalSales -> unaRouter.openUnaHome(
                    DEEPLINK_PERSONAL_SALES
                )
                UnaMigrationAllProcessesComponent.Effect.PostRc -> unaRouter.openLayoutRc()
                UnaMigrationAllProcessesComponent.Effect.PromoList -> unaRouter.openPromoCalendar()
                UnaMigrationAllProcessesComponent.Effect.QualityHour -> unaRouter.openQualityHour()
                UnaMigrationAllProcessesComponent.Effect.ReturnAndRelocation -> {
                    // The feature flag decides between the task manager route and the UNA router screen
                    if (featureFlags.isEnabled(AllProcessesAuraFeatures.ReturnAndRelocation)) {
                        // The flag is checked when the effect is handled, not when the screen is
                        // composed. So the destination follows the flag's value at the moment of
                        // the click.
                        auraNavigator.navigateToTaskManager(
                            TaskManagerRoute.ReturnAndRelocation
                        )
                    } else {
                        unaRouter.openReturnAndRelocation()
                    }
                }
                UnaMigrationAllProcessesComponent.Effect.WriteOffMrm -> unaRouter.openWriteOff()
                // The capex, supplies, fixed-asset write-off and government-appeal effects all go
                // to navigateToServicesAndPowers, each with its own SapRoute.
                UnaMigrationAllProcessesComponent.Effect.OrderingCapex -> auraNavigator.navigateToServicesAndPowers(
                    SapRoute.NonCommercePurchasesCapex
                )
                UnaMigrationAllProcessesComponent.Effect.OrderingSupplies -> auraNavigator.navigateToServicesAndPowers(
                    SapRoute.NonCommercePurchasesConsumables
                )
                UnaMigrationAllProcessesComponent.Effect.OsWriteOff -> auraNavigator.navigateToServicesAndPowers(
                    SapRoute.OsWriteOff
                )
                UnaMigrationAllProcessesComponent.Effect.AppealsToGovernment -> auraNavigator.navigateToServicesAndPowers(
                    SapRoute.PoliceReports
                )
            }
        }
    }
}

/**
 * Takes only State, a message host and an intent callback, never the component. All rendering
 * therefore depends on the State and Intent types alone.
 */
@Deprecated(message = "")
@Composable
fun ScreenComponent(
    state: UnaMigrationAllProcessesComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (UnaMigrationAllProcessesComponent.Intent) -> Unit
) {
    // The loader is driven by state.isLoading, a flag separate from processesState. The screen can
    // therefore be loading while still showing the Data, Loading or Error body underneath.
    LegacyFullScreenLoader(visible = state.isLoading) {

        // The top bar gets the whole processesState rather than a boolean, because edit mode
        // exists only inside the Data case. Messages from messageHostState appear through the
        // snackbar slot.
        Scaffold(
            topBar = {
                TopBar(
                    processesState = state.processesState,
                    onEditModeClick = { onIntent(UnaMigrationAllProcessesComponent.Intent.EditModeClick) },
                    onApplyClick = { onIntent(UnaMigrationAllProcessesComponent.Intent.ApplyClick) },
                    onBackClick = { onIntent(UnaMigrationAllProcessesComponent.Intent.BackClick) },
                )
            },
            bottomBar = {
                UnaStubBottomBar(modifier = Modifier.fillMaxWidth())
            },
            snackbarHost = { AuraMessageHost(messageHostState) },
        ) { contentPadding ->
            when (val processesState = state.processesState) {
                // contentPadding is forwarded so the skeleton starts below the top bar and ends
                // above the stub bottom bar, just as the real list does.
                UnaMigrationAllProcessesComponent.State.ProcessesState.Loading -> {
                    ProcessesPlaceholders(
                        paddingValues = contentPadding,
                        modifier = Modifier.fillMaxSize()
                    )
                }

                is UnaMigrationAllProcessesComponent.State.ProcessesState.Data -> {
                    // Each list callback wraps its argument in the matching Intent without
                    // changing it. A reorder sends the pair of process ids as (from, to), so the
                    // component receives both ends of a drag in one intent.
                    ProcessesList(
                        state = processesState,
                        paddingValues = contentPadding,
                        modifier = Modifier.fillMaxSize(),
                        onProcessClick = {
                            onIntent(UnaMigrationAllProcessesComponent.Intent.ProcessClick(it))
                        },
                        onAddProcessToFavoriteClick = {
                            onIntent(UnaMigrationAllProcessesComponent.Intent.AddProcessToFavoriteClick(it))
                        },
                        onRemoveProcessFromFavoriteClick = {
                            onIntent(UnaMigrationAllProcessesComponent.Intent.RemoveProcessFromFavoriteClick(it))
                        },
                        onProcessReorder = { fromProcessId, toProcessId ->
                            onIntent(
                                UnaMigrationAllProcessesComponent.Intent.ProcessReorder(
                                    fromProcessId,
                                    toProcessId,
                                )
                            )
                        }
                    )
                }

                is UnaMigrationAllProcessesComponent.State.ProcessesState.Error -> {
                    // A null description becomes an empty string through orEmpty, so the error
                    // state always gets text. The button posts RetryClick, and loading again is
                    // left to the component.
                    HaloErrorState(
                        text = processesState.description.orEmpty(),
                        onButtonClick = {
                            onIntent(UnaMigrationAllProcessesComponent.Intent.RetryClick)
                        },
                        modifier = Modifier.fillMaxSize(),
                        icon = HaloIcons.X24.cassWarning,
                    )
                }
            }
        }
    }
}

@Composable
private fun TopBar(
    processesState: UnaMigrationAllProcessesComponent.State.ProcessesState,
    onEditModeClick: () -> Unit,
    onApplyClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // The safe cast means only a Data state with isEditMode set counts as editing. Loading and
    // Error both give false, so in those states the bar shows the normal title and the pencil
    // action.
    val isEditMode =
        (processesState as? UnaMigrationAllProcessesComponent.State.ProcessesState.Data)?.isEditMode == true

    // Edit mode swaps the title to the primary setup string. Otherwise the regular screen title is
    // used.
    HaloTopBar(
        title = if (isEditMode) stringResource(Res.string.features_all_processes__primary_setup) else stringResource(
            Res.string.features_all_processes__v2_screen_title
        ),
        navigationIcon = {
            IconButton(onBackClick) { HaloIcon(HaloIcons.X24.arrowLeft24, null) }
        },
        actions = {
            if (isEditMode) {
                // In edit mode the action is a check mark that confirms the change through
                // onApplyClick.
                IconButton(onApplyClick) { HaloIcon(HaloIcons.X24.checkLg24, null) }
            } else {
                // Outside edit mode the pencil asks the component to enter edit mode through
                // onEditModeClick.
                IconButton(onEditModeClick) { HaloIcon(HaloIcons.X24.pencil24, null) }
            }
        },
    )
}

/**
 * Used only by the PersonalSales branch of the effect handler.
 */
private const val DEEPLINK_PERSONAL_SALES = "app://ru.x5.mrm/personal_sales"

/**
 * The key of the header item in the skeleton list below.
 */
const val PRIMARY_PROCESS_HEADER_KEY = "primary_process_header_key"
/**
 * The share of the row width given to the header placeholder. For example, on a 360dp-wide row the
 * box is 0.3 × 360 = 108dp wide.
 */
private const val PRIMARY_PROCESS_TITLE_PLACEHOLDER_WEIGHT = 0.3f
/**
 * The skeleton always shows this many cells, whatever the real number of processes turns out to
 * be.
 */
private const val PROCESS_PLACEHOLDER_COUNT = 12

@Composable
private fun ProcessesPlaceholders(
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
) {

    // The layout direction is needed to resolve start and end padding. In a right-to-left layout,
    // start is the right edge.
    val layoutDirection = LocalLayoutDirection.current
    // The header box is as tall as one line of titleLarge text. The line height is in sp, so the
    // current density converts it to dp.
    val titlePlaceholderHeight = with(LocalDensity.current) {
        HaloTheme.typography.titleLarge.lineHeight.toDp()
    }

    // An m8 spacing is added to the scaffold's start and end insets, while top and bottom are kept
    // as they are. The skeleton thus sits inside the bars with extra side margins.
    val paddings = PaddingValues(
        start = paddingValues.calculateStartPadding(layoutDirection) + HaloTheme.spacings.m8,
        top = paddingValues.calculateTopPadding(),
        end = paddingValues.calculateEndPadding(layoutDirection) + HaloTheme.spacings.m8,
        bottom = paddingValues.calculateBottomPadding(),
    )

    // Scrolling is turned off, so the fixed skeleton stays still even when its 13 rows are taller
    // than the screen.
    LazyColumn(
        modifier = modifier,
        contentPadding = paddings,
        verticalArrangement = Arrangement.spacedBy(
            space = HaloTheme.spacings.m2,
        ),
        userScrollEnabled = false
    ) {
        // A single header row comes first, standing in for the section title.
        item(
            key = PRIMARY_PROCESS_HEADER_KEY
        ) {

            // The box gets vertical padding of m2 around a height of one title line, then shrinks
            // to 30 percent of the width. The placeholder is always visible and uses no padding of
            // its own, so it fills the box exactly.
            Box(
                modifier = Modifier
                    .padding(vertical = HaloTheme.spacings.m2)
                    .height(
                        height = titlePlaceholderHeight
                    )
                    .fillMaxWidth(PRIMARY_PROCESS_TITLE_PLACEHOLDER_WEIGHT)
                    .placeholder(
                        visible = true,
                        shape = HaloTheme.shapes.small,
                        padding = PaddingValues()
                    )
            )
        }

        // The cells follow the header and are spaced by m2, like the other rows of the LazyColumn;
        // each one fills the full width.
        items(PROCESS_PLACEHOLDER_COUNT) {
            ProcessesListCellPlaceholder(Modifier.fillMaxWidth())
        }
    }
}
