/*
 * Renders a price tag verification document screen in Compose: a top bar with a back button, a
 * scrolling list and a bottom action bar. The component extension reads the current State and
 * passes it, with a stable intent callback, to a stateless content function. The user actions
 * wired here are all reported back as Intents through postIntent and are never applied locally.
 * Positions with UNKNOWN status are dropped first, and the filter counts and the visible list are
 * then both rebuilt from that same list on each recomposition.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document

import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.copmponents.ProductCard
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.Res
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__add
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__clear
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__document
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__scan

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloAnchoredBadgeLayout
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.barcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printerPriceTag
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.copmponents.DocumentHeader
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.copmponents.PriceTagStatusFilter
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.copmponents.SelectButton
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.model.PriceTagStatus
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.model.UiVerifyPricePosition

/**
 * Entry point bound to the component: inside the BaseScreenComponentContent block it reads uiState
 * and snackbar and hands them to the stateless content below.
 */
@Composable
fun PriceTagsVerificationDocumentComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(component = this) {
        // Remembering the reference keyed on the component gives children the same onIntent across
        // recompositions, so they are not handed a new lambda each time; a new reference is made
        // only when the component instance changes.
        val onIntent = remember(this@Content) { this@Content::postIntent }
        PriceTagsVerificationDocumentContent(
            uiState = uiState.value,
            snackbarHost = snackbar,
            onIntent = onIntent,
            modifier = modifier,
        )
    }
}

/**
 * Everything shown here comes from uiState and every interaction goes out through onIntent, so the
 * screen can be driven by any State value passed in.
 */
@Composable
fun PriceTagsVerificationDocumentContent(
    uiState: PriceTagsVerificationDocumentComponent.State,
    snackbarHost: @Composable () -> Unit,
    onIntent: (PriceTagsVerificationDocumentComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The top bar's back arrow sends BackClick, and the bottom bar's buttons depend on the current
    // selection and the print queue size.
    Scaffold(
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.features_price_tag_verification_v2__document),
                navigationIcon = {
                    HaloIconButton(
                        onClick = { onIntent(PriceTagsVerificationDocumentComponent.Intent.BackClick) },
                    ) {
                        Icon(imageVector = HaloIcons.X24.arrowLeft)
                    }
                },
                colors = HaloTopBarDefaults.colors(
                    container = HaloTheme.colors.surfaceContainerLow,
                ),
            )
        },
        bottomBar = {
            BottomBar(
                onIntent = onIntent,
                hasSelectedPositions = uiState.selectedPositionIds.isNotEmpty(),
                printQueueSize = uiState.printQueueSize,
            )
        },
        snackbarHost = snackbarHost,
        containerColor = HaloTheme.colors.surfaceContainerLowest,
    ) { paddingValues ->
        val positions = uiState.positions.filter { it.status != UiVerifyPricePosition.VerificationStatus.UNKNOWN }
        // A single PriceTagStatus picked in the filter row; a click only sends FilterClick, and
        // the new value arrives with the next State.
        val selectedFilter = uiState.filters

        // Counts for the filter chips, taken from the UNKNOWN-free list, where INCORRECT merges
        // PRINT and PRINT_AND_REPLACE. For example, statuses CORRECT, PRINT, PRINT_AND_REPLACE and
        // UNKNOWN give ALL 3, CORRECT 1, INCORRECT 2 and NO_PRODUCT 0.
        val statusCounts = mapOf(
            PriceTagStatus.ALL to positions.size,
            PriceTagStatus.CORRECT to positions.count { it.status == UiVerifyPricePosition.VerificationStatus.CORRECT },
            PriceTagStatus.INCORRECT to positions.count {
                it.status == UiVerifyPricePosition.VerificationStatus.PRINT ||
                    it.status == UiVerifyPricePosition.VerificationStatus.PRINT_AND_REPLACE
            },
            PriceTagStatus.NO_PRODUCT to positions.count { it.status == UiVerifyPricePosition.VerificationStatus.NO_PRODUCT },
        )
        // Filter positions
        val filteredPositions = when (selectedFilter) {
            PriceTagStatus.ALL -> positions
            PriceTagStatus.CORRECT -> positions.filter { it.status == UiVerifyPricePosition.VerificationStatus.CORRECT }
            // Uses the same predicate as the INCORRECT count above, so the number on the chip
            // equals the length of the list shown; changing one without the other breaks that
            // match.
            PriceTagStatus.INCORRECT -> positions.filter {
                it.status == UiVerifyPricePosition.VerificationStatus.PRINT ||
                    it.status == UiVerifyPricePosition.VerificationStatus.PRINT_AND_REPLACE
            }
            PriceTagStatus.NO_PRODUCT -> positions.filter { it.status == UiVerifyPricePosition.VerificationStatus.NO_PRODUCT }
        }
        // Passed to every card so that the cards show the same loading state as the header and the
        // filter row.
        val isLoading = uiState.isLoading
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
        ) {
            // Items are ordered as document header, pinned filter row, select button, then one
            // card per filtered position.
            LazyColumn {
                item {
                    // The user fields are passed as null, so only the creation time, document
                    // number, PLU count and loading flag come from the state.
                    DocumentHeader(
                        createdAt = uiState.createdAt,
                        documentNumber = uiState.documentNumber,
                        positionCount = uiState.pluCount,
                        userName = null,
                        userRole = null,
                        userPhoto = null,
                        loading = uiState.isLoading,
                    )
                }

                // stickyHeader keeps the filter row pinned to the top while the document header
                // scrolls away under it.
                stickyHeader(key = "sticky") {
                    PriceTagStatusFilter(
                        selectedStatus = selectedFilter,
                        counts = statusCounts,
                        onStatusSelected = {
                            onIntent(PriceTagsVerificationDocumentComponent.Intent.FilterClick(it))
                        },
                        loading = uiState.isLoading,
                    )
                }
                item {
                    // True only when the visible list is non-empty and every visible id is
                    // selected; selections hidden by the current filter are ignored. The
                    // isNotEmpty check matters because all() on an empty list returns true.
                    val areAllFilteredSelected = filteredPositions.isNotEmpty() &&
                        filteredPositions.all { it.id in uiState.selectedPositionIds }
                    SelectButton(areAllFilteredSelected, onIntent)
                }

                // Keying by id keeps each card's item state with its position when a filter change
                // reshuffles the list; ids must be unique within filteredPositions, because
                // LazyColumn rejects duplicate keys.
                items(
                    filteredPositions,
                    key = { it.id },
                ) { position ->
                    VerificationPositionItem(position, uiState, onIntent, isLoading)
                }
            }
        }
    }
}

