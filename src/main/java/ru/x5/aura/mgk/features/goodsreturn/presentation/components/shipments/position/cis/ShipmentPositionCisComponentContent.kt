/*
 * Shows a full-height modal bottom sheet for scanning marking codes of one shipment position. It
 * renders a status banner, item name, PLU, scanned quantity and, when the production block is on,
 * date and quantity inputs, followed by a button bar. The screen keeps only local UI details:
 * focus clearing and the raw text of the quantity field. Every user action becomes an Intent
 * posted to ShipmentPositionCisComponent, and what is drawn comes from its uiState. Previews feed
 * hand-built State fixtures straight into CisContent.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cis

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.ds_button_scan
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_item_production_date
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_cis_plu_format
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_cis_quantity
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_cis_scanned_quantity
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_cis_scanned_quantity_format
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_cis_status_date
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_cis_status_scan_dm
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_cis_status_scan_or_goods
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_dash

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import ru.x5.aura.mgk.common.presentation.widget.LoadingOverlay
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Add
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcode
import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch

/**
 * Контент экрана сканирования кодов маркировки позиции отгрузки в нижней шторке.
 *
 * Обработчики событий [CisContent] отправляют интенты компонента.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("LongMethod")
fun ShipmentPositionCisComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        // skipPartiallyExpanded = true means the sheet has no half-open stop, so it opens fully
        // expanded and a drag down goes straight to dismissal.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // A swipe down or a tap outside does not close the sheet here; it only posts CloseClick,
        // and closing is left to whatever handles that intent.
        HaloModalBottomSheet(
            onDismissRequest = { this@Content.postIntent(ShipmentPositionCisComponent.Intent.CloseClick) },
            sheetState = sheetState,
            modifier = modifier.padding(top = HaloTheme.spacings.m16)
        ) {
            // The Box stacks its children, so LoadingOverlay, drawn after CisContent, covers the
            // whole sheet content while loading.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // uiState.value is read during composition, so each new State recomposes the
                // content; the callbacks only wrap their arguments into the matching Intent.
                CisContent(
                    state = uiState.value,
                    onScanClick = { this@Content.postIntent(ShipmentPositionCisComponent.Intent.ScanClick) },
                    onUpdateProductionDate = {
                        this@Content.postIntent(ShipmentPositionCisComponent.Intent.UpdateProductionDate(it))
                    },
                    onUpdateQuantity = {
                        this@Content.postIntent(ShipmentPositionCisComponent.Intent.UpdateQuantity(it))
                    },
                    onAddClick = { this@Content.postIntent(ShipmentPositionCisComponent.Intent.AddViaDateClick) }
                )
                // The overlay is tied to the same isLoading flag that CisContent uses to disable
                // the scan and add buttons.
                if (uiState.value.isLoading) {
                    LoadingOverlay()
                }
            }
        }
    }
}

/**
 * Stateless body of the sheet: everything shown comes from state, and every change goes out
 * through the callbacks, which is why previews can call it directly.
 */
@Composable
@Suppress("LongParameterList")
private fun CisContent(
    state: ShipmentPositionCisComponent.State,
    onScanClick: () -> Unit,
    onUpdateProductionDate: (HaloDateTextFieldState) -> Unit,
    onUpdateQuantity: (Int?) -> Unit,
    onAddClick: () -> Unit
) {
    // Fallback text for a missing or blank item name.
    val dash = stringResource(Res.string.shipment_position_overview_dash)
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current
        // isDragged becomes true only while the user drags the scroll area. The effect is keyed on
        // it, so it restarts on each change and clears focus, hiding the keyboard, only when a
        // drag begins.
        val isDragged by scrollState.interactionSource.collectIsDraggedAsState()
        LaunchedEffect(isDragged) {
            if (isDragged) {
                focusManager.clearFocus()
            }
        }

    // The scrollable column and the button bar are siblings, so the bar stays below the content
    // and does not scroll with it.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // removeKeyboardFocusOnTouch comes before verticalScroll, so taps anywhere in the area
        // drop focus. The padding comes after the scroll and therefore scrolls with the content.
        Column(
            modifier = Modifier.fillMaxWidth().removeKeyboardFocusOnTouch(focusManager)
                .verticalScroll(scrollState).padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start
        ) {
            StatusBanner(state = state)
            // A null or blank name shows the dash; long names are cut to two lines with an
            // ellipsis.
            Text(
                text = state.position.itemName?.takeIf { it.isNotBlank() } ?: dash,
                color = HaloTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = HaloTheme.typography.titleMedium
            )
            // The PLU is inserted into a formatted string resource rather than shown raw.
            Text(
                text = stringResource(Res.string.shipment_position_cis_plu_format, state.position.plu),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium
            )
            ScannedQuantityField(position = state.position)
            // A single flag shows both the date and quantity inputs. The same flag also switches
            // CisButtonBar between its two layouts, so the add button appears only together with
            // these inputs.
            if (state.isProductionBlockVisible) {
                DateInput(
                    state = state.productionDate,
                    onStateChange = onUpdateProductionDate
                )
                QuantityInput(
                    quantity = state.quantity,
                    onValueChange =  onUpdateQuantity
                )
            }

        }
        // Add needs both isAddViaDateEnabled and no loading, while scan is blocked only by
        // loading. For example, isAddViaDateEnabled = true and isLoading = true disables both.
        CisButtonBar(
            isAddVisible = state.isProductionBlockVisible,
            isAddEnabled = state.isAddViaDateEnabled && !state.isLoading,
            isScanEnabled = !state.isLoading,
            onScanClick = onScanClick,
            onAddClick = onAddClick
        )
    }
}


