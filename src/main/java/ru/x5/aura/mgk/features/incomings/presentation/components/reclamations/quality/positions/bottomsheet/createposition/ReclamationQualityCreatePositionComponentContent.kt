/*
 * Shows a modal bottom sheet where the user enters a defect count for one goods item and confirms
 * it. The component extension reads the component's UI state and turns dismiss, count edits and
 * confirm into intents. ReclamationQualityCreatePositionContent is the stateless part: an optional
 * error banner, then either a skeleton layout or the form. The form shows the item name, article,
 * the incoming quantity as a range, a count field and an add button. The field keeps its own text,
 * seeds it once from state.defectCount, and reports every edit as a parsed Double or null.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.bottomsheet.createposition

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.plu_id_format
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_pallet_position_dialog_create_error
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_pallet_position_incoming_defect_count_title
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import brilerel.features.incomings.presentation.generated.resources.txt_range

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.extensions.getFormattedString
import ru.x5.aura.mgk.common.presentation.extensions.getKeyboardType
import ru.x5.aura.mgk.common.presentation.extensions.getName
import ru.x5.aura.mgk.common.presentation.extensions.quantityInputTransformation
import ru.x5.aura.mgk.common.presentation.extensions.rememberUomCodeFormatter
import ru.x5.aura.mgk.common.presentation.extensions.removeSpace
import ru.x5.aura.mgk.common.presentation.extensions.replaceCommaToPoint
import ru.x5.aura.mgk.common.presentation.widget.HeaderItemRow
import ru.x5.aura.mgk.common.presentation.widget.HeaderItemRowPlaceholder
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationGoodsItem
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ReclamationQualityCreatePositionComponent.Content(
    modifier: Modifier = Modifier
) {
    BaseScreenComponentContent {
        // With skipPartiallyExpanded the sheet has no half-height stop and opens straight to full
        // height.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Wrapping derivedStateOf in remember means the cast re-runs only when uiState changes.
        // The cast assumes uiState always holds this component's State; any other value throws
        // ClassCastException when state is read.
        val state by remember {
            derivedStateOf { uiState.value as ReclamationQualityCreatePositionComponent.State }
        }

        // Dismissal is not handled here but sent to the component as an intent, so the component
        // decides what closing means.
        HaloModalBottomSheet(
            sheetState = sheetState,
            withNavBarPadding = false,
            onDismissRequest = { postIntent(ReclamationQualityCreatePositionComponent.Intent.Dismiss) },
            modifier = modifier
        ) {
            // Callbacks become intents one to one; a null count, meaning the text did not parse,
            // is passed on as is.
            ReclamationQualityCreatePositionContent(
                state = state,
                onDefectCountChange = { count ->
                    postIntent(ReclamationQualityCreatePositionComponent.Intent.UpdateDefectCount(count))
                },
                onConfirm = {
                    postIntent(ReclamationQualityCreatePositionComponent.Intent.Confirm)
                }
            )
        }
    }
}

/**
 * Takes plain state and callbacks so it can be composed without a component, which the previews
 * below rely on.
 */
@Composable
fun ReclamationQualityCreatePositionContent(
    state: ReclamationQualityCreatePositionComponent.State,
    onDefectCountChange: (Double?) -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(
            horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m8
        )
    ) {

        // The banner sits above both the loading and loaded bodies, and its trailing spacer exists
        // only when an error is present.
        state.errorMessage?.let { error ->
            HaloAttentionBanner(
                title = stringResource(Res.string.reclamation_quality_pallet_position_dialog_create_error),
                description = error,
                modifier = Modifier.fillMaxWidth(),
                colors = HaloAttentionBannerDefaults.colors(
                    containerColor = HaloTheme.colors.errorContainer,
                    leadingIconColor = HaloTheme.colors.ext.color3Lowest
                ),
                icon = {
                    Icon(imageVector = Icons.Filled.Warning, contentDescription = null)
                }
            )

            Spacer(Modifier.height(HaloTheme.spacings.m2))
        }

        // While loading, the whole form is replaced by a skeleton that keeps the same order of
        // rows.
        if (state.isLoading) {
            LoadingContent()
        } else {
            CreatePositionContent(
                state = state,
                onDefectCountChange = onDefectCountChange,
                onConfirm = onConfirm
            )
        }
    }
}

