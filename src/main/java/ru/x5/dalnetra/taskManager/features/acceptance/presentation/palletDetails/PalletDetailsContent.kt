/*
 * Renders the acceptance pallet screen as one of two layouts, chosen by
 * state.isVisiblePhotoPallet: a photo layout with a pallet summary, a violation radio list and a
 * horizontal photo strip, or a details layout built from the consignment note, pallet identifier
 * and pallet details components. The component extension subscribes to the optional violations
 * bottom-sheet slot. It then passes the current UI state, the message host and the component's
 * postIntent into PalletDetailsContent. PalletDetailsContent keeps no business state of its own:
 * each user action becomes a PalletDetailsComponent.Intent through onIntent, and all shown data is
 * read from State. Selection, photos and the footer choice therefore change only when the
 * component publishes a new state.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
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
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__pallet
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__pallet_photos
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__positions_list_on_pallet
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__violations_select_type_in_parentheses
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.controls.LegacyControls
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.header.LegacyHeader
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon as HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CloseCircled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.ConsignmentNote
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.ConsignmentTitle
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.PalletDetails
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.PalletIdentifier
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails.violations.Content

/**
 * Entry point for the component: inside ScreenMviComponentContent it first draws the violations
 * bottom sheet, if one is open, and then the screen body.
 */
@Composable
fun PalletDetailsComponent.Content(modifier: Modifier = Modifier) {
    ScreenMviComponentContent(this) {
        // The slot is nullable, so with no slot both the subscription and the sheet are skipped.
        // subscribeAsState turns the Decompose value into Compose state, so opening or closing the
        // child recomposes this block.
        val bottomSheetNameEditSlot = bottomSheetViolationsSlot?.subscribeAsState()
        // The instance is drawn, through the Content extension imported from the violations
        // package, only while the slot holds a child. With no child, nothing is added.
        bottomSheetNameEditSlot?.value?.child?.instance?.let {
            it.Content()
        }
        // The qualified this@Content names the component extended by this function. uiState.value
        // is read here, so each new state recomposes the whole screen body.
        PalletDetailsContent(uiState.value, messageHostState, this@Content::postIntent, modifier)
    }
}

/**
 * Stateless screen body: it reads only the passed State and reports each action through onIntent,
 * so it can be called with any hand-built State.
 */