/**
 * Lays out one of two bars. With the add block it shows a square scan icon button plus a wide
 * primary add button. Without it there is a single full-width secondary scan button. Both scan
 * buttons call the same onScanClick.
 */
@Composable
private fun CisButtonBar(
    isAddVisible: Boolean,
    isAddEnabled: Boolean,
    isScanEnabled: Boolean,
    onScanClick: () -> Unit,
    onAddClick: () -> Unit
) {
    // IntrinsicSize.Min makes the bar as tall as its tallest child needs. That gives the icon
    // button's fillMaxHeight a finite height, and aspectRatio(1f) then turns it into a square as
    // tall as the primary button.
    HaloFixedButtonBar(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
        containerColor = HaloTheme.colors.surface
    ) {
        if (isAddVisible) {
            // In this layout scanning moves into a compact icon button so the add button can take
            // the remaining width.
            HaloCardIconButton(
                onClick = onScanClick,
                modifier = Modifier.aspectRatio(1f).fillMaxHeight(),
                enabled = isScanEnabled,
                colors = HaloCardIconButtonDefaults.colors(
                    containerColor = HaloTheme.colors.surfaceContainerLow,
                    contentColor = HaloTheme.colors.onSurface
                )
            ) {
                Image(
                    painter = rememberVectorPainter(HaloIcons.X24.ScannerBarcode),
                    contentDescription = stringResource(Res.string.ds_button_scan),
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(color = HaloTheme.colors.onSurface)
                )
            }
            // weight(1f) gives the add button all width left after the square scan button.
            HaloPrimaryLargeButton(
                onClick = onAddClick,
                modifier = Modifier.weight(1f),
                enabled = isAddEnabled
            ) {
                Image(
                    painter = rememberVectorPainter(HaloIcons.X24.Add),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8).size(24.dp),
                    colorFilter = ColorFilter.tint(color = HaloTheme.colors.onPrimary),
                )
            }
        } else {
            // Without the production block, scanning is the only action, so its button spans the
            // whole bar.
            HaloSecondaryLargeButton(
                onClick = onScanClick,
                modifier = Modifier.weight(1f),
                enabled = isScanEnabled,
            ) {
                Image(
                    painter = rememberVectorPainter(HaloIcons.X24.ScannerBarcode),
                    contentDescription = stringResource(Res.string.ds_button_scan),
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(
                        color = HaloTheme.colors.onSurface
                    )
                )
            }

        }
    }
}

/**
 * Shows the scanned quantity, optionally against a target, both formatted through the position's
 * uomCode.
 */
