/*
 * Shows the seal control screen: two fixed rows that start a remove or install flow, a list of
 * seal actions grouped by date, an empty state, and a top bar with back, filter and a banner for
 * unsent actions. Clicks become SealActionsUIEvent values passed to postEvent, and the view model
 * answers through uiState, uiMessage and isLoading, which drive recomposition. Navigation comes
 * back as SealActionsRouteEvent values, which HandleRouteEvents turns into scanner launches,
 * pushed screens or a pop. Results from the scanner and from the filter and create screens are
 * turned into events again, so the view model decides every state change.
 */
package ru.x5.mrm.sealing.actions

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Locale
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.sealing.ui.SealActionCard
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.header.Header
import ru.x5.mrm.composeUiComponents.icon.IconBadge
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.resources.R
import ru.x5.mrm.sealing.actions.create.CreateActionScreenParams
import ru.x5.mrm.sealing.actions.create.CreateActionScreenResult
import ru.x5.mrm.sealing.actions.create.CreateSealActionScreen
import ru.x5.mrm.sealing.actions.details.SealActionDetailsScreen
import ru.x5.mrm.sealing.actions.model.SealActionsRouteEvent
import ru.x5.mrm.sealing.actions.model.SealActionsUIEvent
import ru.x5.mrm.sealing.actions.model.SealActionsUIState
import ru.x5.mrm.sealing.domain.model.SealActionType
import ru.x5.mrm.sealing.filter.FilterScreen
import ru.x5.mrm.sealing.filter.FilterScreenParams
import ru.x5.mrm.sealing.filter.FilterScreenResult
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase

/**
 * The class has no constructor properties, so parcelling it carries no data; all screen state
 * lives in the view model returned by getViewModel.
 */
@Parcelize
class SealActionsScreen : VMScreen<SealActionsUIEvent, SealActionsUIState, SealActionsRouteEvent>() {

