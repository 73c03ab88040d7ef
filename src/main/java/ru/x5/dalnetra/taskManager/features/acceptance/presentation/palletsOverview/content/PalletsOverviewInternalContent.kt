/*
 * Draws the pallet acceptance overview screen as one stateless composable: everything shown comes
 * from `State`, and every user action goes out as an `Intent` through `onIntent`. A `Scaffold`
 * holds a top bar with back and optional search, a bottom bar with scan, signature and complete
 * buttons, a message host, and one vertically scrolling body. The body stacks, in order, an error
 * banner, document details, the incoming-photo strip, the received pallets and the manually added
 * pallets. The `isNotLockedArrival` flag runs through the whole screen: it hides the scanner and
 * signature buttons, dims both pallet lists and blocks delete intents.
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__add_photo_incoming
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__added_manually
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__complete
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__incoming_photos
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__pallets
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__receipt
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__signature

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.header.LegacyHeader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.cameraAdd
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.cardSearch
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scanner
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.ConsignmentNote
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.ElectronicNumber
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.Pallet
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.PalletsOverviewComponent.Intent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.PalletsOverviewComponent.State
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.ImageL

/**
 * Alpha for the pallet lists while the arrival is not locked: fully opaque.
 */
private const val NO_TRANSPARENT = 1F
/**
 * Alpha for the pallet lists while the arrival is locked. The rows are still drawn, but at 40%
 * opacity.
 */
private const val SEMI_TRANSPARENT = 0.4F

/**
 * Keeps no screen state of its own beyond scroll positions, so the caller must supply a new
 * `State` to change what is shown. `messageHostState` is handed unchanged to the snackbar slot.
 */
