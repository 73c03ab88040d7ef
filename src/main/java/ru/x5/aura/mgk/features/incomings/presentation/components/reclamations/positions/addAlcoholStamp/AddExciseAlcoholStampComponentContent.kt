/*
 * Renders a modal bottom sheet for adding excise alcohol stamps to one reclamation pallet
 * position. It shows a status banner, the position's name and article, scan counters and a Scan
 * button. The Content extension wraps the component in the base screen, opens the sheet and turns
 * user actions into intents: dismissing the sheet posts Intent.Back and pressing Scan posts
 * Intent.StartScan. Every composable below reads only the State value passed down to it. Counter
 * rows depend on whether the position is a multi-bottle set, and isLoading both disables the
 * button and puts a placeholder over the banner.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.addAlcoholStamp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.plu_id_format
import brilerel.features.incomings.presentation.generated.resources.range
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_position_dialog_add_excise_set_count_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_position_dialog_add_scanned_stamp_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_position_dialog_add_status_scan_stamp_error_next
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_position_dialog_add_status_scan_stamp_success
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_position_dialog_add_status_start
import brilerel.features.incomings.presentation.generated.resources.scan

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationInfoCompletenessStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPositionStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.checkWithCircle
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.errorX
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info2
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Entry point for the component's UI. Both intent lambdas are remembered with the component as
 * key, so the same lambda instance is kept across recompositions and is only rebuilt if a
 * different component instance renders this content.
 */
@Composable
fun AddExciseAlcoholStampComponent.Content(
    modifier: Modifier = Modifier
) {
    BaseScreenComponentContent(component = this) {
        // With skipPartiallyExpanded set to true the sheet has no half-expanded stop, so it opens
        // straight to full height.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // Any dismissal of the sheet is reported as Intent.Back. The sheet is not closed locally
        // here; what happens next is up to the component handling that intent.
        HaloModalBottomSheet(
            sheetState = sheetState,
            onDismissRequest = remember(this@Content) {
                { this@Content.postIntent(AddExciseAlcoholStampComponent.Intent.Back) }
            },
            modifier = modifier.padding(top = HaloTheme.spacings.m16),
        ) {
            // The current state is read once here and handed down whole, so the child composables
            // never touch uiState themselves.
            val state = uiState.value

            // The snackbar slot comes from the base screen scope and is forwarded so it can be
            // drawn over the sheet body rather than the whole screen.
            AddExciseAlcoholStampBottomSheetContent(
                state = state,
                snackbar = snackbar,
                onScan = remember(this@Content) {
                    { this@Content.postIntent(AddExciseAlcoholStampComponent.Intent.StartScan) }
                }
            )
        }
    }
}

/**
 * Single-bottle case. sizeOfAlcoholSet is null, so isExciseSet is false and only one row is drawn:
 * stampQuantity 7 against incomingQuantity 10. scannedStampQuantity and scannedExciseSetQuantity
 * are set but not shown in this mode.
 */
@Preview
@Composable
private fun AddExciseAlcoholStampBottomSheetSimplePreview() {
    HaloTheme {
        AddExciseAlcoholStampBottomSheetContent(
            state = AddExciseAlcoholStampComponent.State(
                reclamation = createMockReclamation(),
                pallet = createMockPallet(),
                position = createMockPosition(sizeOfAlcoholSet = null),
                bannerTitle = "Отсканируйте марку алкоголя",
                bannerType = AddExciseAlcoholStampComponent.BannerType.SCAN_HINT,
                stampQuantity = 7,
                scannedStampQuantity = 5,
                scannedExciseSetQuantity = 1,
            ),
            snackbar = {},
            onScan = {},
        )
    }
}

/**
 * Set case with a set size of 5. Two rows are drawn: scannedExciseSetQuantity 1 against the
 * incoming total of 10, and scannedStampQuantity 7 against the set size of 5.
 */
@Preview
@Composable
private fun AddExciseAlcoholStampBottomSheetSetPreview() {
    HaloTheme {
        AddExciseAlcoholStampBottomSheetContent(
            state = AddExciseAlcoholStampComponent.State(
                reclamation = createMockReclamation(),
                pallet = createMockPallet(),
                position = createMockPosition(sizeOfAlcoholSet = 5),
                bannerTitle = "Отсканируйте марку алкоголя",
                bannerType = AddExciseAlcoholStampComponent.BannerType.SCAN_HINT,
                stampQuantity = 9,
                scannedStampQuantity = 7,
                scannedExciseSetQuantity = 1,
            ),
            snackbar = {},
            onScan = {},
        )
    }
}

/**
 * Loading case. isLoading is true, so the banner is covered by its placeholder and the Scan button
 * is disabled. The counters use State's default quantities.
 */
@Preview
@Composable
private fun AddExciseAlcoholStampBottomSheetLoadingPreview() {
    HaloTheme {
        AddExciseAlcoholStampBottomSheetContent(
            state = AddExciseAlcoholStampComponent.State(
                reclamation = createMockReclamation(),
                pallet = createMockPallet(),
                position = createMockPosition(sizeOfAlcoholSet = 5),
                bannerTitle = "Отсканируйте марку алкоголя",
                bannerType = AddExciseAlcoholStampComponent.BannerType.SCAN_HINT,
                isLoading = true,
            ),
            snackbar = {},
            onScan = {},
        )
    }
}

