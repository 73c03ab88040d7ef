/*
 * Shows a full-height modal bottom sheet for a goods-return position. The sheet holds a status
 * banner, the position's name and article, an optional production date and quantity block with its
 * own add button, and a scan button. Data flows one way: the component's uiState is cast to State
 * and passed to CisContent, which hands parts of it to StatusBanner, DateInput and QuantityInput.
 * Every user action goes back up as an intent posted to the component. Banner text and style come
 * from the scan controller's status unless an error or status message overrides them, and the
 * previews build fixed states through previewState.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.cis

import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_cis_add_via_date
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_cis_quantity
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_cis_scan
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_cis_status_date
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_cis_status_scan_dm
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_cis_status_scan_or_goods
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_edit_plu_format
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_dash
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_item_production_date

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.widget.LoadingOverlay
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch

@Composable
fun GoodsReturnCisComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent {
        // skipPartiallyExpanded = true removes the half-open resting point, so the sheet is either
        // fully expanded or hidden.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Dismissing by swipe or outside tap does not change the sheet's state here;
        // onDismissRequest only posts CloseClick.
        HaloModalBottomSheet(
            onDismissRequest = {
                this@Content.postIntent(GoodsReturnCisComponent.Intent.CloseClick)
            },
            modifier = modifier.padding(top = HaloTheme.spacings.m16),
            sheetState = sheetState,
            withNavBarPadding = true,
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // The cast throws ClassCastException if uiState holds anything other than
                // GoodsReturnCisComponent.State.
                val s = uiState.value as GoodsReturnCisComponent.State
                CisContent(
                    state = s,
                    onScanClick = { this@Content.postIntent(GoodsReturnCisComponent.Intent.ScanClick) },
                    onUpdateProductionDate = {
                        this@Content.postIntent(GoodsReturnCisComponent.Intent.UpdateProductionDate(it))
                    },
                    onUpdateQuantity = {
                        this@Content.postIntent(GoodsReturnCisComponent.Intent.UpdateQuantity(it))
                    },
                    onAddViaDateClick = {
                        this@Content.postIntent(GoodsReturnCisComponent.Intent.AddViaDateClick)
                    },
                )
                // The overlay is drawn after CisContent inside the same Box, so it sits on top of
                // the content and covers it while loading.
                if (s.isLoading) {
                    LoadingOverlay()
                }
            }
        }
    }
}

/**
 * Stateless body of the sheet: it reads only the given State and reports input through the four
 * callbacks, which is why previews can drive it with no-op lambdas.
 */
@Composable
private fun CisContent(
    state: GoodsReturnCisComponent.State,
    onScanClick: () -> Unit,
    onUpdateProductionDate: (HaloDateTextFieldState) -> Unit,
    onUpdateQuantity: (Int?) -> Unit,
    onAddViaDateClick: () -> Unit,
) {
    val dash = stringResource(Res.string.goods_return_positions_dash)
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current
    val isDragged by scrollState.interactionSource.collectIsDraggedAsState()
    // The effect restarts each time isDragged flips but acts only when it becomes true, so
    // starting a scroll drag drops focus and hides the keyboard.
    LaunchedEffect(isDragged) {
        if (isDragged) focusManager.clearFocus()
    }

    // Padding comes after verticalScroll, so it belongs to the scrolled content and moves with it
    // rather than framing the viewport.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .removeKeyboardFocusOnTouch(focusManager)
            .verticalScroll(scrollState)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        StatusBanner(state = state)

        // A blank name, including whitespace only such as "  ", falls back to the dash string.
        val title = state.position.goodsName.takeIf { it.isNotBlank() } ?: dash
        Text(
            text = title,
            color = HaloTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = HaloTheme.typography.titleMedium,
        )
        Text(
            text = stringResource(Res.string.goods_return_edit_plu_format, state.position.article),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyMedium,
        )

        // Date, quantity and the add button appear together or not at all, and the add button also
        // needs isAddViaDateEnabled to be true and no load in progress.
        if (state.isProductionBlockVisible) {
            DateInput(state.productionDate, onUpdateProductionDate)
            QuantityInput(state.quantity, onUpdateQuantity)
            HaloPrimaryLargeButton(
                onClick = onAddViaDateClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = state.isAddViaDateEnabled && !state.isLoading,
            ) {
                Text(stringResource(Res.string.goods_return_cis_add_via_date))
            }
        }

        // This spacer adds to the m4 spacedBy gap, so the scan button sits a little further from
        // the block above it.
        Spacer(Modifier.height(HaloTheme.spacings.m2))
        // Scanning stays available whether or not the production block is shown, and it is blocked
        // only while loading.
        HaloSecondaryLargeButton(
            onClick = onScanClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = !state.isLoading,
        ) {
            Text(stringResource(Res.string.goods_return_cis_scan))
        }
    }
}