@Composable
fun PalletsOverviewInternalContent(
    messageHostState: AuraMessageHostState,
    state: State,
    isNotLockedArrival: Boolean,
    onIntent: (Intent) -> Unit
) {
    // The content lambda receives the insets taken by the top and bottom bars as `paddingValues`.
    // The body applies them after `verticalScroll`, so the inset is inside the scrolled content
    // rather than outside the viewport.
    Scaffold(
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.features_acceptance__receipt),
                navigationIcon = {
                    IconButton(
                        onClick = { onIntent(Intent.BackClick) }
                    ) {
                        // Decorative icon with a null content description. The surrounding
                        // `IconButton` carries the click that emits `BackClick`.
                        Icon(
                            imageVector = HaloIcons.X24.arrowLeft,
                            contentDescription = null
                        )
                    }
                },
                actions = {
                    if (state.isPluSearchVisible) {
                        // Shown only while `state.isPluSearchVisible` is true. Otherwise the top
                        // bar has no actions.
                        HaloIconButton(
                            onClick = { onIntent(Intent.SearchPallet) },
                        ) { Icon(HaloIcons.X24.cardSearch, null) }
                    }
                }
            )
        },
        bottomBar = {
            HaloFixedButtonBar {
                // Both large buttons use `weight(1f)`, so they share whatever width the icon
                // button leaves.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)
                ) {
                    // When the arrival is locked, only the complete button is composed, and its
                    // weight lets it fill the whole row. When unlocked, the scanner keeps its own
                    // size and signature and complete split the remaining width equally.
                    if (isNotLockedArrival) {
                        HaloIconButton(
                            onClick = { onIntent(Intent.ScanClick) },
                            modifier = Modifier,
                        ) {
                            Icon(
                                HaloIcons.X24.scanner,
                                null
                            )
                        }
                        // Emits `ReleaseClick`, although its label is the signature string
                        // resource.
                        HaloSecondaryLargeButton(
                            onClick = { onIntent(Intent.ReleaseClick) },
                            modifier = Modifier.weight(1f),
                        ) { Text(stringResource(Res.string.features_acceptance__signature)) }
                    }
                    // Always present whatever the lock flag, so `CompleteClick` can be sent in
                    // both modes.
                    HaloPrimaryLargeButton(
                        onClick = { onIntent(Intent.CompleteClick) },
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(
                            stringResource(Res.string.features_acceptance__complete),
                        )
                    }
                }
            }
        },
        snackbarHost = { AuraMessageHost(messageHostState) },
        containerColor = HaloTheme.colors.surfaceContainerLowest,
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(paddingValues)
            ) {
                // The banner, details block, photos and both pallet sections sit in this column in
                // a fixed order, all inside the single scroll.
                Column {
                    // A non-null `bannerMessage` produces a negative-type banner with only a
                    // description. A null message takes up no space.
                    state.bannerMessage?.let {
                        HaloBanner(
                            type = HaloBannerType.NEGATIVE,
                            title = null,
                            description = it,
                        )
                    }
                    // The consignment note and the electronic number share one surface-coloured
                    // block. Each is skipped when its data is null, which leaves an empty column
                    // if both are null.
                    Column(
                        modifier = Modifier.fillMaxWidth().background(HaloTheme.colors.surface)
                    ) {
                        // Top padding is applied before horizontal padding; both only offset the
                        // note inside the shared block.
                        state.consignmentNote?.let {
                            ConsignmentNote(
                                modifier = Modifier.padding(top = HaloTheme.spacings.m16)
                                    .padding(horizontal = HaloTheme.spacings.m8),
                                data = it
                            )
                        }
                        state.electronicNumberData?.let {
                            ElectronicNumber(data = it)
                        }
                    }

                    // The photo area always carries an 8 dp top gap that separates it from the
                    // details block above.
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(top = HaloTheme.spacings.m8),
                    ) {
                        // An empty photo list gets a single full-width call-to-action row. A
                        // non-empty list gets a counted header and a horizontal strip whose first
                        // tile also adds a photo. Both paths emit `AddPhotoClick`.
                        if (state.photos.isEmpty()) {
                            // `clickable` comes before the padding, so the whole surface-coloured
                            // row, padding included, responds to taps.
                            Row(
                                modifier = Modifier.fillMaxWidth()
                                    .background(HaloTheme.colors.surface)
                                    .clickable { onIntent(Intent.AddPhotoClick) }
                                    .padding(HaloTheme.spacings.m8)
                                    .padding(vertical = HaloTheme.spacings.m4),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(64.dp)
                            ) {
                                Icon(HaloIcons.X24.cameraAdd, null, tint = HaloTheme.colors.primary)
                                // Kotlin's `uppercase()` uses the root locale, so the label is
                                // uppercased the same way on any device language.
                                Text(
                                    text = stringResource(Res.string.features_acceptance__add_photo_incoming).uppercase(),
                                    style = HaloTheme.typography.labelLarge,
                                    color = HaloTheme.colors.primary
                                )
                            }
                        }
                        else {
                            // Created only in the non-empty branch, so its scroll position starts
                            // fresh whenever the photo list goes from empty to non-empty.
                            val photosLazyListState = rememberLazyListState()
                            // True while the photo row is scrolled away from its first item
                            val scrollToFirstState = remember {
                                // `derivedStateOf` turns every scroll change into one boolean.
                                // Readers are invalidated only when that boolean flips, not on
                                // each scrolled pixel.
                                derivedStateOf {
                                    photosLazyListState.firstVisibleItemIndex != 0
                                        || photosLazyListState.firstVisibleItemScrollOffset != 0
                                }
                            }
                            // Keyed on the boolean, so the effect restarts only when it flips.
                            // Each time it becomes true, the strip is jumped back to item 0 at
                            // offset 0. When it flips back to false, the effect restarts and does
                            // nothing.
                            LaunchedEffect(scrollToFirstState.value) {
                                if (scrollToFirstState.value) {
                                    photosLazyListState.scrollToItem(0, 0)
                                }
                            }
                            Column {
                                // The title is the label, one space and the photo count; with 3
                                // photos it reads "<label> 3". The add tile is not counted.
                                LegacyHeader(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    title = stringResource(Res.string.features_acceptance__incoming_photos) + " " + state.photos.size,
                                    backgroundColor = HaloTheme.colors.surface
                                )
                                // A horizontal lazy list inside the vertically scrolling column.
                                // Only the photo tiles in view are composed.
                                LazyRow(
                                    state = photosLazyListState,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(HaloTheme.colors.surface),
                                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                                    contentPadding = PaddingValues(
                                        top = HaloTheme.spacings.m8,
                                        start = HaloTheme.spacings.m8,
                                        end = HaloTheme.spacings.m8,
                                        bottom = HaloTheme.spacings.m8,
                                    )
                                ) {
                                    // The add-photo tile is always item 0, so jumping to index 0
                                    // brings it back into view.
                                    item {
                                        // `clip` comes before `clickable`, so the press indication
                                        // is cut to the small rounded shape. The border is drawn
                                        // after the background, so it shows on top of the fill.
                                        Box(
                                            modifier = Modifier
                                                .size(ImageL)
                                                .clip(HaloTheme.shapes.small)
                                                .clickable { onIntent(Intent.AddPhotoClick) }
                                                .background(
                                                    color = HaloTheme.colors.surfaceContainerHighest,
                                                    shape = HaloTheme.shapes.small
                                                )
                                                .border(
                                                    width = 1.dp,
                                                    color = HaloTheme.colors.outline,
                                                    shape = HaloTheme.shapes.small
                                                ),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            Icon(
                                                imageVector = HaloIcons.X24.plus,
                                                contentDescription = null,
                                                tint = HaloTheme.colors.onSurfaceVariant
                                            )
                                        }
                                    }
                                    // Each photo value is its own key, so the list must not hold
                                    // two equal photos: lazy lists reject duplicate keys.
                                    // `onIntent` is passed down unchanged to each `PhotoItem`.
                                    items(
                                        items = state.photos,
                                        key = { it }) { photo ->
                                        PhotoItem(photo, onIntent)
                                    }
                                }
                            }
                        }
                    }
                    // Reading the property into a local lets the `isNullOrEmpty` check below
                    // smart-cast `pallets` to a non-null list inside the block.
                    val pallets = state.pallets
                    // A null list and an empty list are treated alike: no header and no rows.
                    if (!pallets.isNullOrEmpty()) {
                        // The count is added before uppercasing; 2 pallets give "<LABEL> (2)".
                        Text(
                            modifier = Modifier.padding(
                                start = HaloTheme.spacings.m8,
                                top = HaloTheme.spacings.m12,
                                bottom = HaloTheme.spacings.m8
                            ),
                            text = "${stringResource(Res.string.features_acceptance__pallets)} (${pallets.size})".uppercase(),
                            style = HaloTheme.typography.labelSmall,
                            color = HaloTheme.colors.onSurfaceVariant
                        )
                        // Alpha applies to the whole list at once, so a locked arrival dims every
                        // row equally.
                        Column(
                            modifier = Modifier.background(HaloTheme.colors.surface).alpha(
                                if (isNotLockedArrival) NO_TRANSPARENT else SEMI_TRANSPARENT
                            )
                        ) {
                            // Each row gets no tap handler, only a delete callback. That callback
                            // forwards `DeleteClick` with the value the row passes back, and only
                            // when the arrival is not locked.
                            pallets.forEachIndexed { index, pallet ->
                                Pallet(
                                    data = pallet,
                                    onPalletClick = null,
                                    onDeleteClick = {
                                        if (isNotLockedArrival) {
                                            onIntent(Intent.DeleteClick(it))
                                        }
                                    }
                                )
                                // Dividers go only between rows; with 3 pallets, they follow
                                // indexes 0 and 1 but not the last row.
                                if (index != pallets.size - 1) {
                                    LegacyContentDivider(
                                        startIndent = HaloTheme.spacings.m8
                                    )
                                }
                            }
                        }
                    }
                    // The manually added pallets use the same layout as the received pallets, with
                    // their own header and count. A delete from either list sends the same
                    // `DeleteClick` intent.
                    val manualPallets = state.manualAddedPallets
                    if (!manualPallets.isNullOrEmpty()) {
                        Text(
                            modifier = Modifier.padding(
                                start = HaloTheme.spacings.m8,
                                top = HaloTheme.spacings.m12,
                                bottom = HaloTheme.spacings.m8
                            ),
                            text = "${stringResource(Res.string.features_acceptance__added_manually)} (${manualPallets.size})".uppercase(),
                            style = HaloTheme.typography.labelSmall,
                            color = HaloTheme.colors.onSurfaceVariant
                        )
                        Column(
                            modifier = Modifier.background(HaloTheme.colors.surface).alpha(
                                if (isNotLockedArrival) NO_TRANSPARENT else SEMI_TRANSPARENT
                            )
                        ) {
                            // The same lock rule applies here: the delete callback is always
                            // passed in, but it sends nothing while the arrival is locked.
                            manualPallets.forEachIndexed { index, pallet ->
                                Pallet(
                                    data = pallet,
                                    onPalletClick = null,
                                    onDeleteClick = {
                                        if (isNotLockedArrival) {
                                            onIntent(Intent.DeleteClick(it))
                                        }
                                    }
                                )
                                // The last manual pallet has no divider under it, matching the
                                // received list.
                                if (index != manualPallets.size - 1) {
                                    LegacyContentDivider(
                                        startIndent = HaloTheme.spacings.m8
                                    )
                                }
                            }
                        }
                    }
                    // Adds 88 dp of empty scrollable space after the last section, beyond the bar
                    // insets already applied to the scrolled content.
                    Spacer(modifier = Modifier.fillMaxWidth().height(88.dp))
                }
            }
        }
    )
}