/**
 * Error case. The ERROR type maps to a NEGATIVE banner with the errorX icon. Because a custom
 * title is given, the default error text moves into the description.
 */
@Preview
@Composable
private fun AddExciseAlcoholStampBottomSheetErrorPreview() {
    HaloTheme {
        AddExciseAlcoholStampBottomSheetContent(
            state = AddExciseAlcoholStampComponent.State(
                reclamation = createMockReclamation(),
                pallet = createMockPallet(),
                position = createMockPosition(sizeOfAlcoholSet = 5),
                bannerTitle = "Отсканируйте марку алкоголя",
                bannerType = AddExciseAlcoholStampComponent.BannerType.ERROR,
                isLoading = false,
            ),
            snackbar = {},
            onScan = {},
        )
    }
}

/**
 * Lays out the sheet body as a padded block holding the banner, texts and counters, followed by
 * the fixed bottom bar. The snackbar is drawn over the padded block.
 */
@Composable
private fun AddExciseAlcoholStampBottomSheetContent(
    modifier: Modifier = Modifier,
    state: AddExciseAlcoholStampComponent.State,
    snackbar: @Composable () -> Unit,
    onScan: () -> Unit,
) {
    // A null set size is treated as 1, and only sizes of 2 or more count as a set. For example,
    // null becomes 1 and gives false, 1 gives false, and 5 gives true.
    val isExciseSet = (state.position.sizeOfAlcoholSet ?: 1) > 1

    Column(modifier = modifier) {
        // Aligning the box to BottomStart lets the snackbar, which is drawn after the column, sit
        // over the bottom-left of the counters instead of pushing the layout down.
        Box(
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
            contentAlignment = Alignment.BottomStart
        ) {
            Column {
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

                AlcoholStampBanner(
                    bannerType = state.bannerType,
                    bannerTitle = state.bannerTitle,
                    isLoading = state.isLoading,
                )

                Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))

                // A missing name shows as empty text. Long names are cut to two lines with an
                // ellipsis so the counters stay in place.
                Text(
                    text = state.position.name.orEmpty(),
                    style = HaloTheme.typography.titleLarge,
                    color = HaloTheme.colors.onSurface,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )

                // The article is inserted into the plu_id_format resource as its only argument.
                Text(
                    text = stringResource(
                        resource = Res.string.plu_id_format,
                        state.position.article
                    ),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.outlineVariant
                )

                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

                // In set mode the first row counts whole sets against the incoming quantity, and
                // the second row counts stamps within the current set against the set size.
                if (isExciseSet) {
                    // The incoming quantity is a Double and is truncated by toInt, so 10.0 becomes
                    // 10 and 7.9 becomes 7. A null quantity shows a total of 0.
                    ExciseSetQuantityRow(
                        label = stringResource(Res.string.reclamation_pallet_position_dialog_add_excise_set_count_title),
                        scanned = state.scannedExciseSetQuantity,
                        total = state.position.incomingQuantity?.toInt() ?: 0,
                    )
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
                    // The fallback of 1 is never reached in this branch, because isExciseSet is
                    // only true when sizeOfAlcoholSet is non-null and greater than 1.
                    ExciseSetQuantityRow(
                        label = stringResource(Res.string.reclamation_pallet_position_dialog_add_scanned_stamp_title),
                        scanned = state.scannedStampQuantity,
                        total = state.position.sizeOfAlcoholSet ?: 1,
                    )
                } else {
                    // Outside set mode the row shows stampQuantity rather than
                    // scannedStampQuantity, measured against the truncated incoming quantity, with
                    // 0 when that quantity is null.
                    ExciseSetQuantityRow(
                        label = stringResource(Res.string.reclamation_pallet_position_dialog_add_scanned_stamp_title),
                        scanned = state.stampQuantity,
                        total = state.position.incomingQuantity?.toInt() ?: 0,
                    )
                }

                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
            }

            // Called after the column inside the same Box, so the snackbar is drawn on top of the
            // banner and counters.
            snackbar()
        }

        // The bottom bar sits outside the horizontally padded box, so its layout does not take
        // that padding.
        AddAlcoholStampBottomBar(
            state = state,
            onScan = onScan
        )
    }
}

/**
 * The label takes all the remaining width through weight(1f) and is ellipsized, so the count on
 * the right is never pushed out of the row.
 */
@Composable
private fun ExciseSetQuantityRow(label: String, scanned: Int, total: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = label,
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurfaceVariant,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis
        )
        // Both numbers are passed to the range resource as strings, which fills in the scanned
        // value first and the total second.
        Text(
            text = stringResource(Res.string.range, scanned.toString(), total.toString()),
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurface
        )
    }
}