@Composable
private fun ScannedQuantityField(position: ShipmentPosition) {
    // A null quantity is shown as zero instead of being hidden.
    val scannedLabel = position.uomCode.formatValue(position.quantity ?: 0.0)
    // With a target, both numbers go into a format resource; for example quantity null and
    // targetQuantity 10.0 passes formatValue(0.0) and formatValue(10.0). Without a target only the
    // scanned label is shown.
    val scannedValue = position.targetQuantity?.let { targetQuantity ->
        stringResource(
            Res.string.shipment_position_cis_scanned_quantity_format,
            scannedLabel,
            position.uomCode.formatValue(targetQuantity)
        )
    } ?: scannedLabel
    ValueDescriptionText(
        title = stringResource(Res.string.shipment_position_cis_scanned_quantity),
        value = scannedValue,
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * Only one banner is shown, picked by priority: errorMessage first, then successMessage, then the
 * message derived from the scan status.
 */
@Composable
private fun StatusBanner(state: ShipmentPositionCisComponent.State){
    when{
        state.errorMessage != null -> {
            // The message is copied into a local value before it is passed to HaloBanner.
            val error = state.errorMessage
            HaloBanner(HaloBannerType.NEGATIVE, error, null)
        }
        // A success message wins over the status banner, but only when there is no error; if both
        // are set, only the error is shown.
        state.successMessage != null -> {
            val success = state.successMessage
            HaloBanner(HaloBannerType.POSITIVE, success, null)
        }
        else -> {
            // An explicit statusMessage replaces the status's default text; defaultMessageRes is
            // used only when statusMessage is null.
            val stateMessage = state.statusMessage ?: stringResource(state.status.defaultMessageRes())
            // The banner color follows the status's header type. WARNING and INFO both use
            // ATTENTION, so they look the same on screen.
            when (state.status.headerMessageType()) {
                ShipmentPositionCisScanController.HeaderMessageType.SUCCESS -> {
                    HaloBanner(HaloBannerType.POSITIVE, stateMessage, null)
                }

                ShipmentPositionCisScanController.HeaderMessageType.WARNING -> {
                    HaloBanner(HaloBannerType.ATTENTION, stateMessage, null)
                }

                ShipmentPositionCisScanController.HeaderMessageType.INFO -> {
                    HaloBanner(HaloBannerType.ATTENTION, stateMessage, null)
                }
            }
        }
    }
}

/**
 * Wraps the date field and adds a small caption under it once a date is present.
 */
@Composable
private fun DateInput(
    state: HaloDateTextFieldState,
    onStateChange: (HaloDateTextFieldState) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
        horizontalAlignment = Alignment.Start
    ) {
        // The field is driven by the passed state; every change goes out through onStateChange,
        // and the new state is expected to come back in from the caller.
        HaloDateTextField(
            state,
            onStateChange,
            Modifier.fillMaxWidth(),
            true,
            label = {
                Text(text = stringResource(Res.string.goods_return_positions_item_production_date))
            }
        )

        // The caption appears only for a Date state and reuses the field's label text, so the
        // field keeps a visible title when it holds a value.
        if (state is HaloDateTextFieldState.Date) {
            Text(
                text = stringResource(Res.string.goods_return_positions_item_production_date),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodySmall
            )
        }
    }
}

/**
 * A numeric quantity input whose text is held locally; the parsed value is reported upward on each
 * edit.
 */
@Composable
private fun QuantityInput(
    quantity: Int?,
    onValueChange: (Int?) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // The text is taken from quantity only on first composition, because remember has no key.
    // Later quantity changes from State do not overwrite what the user typed. Null, zero or
    // negative quantities start as empty text; for example 3 starts as "3" and 0 as "".
    var quantityText by remember { mutableStateOf(quantity?.takeIf { it > 0 }?.toString().orEmpty()) }

    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
        horizontalAlignment = Alignment.Start
    ) {
        HaloTextField(
            value = quantityText,
            onValueChange = {
                quantityText = it
                onValueChange(it.toIntOrNull())
            },
            modifier = Modifier.fillMaxWidth(),
            state = HaloTextFieldState.DEFAULT,
            placeholder = {
                Text(text = stringResource(Res.string.shipment_position_cis_quantity))
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            onKeyboardAction = KeyboardActionHandler { focusManager.clearFocus() },
        )

        // The caption appears only when text is present, taking over from the placeholder that
        // disappears once the field is filled.
        if (quantityText.isNotEmpty()) {
            Text(
                text = stringResource(Res.string.shipment_position_cis_quantity),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Picks the default banner text for a status. One status asks for a date, two ask for a marking
 * code only, and every other status falls to the else text. That includes
 * WAITING_CIS_OR_GOODS_BARCODE, used by the default preview.
 */
private fun ShipmentPositionCisScanController.Status.defaultMessageRes(): StringResource =
    when (this) {
        ShipmentPositionCisScanController.Status.WAITING_CIS_OR_PRODUCTION_DATE ->
            Res.string.shipment_position_cis_status_date

        ShipmentPositionCisScanController.Status.WAITING_CIS_ONLY_DEFAULT,
        ShipmentPositionCisScanController.Status.WAITING_CIS_AFTER_ERROR ->
            Res.string.shipment_position_cis_status_scan_dm

        else -> Res.string.shipment_position_cis_status_scan_or_goods
    }

/* --- Preview-фикстуры ShipmentPositionCisContent. Прокидывают в [CisContent] no-op-обработчики событий. --- */

private fun previewPosition() = ShipmentPosition(
    1002L,
    "3698765",
    "Сигареты «Marlboro» (маркируемые)",
    0.0,
    0.0,
    null,
    UomCode.ST,
    null,
    null,
    null,
    listOf(ShipmentPosition.ShipmentPositionAffordances.ADD_CISES),
    null,
    null,
    null,
    null,
    null,
    false,
    null,
    ShipmentPosition.AddPositionWay.DM,
)

/**
 * Builds a State from the fixed position and a CisState made from the arguments. Fields such as
 * isProductionBlockVisible, isAddViaDateEnabled, quantity and productionDate are not passed here,
 * so their values come from the State class itself.
 */
private fun previewState(
    status: ShipmentPositionCisScanController.Status =
        ShipmentPositionCisScanController.Status.WAITING_CIS_OR_GOODS_BARCODE,
    statusMessage: String? = null,
    eanBlock: ShipmentPositionCisScanController.EanBlock? = null,
    isLoading: Boolean = false,
    errorMessage: String? = null,
    successMessage: String? = null,
) = ShipmentPositionCisComponent.State(
    position = previewPosition(),
    cisState = ShipmentPositionCisScanController.CisState(
        status = status,
        message = statusMessage,
        eanBlock = eanBlock
    ),
    isLoading = isLoading,
    errorMessage = errorMessage,
    successMessage = successMessage
)

/**
 * Calls CisContent directly inside HaloTheme, skipping the bottom sheet and LoadingOverlay that
 * Content adds.
 */
@Composable
private fun CisContentPreview(state: ShipmentPositionCisComponent.State) {
    HaloTheme {
        CisContent(
            state = state,
            onScanClick = {},
            onUpdateProductionDate = {},
            onUpdateQuantity = {},
            onAddClick = {}
        )
    }
}

/**
 * Default fixture: waiting status, no messages, no EAN block.
 */
@Preview(showBackground = true)
@Composable
private fun CisWaitingScanPreview() = CisContentPreview(previewState())

/**
 * An explicit statusMessage is given, so the banner shows it instead of the status's default
 * resource.
 */
@Preview(showBackground = true)
@Composable
private fun CisWaitingDmPreview() = CisContentPreview(
    previewState(
        status = ShipmentPositionCisScanController.Status.WAITING_CIS_ONLY_DEFAULT,
        statusMessage = "Отсканируйте марку (ДМ)",
    )
)

/**
 * The only preview with an EAN block carrying a date and quantity 3; whether the inputs show
 * depends on how State derives its visibility flag from that block.
 */
@Preview(showBackground = true)
@Composable
private fun CisProductionDatePreview() = CisContentPreview(
    previewState(
        status = ShipmentPositionCisScanController.Status.WAITING_CIS_OR_PRODUCTION_DATE,
        statusMessage = "Введите дату производства или отсканируйте марку",
        eanBlock = ShipmentPositionCisScanController.EanBlock(
            ean = "4600123456789",
            productionDate = HaloDateTextFieldState.Date(LocalDate(2024, 1, 10)),
            quantity = 3
        )
    )
)

/**
 * A success message with the default status, showing that the success banner replaces the status
 * banner.
 */
@Preview(showBackground = true)
@Composable
private fun CisMarkAddedPreview() = CisContentPreview(
    previewState(
        successMessage = "Марка добавлена. Отсканируйте следующую марку"
    )
)

/**
 * Because the overlay lives in Content, this preview shows only the disabled buttons, with no
 * overlay on top.
 */
@Preview(showBackground = true)
@Composable
private fun CisLoadingPreview() = CisContentPreview(previewState(isLoading = true))

/**
 * An error message alone, shown as the negative banner that has top priority in StatusBanner.
 */
@Preview(showBackground = true)
@Composable
private fun CisErrorPreview() = CisContentPreview(
    previewState(
        errorMessage = "Марка уже добавлена в другой документ"
    )
)
