package ru.x5.mrm.acceptance.ui.palletsOverview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import java.util.Locale
import ru.x5.mrm.acceptance.ui.components.ConsignmentNote
import ru.x5.mrm.acceptance.ui.components.ElectronicNumber
import ru.x5.mrm.acceptance.ui.components.Pallet
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewRouteEvent
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIEvent
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.appBar.CollapsingAppTopBarState
import ru.x5.mrm.composeUiComponents.banner.Banner
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.header.Header
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen
import ru.x5.mrm.navigation.core.result.ResultScreen

/**
 * Screen driven by PalletsOverviewUIEvent and PalletsOverviewUIState, emitting
 * PalletsOverviewRouteEvent. As a ResultScreen, it can also hand a PalletOverviewScreenResult
 * back.
 */
class PalletsOverviewScreen :
    VMScreen<PalletsOverviewUIEvent, PalletsOverviewUIState, PalletsOverviewRouteEvent>(),
    ResultScreen<PalletOverviewScreenResult> {

    /**
     * Content shown inside the loader: a single scrolling column when only internal data is
     * visible, otherwise a collapsing top bar over a lazy list of pallets.
     */
    @Composable
    private fun loadedScreenContent(
        isVisibleOnlyInternal: Boolean,
        uiMessageHostState: UiMessageHostState,
        topAppBarScrollBehavior: TopAppBarScrollBehavior,
        screen: PalletsOverviewScreen,
        isNotLockedArrival: MutableState<Boolean>,
        collapsingAppTopBarState: CollapsingAppTopBarState,
        loaderScope: BoxScope,
    ) {
        // isVisibleOnlyInternal picks between two full scaffolds. When true, the header, banner,
        // photos and both pallet sections share one scrolling Column. Otherwise, pallets render
        // lazily through palletsListContent under a collapsing bar.
        when {
            isVisibleOnlyInternal -> {
                AppScaffold(
                    appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                    topBar = {
                        AppTopBar(
                            title = stringResource(R.string.receipt),
                            navigationIcon = {
                                IconButton(
                                    onClick = remember(this@PalletsOverviewScreen) {
                                        { postEvent(PalletsOverviewUIEvent.BackClick) }
                                    },
                                ) {
                                    Icon(
                                        AppTheme.icons.x24.leftArrowMd,
                                        tint = AppTheme.colors.textPrimary,
                                    )
                                }
                            },
                            actions = when (uiState.isPluSearchVisible) {
                                // The outer braces are the when branch, and the inner braces are
                                // the action lambda it yields.
                                true -> {
                                    {
                                        Row(verticalAlignment = Alignment.CenterVertically) {
                                            IconButton(
                                                onClick = remember(this@PalletsOverviewScreen) {
                                                    { viewModel.postEvent(PalletsOverviewUIEvent.SearchPallet) }
                                                },
                                            ) {
                                                Icon(
                                                    AppTheme.icons.x24.scanBarcode,
                                                    tint = AppTheme.colors.accent,
                                                )
                                            }
                                        }
                                    }
                                }

                                false -> null
                            },
                        )
                    },
                    bottomBar = {
                        AppFooterBar {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(AppTheme.dimens.offset.side),
                                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                                verticalAlignment = Alignment.Top,
                            ) {
                                // Scan and Release appear only while the arrival is not locked.
                                // Complete is always shown, so a locked arrival leaves Complete
                                // alone, filling the row.
                                if (isNotLockedArrival.value) {
                                    AppTextButton(
                                        onClick = remember(this@PalletsOverviewScreen) {
                                            { postEvent(PalletsOverviewUIEvent.ScanClick) }
                                        },
                                        modifier = Modifier,
                                        icon = {
                                            Icon(
                                                AppTheme.icons.x24.scanBarcode,
                                                tint = AppTheme.colors.textPrimary,
                                            )
                                        },
                                    )
                                }
                                // Release has weight 1f like Complete, so the two split whatever
                                // width the unweighted scan button leaves. For example, two
                                // weighted buttons after a 48dp scan button on a 360dp row each
                                // get half of the remainder, minus the spacing.
                                if (isNotLockedArrival.value) {
                                    AppSecondaryButton(
                                        text = stringResource(R.string.release),
                                        onClick = remember(this@PalletsOverviewScreen) {
                                            { postEvent(PalletsOverviewUIEvent.ReleaseClick) }
                                        },
                                        modifier = Modifier.weight(1f),
                                    )
                                }
                                AppPrimaryButton(
                                    text = stringResource(R.string.complete),
                                    onClick = remember(this@PalletsOverviewScreen) {
                                        { postEvent(PalletsOverviewUIEvent.CompleteClick) }
                                    },
                                    modifier = Modifier.weight(1f),
                                )
                            }
                        }
                    },
                ) {
                    // Scrolling here is not lazy. Every pallet row in both lists is composed at
                    // once, however many there are.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Column {
                            // Both lists are read from uiState once for this pass, and the whole
                            // column renders from these snapshots.
                            val pallets = uiState.pallets
                            val manualPallets = uiState.manualAddedPallets
                            // The banner appears only while bannerMessage is non-null.
                            uiState.bannerMessage?.let {
                                Banner(
                                    message = it,
                                    leftIcon = AppTheme.icons.x24.crossOctagonOutlined,
                                    contentColor = AppTheme.colors.textWhite,
                                    backgroundColor = AppTheme.colors.negative,
                                )
                            }
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(AppTheme.colors.surface),
                            ) {
                                // The consignment note and electronic number blocks are each
                                // skipped when their data is null. The surface background still
                                // spans the full width.
                                uiState.consignmentNote?.let {
                                    ConsignmentNote(
                                        modifier = Modifier
                                            .padding(top = AppTheme.dimens.offset.dp16)
                                            .padding(horizontal = AppTheme.dimens.offset.side),
                                        data = it,
                                    )
                                }
                                uiState.electronicNumberData?.let {
                                    ElectronicNumber(data = it)
                                }
                            }
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = AppTheme.dimens.offset.dp8),
                            ) {
                                // With no photos, a single tappable "add photo" row replaces the
                                // header and photo strip. Once at least one photo exists, the
                                // strip's leading tile takes over that role.
                                if (uiState.photos.isEmpty()) {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(AppTheme.colors.surface)
                                            .clickable(
                                                onClick = remember(this@PalletsOverviewScreen) {
                                                    { postEvent(PalletsOverviewUIEvent.AddPhotoClick) }
                                                },
                                            )
                                            .padding(AppTheme.dimens.offset.side)
                                            .padding(vertical = AppTheme.dimens.offset.dp4),
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.spacedBy(space = AppTheme.dimens.offset.dp32),
                                    ) {
                                        Icon(
                                            AppTheme.icons.x24.cameraAdd,
                                            tint = AppTheme.colors.accent,
                                        )
                                        // Locale.ROOT keeps uppercasing independent of the device
                                        // locale, so letters such as "i" map the same way
                                        // everywhere.
                                        Text(
                                            text = stringResource(R.string.add_photo_incoming)
                                                .uppercase(Locale.ROOT),
                                            color = AppTheme.colors.accent,
                                            style = AppTheme.typography.button,
                                        )
                                    }
                                } else {
                                    val photosLazyListState = rememberLazyListState()
                                    // The flag is true whenever the photo row is anywhere but its
                                    // very start, meaning a later first visible item or a non-zero
                                    // offset. derivedStateOf makes readers recompose only when
                                    // this boolean flips, not on every scroll pixel.
                                    val scrollToFirst by remember {
                                        derivedStateOf {
                                            photosLazyListState.firstVisibleItemIndex != 0 || photosLazyListState.firstVisibleItemScrollOffset != 0
                                        }
                                    }
                                    // Keyed on the flag, so the effect restarts each time it
                                    // flips. When the row leaves its start, it is animated back to
                                    // item 0, the add tile. When the flag returns to false, the
                                    // restarted effect does nothing.
                                    LaunchedEffect(scrollToFirst) {
                                        if (scrollToFirst) {
                                            photosLazyListState.animateScrollToItem(0)
                                        }
                                    }
                                    Column(
                                        modifier = Modifier.Companion,
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start,
                                    ) {
                                        // The count covers photos only; the add tile is not
                                        // included.
                                        Header(
                                            title = "${stringResource(R.string.incoming_photos)} ${uiState.photos.size}",
                                            backgroundColor = AppTheme.colors.surface,
                                            modifier = Modifier.fillMaxWidth(),
                                        )

                                        LazyRow(
                                            modifier = Modifier.fillMaxWidth().background(AppTheme.colors.surface),
                                            state = photosLazyListState,
                                            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                                            contentPadding = PaddingValues(
                                                start = AppTheme.dimens.offset.side,
                                                end = AppTheme.dimens.offset.side,
                                                bottom = AppTheme.dimens.offset.side,
                                            ),
                                        ) {
                                            // The add tile is always item 0, ahead of every photo.
                                            // Index 0 in photosLazyListState therefore refers to
                                            // this tile, not to the first photo.
                                            item {
                                                Box(
                                                    modifier = Modifier
                                                        .size(AppTheme.dimens.size.imageL)
                                                        .clip(AppTheme.shapes.small)
                                                        .clickable {
                                                            // clip is applied before clickable, so the press
                                                            // indication stays inside the rounded shape.
                                                            this@PalletsOverviewScreen.postEvent(PalletsOverviewUIEvent.AddPhotoClick)
                                                        }
                                                        .background(
                                                            color = AppTheme.colors.background5,
                                                            shape = AppTheme.shapes.small,
                                                        )
                                                        .border(
                                                            width = 1.dp,
                                                            color = AppTheme.colors.border,
                                                            shape = AppTheme.shapes.small,
                                                        ),
                                                    contentAlignment = Alignment.Center,
                                                ) {
                                                    Icon(
                                                        AppTheme.icons.x24.addFilled,
                                                        tint = AppTheme.colors.iconAdditional,
                                                    )
                                                }
                                            }
                                            // Each photo value is its own key. Keys in a lazy list
                                            // must be unique, so the same photo appearing twice in
                                            // uiState.photos makes Compose throw.
                                            items(
                                                items = uiState.photos,
                                                key = { it },
                                            ) { photo ->
                                                AsyncImage(
                                                    model = photo,
                                                    contentDescription = null,
                                                    modifier = Modifier
                                                        .size(AppTheme.dimens.size.imageL)
                                                        .clip(AppTheme.shapes.small),
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // isNullOrEmpty hides the section when the list is null or empty, and
                            // smart-casts pallets to non-null for the size and loop below.
                            if (!pallets.isNullOrEmpty()) {
                                Text(
                                    text = stringResource(R.string.pallets)
                                        .plus(" (${pallets.size})")
                                        .uppercase(Locale.ROOT),
                                    modifier = Modifier.padding(
                                        start = AppTheme.dimens.offset.side,
                                        top = AppTheme.dimens.offset.dp24,
                                        bottom = AppTheme.dimens.offset.side,
                                    ),
                                    color = AppTheme.colors.textSecondary,
                                    style = AppTheme.typography.overline,
                                )
                                // A locked arrival dims the section to 40% opacity, but rows are
                                // still drawn. Deletion is blocked only by the check inside
                                // onDeleteClick.
                                Column(
                                    modifier = Modifier
                                        .background(AppTheme.colors.surface)
                                        .alpha(if (isNotLockedArrival.value) 1f else 0.4f),
                                ) {
                                    // Each delete callback is remembered with the MutableState
                                    // holder as a key. It reads isNotLockedArrival.value at click
                                    // time, so a lock that happens after composition still blocks
                                    // DeleteClick.
                                    pallets.forEachIndexed { index, pallet ->
                                        Pallet(
                                            data = pallet,
                                            onDeleteClick = remember(isNotLockedArrival, this@PalletsOverviewScreen) {
                                                { id: Long ->
                                                    if (isNotLockedArrival.value) {
                                                        postEvent(PalletsOverviewUIEvent.DeleteClick(id))
                                                    }
                                                }
                                            },
                                            onClick = null,
                                        )
                                        // Dividers go only between rows. The last row gets none,
                                        // so n rows produce n - 1 dividers.
                                        if (index != pallets.size - 1) {
                                            ContentDivider(startIndent = AppTheme.dimens.offset.side)
                                        }
                                    }
                                }
                            }
                            // The manually added section follows the same rules as the one above:
                            // it is hidden when null or empty, dimmed when locked, and has delete
                            // gated by the lock.
                            if (!manualPallets.isNullOrEmpty()) {
                                Text(
                                    text = stringResource(R.string.added_manually)
                                        .plus(" (${manualPallets.size})")
                                        .uppercase(Locale.ROOT),
                                    modifier = Modifier.padding(
                                        start = AppTheme.dimens.offset.side,
                                        top = AppTheme.dimens.offset.dp24,
                                        bottom = AppTheme.dimens.offset.side,
                                    ),
                                    color = AppTheme.colors.textSecondary,
                                    style = AppTheme.typography.overline,
                                )
                                Column(
                                    modifier = Modifier
                                        .background(AppTheme.colors.surface)
                                        .alpha(if (isNotLockedArrival.value) 1f else 0.4f),
                                ) {
                                    manualPallets.forEachIndexed { index, pallet ->
                                        Pallet(
                                            data = pallet,
                                            onDeleteClick = remember(isNotLockedArrival, this@PalletsOverviewScreen) {
                                                { id: Long ->
                                                    if (isNotLockedArrival.value) {
                                                        postEvent(PalletsOverviewUIEvent.DeleteClick(id))
                                                    }
                                                }
                                            },
                                            onClick = null,
                                        )
                                        // As above, there is no divider after the final manual
                                        // row.
                                        if (index != manualPallets.size - 1) {
                                            ContentDivider(startIndent = AppTheme.dimens.offset.side)
                                        }
                                    }
                                }
                            }
                            // Trailing gap of fabSpace height after the last section, so the end
                            // of the scrolling content extends below the final row.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(AppTheme.dimens.offset.fabSpace),
                            )
                        }
                    }
                }
            }

            else -> {
                // Only this layout wires the scaffold into topAppBarScrollBehavior through
                // nestedScroll. That lets LazyColumn scrolling drive the collapsing TopBar. The
                // internal-only layout uses a fixed AppTopBar with no such connection.
                AppScaffold(
                    modifier = Modifier.nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
                    appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                    topBar = {
                        TopBar(
                            state = collapsingAppTopBarState,
                            scrollBehavior = topAppBarScrollBehavior,
                        )
                    },
                    bottomBar = {
                        AppFooterBar {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(AppTheme.dimens.offset.side),
                                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                                verticalAlignment = Alignment.Top,
                            ) {
                                if (isNotLockedArrival.value) {
                                    AppTextButton(
                                        onClick = remember(this@PalletsOverviewScreen) {
                                            { postEvent(PalletsOverviewUIEvent.ScanClick) }
                                        },
                                        modifier = Modifier,
                                        icon = {
                                            Icon(
                                                AppTheme.icons.x24.scanBarcode,
                                                tint = AppTheme.colors.textPrimary,
                                            )
                                        },
                                    )
                                }
                                // This layout has no Release button. The footer holds only the
                                // optional scan button and Complete.
                                AppPrimaryButton(
                                    text = stringResource(R.string.complete),
                                    onClick = remember(this@PalletsOverviewScreen) {
                                        { postEvent(PalletsOverviewUIEvent.CompleteClick) }
                                    },
                                    modifier = Modifier.weight(1f),
                                )
                            }
                        }
                    },
                ) { paddingValues ->
                    val pallets = uiState.pallets
                    // paddingValues from the scaffold goes on the modifier, so the list stays
                    // clear of the top and footer bars. The separate contentPadding only adds an
                    // 8dp top inset inside the scroll.
                    val manualPallets = uiState.manualAddedPallets
                    LazyColumn(
                        modifier = Modifier.padding(paddingValues).fillMaxSize(),
                        contentPadding = PaddingValues(top = AppTheme.dimens.offset.dp8),
                        content = remember(
                            this@PalletsOverviewScreen,
                            pallets,
                            isNotLockedArrival,
                            manualPallets,
                        ) {
                            // Anonymous extension function: `this` is the LazyListScope that
                            // LazyColumn invokes it on, passed as the last argument.
                            // this@PalletsOverviewScreen is the screen.
                            fun LazyListScope.() {
                                palletsListContent(
                                    pallets,
                                    manualPallets,
                                    this@PalletsOverviewScreen,
                                    isNotLockedArrival,
                                    this,
                                )
                            }
                        },
                    )
                }
            }
        }
    }
}
