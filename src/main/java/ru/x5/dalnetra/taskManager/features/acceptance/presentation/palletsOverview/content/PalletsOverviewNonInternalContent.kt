/*
 * Draws the pallets overview screen for an acceptance when the screen is in its non-internal mode,
 * turning a PalletsOverviewComponent.State into a scaffold. The scaffold has a top bar, a fixed
 * bottom bar, a message host and a scrolling body. Every user action goes out through onIntent as
 * a PalletsOverviewComponent.Intent, and the composables hold no business state of their own. The
 * scroll position of the body list is shared with the top bar: once the header block scrolls out
 * of view, the bar shows the consignment subtitle. isNotLockedArrival decides whether the scan
 * button appears and whether pallet taps and deletes are forwarded.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.content

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__add_photo_incoming
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__added_manually
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__complete
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__etrn
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__incoming_photos
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__pallets
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__receipt
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ttn

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.header.LegacyHeader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CameraAdd
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Plus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Scan
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Search
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.ConsignmentTitle
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.Pallet
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.ImageL
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.PalletsOverviewComponent

/**
 * Takes the message host state from the caller so that messages can be posted from outside.
 * isNotLockedArrival does not hide the pallet rows when false; it only shows the scan button and
 * lets pallet callbacks through when true.
 */
@Composable
fun PalletsOverviewNonInternalContent(
    messageHostState: AuraMessageHostState,
    state: PalletsOverviewComponent.State,
    isNotLockedArrival: Boolean,
    onIntent: (PalletsOverviewComponent.Intent) -> Unit,
) {
    // This one list state is read both by the LazyColumn below and by the derived subtitle flag,
    // so the two always describe the same scroll position.
    val lazyListState = rememberLazyListState()
    // The body LazyColumn has only two items: index 0 is PalletInfo and index 1 is everything
    // else. The flag becomes true only when PalletInfo has fully left the screen. derivedStateOf
    // makes the top bar recompose only when this boolean flips, not on every scrolled pixel.
    val isShowSubtitle by remember(lazyListState) {
        derivedStateOf {
            lazyListState.firstVisibleItemIndex != 0
        }
    }
    Scaffold(
        topBar = {
            TopBar(
                state = state,
                isShowSubtitle = isShowSubtitle,
                onIntent = onIntent,
            )
        },
        bottomBar = {
            HaloFixedButtonBar {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                ) {
                    // With a locked arrival, the bar holds only the complete button, which then
                    // fills the whole row through its weight.
                    if (isNotLockedArrival) {
                        HaloIconButton(
                            onClick = { onIntent(PalletsOverviewComponent.Intent.ScanClick) },
                            modifier = Modifier,
                        ) {
                            Icon(HaloIcons.X24.Scan, tint = HaloTheme.colors.primary)
                        }
                    }
                    // The complete button is shown in every state, and weight(1f) gives it all the
                    // width left after the optional scan icon and the m8 gap.
                    HaloPrimaryLargeButton(
                        onClick = { onIntent(PalletsOverviewComponent.Intent.CompleteClick) },
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(text = stringResource(Res.string.features_acceptance__complete))
                    }
                }
            }
        },
        snackbarHost = {
            AuraMessageHost(hostState = messageHostState)
        },
        containerColor = HaloTheme.colors.surfaceContainerLowest,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            state = lazyListState,
        ) {
            // The consignment header is kept as its own first item so that firstVisibleItemIndex
            // can tell when it has scrolled away.
            item {
                PalletInfo(
                    state = state,
                )
            }
            // The banner, photos, both pallet lists and the trailing spacer are composed as one
            // item, so they scroll as a single block and are not recycled piece by piece.
            item {
                Column {
                    // The negative banner appears only while bannerMessage is non-null and is
                    // placed above the photos section.
                    state.bannerMessage?.let {
                        HaloBanner(HaloBannerType.NEGATIVE, null, it)
                    }
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // With no photos, a single clickable add-photo row is shown. Otherwise a
                        // counted header and a horizontal strip are shown, and the strip starts
                        // with an add tile.
                        if (state.photos.isEmpty()) {
                            // Padding comes after clickable, so the padded area also reacts to
                            // taps. The two padding calls add up, giving m8 horizontally and m8
                            // plus m4 vertically.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(HaloTheme.colors.surface)
                                    .clickable { onIntent(PalletsOverviewComponent.Intent.AddPhotoClick) }
                                    .padding(HaloTheme.spacings.m8)
                                    .padding(vertical = HaloTheme.spacings.m4),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(64.dp),
                            ) {
                                Icon(HaloIcons.X24.CameraAdd, tint = HaloTheme.colors.primary)
                                Text(
                                    text = stringResource(Res.string.features_acceptance__add_photo_incoming).uppercase(),
                                    color = HaloTheme.colors.primary,
                                    style = HaloTheme.typography.labelLarge,
                                )
                            }
                        } else {
                            // This state is created only inside the non-empty branch. When the
                            // photos become empty, it is dropped, and it starts fresh when photos
                            // come back.
                            val photosLazyListState = rememberLazyListState()
                            // true once the photo row is scrolled away from its very start
                            val scrollToFirst by remember {
                                // The row counts as moved if the first visible index is past 0,
                                // for example 2, or if item 0 is shifted by some pixels, for
                                // example an offset of 15. Only index 0 with offset 0 counts as at
                                // the start.
                                derivedStateOf {
                                    photosLazyListState.firstVisibleItemIndex != 0 ||
                                        photosLazyListState.firstVisibleItemScrollOffset != 0
                                }
                            }
                            // The effect restarts when the number of photos changes, and brings
                            // the row back to the start only if it has moved away.
                            LaunchedEffect(state.photos.size) {
                                // The effect also runs on first composition, when the row is still
                                // at the start, so nothing scrolls then. Item 0 is the add tile,
                                // so the scroll shows the tile and the first photo next to it.
                                if (scrollToFirst) {
                                    photosLazyListState.scrollToItem(0)
                                }
                            }
                            Column {
                                // The header text is the label, a space and the photo count; with
                                // three photos the count appended is 3.
                                LegacyHeader(
                                    stringResource(Res.string.features_acceptance__incoming_photos) + " " + state.photos.size,
                                    Modifier.fillMaxWidth(),
                                    HaloTheme.colors.surface,
                                )
                                LazyRow(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(HaloTheme.colors.surface),
                                    state = photosLazyListState,
                                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                                    contentPadding = PaddingValues(
                                        top = HaloTheme.spacings.m8,
                                        start = HaloTheme.spacings.m8,
                                        end = HaloTheme.spacings.m8,
                                        bottom = HaloTheme.spacings.m8,
                                    ),
                                ) {
                                    // The add tile is always the first entry of the strip, ahead
                                    // of every photo, and sends the same AddPhotoClick as the
                                    // empty-state row.
                                    item {
                                        Box(
                                            modifier = Modifier
                                                .size(ImageL)
                                                .clip(HaloTheme.shapes.small)
                                                .clickable { onIntent(PalletsOverviewComponent.Intent.AddPhotoClick) }
                                                .background(HaloTheme.colors.surfaceContainerHighest, HaloTheme.shapes.small)
                                                .border(1.dp, HaloTheme.colors.outline, HaloTheme.shapes.small),
                                            contentAlignment = Alignment.Center,
                                        ) {
                                            Icon(HaloIcons.X24.Plus, tint = HaloTheme.colors.onSurfaceVariant)
                                        }
                                    }
                                    // Each photo value is its own key, so Compose requires
                                    // state.photos to hold no duplicates. With these keys, a photo
                                    // item keeps its place when photos are added or removed.
                                    items(
                                        items = state.photos,
                                        key = { it },
                                    ) { photo ->
                                        PhotoItem(
                                            photo = photo,
                                            onIntent = onIntent,
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Copying the property into a local lets the isNullOrEmpty check smart-cast it
                    // to a non-null list in the block below.
                    val pallets = state.pallets
                    if (!pallets.isNullOrEmpty()) {
                        // The header is the label, a space and the count. For example, four
                        // pallets give the label followed by 4.
                        LegacyHeader(
                            stringResource(Res.string.features_acceptance__pallets) + " " + pallets.size,
                            Modifier.fillMaxWidth(),
                        )
                        Column(
                            modifier = Modifier.background(HaloTheme.colors.surface),
                        ) {
                            // Each pallet row forwards its own palletId. Delete and tap share the
                            // same lock check, so with a locked arrival both callbacks do nothing.
                            pallets.forEachIndexed { index, data ->
                                Pallet(
                                    data = data,
                                    onDeleteClick = { palletId ->
                                        if (isNotLockedArrival) {
                                            onIntent(PalletsOverviewComponent.Intent.DeleteClick(palletId))
                                        }
                                    },
                                    onPalletClick = { palletId ->
                                        if (isNotLockedArrival) {
                                            onIntent(PalletsOverviewComponent.Intent.PalletClick(palletId))
                                        }
                                    },
                                )
                                // Dividers go only between rows. With three pallets, one follows
                                // index 0 and one follows index 1, and none follows the last row.
                                if (index != pallets.size - 1) {
                                    LegacyContentDivider(startIndent = HaloTheme.spacings.m8)
                                }
                            }
                        }
                    }
                    // Handled the same way as the regular pallets, but the header puts the count
                    // in parentheses. For example, two manual pallets give the label followed by
                    // (2).
                    val manualPallets = state.manualAddedPallets
                    if (!manualPallets.isNullOrEmpty()) {
                        LegacyHeader(
                            stringResource(Res.string.features_acceptance__added_manually) + " (${manualPallets.size})",
                            Modifier.fillMaxWidth(),
                        )
                        Column(
                            modifier = Modifier.background(HaloTheme.colors.surface),
                        ) {
                            manualPallets.forEachIndexed { index, data ->
                                Pallet(
                                    data = data,
                                    onDeleteClick = { palletId ->
                                        if (isNotLockedArrival) {
                                            onIntent(PalletsOverviewComponent.Intent.DeleteClick(palletId))
                                        }
                                    },
                                    onPalletClick = { palletId ->
                                        if (isNotLockedArrival) {
                                            onIntent(PalletsOverviewComponent.Intent.PalletClick(palletId))
                                        }
                                    },
                                )
                                if (index != manualPallets.size - 1) {
                                    LegacyContentDivider(startIndent = HaloTheme.spacings.m8)
                                }
                            }
                        }
                    }
                    // Ends the block with a fixed 88dp of empty space after the last list. It is
                    // part of the same scrolling item.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(88.dp)
                    )
                }
            }
        }
    }
}

/**
 * Shows a fixed receipt title, a back button that sends BackClick, and an optional search action.
 * The subtitle, the text for TTN plus the consignment, appears only while the body header is
 * scrolled out of view.
 */
@Composable
private fun TopBar(
    state: PalletsOverviewComponent.State,
    isShowSubtitle: Boolean,
    onIntent: (PalletsOverviewComponent.Intent) -> Unit
) {
    Column {
        HaloTopBar(
            title = stringResource(Res.string.features_acceptance__receipt),
            subtitle = if (isShowSubtitle) {
                "${stringResource(Res.string.features_acceptance__ttn)} ${state.consignment}"
            } else {
                // Passing null gives the top bar no subtitle rather than an empty one.
                null
            },
            navigationIcon = {
                IconButton(
                    onClick = {
                        onIntent(PalletsOverviewComponent.Intent.BackClick)
                    },
                ) {
                    Icon(HaloIcons.X24.ArrowLeft, tint = HaloTheme.colors.onSurfaceVariant)
                }
            },
            actions = {
                if (state.isPluSearchVisible) {
                    HaloIconButton(
                        onClick = {
                            onIntent(PalletsOverviewComponent.Intent.SearchPallet)
                        },
                    ) {
                        Icon(HaloIcons.X24.Search, tint = HaloTheme.colors.onSurfaceVariant)
                    }
                }
            },
        )
    }
}

/**
 * Builds the first body item: the consignment title, the electronic number line, a row with
 * supplier and delivery date, and a thin spacer. Scrolling this item away is what turns on the top
 * bar subtitle.
 */
@Composable
private fun PalletInfo(
    state: PalletsOverviewComponent.State,
) {
    Column {
        ConsignmentTitle(
            consignment = state.consignment.getOrDummy(),
            alcoholType = state.alcoholType,
            isConfidential = state.isConfidential,
            modifier = Modifier.padding(
                horizontal = HaloTheme.spacings.m8,
            )
        )
        // The electronic number goes through getOrDummy, in the same way as the consignment passed
        // to ConsignmentTitle above.
        Text(
            text = "${stringResource(Res.string.features_acceptance__etrn)} ${state.electronicNumber.getOrDummy()}",
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.onSurfaceVariant,
            modifier = Modifier.padding(
                horizontal = HaloTheme.spacings.m8,
            )
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HaloTheme.spacings.m8,
                ),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        ) {
            // A null supplier name becomes an empty string. weight(1f) lets the name take and wrap
            // within all the width the date does not need.
            Text(
                text = state.supplierName ?: "",
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurfaceVariant,
                modifier = Modifier.weight(1f),
            )
            // Formatting reruns only when deliveryDateTime changes. Only its date part is used. A
            // null value, or a null date, shows a dash instead.
            val dateTimeText = remember(state.deliveryDateTime) {
                state.deliveryDateTime?.date?.let { date ->
                    LocalDateTimeFormat.dd_MM_yy.format(date)
                } ?: "—"
            }
            // In a row that aligns to the top by default, bottom alignment keeps the date level
            // with the last line of a supplier name that wraps.
            Text(
                text = dateTimeText,
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurfaceVariant,
                modifier = Modifier.align(Alignment.Bottom),
            )
        }
        // A strip of m4 height in the background colour separates this header block from the
        // section that follows.
        Spacer(
            modifier = Modifier
                .background(HaloTheme.colors.background)
                .fillMaxWidth()
                .height(HaloTheme.spacings.m4)
        )
    }
}