@Composable
private fun CreatePositionContent(
    state: ReclamationQualityCreatePositionComponent.State,
    onDefectCountChange: (Double?) -> Unit,
    onConfirm: () -> Unit
) {
    // The dash is the shared fallback for a missing unit name and a missing incoming quantity.
    val emptyValue = stringResource(Res.string.txt_empty_dash)

    Column {
        Text(
            text = state.goodsItem.name,
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

        val article = stringResource(Res.string.plu_id_format, state.goodsItem.article)
        Text(
            text = article,
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurfaceVariant,
        )

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))

        // запрашиваемое количество дефектов и единицы измерения
        val incomingDefectCountTitle = stringResource(
            resource = Res.string.reclamation_quality_pallet_position_incoming_defect_count_title,
            state.goodsItem.uomCode?.getName() ?: emptyValue
        )

        // This is non-null only when both incomingQuantity and uomCode are present; otherwise the
        // range's upper bound falls back to the dash. With the preview item (4.0, KG) it is KG's
        // formatted string for 4.0.
        val goodsItemQuantity = state.goodsItem.incomingQuantity?.let {
            state.goodsItem.uomCode?.getFormattedString(v = it)
        }

        // The lower bound of the range is always the dash; only the upper bound comes from the
        // item.
        HeaderItemRow(
            title = incomingDefectCountTitle,
            value = stringResource(
                Res.string.txt_range,
                emptyValue,
                goodsItemQuantity ?: emptyValue
            )
        )

        Spacer(Modifier.height(HaloTheme.spacings.m6))

        InputFieldRow(
            state = state,
            onDefectCountChange = onDefectCountChange
        )

        Spacer(Modifier.height(HaloTheme.spacings.m8))

        // Enabled only when the state reports canApply and no load is in progress.
        HaloPrimaryLargeButton(
            enabled = state.canApply && !state.isLoading,
            onClick = onConfirm,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = "Добавить")
        }
    }
}

/**
 * The skeleton uses the same spacer heights as CreatePositionContent (m4, m6, m6, m8), so swapping
 * between them keeps the rows aligned. Every control is disabled or has a no-op callback.
 */
@Composable
private fun LoadingContent() {
    Text(
        text = "",
        style = HaloTheme.typography.titleLarge,
        modifier = Modifier
            .fillMaxWidth(1f)
            .placeholder(true)
    )

    Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

    // The fixed text gives the placeholder roughly the width of a real article line.
    Text(
        text = "PLU: •••••••",
        style = HaloTheme.typography.bodyMedium,
        modifier = Modifier.placeholder(true),
    )

    Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))

    HeaderItemRowPlaceholder()

    Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))

    // Stands in for the count field; it is disabled, and its empty onValueChange discards any
    // input.
    HaloTextField(
        value = "",
        onValueChange = {},
        modifier = Modifier
            .fillMaxWidth()
            .placeholder(true),
        state = HaloTextFieldState.DISABLED
    )

    Spacer(Modifier.height(HaloTheme.spacings.m8))

    HaloSecondaryLargeButton(
        enabled = false,
        onClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .placeholder(true),
    ) {
        Text(text = "")
    }
}