@Composable
private fun AddAlcoholStampBottomBar(
    state: AddExciseAlcoholStampComponent.State,
    onScan: () -> Unit
) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.onPrimary
    ) {
        // The button is disabled while isLoading is true, so a new scan cannot be started until
        // loading ends. Clicks are passed to onScan unchanged.
        HaloPrimaryLargeButton(
            onClick = onScan,
            enabled = !state.isLoading,
            modifier = Modifier.weight(1f)
        ) {
            Text(text = stringResource(Res.string.scan))
        }
    }
}

@Composable
private fun AlcoholStampBanner(
    modifier: Modifier = Modifier,
    bannerType: AddExciseAlcoholStampComponent.BannerType,
    bannerTitle: String? = null,
    isLoading: Boolean = false,
) {
    // Maps the component's banner types onto design-system types. These three when blocks are
    // exhaustive, so a new BannerType value fails to compile until each of them handles it.
    val haloBannerType = when (bannerType) {
        AddExciseAlcoholStampComponent.BannerType.SCAN_HINT -> HaloBannerType.ATTENTION
        AddExciseAlcoholStampComponent.BannerType.SUCCESS -> HaloBannerType.POSITIVE
        AddExciseAlcoholStampComponent.BannerType.ERROR -> HaloBannerType.NEGATIVE
    }

    // Each banner type has its own default status text, taken from string resources.
    val defaultTitle = when (bannerType) {
        AddExciseAlcoholStampComponent.BannerType.SCAN_HINT -> stringResource(Res.string.reclamation_pallet_position_dialog_add_status_start)
        AddExciseAlcoholStampComponent.BannerType.SUCCESS -> stringResource(Res.string.reclamation_pallet_position_dialog_add_status_scan_stamp_success)
        AddExciseAlcoholStampComponent.BannerType.ERROR -> stringResource(Res.string.reclamation_pallet_position_dialog_add_status_scan_stamp_error_next)
    }

    // A custom title moves the default status text into the description
    val title = bannerTitle ?: defaultTitle
    // With a custom title and SCAN_HINT, the custom text becomes the title and the start status
    // string becomes the description. With a null title, the start string is the title and there
    // is no description.
    val description = if (bannerTitle != null) defaultTitle else null

    // The banner fills the available width. placeholder(isLoading) hides its content while
    // loading, but the banner keeps its size.
    HaloBanner(
        modifier = modifier
            .fillMaxWidth()
            .placeholder(isLoading),
        type = haloBannerType,
        title = title,
        description = description,
        leadingContent = {
            when (bannerType) {
                // Only the scan-hint icon sets an explicit tint. The success and error icons pass
                // no tint argument.
                AddExciseAlcoholStampComponent.BannerType.SCAN_HINT -> Icon(
                    imageVector = HaloIcons.X24.info2,
                    contentDescription = null,
                    tint = HaloTheme.colors.ext.color1High
                )

                AddExciseAlcoholStampComponent.BannerType.SUCCESS -> Icon(
                    imageVector = HaloIcons.X24.checkWithCircle,
                    contentDescription = null
                )

                AddExciseAlcoholStampComponent.BannerType.ERROR -> Icon(
                    imageVector = HaloIcons.X24.errorX,
                    contentDescription = null
                )
            }
        }
    )
}

// region Preview Helpers
internal fun createMockPosition(sizeOfAlcoholSet: Int?): ReclamationPalletPosition =
    ReclamationPalletPosition(
        id = "pos-1",
        article = "ART-001",
        name = "Алкоголь Тестовый",
        uomCode = UomCode.ST,
        incomingQuantity = 10.0,
        productionDateTime = null,
        status = ReclamationPositionStatus.CREATED,
        countedQuantity = 8.0,
        shelfLifeDateTime = null,
        boxes = emptyList(),
        positionInfoChangeDateTime = LocalDateTime(2024, 6, 20, 14, 0),
        affordances = null,
        sizeOfAlcoholSet = sizeOfAlcoholSet,
        rejectionReason = null,
        commentary = null,
        availableQuantity = null,
        defectPercent = null,
        defectCharacteristic = null,
        defectCount = null,
        supplierName = null,
        commentRejectionReason = null
    )

/**
 * Builds a fixed open quantity reclamation that the previews place in State. The sheet body shown
 * here never reads it.
 */
internal fun createMockReclamation(): Reclamation =
    Reclamation(
        id = 1L,
        reclamationNumber = "АР-001",
        type = ReclamationType.QUANTITY,
        ttnNumber = "123456789012",
        supplierName = "ООО Поставщик",
        creationDate = null,
        releaseDate = null,
        status = ReclamationStatus.OPEN,
        reclamationInfoCompletenessStatus = ReclamationInfoCompletenessStatus.NOT_COMPLETE,
        incomingId = 1L,
        contactless = null,
        driverInvolved = null,
        itemsType = null,
        affordances = null
    )

/**
 * Builds a fixed pallet with five positions, three of them edited, used only to fill State in the
 * previews.
 */
internal fun createMockPallet(): ReclamationPallet =
    ReclamationPallet(
        id = 1L,
        palletNumber = "PAL-001",
        positionsCount = 5,
        editedPositionsCount = 3
    )
// endregion