    /**
     * viewModel() resolves the instance from the current ViewModelStoreOwner, so the same
     * SealActionsViewModel is reused across recompositions rather than built on each call.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<SealActionsUIEvent, SealActionsUIState, SealActionsRouteEvent, *> =
        viewModel<SealActionsViewModel>()

    @Composable
    override fun ScreenContent() {
        // Init is sent through InitEffect, not directly in the composable body, so a recomposition
        // does not post it again.
        InitEffect { postEvent(SealActionsUIEvent.Init) }
        AppTheme {
            SystemUi {
                // onDismiss clears uiMessage, so the LaunchedEffect below sees a change, and an
                // equal message posted later shows again. The effect restarts whenever uiMessage
                // changes and shows only non-null values.
                val uiMessageState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageState.show(it) }
                }
                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                        topBar = { TopBar() },
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageState)
                    ) { innerPadding ->
                        val listState = rememberLazyListState()
                        // The density is needed because layoutInfo reports item sizes in pixels,
                        // while padding takes dp.
                        val density = LocalDensity.current

                        // Total height of the visible remove/install action rows
                        val offsetTop by remember {
                            // derivedStateOf re-reads layoutInfo only when the list layout
                            // changes, and remember keeps the derivation across recompositions. A
                            // row that is scrolled out of view is missing from visibleItemsInfo
                            // and counts as 0. Example: two rows of 150 px each at a density of
                            // 2.5 give 300 px, which is 120 dp.
                            derivedStateOf {
                                with(density) {
                                    // The keys searched here must match the item keys
                                    // "seal_remove" and "seal_install" below. If an item key is
                                    // renamed, that row's height silently becomes 0 and the empty
                                    // state overlaps it.
                                    val removeSealHeight = listState.layoutInfo.visibleItemsInfo
                                        .firstOrNull { it.key == "seal_remove" }?.size ?: 0
                                    val installSealHeight = listState.layoutInfo.visibleItemsInfo
                                        .firstOrNull { it.key == "seal_install" }?.size ?: 0
                                    (removeSealHeight + installSealHeight).toDp()
                                }
                            }
                        }
                        LazyColumn(
                            modifier = Modifier
                                .padding(innerPadding)
                                .fillMaxSize(),
                            state = listState
                        ) {
                            // The fixed action rows are items of the list itself, not a header
                            // above it, so they scroll away together with the grouped actions.
                            item(key = "seal_remove") {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(AppTheme.colors.surface)
                                        .clickable { postEvent(SealActionsUIEvent.RemoveSealClicked) }
                                        .borderBottom(AppTheme.colors.divider)
                                        .padding(
                                            horizontal = AppTheme.dimens.offset.side,
                                            vertical = AppTheme.dimens.offset.dp24
                                        ),
                                    contentAlignment = Alignment.CenterStart
                                ) {
                                    // Locale.ROOT gives the same upper-casing on every device, so
                                    // language-specific rules such as Turkish dotted i do not
                                    // change the label.
                                    Text(
                                        text = stringResource(R.string.seal_control_scan_remove_title)
                                            .uppercase(Locale.ROOT),
                                        color = AppTheme.colors.positive,
                                        style = AppTheme.typography.button
                                    )
                                }
                            }
                            item(key = "seal_install") {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(AppTheme.colors.surface)
                                        .clickable { postEvent(SealActionsUIEvent.InstallSealClicked) }
                                        .borderBottom(AppTheme.colors.divider)
                                        .padding(
                                            horizontal = AppTheme.dimens.offset.side,
                                            vertical = AppTheme.dimens.offset.dp24
                                        ),
                                    contentAlignment = Alignment.CenterStart
                                ) {
                                    Text(
                                        text = stringResource(R.string.seal_control_scan_install_title)
                                            .uppercase(Locale.ROOT),
                                        color = AppTheme.colors.positive,
                                        style = AppTheme.typography.button
                                    )
                                }
                            }
                            // Each date produces one header item plus one item per action.
                            // LazyColumn requires unique keys, so each date and each action id
                            // must appear only once across the whole map.
                            uiState.sealActionsByDate.forEach { (date, sealActions) ->
                                item(key = "seal_operations_header_$date") {
                                    // The title is the resolved day text followed by the group
                                    // size. For example, three actions dated today give the day
                                    // label followed by " 3".
                                    Header(
                                        title = "${resolveHeaderText(date)} ${sealActions.size}",
                                        modifier = Modifier.fillParentMaxWidth()
                                    )
                                }
                                // The key is built from the action id, so cards keep their
                                // identity and scroll position when the list is regrouped or
                                // filtered.
                                items(sealActions, key = { "seal_operation_${it.id}" }) {
                                    SealActionCard(sealAction = it, modifier = Modifier.clickable { postEvent(SealActionsUIEvent.SealActionClicked(it.id)) })
                                }
                            }
                        }
                        // The empty state is drawn over the LazyColumn, inside the same scaffold
                        // content. The extra top padding of offsetTop centres it in the space
                        // below the two action rows, not over them.
                        if (uiState.sealActionsByDate.isEmpty()) {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(innerPadding)
                                    .padding(top = offsetTop), // starts below the action rows
                                contentAlignment = Alignment.Center
                            ) {
                                // A transparent background lets the surface behind the empty state
                                // show through.
                                ListEmptyState(
                                    text = stringResource(R.string.no_seal_actions),
                                    icon = AppTheme.icons.x24.box,
                                    backgroundColor = AppTheme.colors.transparent,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        // currentOrThrow throws if no navigator or router is provided higher in the composition,
        // so this screen must be hosted inside both.
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.getActivity()
        val router = LocalRouter.currentOrThrow
        // The launcher is registered once for the composition and shared by both scan route
        // events. A null or empty scanner result is dropped, so the view model only ever receives
        // a ScanResult with content.
        val openScan = rememberLauncherForActivityResult(contract = router.contractScan()) { scannerResult ->
            scannerResult?.takeIf { it.isNotEmpty() }?.let {
                postEvent(SealActionsUIEvent.ScanResult(it))
            }
        }
        // System back is routed through the view model, the same way as the top-bar arrow, so both
        // reach the Back route event below.
        BackHandler {
            postEvent(SealActionsUIEvent.BackClick)
        }

        // The filter screen returns all three criteria at once. They are forwarded unchanged, and
        // the view model decides how to apply them.
        ResultEffect<FilterScreenResult> { filterResult ->
            postEvent(
                SealActionsUIEvent.FilterResult(
                    filterResult.date,
                    filterResult.accompanyingSheetNumber,
                    filterResult.sealNumber
                )
            )
        }
        // The create result is used only as a signal. None of its content is read here.
        ResultEffect<CreateActionScreenResult> {
            postEvent(SealActionsUIEvent.CreateActionResult)
        }

        RouteEventsEffect {
            when (it) {
                is SealActionsRouteEvent.AccompanyingSheetScan -> {
                    // The accompanying sheet is scanned one code at a time, limited to that use
                    // case's barcode formats. Manual entry is allowed as a fallback. Any action
                    // type other than the three listed gets no top-bar title.
                    openScan.launch(
                        DefaultScannerActivityParameters(
                            isMultiScan = false,
                            barcodeFormats = ScanUseCase.ACCOMPANYING_SHEET.barcodeFormats,
                            topBarTitle = when (it.sealActionType) {
                                SealActionType.INSTALL -> activity.getString(R.string.seal_control_type_install)
                                SealActionType.REMOVE -> activity.getString(R.string.seal_control_type_remove)
                                SealActionType.ISSUE -> activity.getString(R.string.seal_control_type_issue)
                                else -> null
                            },
                            description = activity.getString(R.string.seal_control_scan_accompanying_sheet_hint),
                            isAvailableManualEnter = true,
                            manualEnterTitle = activity.getString(R.string.enter_accompanying_sheet_number),
                            invalidBarcodeMessage = activity.getString(R.string.invalid_barcode_accompanying_sheet),
                        )
                    )
                }

                is SealActionsRouteEvent.SealsScan -> {
                    // The seal scan differs from the sheet scan only in its formats, hint texts
                    // and multi-scan mode, so several seals can be collected in one launch.
                    openScan.launch(
                        DefaultScannerActivityParameters(
                            isMultiScan = true,
                            barcodeFormats = ScanUseCase.SEAL.barcodeFormats,
                            topBarTitle = when (it.sealActionType) {
                                SealActionType.INSTALL -> activity.getString(R.string.seal_control_type_install)
                                SealActionType.REMOVE -> activity.getString(R.string.seal_control_type_remove)
                                SealActionType.ISSUE -> activity.getString(R.string.seal_control_type_issue)
                                else -> null
                            },
                            description = activity.getString(R.string.seal_control_scan_seals_hint),
                            isAvailableManualEnter = true,
                            manualEnterTitle = activity.getString(R.string.enter_seal_number),
                            invalidBarcodeMessage = activity.getString(R.string.invalid_barcode_seal),
                        )
                    )
                }

                is SealActionsRouteEvent.Details -> {
                    // The details screen receives only the action id and has to load everything
                    // else itself.
                    navigator.push(SealActionDetailsScreen(it.sealActionId))
                }

                is SealActionsRouteEvent.Filter -> {
                    // The filter screen is prefilled with the current criteria from the route
                    // event and slides up from the bottom, unlike the other pushes, which use the
                    // default transition.
                    navigator.push(
                        FilterScreen(
                            FilterScreenParams(
                                it.date,
                                it.accompanyingSheetNumber,
                                it.sealNumber
                            )
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }

                is SealActionsRouteEvent.CreateOperation -> {
                    // The parameters gathered during scanning are passed on to the create screen,
                    // which reports back through the CreateActionScreenResult effect above.
                    navigator.push(
                        CreateSealActionScreen(
                            CreateActionScreenParams(
                                it.actionType,
                                it.accompanyingSheetNumber,
                                it.sealNumbers
                            )
                        )
                    )
                }

                is SealActionsRouteEvent.Back -> {
                    // When pop() returns false, the activity is finished instead, so going back
                    // from the bottom of the stack leaves the activity.
                    if (!navigator.pop()) {
                        activity.finish()
                    }
                }
            }
        }
    }

    @Composable
    private fun TopBar() {
        // The app bar and the optional banner share one Surface, so the shadow is cast below both
        // of them together.
        Surface(
            shadowElevation = AppTheme.elevations.small
        ) {
            Column {
                AppTopBar(
                    navigationIcon = {
                        IconButton({ postEvent(SealActionsUIEvent.BackClick) }) {
                            Icon(
                                icon = AppTheme.icons.x24.arrowBack,
                                contentDescription = null,
                                tint = AppTheme.colors.iconPrimary
                            )
                        }
                    },
                    title = stringResource(R.string.seal_control_title),
                    actions = {
                        IconButton({ postEvent(SealActionsUIEvent.FilterClick) }) {
                            // The badge marks the filter icon while uiState.isFilterActive is
                            // true, which tells the user the list is narrowed.
                            IconBadge(
                                enabled = uiState.isFilterActive,
                                backgroundColor = AppTheme.colors.appbar,
                                color = AppTheme.colors.accent,
                            ) {
                                Icon(
                                    icon = AppTheme.icons.x24.filter,
                                    contentDescription = null,
                                    tint = AppTheme.colors.iconPrimary
                                )
                            }
                        }
                    },
                    elevation = AppTheme.elevations.none,
                )
                // The banner sits inside the top bar's column, so showing it makes the bar taller
                // and the scaffold's innerPadding pushes the list down.
                if (uiState.isPendingBannerVisible) {
                    PendingSealActionsBanner()
                }
            }
        }
    }

    @Composable
    private fun PendingSealActionsBanner() {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.attention)
        ) {
            // pendingSealCount is passed twice: first to choose the plural form, then as the
            // format argument. For example, 3 picks the form for three and inserts "3". weight(1f)
            // lets the text take the remaining width, so the button stays at the end.
            Text(
                text = pluralStringResource(
                    R.plurals.seal_actions_not_sent,
                    uiState.pendingSealCount,
                    uiState.pendingSealCount
                ),
                modifier = Modifier
                    .padding(start = AppTheme.dimens.offset.side)
                    .weight(1f),
                color = AppTheme.colors.textWhite,
                style = AppTheme.typography.body2Medium
            )
            // The button only posts SendPendingSealsClick. The view model decides when the banner
            // is hidden again through isPendingBannerVisible.
            AppTextButton(
                onClick = { postEvent(SealActionsUIEvent.SendPendingSealsClick) },
                modifier = Modifier.padding(AppTheme.dimens.offset.dp8),
                text = stringResource(R.string.send),
                contentColor = AppTheme.colors.textWhite,
            )
        }
    }

    /**
     * This function is composable only because it reads string resources. It reads LocalDate.now()
     * in the default zone on each call, so the labels are recomputed whenever the list recomposes.
     */
    @Composable
    private fun resolveHeaderText(date: LocalDateTime): String {
        val today = LocalDate.now().atStartOfDay()
        // The span runs from the group's date to midnight today, and toDays() truncates, so only
        // whole 24-hour spans count. A key at midnight one day before today spans 24 hours and
        // gives 1. A time later today gives a negative span shorter than a day, which also
        // truncates to 0.
        val daysPassed = Duration.between(date, today).toDays()
        return when (daysPassed) {
            // Spans of 0 or 1 day get relative labels. Every other span, including future dates,
            // shows the date in DD_MM_YY format.
            0L -> stringResource(R.string.date_today)
            1L -> stringResource(R.string.date_yesterday)
            else -> date.format(DateTimePattern.DD_MM_YY)
        }
    }
}
