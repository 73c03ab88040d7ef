package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.external_incoming_position_add_non_excise_quantity_scanned_full_title
import brilerel.features.incomings.presentation.generated.resources.external_incoming_position_add_non_excise_title_actual_quantity
import brilerel.features.incomings.presentation.generated.resources.external_incoming_position_add_non_excise_title_production_date
import brilerel.features.incomings.presentation.generated.resources.external_incoming_position_add_non_excise_title_scan_datamatrix
import brilerel.features.incomings.presentation.generated.resources.external_incoming_position_add_non_excise_title_start
import brilerel.features.incomings.presentation.generated.resources.external_incoming_position_markable_alcohol_date_in_future
import brilerel.features.incomings.presentation.generated.resources.external_incoming_position_markable_alcohol_need_production_date
import brilerel.features.incomings.presentation.generated.resources.external_incoming_position_markable_alcohol_quantity_exceeded
import brilerel.features.incomings.presentation.generated.resources.external_incoming_position_markable_alcohol_receipt_prohibited
import brilerel.features.incomings.presentation.generated.resources.plu_id_format
import brilerel.features.incomings.presentation.generated.resources.txt_range
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import ru.x5.aura.mgk.common.presentation.widget.HeaderItemRow
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionItem
import ru.x5.aura.mgk.features.incomings.domain.model.markable.canSetWithoutCisQuantity
import ru.x5.aura.mgk.features.incomings.domain.model.markable.needActualQuantity
import ru.x5.aura.mgk.features.incomings.domain.model.markable.needProductionDate
import ru.x5.aura.mgk.features.incomings.domain.model.markable.needScanDatamatrix
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.attentionStroke
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.closeCircled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun StatusSection(state: MarkableAlcoholPositionBottomSheetComponent.State) {
    val titleText = resolveTitleText(state.item, state.additionalRequest)
    val isWarning = state.additionalRequest != null
    // isBlocked alone makes the banner negative, even without a blockedMessage; the text then
    // falls back to the error message or the title.
    val isError = state.errorMessage != null || state.isBlocked
    // Blocked message wins over the error message, which wins over the resolved title
    val displayText = if (state.blockedMessage != null) {
        state.blockedMessage
    } else if (state.errorMessage != null) {
        state.errorMessage
    } else {
        titleText
    }
    // Banner type follows error, then additionalRequest, then positive, so an additional request
    // with an error still shows NEGATIVE.
    HaloBanner(
        type = if (isError) {
            HaloBannerType.NEGATIVE
        } else if (isWarning) {
            HaloBannerType.ATTENTION
        } else {
            HaloBannerType.POSITIVE
        },
        text = displayText,
        null,
        modifier = Modifier.fillMaxWidth(),
        icon = {
            if (isError) {
                // Only the error state gets the error tint; warning and positive share the
                // attention icon with its default tint.
                Icon(
                    icon = HaloIcons.X24.closeCircled,
                    tint = HaloTheme.colors.error,
                )
            } else {
                Icon(
                    icon = HaloIcons.X24.attentionStroke,
                )
            }
        },
    )
}

@Composable
private fun resolveTitleText(
    item: MarkableAlcoholPositionItem?,
    additionalRequest: AdditionalRequest?,
): String {
    // An additional request overrides the item-based title, including when item is null.
    if (additionalRequest != null) {
        // This when is used as a value, so it must cover every AdditionalRequest; a new value
        // needs its own string here.
        val key = when (additionalRequest) {
            AdditionalRequest.QUANTITY_EXCEEDED ->
                Res.string.external_incoming_position_markable_alcohol_quantity_exceeded

            AdditionalRequest.NEED_PRODUCTION_DATE ->
                Res.string.external_incoming_position_markable_alcohol_need_production_date

            AdditionalRequest.RECEIPT_PROHIBITED ->
                Res.string.external_incoming_position_markable_alcohol_receipt_prohibited

            AdditionalRequest.DATE_IN_FUTURE ->
                Res.string.external_incoming_position_markable_alcohol_date_in_future
        }
        return stringResource(key)
    }

    // Branch order matters: production date is asked before actual quantity, and both before the
    // datamatrix scan, so only the first unmet step is titled.
    val key = when {
        item == null -> Res.string.external_incoming_position_add_non_excise_title_start
        item.needProductionDate -> Res.string.external_incoming_position_add_non_excise_title_production_date
        item.needActualQuantity -> Res.string.external_incoming_position_add_non_excise_title_actual_quantity
        // An item that needs no datamatrix scan and cannot take a quantity without CIS falls back
        // to the start title rather than the scan prompt.
        !item.needScanDatamatrix && !item.canSetWithoutCisQuantity -> {
            Res.string.external_incoming_position_add_non_excise_title_start
        }

        else -> Res.string.external_incoming_position_add_non_excise_title_scan_datamatrix
    }
    return stringResource(key)
}

@Composable
private fun ProductNameSection(productName: String) {
    // Long names are cut to two lines with an ellipsis.
    Text(
        text = productName,
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.titleLarge,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
}

@Composable
private fun PluSection(plu: String) {
    Text(
        text = stringResource(Res.string.plu_id_format, plu),
        style = HaloTheme.typography.bodyMedium,
        color = HaloTheme.colors.outlineVariant,
        maxLines = 1,
    )
}

@Composable
private fun ProductionDateSection(
    state: MarkableAlcoholPositionBottomSheetComponent.State,
    onProductionDateStateChange: (HaloDateTextFieldState) -> Unit,
) {
    // The date field is disabled while state.isLoading, so the date cannot be edited during
    // loading.
    HaloDateTextField(
        state = state.productionDate,
        onStateChange = onProductionDateStateChange,
        modifier = Modifier.fillMaxWidth(),
        isEnabled = !state.isLoading
    )
}

@Composable
private fun FullQuantitySection(
    state: MarkableAlcoholPositionBottomSheetComponent.State,
) {
    HeaderItemRow(
        title = stringResource(Res.string.external_incoming_position_add_non_excise_quantity_scanned_full_title),
        value = stringResource(
            Res.string.txt_range,
            state.position.uomCode.formatValue(state.position.correctedQuantity ?: 0.0),
            state.position.uomCode.formatValue(state.position.targetQuantity)
        ),
    )
}