/**
 * A position of the document: its card, ticked when it is selected; the card and its checkbox
 * both toggle the selection.
 */
@Composable
private fun VerificationPositionItem(
    position: UiVerifyPricePosition,
    uiState: PriceTagsVerificationDocumentComponent.State,
    onIntent: (PriceTagsVerificationDocumentComponent.Intent) -> Unit,
    isLoading: Boolean,
) {
    // Both callbacks send the same ToggleSelection. The tick comes from selectedPositionIds, so it
    // changes only once the component publishes a new State.
    ProductCard(
        product = position,
        checked = position.id in uiState.selectedPositionIds,
        onCheckedChange = { onIntent(PriceTagsVerificationDocumentComponent.Intent.ToggleSelection(position.id)) },
        onCardClick = { onIntent(PriceTagsVerificationDocumentComponent.Intent.ToggleSelection(position.id)) },
        loading = isLoading,
    )
}

/**
 * Shows one of two button sets, chosen by whether any position is selected.
 */
@Composable
private fun BottomBar(
    onIntent: (PriceTagsVerificationDocumentComponent.Intent) -> Unit,
    hasSelectedPositions: Boolean,
    printQueueSize: Int,
) {
    // animateContentSize lets the bar resize smoothly when the button sets swap.
    HaloFixedButtonBar(
        modifier = Modifier.animateContentSize(),
    ) {
        // With at least one position selected, Clear and Add split the width equally through
        // weight(1f).
        if (hasSelectedPositions) {
            HaloSecondaryLargeButton(
                onClick = { onIntent(PriceTagsVerificationDocumentComponent.Intent.ClearSelection) },
                modifier = Modifier.weight(1f),
            ) {
                Text(stringResource(Res.string.features_price_tag_verification_v2__clear))
            }
            // AddSelectedPositions carries no ids, so the positions to add are whatever selection
            // the component holds.
            HaloPrimaryLargeButton(
                onClick = { onIntent(PriceTagsVerificationDocumentComponent.Intent.AddSelectedPositions) },
                modifier = Modifier.weight(1f),
                leadingContent = {
                    Icon(imageVector = HaloIcons.X24.plus)
                },
            ) {
                Text(stringResource(Res.string.features_price_tag_verification_v2__add))
            }
        } else {
            // With nothing selected, the bar shows a print queue button with a count badge next to
            // a scan button.
            HaloAnchoredBadgeLayout(
                badge = {
                    if (printQueueSize > 0) {
                        // Reached only when printQueueSize is above zero, so an empty queue leaves
                        // the icon without a badge.
                        HaloBadge(state = HaloBadgeState.Number(printQueueSize))
                    }
                },
            ) { anchorModifier ->
                val shape = HaloTheme.shapes.medium
                // The fixed 60 dp height and 1:1 aspect ratio make the button square; clip comes
                // before background so the fill follows the rounded shape.
                HaloIconButton(
                    onClick = { onIntent(PriceTagsVerificationDocumentComponent.Intent.PrintQueueClick) },
                    modifier = Modifier
                        .height(60.dp)
                        .aspectRatio(1f)
                        .clip(shape)
                        .background(HaloTheme.colors.surfaceContainerLowest),
                    shape = shape,
                ) {
                    // Putting anchorModifier on the icon anchors the badge to the icon rather than
                    // to the whole square button.
                    Icon(
                        imageVector = HaloIcons.X24.printerPriceTag,
                        modifier = anchorModifier,
                    )
                }
            }
            // The scan button takes the width left after the square print queue button, and sends
            // ScannerClick.
            HaloPrimaryLargeButton(
                onClick = { onIntent(PriceTagsVerificationDocumentComponent.Intent.ScannerClick) },
                modifier = Modifier.weight(1f),
                leadingContent = {
                    Icon(imageVector = HaloIcons.X24.barcode)
                },
            ) {
                Text(stringResource(Res.string.features_price_tag_verification_v2__scan))
            }
        }
    }
}