@Composable
private fun StatusBanner(state: GoodsReturnCisComponent.State) {
    // An error message takes priority: it shows a NEGATIVE banner, and the early return skips the
    // status banner entirely.
    state.errorMessage?.let { msg ->
        HaloBanner(
            HaloBannerType.NEGATIVE,
            msg,
            null,
            leadingContent = { Icon(Icons.Filled.Warning, contentDescription = null) },
        )
        return
    }
    // A status message from state wins over the status's default resource text, which is only the
    // fallback.
    val text = state.statusMessage
        ?: stringResource(state.status.defaultMessageRes())
    // WARNING and INFO both map to the ATTENTION banner type and differ only in their icon.
    when (state.status.headerMessageType()) {
        GoodsReturnCisScanController.HeaderMessageType.SUCCESS ->
            HaloBanner(
                HaloBannerType.POSITIVE,
                text,
                null,
                leadingContent = { Icon(Icons.Filled.CheckCircle, contentDescription = null) },
            )
        GoodsReturnCisScanController.HeaderMessageType.WARNING ->
            HaloBanner(
                HaloBannerType.ATTENTION,
                text,
                null,
                leadingContent = { Icon(Icons.Filled.Warning, contentDescription = null) },
            )
        GoodsReturnCisScanController.HeaderMessageType.INFO ->
            HaloBanner(
                HaloBannerType.ATTENTION,
                text,
                null,
                leadingContent = { Icon(Icons.Filled.Info, contentDescription = null) },
            )
    }
}

/**
 * Passes the field's state straight through, so the parent owns the date and each edit produces a
 * new HaloDateTextFieldState through onStateChange.
 */