@Composable
private fun InputFieldRow(
    state: ReclamationQualityCreatePositionComponent.State,
    onDefectCountChange: (Double?) -> Unit
) {
    // Read here so the Done action can clear focus from the field.
    val focusManager = LocalFocusManager.current

    // The formatter depends on the item's unit and is used only to build the field's initial text.
    val defectCountFormatter = state.goodsItem.uomCode.rememberUomCodeFormatter()
    var defectCount by remember {
        mutableStateOf(
            state.defectCount
                ?.let(defectCountFormatter::format)
                ?.replaceCommaToPoint()
                ?.removeSpace()
                .orEmpty()
        )
    }

    HaloTextField(
        value = defectCount,
        onValueChange = {
            defectCount = it
            onDefectCountChange(it.toDoubleOrNull())
        },
        state = if (state.isLoading) HaloTextFieldState.DISABLED else HaloTextFieldState.DEFAULT,
        modifier = Modifier.fillMaxWidth(),
        label = {
            Text(text = "Количество брака")
        },
        suffix = {
            Text(
                text = state.goodsItem.uomCode?.getName() ?: ""
            )
        },
        inputTransformation = state.goodsItem.uomCode?.quantityInputTransformation(
            QUANTITY_INPUT_MAX_VALUE
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = state.goodsItem.uomCode?.getKeyboardType() ?: KeyboardType.Unspecified,
            imeAction = ImeAction.Done,
        ),
        onKeyboardAction = remember(focusManager) {
            // Keyed on focusManager, so the same handler is reused across recompositions. Done
            // only clears focus and does not confirm.
            KeyboardActionHandler { focusManager.clearFocus() }
        }
    )
}

/**
 * Because the field seeds its text once from defectCount, this preview shows the formatted 5.0 in
 * the field.
 */
@PreviewLightDark
@Composable
private fun ReclamationQualityCreatePositionContentPreview() {
    HaloTheme {
        ReclamationQualityCreatePositionContent(
            state = ReclamationQualityCreatePositionComponent.State(
                reclamationId = 1L,
                palletId = 1L,
                goodsItem = previewGoodsItem(name = "Молоко простоквашино 3.2% 930мл"),
                defectCount = 5.0
            ),
            onDefectCountChange = {},
            onConfirm = {}
        )
    }
}

@PreviewLightDark
@Composable
private fun ReclamationQualityCreatePositionContentCanApplyPreview() {
    HaloTheme {
        ReclamationQualityCreatePositionContent(
            state = ReclamationQualityCreatePositionComponent.State(
                reclamationId = 1L,
                palletId = 1L,
                goodsItem = previewGoodsItem(),
                defectCount = 7.0,
            ),
            onDefectCountChange = {},
            onConfirm = {}
        )
    }
}

/**
 * Combines an error message with canApply = true, showing the banner above a form whose add button
 * is enabled.
 */
@PreviewLightDark
@Composable
private fun ReclamationQualityCreatePositionContentErrorPreview() {
    HaloTheme {
        ReclamationQualityCreatePositionContent(
            state = ReclamationQualityCreatePositionComponent.State(
                reclamationId = 1L,
                palletId = 1L,
                goodsItem = previewGoodsItem(),
                canApply = true,
                errorMessage = "Не удалось обработать информацию о списке товаров в поддоне. Пожалуйста, попробуйте еще раз.",
                defectCount = 10.0
            ),
            onDefectCountChange = {},
            onConfirm = {},
        )
    }
}

/**
 * With isLoading set, only the skeleton renders; goodsItem is still required by State but is not
 * shown.
 */
@PreviewLightDark
@Composable
private fun ReclamationQualityCreatePositionContentLoadingPreview() {
    HaloTheme {
        ReclamationQualityCreatePositionContent(
            state = ReclamationQualityCreatePositionComponent.State(
                reclamationId = 1L,
                palletId = 1L,
                isLoading = true,
                goodsItem = previewGoodsItem(),
            ),
            onDefectCountChange = {},
            onConfirm = {}
        )
    }
}

/**
 * Upper limit handed to the unit's input transformation for the count field.
 */
private const val QUANTITY_INPUT_MAX_VALUE = 999_999.999

/**
 * Shared preview item: unit KG and incomingQuantity 4.0, so the header range reads dash to the
 * formatted 4.0. Optional fields are left null.
 */
private fun previewGoodsItem(name: String = "Молоко Простоквашино 3.2% 930мл") =
    ReclamationGoodsItem(
        article = "12345",
        name = name,
        manualCountAllowed = true,
        shelfLifeForOverDeliveredRequired = ReclamationGoodsItem.ShelfLifeForOverDeliveredRequired.NOT_REQUIRED,
        incomingQuantity = 4.000,
        merchandiseGroupId = null,
        merchandiseGroupName = null,
        uomCode = UomCode.KG,
        infoFromBarcode = null,
        ttnEgaisExists = null
    )