@Composable
fun PalletDetailsContent(
    state: PalletDetailsComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (PalletDetailsComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole Scaffold is the content of LegacyFullScreenLoader. That loader receives
    // state.isLoading and the caller's modifier, so the modifier is applied there and not to the
    // Scaffold.
    LegacyFullScreenLoader(state.isLoading, modifier) {
        Scaffold(
            topBar = {
                HaloTopBar(
                    stringResource(Res.string.features_acceptance__pallet),
                    navigationIcon = {
                        IconButton(onClick = { onIntent(PalletDetailsComponent.Intent.BackClick) }) {
                            Icon(imageVector = HaloIcons.X24.arrowLeft, contentDescription = null)
                        }
                    }
                )
            },
            bottomBar = {
                HaloFixedButtonBar {
                    // Every footer button uses Modifier.weight(1f), so the single button shown
                    // fills the bar's width.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The footer follows the same flag as the body. In the photo layout it
                        // always shows Save; otherwise footerButton decides.
                        if (state.isVisiblePhotoPallet) {
                            // Save is enabled only while at least one photo exists. With an empty
                            // photo list it is disabled, and SaveClick cannot be sent from here.
                            HaloPrimaryLargeButton(
                                onClick = {
                                    onIntent(PalletDetailsComponent.Intent.SaveClick)
                                },
                                modifier = Modifier.weight(1f),
                                enabled = state.photos.isNotEmpty(),
                                content = {
                                    Text(text = "Сохранить")
                                }
                            )
                        } else {
                            // Outside the photo layout, the button depends on footerButton. CLOSE
                            // sends the same BackClick as the top-bar arrow, and SAVE sends
                            // SaveWithoutSendPhoto.
                            when (state.footerButton) {
                                PalletDetailsComponent.FooterButton.CLOSE -> {
                                    HaloSecondaryLargeButton(
                                        onClick = {
                                            onIntent(PalletDetailsComponent.Intent.BackClick)
                                        },
                                        modifier = Modifier.weight(1f),
                                        content = {
                                            Text(text = "Закрыть")
                                        }
                                    )
                                }

                                PalletDetailsComponent.FooterButton.SAVE -> {
                                    // Unlike the photo-layout save, this button has no enabled
                                    // condition, and it sends a separate intent, so the component
                                    // can tell the two saves apart.
                                    HaloPrimaryLargeButton(
                                        onClick = {
                                            onIntent(PalletDetailsComponent.Intent.SaveWithoutSendPhoto)
                                        },
                                        modifier = Modifier.weight(1f),
                                        content = {
                                            Text(text = "Сохранить")
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            },
            snackbarHost = {
                AuraMessageHost(messageHostState)
            },
        ) {

            // Photo layout. The Scaffold insets are applied before verticalScroll, so the scroll
            // viewport itself stays between the bars. The details layout applies them after
            // verticalScroll, which makes the padding part of the scrolled content instead.
            if (state.isVisiblePhotoPallet) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(it)
                        .verticalScroll(rememberScrollState()),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Column {
                        // The attention banner appears above the summary block only when
                        // bannerMessage is non-null.
                        state.bannerMessage?.let {
                            HaloBanner(HaloBannerType.ATTENTION, null, it)
                        }
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(HaloTheme.colors.surface)
                                .padding(
                                    start = HaloTheme.spacings.m8,
                                    top = HaloTheme.spacings.m2,
                                    end = HaloTheme.spacings.m8,
                                    bottom = HaloTheme.spacings.m8,
                                ),
                            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                        ) {
                            // The identifier is shown as a plain line prefixed with the number
                            // sign; for example, identifier 123 renders as №123. Without
                            // identifier data the line is omitted.
                            state.palletIdentifierData?.let {
                                Text(
                                    text = "№"+it.identifier,
                                    color = HaloTheme.colors.onSurfaceVariant,
                                    style = HaloTheme.typography.bodyMedium,
                                )
                            }
                            ConsignmentTitle(
                                consignment = state.consignment.getOrDummy(),
                                alcoholType = state.alcoholType,
                                isConfidential = state.isConfidential,
                            )
                            // SpaceBetween pins the supplier name to the start of the row and the
                            // delivery date to its end.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // A null supplier renders as empty text, so the date still sits at
                                // the end of the row.
                                Text(
                                    text = state.supplierName ?: "",
                                    color = HaloTheme.colors.onSurfaceVariant,
                                    style = HaloTheme.typography.bodyMedium,
                                )
                                // Keyed on deliveryDateTime, so the string is formatted again only
                                // when that value changes, not on every recomposition.
                                val dateStr = remember(state.deliveryDateTime) {
                                    val date = state.deliveryDateTime?.date
                                    // Only the date part is formatted, with the dd_MM_yy pattern.
                                    // A null date-time yields a dash.
                                    date?.let { LocalDateTimeFormat.dd_MM_yy.format(it) } ?: "—"
                                }
                                Text(
                                    text = dateStr,
                                    color = HaloTheme.colors.onSurfaceVariant,
                                    style = HaloTheme.typography.bodyMedium,
                                )
                            }
                        }

                        LegacyContentDivider()

                        // Modifier order matters here. clickable comes before both paddings, so
                        // the whole padded area is the touch target. The two paddings add up: m8
                        // on the sides, and m8 plus m4 at the top and bottom.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(HaloTheme.colors.surface)
                                .clickable {
                                    onIntent(PalletDetailsComponent.Intent.PositionsClick)
                                }
                                .padding(HaloTheme.spacings.m8)
                                .padding(vertical = HaloTheme.spacings.m4),
                            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = stringResource(Res.string.features_acceptance__positions_list_on_pallet),
                                color = HaloTheme.colors.onSurface,
                                style = HaloTheme.typography.bodyLarge,
                                modifier = Modifier.weight(1f),
                            )
                            // The count comes from palletDetails and is empty when there are no
                            // pallet details. The title's weight(1f) pushes the count and the
                            // chevron to the end of the row.
                            Text(
                                text = state.palletDetails?.positionsCount ?: "",
                                color = HaloTheme.colors.onSurfaceVariant,
                                style = HaloTheme.typography.bodyMedium,
                            )
                            Icon(
                                imageVector = HaloIcons.X16.chevron1Right,
                                contentDescription = null,
                            )
                        }

                        // Everything from the violations header through the photo strip is drawn
                        // only when palletDetails is non-null. The lambda argument itself is
                        // unused; it only gates this section.
                        state.palletDetails?.let {
                            LegacyHeader(
                                title = stringResource(Res.string.features_acceptance__violations_select_type_in_parentheses),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = HaloTheme.spacings.m8),
                                backgroundColor = HaloTheme.colors.surface,
                            )
                            // Each violation row sends OnViolationSelected with its id from both
                            // the radio button and the row click, so either target gives the same
                            // result. The checked mark comes only from violation.isChecked, so it
                            // changes only after the component publishes new state.
                            state.violations.forEach { violation ->
                                LegacyControls(
                                    title = AnnotatedString(violation.name),
                                    modifier = Modifier.fillMaxWidth(),
                                    controlsContent = {
                                        HaloRadioButton(
                                            selected = violation.isChecked,
                                            onClick = {
                                                onIntent(
                                                    PalletDetailsComponent.Intent.OnViolationSelected(
                                                        violation.id
                                                    )
                                                )
                                            },
                                        )
                                    },
                                    contentPadding = PaddingValues(HaloTheme.spacings.m8),
                                    onClick = {
                                        onIntent(
                                            PalletDetailsComponent.Intent.OnViolationSelected(
                                                violation.id
                                            )
                                        )
                                    }
                                )
                            }

                            // The header text is the localized title, a space and the photo count.
                            // For example, three photos give the title followed by " 3".
                            LegacyHeader(
                                title = stringResource(Res.string.features_acceptance__pallet_photos) + " " + state.photos.size,
                                Modifier.fillMaxWidth(),
                                backgroundColor = HaloTheme.colors.surface,
                            )

                            // Remembered so the strip's scroll position survives recomposition of
                            // this section.
                            val photosLazyListState = rememberLazyListState()

                            // true once the photo row has been scrolled away from its start
                            val scrollToFirst by remember {
                                // derivedStateOf changes the flag only when the row crosses
                                // between resting at its start and being away from it. Scrolling
                                // further therefore doesn't notify readers on every offset change.
                                derivedStateOf {
                                    with(photosLazyListState) {
                                        firstVisibleItemIndex != 0 || firstVisibleItemScrollOffset != 0
                                    }
                                }
                            }

                            // The effect restarts each time the flag flips. When the flag becomes
                            // true, the row is animated back to its first item; when it becomes
                            // false, the effect does nothing.
                            LaunchedEffect(scrollToFirst) {
                                if (scrollToFirst) {
                                    photosLazyListState.animateScrollToItem(0)
                                }
                            }

                            // The first item is always the add tile, followed by one tile per
                            // photo, all with the same spacing and side padding.
                            LazyRow(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(HaloTheme.colors.surface),
                                state = photosLazyListState,
                                contentPadding = PaddingValues(
                                    start = HaloTheme.spacings.m8,
                                    end = HaloTheme.spacings.m8,
                                    bottom = HaloTheme.spacings.m8,
                                ),
                                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                            ) {
                                // Add tile: clip comes before clickable, so the press feedback
                                // stays inside the rounded shape. The background and border use
                                // the same shape to match it.
                                item {
                                    Box(
                                        modifier = Modifier
                                            .size(ImageL)
                                            .clip(HaloTheme.shapes.small)
                                            .clickable {
                                                // This only signals the component. Nothing in this
                                                // composable picks a photo or adds it to
                                                // state.photos.
                                                onIntent(PalletDetailsComponent.Intent.AddPhotoClick)
                                            }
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
                                        HaloIcon(
                                            HaloIcons.X24.plus,
                                            null,
                                            tint = HaloTheme.colors.onSurfaceVariant
                                        )
                                    }
                                }

                                // Each photo value is its own key, so photos must be distinct,
                                // because LazyRow rejects duplicate keys. Keying by value keeps
                                // each tile's state with its photo when a photo is deleted from
                                // the middle.
                                items(state.photos, { it }) { photo ->
                                    Box(modifier = Modifier.size(ImageL).clip(HaloTheme.shapes.small)) {
                                        // The photo value is passed to Coil as the model and
                                        // cropped to fill the square ImageL tile.
                                        AsyncImage(
                                            model = photo,
                                            contentDescription = null,
                                            contentScale = ContentScale.Crop,
                                            modifier = Modifier.size(ImageL).clickable {
                                                // Tapping the image sends PhotoClick with that photo
                                                // value.
                                                onIntent(PalletDetailsComponent.Intent.PhotoClick(photo))
                                            },
                                        )
                                        // The close icon is drawn after the image in the same Box
                                        // and aligned to its top end, so it lies on top. Its own
                                        // clickable takes taps in that corner and sends
                                        // DeletePhotoClick instead of PhotoClick.
                                        Icon(
                                            imageVector = HaloIcons.X24.CloseCircled,
                                            contentDescription = null,
                                            tint = HaloTheme.colors.onSurface,
                                            modifier = Modifier.align(Alignment.TopEnd).clickable {
                                                onIntent(PalletDetailsComponent.Intent.DeletePhotoClick(photo))
                                            },
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Details layout, filling the whole screen. Here the Scaffold padding is applied
                // inside the scrolled content.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(it),
                ) {
                    state.bannerMessage?.let {
                        HaloBanner(HaloBannerType.ATTENTION, null, it)
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(HaloTheme.colors.surface)
                    ) {
                        // The consignment note, divider and identifier share one surface-coloured
                        // column. The note and identifier are omitted when their data is null,
                        // while the divider is always drawn.
                        state.consignmentNote?.let {
                            ConsignmentNote(
                                modifier = Modifier.padding(
                                    horizontal = HaloTheme.spacings.m8,
                                    vertical = HaloTheme.spacings.m16,
                                ),
                                data = it,
                            )
                        }
                        LegacyContentDivider(
                            modifier = Modifier.padding(vertical = HaloTheme.spacings.m12),
                        )
                        state.palletIdentifierData?.let {
                            PalletIdentifier(
                                modifier = Modifier.padding(
                                    horizontal = HaloTheme.spacings.m8,
                                    vertical = HaloTheme.spacings.m16,
                                ),
                                data = it,
                            )
                        }
                    }
                    // The pallet details block is drawn only when palletDetails is non-null. Each
                    // of its three callbacks maps one-to-one onto an intent, forwarding the typed
                    // text or the checked flag unchanged.
                    state.palletDetails?.let {
                        PalletDetails(
                            modifier = Modifier.padding(top = HaloTheme.spacings.m8),
                            data = it,
                            onActualTextChanged = { text ->
                                onIntent(
                                    PalletDetailsComponent.Intent.OnActualTextChanged(
                                        text
                                    )
                                )
                            },
                            onViolationClick = {
                                onIntent(PalletDetailsComponent.Intent.OnViolationClick)
                            },
                            onConfirmChecked = { isChecked ->
                                onIntent(
                                    PalletDetailsComponent.Intent.OnConfirmChecked(
                                        isChecked
                                    )
                                )
                            },
                            isPackaging = state.isVisiblePhotoPallet
                        )
                    }
                }
            }
        }
    }
}

/**
 * Side length shared by the add tile and every photo tile, so all tiles in the strip line up.
 */
private val ImageL = 80.dp