@Composable
private fun DateInput(
    state: HaloDateTextFieldState,
    onStateChange: (HaloDateTextFieldState) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
        horizontalAlignment = Alignment.Start,
    ) {
        HaloDateTextField(
            state = state,
            onStateChange = onStateChange,
            modifier = Modifier.fillMaxWidth(),
            label = {
                Text(stringResource(Res.string.goods_return_positions_item_production_date))
            },
        )
        // Caption is shown once a date has been entered
        if (state is HaloDateTextFieldState.Date) {
            Text(
                text = stringResource(Res.string.goods_return_positions_item_production_date),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
private fun QuantityInput(
    quantity: Int?,
    onValueChange: (Int?) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // remember has no key, so the text is seeded from quantity only on first composition and later
    // changes to quantity do not rewrite it. Null or non-positive values seed an empty field: 0
    // gives "" and 3 gives "3".
    var quantityText by remember {
        mutableStateOf(quantity?.takeIf { it > 0 }?.toString().orEmpty())
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
        horizontalAlignment = Alignment.Start,
    ) {
        HaloTextField(
            value = quantityText,
            onValueChange = { newValue ->
                quantityText = newValue
                onValueChange(newValue.toIntOrNull())
            },
            modifier = Modifier.fillMaxWidth(),
            state = HaloTextFieldState.DEFAULT,
            placeholder = {
                Text(stringResource(Res.string.goods_return_cis_quantity))
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            onKeyboardAction = remember(focusManager) {
                // Done on the keyboard only clears focus. The handler is remembered per
                // focusManager, so the same instance is reused across recompositions.
                KeyboardActionHandler { focusManager.clearFocus() }
            },
        )
        // The caption depends on the raw text, not the parsed value, so it also shows for input
        // that does not parse, such as "1a".
        if (quantityText.isNotEmpty()) {
            Text(
                text = stringResource(Res.string.goods_return_cis_quantity),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Picks the fallback banner text for a status. WAITING_CIS_OR_PRODUCTION_DATE gets the date
 * prompt, the two CIS-only statuses share the DM prompt, and every other status, such as the
 * default preview status WAITING_CIS_OR_GOODS_BARCODE, gets the scan-or-goods prompt.
 */
private fun GoodsReturnCisScanController.Status.defaultMessageRes(): StringResource = when (this) {
    GoodsReturnCisScanController.Status.WAITING_CIS_OR_PRODUCTION_DATE ->
        Res.string.goods_return_cis_status_date
    GoodsReturnCisScanController.Status.WAITING_CIS_ONLY_DEFAULT,
    GoodsReturnCisScanController.Status.WAITING_CIS_AFTER_ERROR,
    -> Res.string.goods_return_cis_status_scan_dm
    else -> Res.string.goods_return_cis_status_scan_or_goods
}

/* ────────────────── Previews ────────────────── */

private fun previewPosition() = GoodsReturnPosition(
    id = 1002L,
    article = "3698765",
    goodsName = "Сигареты «Marlboro» (маркируемые)",
    uomCode = UomCode.ST,
    quantity = 0.0,
    totalSum = null,
    productionDateTime = null,
    expirationDateTime = null,
    creationDateTime = LocalDateTime(2024, 1, 15, 10, 30),
    vetRisk = GoodsReturnPosition.VetRisk.NO_RISK,
    shelfLifeNecessity = GoodsReturnPosition.ShelfLifeNecessity.NOT_REQUIRED,
    requireScanCount = null,
    addPositionWay = GoodsReturnPosition.AddPositionWay.DM,
    affordances = listOf(GoodsReturnPosition.Affordance.ADD_CIS),
    defect = null,
)

/**
 * Builds a State around one fixed position. Only the scan controller's status, message and
 * EanBlock, plus the loading flag and error message, vary between previews.
 */
private fun previewState(
    status: GoodsReturnCisScanController.Status = GoodsReturnCisScanController.Status.WAITING_CIS_OR_GOODS_BARCODE,
    message: String? = null,
    eanBlock: GoodsReturnCisScanController.EanBlock? = null,
    isLoading: Boolean = false,
    errorMessage: String? = null,
) = GoodsReturnCisComponent.State(
    position = previewPosition(),
    cisState = GoodsReturnCisScanController.CisState(
        status = status,
        message = message,
        eanBlock = eanBlock,
    ),
    isLoading = isLoading,
    errorMessage = errorMessage,
)

/**
 * HaloTheme is required because CisContent reads spacings, colors and typography from it, and the
 * callbacks are no-ops so nothing is posted.
 */
@Composable
private fun CisContentPreview(state: GoodsReturnCisComponent.State) {
    HaloTheme {
        CisContent(
            state = state,
            onScanClick = {},
            onUpdateProductionDate = {},
            onUpdateQuantity = {},
            onAddViaDateClick = {},
        )
    }
}

/**
 * Uses every default: status WAITING_CIS_OR_GOODS_BARCODE, with no message, EanBlock, load or
 * error.
 */
@Preview
@Composable
private fun CisWaitingScanPreview() = CisContentPreview(
    state = previewState(),
)

@Preview
@Composable
private fun CisWaitingDmPreview() = CisContentPreview(
    state = previewState(
        status = GoodsReturnCisScanController.Status.WAITING_CIS_ONLY_DEFAULT,
        message = "Отсканируйте марку (ДМ)",
    ),
)

/**
 * Supplies an EanBlock that holds a Date production date and quantity 3 alongside the
 * production-date status and its message.
 */
@Preview
@Composable
private fun CisProductionDatePreview() = CisContentPreview(
    state = previewState(
        status = GoodsReturnCisScanController.Status.WAITING_CIS_OR_PRODUCTION_DATE,
        message = "Введите дату производства или отсканируйте марку",
        eanBlock = GoodsReturnCisScanController.EanBlock(
            ean = "4600123456789",
            productionDate = HaloDateTextFieldState.Date(
                date = kotlinx.datetime.LocalDate(2024, 1, 10),
            ),
            quantity = 3,
        ),
    ),
)

/**
 * Only CisContent is rendered here, so the buttons appear disabled but the LoadingOverlay from
 * Content is not shown.
 */
@Preview
@Composable
private fun CisLoadingPreview() = CisContentPreview(
    state = previewState(isLoading = true),
)

/**
 * With errorMessage set, StatusBanner shows the NEGATIVE banner and returns before the
 * status-based banner.
 */
@Preview
@Composable
private fun CisErrorPreview() = CisContentPreview(
    state = previewState(errorMessage = "Марка уже добавлена в другой документ"),
)
