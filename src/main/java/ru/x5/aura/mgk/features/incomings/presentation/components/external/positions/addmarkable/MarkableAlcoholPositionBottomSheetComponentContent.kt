/*
 * Compose UI for a bottom sheet that adds a markable alcohol position and is driven entirely by
 * the component's State. Content opens the sheet and turns every UI event into an intent. The
 * stateless MarkableAlcoholBottomSheetContent reads State to decide which sections appear: the
 * status banner, name and PLU, the production date, the quantity without CIS, the scanned range
 * and the actual quantity. It also builds the button row through getButtons. Quantity fields keep
 * their own text, seeded once from State, and push only parsed Double? values back up. Previews
 * render the content with no-op callbacks.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import ru.x5.aura.mgk.features.incomings.domain.model.markable.canSetWithoutCisQuantity
import ru.x5.aura.mgk.features.incomings.domain.model.markable.needActualQuantity
import ru.x5.aura.mgk.features.incomings.domain.model.markable.needScanDatamatrix
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch
import androidx.compose.material3.Text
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
import ru.x5.aura.mgk.features.incomings.domain.model.markable.needProductionDate
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.AttentionStroke
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CloseCircled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.dataMatrix
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.remember
import brilerel.features.incomings.presentation.generated.resources.external_incoming_position_add_non_excise_quantity_counted_quantity
import brilerel.features.incomings.presentation.generated.resources.external_incoming_position_add_non_excise_quantity_scanned_title
import brilerel.features.incomings.presentation.generated.resources.external_incoming_position_add_non_excise_quantity_without_datamatrix_layout_hint
import brilerel.features.incomings.presentation.generated.resources.external_incoming_position_add_non_excise_quantity_without_datamatrix_title
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import brilerel.features.incomings.presentation.generated.resources.external_incoming_position_add_non_excise_actual_quantity_layout_hint
import org.jetbrains.compose.resources.StringResource
import ru.x5.aura.mgk.common.presentation.extensions.getName
import ru.x5.aura.mgk.common.presentation.extensions.getKeyboardType
import ru.x5.aura.mgk.common.presentation.extensions.quantityInputTransformation
import ru.x5.aura.mgk.common.presentation.extensions.rememberUomCodeFormatter
import ru.x5.aura.mgk.common.presentation.extensions.removeSpace
import ru.x5.aura.mgk.common.presentation.extensions.replaceCommaToPoint
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Icon
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.domain.model.EgaisState
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import androidx.compose.ui.tooling.preview.Preview
import brilerel.features.incomings.presentation.generated.resources.button_text_take_over
import brilerel.features.incomings.presentation.generated.resources.dialog_change
import brilerel.features.incomings.presentation.generated.resources.txt_close
import brilerel.features.incomings.presentation.generated.resources.txt_ok
import brilerel.features.incomings.presentation.generated.resources.txt_save
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionItemAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.markable.canTakeOverWithoutCisQuantity
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionWithoutCisInfo
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionWithoutCisInfoAffordances
import androidx.compose.ui.unit.dp
import ru.x5.aura.mgk.features.incomings.presentation.components.preview.previewPalletPosition
import kotlinx.datetime.LocalDate

// Bottom sheet for adding a markable alcohol position; every user action is posted as an intent.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MarkableAlcoholPositionBottomSheetComponent.Content(modifier: Modifier = Modifier) {
    // The sheet is built inside the component's base screen content. Apart from the sheet state,
    // nothing is kept here: each lambda below only posts one intent, and the resulting State comes
    // back through uiState.
    BaseScreenComponentContent(this) {
        // Passing true as Material3's skipPartiallyExpanded makes the sheet open fully, with no
        // half-expanded stop.
        val sheetState = rememberModalBottomSheetState(true)
        // The third argument posts the same Close intent as the Close button, so closing the sheet
        // this way and pressing Close both end in the component.
        HaloModalBottomSheet(
            sheetState,
            true,
            { postIntent(MarkableAlcoholPositionBottomSheetComponent.Intent.Close) },
        ) {
            // The arguments are positional, so their order must match the parameter order of
            // MarkableAlcoholBottomSheetContent. Most of them are () -> Unit, so swapping two of
            // them on either side still compiles but wires the wrong intent to a button.
            MarkableAlcoholBottomSheetContent(
                uiState.value,
                { state: HaloDateTextFieldState ->
                    postIntent(MarkableAlcoholPositionBottomSheetComponent.Intent.UpdateProductionDate(state))
                },
                { value: Double? ->
                    postIntent(MarkableAlcoholPositionBottomSheetComponent.Intent.SelectActualQuantity(value))
                },
                { value: Double? ->
                    postIntent(MarkableAlcoholPositionBottomSheetComponent.Intent.SelectQuantityWithoutCis(value))
                },
                { postIntent(MarkableAlcoholPositionBottomSheetComponent.Intent.SetActualQuantity) },
                { postIntent(MarkableAlcoholPositionBottomSheetComponent.Intent.SetProductionDate) },
                { postIntent(MarkableAlcoholPositionBottomSheetComponent.Intent.SetQuantityWithoutCis) },
                { postIntent(MarkableAlcoholPositionBottomSheetComponent.Intent.TakeOverQuantityWithoutCis) },
                { postIntent(MarkableAlcoholPositionBottomSheetComponent.Intent.Scan) },
                { postIntent(MarkableAlcoholPositionBottomSheetComponent.Intent.Close) },
            )
        }
    }
}

// The main content of the markable alcohol bottom sheet, which lays out the sections that the state calls for.
@Composable
internal fun MarkableAlcoholBottomSheetContent(
    state: MarkableAlcoholPositionBottomSheetComponent.State,
    onProductionDateStateChange: (HaloDateTextFieldState) -> Unit,
    onActualQuantityChange: (Double?) -> Unit,
    onWithoutCisQuantityChange: (Double?) -> Unit,
    onSetActualQuantity: () -> Unit,
    onSetProductionDate: () -> Unit,
    onSetQuantityWithoutCis: () -> Unit,
    onTakeOverQuantityWithoutCis: () -> Unit,
    onScan: () -> Unit,
    onClose: () -> Unit
) {
    // The Box exists so the loading dialog drawn after the Column is layered over the scrolling
    // content instead of being laid out below it.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // All sections share one vertically scrolling column, spaced evenly by the m4 gap, so a
        // long set of sections still fits on small screens.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .removeKeyboardFocusOnTouch()
                .padding(
                    start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m8
                ),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start
        ) {
            // The banner is always the first row. Its colour and text follow the error, block and
            // additional-request fields, not the sections shown below it.
            StatusSection(state)

            ProductNameSection(state.position.name)
            PluSection(state.position.plu)

            // The date field needs both flags to be true. getButtons adds Save under the exact
            // same condition, so the field and its button must change together.
            if (state.needProductionDate && state.isSaveEnabled) {
                ProductionDateSection(
                    state = state,
                    onProductionDateStateChange = onProductionDateStateChange
                )
            }

            val item = state.item
            // This flag switches the sheet into without-CIS mode: a three-column summary plus an
            // input appear here, and getButtons swaps Close for Change and Take over.
            if (item.canSetWithoutCisQuantity) {
                WithoutCisSection(state)
                WithoutCisInputSection(
                    state = state,
                    onWithoutCisQuantityChange = onWithoutCisQuantityChange
                )
            }

            // The scanned-versus-target range is shown only when scanning is needed and the
            // without-CIS summary is absent, so the two quantity summaries never appear together.
            if (item.needScanDatamatrix && !item.canSetWithoutCisQuantity) {
                FullQuantitySection(state)
            }

            // The actual quantity input pairs with the OK button that getButtons adds under the
            // same flag.
            if (item.needActualQuantity) {
                ActualQuantitySection(
                    state = state,
                    onActualQuantityChange = onActualQuantityChange
                )
            }

            // This spacer adds to the column's spacedBy gap, giving the button row twice the usual
            // distance from the last section.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

            // ActionButtons decides on its own whether to draw anything, so a blocked state still
            // runs this call but gets no row.
            ActionButtons(
                state = state,
                onScan = onScan,
                onClose = onClose,
                onSetActualQuantity = onSetActualQuantity,
                onSetProductionDate = onSetProductionDate,
                onSetQuantityWithoutCis = onSetQuantityWithoutCis,
                onTakeOverQuantityWithoutCis = onTakeOverQuantityWithoutCis,
            )
        }

        // While loading, a modal loading dialog covers the content. The text fields and every
        // button are also disabled through their own isLoading checks.
        if (state.isLoading) {
            HaloDialog(state = HaloDialogState.loading())
        }
    }
}

/**
 * Text and colour are chosen separately. The text prefers the blocked message, then the error
 * message, then the resolved title; the type prefers error, then warning, then positive. For
 * example, with additionalRequest NEED_PRODUCTION_DATE and no error, the banner is ATTENTION with
 * the need-production-date text. If errorMessage is also set, it turns NEGATIVE and shows the
 * error text.
 */
@Composable
private fun StatusSection(state: MarkableAlcoholPositionBottomSheetComponent.State) {
    val titleText = resolveTitleText(state.item, state.additionalRequest)
    // A warning comes only from a pending additional request, regardless of the item's flags.
    val isWarning = state.additionalRequest != null
    // Being blocked counts as an error even when errorMessage is null, so a blocked position
    // always gets the negative banner.
    val isError = state.errorMessage != null || state.isBlocked()
    // Blocked message wins over the error message, which wins over the resolved title
    val displayText = if (state.blockedMessage != null) {
        state.blockedMessage
    } else if (state.errorMessage != null) {
        state.errorMessage
    } else {
        titleText
    }
    // Only the error case gets the crossed icon tinted with the error colour. Warning and positive
    // banners share the attention icon.
    HaloBanner(
        type = if (isError) {
            HaloBannerType.NEGATIVE
        } else if (isWarning) {
            HaloBannerType.ATTENTION
        } else {
            HaloBannerType.POSITIVE
        },
        title = null,
        description = displayText,
        modifier = Modifier.fillMaxWidth(),
        leadingContent = {
            if (isError) {
                Icon(
                    imageVector = HaloIcons.X24.CloseCircled,
                    contentDescription = null,
                    tint = HaloTheme.colors.error,
                )
            } else {
                Icon(
                    imageVector = HaloIcons.X24.AttentionStroke,
                    contentDescription = null,
                )
            }
        },
    )
}

/**
 * This is composable only because stringResource is. A pending additional request always overrides
 * the item-based title.
 */
@Composable
private fun resolveTitleText(
    item: MarkableAlcoholPositionItem?,
    additionalRequest: AdditionalRequest?,
): String {
    if (additionalRequest != null) {
        // Because the when is used as an expression, it must cover every AdditionalRequest value;
        // a new value needs a mapping here before the code compiles.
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

    // The checks run in order and the first match wins. A null item gets the start title, and an
    // item needing both a production date and an actual quantity gets the production-date title.
    // An item needing neither a datamatrix scan nor a quantity without CIS falls back to the start
    // title. Everything else gets the scan-datamatrix title.
    val key = when {
        item == null -> Res.string.external_incoming_position_add_non_excise_title_start
        item.needProductionDate -> Res.string.external_incoming_position_add_non_excise_title_production_date
        item.needActualQuantity -> Res.string.external_incoming_position_add_non_excise_title_actual_quantity
        !item.needScanDatamatrix && !item.canSetWithoutCisQuantity -> {
            Res.string.external_incoming_position_add_non_excise_title_start
        }

        else -> Res.string.external_incoming_position_add_non_excise_title_scan_datamatrix
    }
    return stringResource(key)
}

@Composable
private fun ProductNameSection(productName: String) {
    // Long names are cut after two lines with an ellipsis, so the sections below keep their place.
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
    // The PLU is inserted into a format resource rather than shown raw.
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
    // The field holds no copy of its value. Each edit sends a whole new HaloDateTextFieldState up,
    // and the field shows only what state.productionDate holds, so the component must store the
    // update for the edit to appear.
    HaloDateTextField(
        state = state.productionDate,
        onStateChange = onProductionDateStateChange,
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
private fun FullQuantitySection(
    state: MarkableAlcoholPositionBottomSheetComponent.State,
) {
    // This shows corrected of target in the position's unit, with a null corrected quantity shown
    // as zero. For example, corrected null and target 12.0 format as the range from 0 to 12.
    HeaderItemRow(
        title = stringResource(Res.string.external_incoming_position_add_non_excise_quantity_scanned_full_title),
        value = stringResource(
            Res.string.txt_range,
            state.position.uomCode.formatValue(state.position.correctedQuantity ?: 0.0),
            state.position.uomCode.formatValue(state.position.targetQuantity)
        ),
    )
}

@Composable
private fun WithoutCisSection(
    state: MarkableAlcoholPositionBottomSheetComponent.State
) {
    // Three equally weighted columns split the width whatever their text length.
    Row(
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
    ) {
        // A missing withoutCisInfo or a null field shows this dash instead of a number.
        val empty = stringResource(Res.string.txt_empty_dash)

        ValueDescriptionText(
            modifier = Modifier.weight(1f),
            title = stringResource(
                Res.string.external_incoming_position_add_non_excise_quantity_without_datamatrix_title
            ),
            value = state.withoutCisInfo?.withoutCisCorrectedQuantity
                ?.let { state.position.uomCode.formatValue(it) } ?: empty
        )

        ValueDescriptionText(
            modifier = Modifier.weight(1f),
            title = stringResource(
                Res.string.external_incoming_position_add_non_excise_quantity_scanned_title
            ),
            value = state.withoutCisInfo?.scannedQuantity
                ?.let { state.position.uomCode.formatValue(it) } ?: empty
        )

        // Missing quantities count as zero
        val countedQuantity = (state.withoutCisInfo?.withoutCisCorrectedQuantity ?: 0.toDouble()) +
            (state.withoutCisInfo?.scannedQuantity ?: 0.toDouble())
        // The counted and target totals add the without-CIS part to the scanned part, with each
        // missing value counted as zero. For example, without-CIS corrected 2, scanned 3,
        // without-CIS target 1 and target 9 give a range of 5 to 10. A null withoutCisInfo gives 0
        // to 0.
        val targetQuantity = (state.withoutCisInfo?.withoutCisTargetQuantity ?: 0.toDouble()) +
            (state.withoutCisInfo?.targetQuantity ?: 0.toDouble())

        ValueDescriptionText(
            modifier = Modifier.weight(1f),
            title = stringResource(
                Res.string.external_incoming_position_add_non_excise_quantity_counted_quantity
            ),
            value = stringResource(
                Res.string.txt_range,
                state.position.uomCode.formatValue(countedQuantity),
                state.position.uomCode.formatValue(targetQuantity)
            )
        )
    }
}

/**
 * The input is seeded from selectedWithoutCisCorrectedQuantity, and each parsed edit is reported
 * through onWithoutCisQuantityChange.
 */
@Composable
private fun WithoutCisInputSection(
    state: MarkableAlcoholPositionBottomSheetComponent.State,
    onWithoutCisQuantityChange: (quantity: Double?) -> Unit
) {
    EditableSection(
        state = state,
        hint = Res.string.external_incoming_position_add_non_excise_quantity_without_datamatrix_layout_hint,
        onValueChange = onWithoutCisQuantityChange,
        getValue = { state.selectedWithoutCisCorrectedQuantity },
    )
}

/**
 * This is the same editable field as the without-CIS input, but seeded from selectedActualQuantity
 * and reported through onActualQuantityChange.
 */
@Composable
private fun ActualQuantitySection(
    state: MarkableAlcoholPositionBottomSheetComponent.State,
    onActualQuantityChange: (Double?) -> Unit,
) {
    EditableSection(
        state = state,
        hint = Res.string.external_incoming_position_add_non_excise_actual_quantity_layout_hint,
        onValueChange = onActualQuantityChange,
        getValue = { state.selectedActualQuantity },
    )
}

/** Editable quantity field formatted for the position's unit of measure. */
@Composable
private fun EditableSection(
    state: MarkableAlcoholPositionBottomSheetComponent.State,
    hint: StringResource,
    onValueChange: (Double?) -> Unit,
    getValue: (MarkableAlcoholPositionBottomSheetComponent.State) -> Double?,
) {
    // This is captured so the keyboard's Done action can drop focus.
    val focusManager: FocusManager = LocalFocusManager.current
    // The unit's formatter is used only to build the initial text below.
    val formatter = state.position.uomCode.rememberUomCodeFormatter()
    // Because remember has no keys, the text is seeded once when the field enters composition.
    // Later changes to the selected quantity in State don't rewrite it, so the field owns its text
    // and only reports values upward. Partial input that doesn't round-trip through a number stays
    // as typed.
    var quantityText: String by remember {
        // The seed gets the same two normalisations as typed text, so both parse alike. A null
        // selected value seeds an empty field.
        mutableStateOf(
          getValue(state)
            ?.let { formatter.format(it).replaceCommaToPoint().removeSpace() }
            .orEmpty(),
        )
    }

    HaloTextField(
      text = quantityText,
      onTextChange = { newText ->
          quantityText = newText
          onValueChange(newText.replaceCommaToPoint().removeSpace().toDoubleOrNull())
      },
      modifier = Modifier.fillMaxWidth(),
      state = if (state.isLoading) HaloTextFieldState.DISABLED else HaloTextFieldState.DEFAULT,
      label = { Text(text = stringResource(hint)) },
      trailingText = { Text(text = state.position.uomCode.getName()) },
      inputTransformation = state.position.uomCode.quantityInputTransformation(999999.999),
      keyboardOptions = KeyboardOptions(
          keyboardType = state.position.uomCode.getKeyboardType(),
          imeAction = ImeAction.Done,
      ),
      onKeyboardActionButtonClick = KeyboardActionHandler {
          // Done only drops focus to close the keyboard. Nothing is submitted, so the user still
          // presses a button to apply the value.
          focusManager.clearFocus()
      },
    )
}

/**
 * This draws an optional square scan button followed by the state's buttons, each sharing the
 * remaining width equally.
 */
@Composable
private fun ActionButtons(
    state: MarkableAlcoholPositionBottomSheetComponent.State,
    onScan: () -> Unit,
    onClose: () -> Unit,
    onSetActualQuantity: () -> Unit,
    onSetProductionDate: () -> Unit,
    onSetQuantityWithoutCis: () -> Unit,
    onTakeOverQuantityWithoutCis: () -> Unit,
) {
    // A blocked state draws no row at all, so even the scan and Close buttons disappear.
    if (state.isBlocked()) return
    val focusManager = LocalFocusManager.current
    // getButtons returns the buttons in a fixed order that becomes their left-to-right order in
    // the row.
    val buttons = state.getButtons(
        onScan = onScan,
        onClose = onClose,
        onSetActualQuantity = onSetActualQuantity,
        onSetProductionDate = onSetProductionDate,
        onSetQuantityWithoutCis = onSetQuantityWithoutCis,
        onTakeOverQuantityWithoutCis = onTakeOverQuantityWithoutCis
    )
    // Minimum intrinsic height gives the row the height of its text buttons, so the scan button's
    // fillMaxHeight and square aspect ratio make it exactly that tall.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top
    ) {
        // The scan button is governed by its own check on the state, independent of the list from
        // getButtons.
        if (state.isScanEnable()) {
            // Focus is cleared before every action so the keyboard closes
            val scanOnClick = remember(focusManager, onScan) {
                {
                    focusManager.clearFocus()
                    onScan()
                }
            }
            // Like every button in the row, scanning is disabled while loading.
            HaloCardIconButton(
                modifier = Modifier
                    .aspectRatio(1f)
                    .fillMaxHeight(),
                colors = HaloCardIconButtonDefaults.colors(
                    containerColor = HaloTheme.colors.surfaceContainerLow,
                    contentColor = HaloTheme.colors.onSurface
                ),
                enabled = !state.isLoading,
                onClick = scanOnClick,
                content = { Icon(HaloIcons.X24.dataMatrix, contentDescription = null) }
            )
        }
        // Each listed button gets the same focus-clearing wrapper as the scan button, remembered
        // per button so it isn't rebuilt on every recomposition.
        buttons.forEach { button ->
            val buttonOnClick = remember(focusManager, button) {
                {
                    focusManager.clearFocus()
                    button.onClick()
                }
            }
            // Weight 1 splits the space left after the scan button equally among the listed
            // buttons. For example, two buttons each take half of it.
            HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                enabled = button.isEnabled,
                onClick = buttonOnClick,
                content = {
                    Text(
                        text = stringResource(button.name),
                        style = HaloTheme.typography.bodyLargeCompact
                    )
                }
            )
        }
    }
}

/**
 * This builds a preview position from the shared preview pallet position with a fixed id,
 * overriding only name, PLU and quantities. A null correctedQuantity is what FullQuantitySection
 * shows as zero.
 */
@Composable
fun previewPosition(
    name: String = "Водка Беленькая 0.5л",
    plu: String = "1000001",
    targetQuantity: Double = 12.0,
    correctedQuantity: Double? = null,
) = previewPalletPosition().copy(
    id = "42",
    plu = plu,
    targetQuantity = targetQuantity,
    name = name,
    correctedQuantity = correctedQuantity,
)

/**
 * The order is fixed: Close unless in without-CIS mode, Save for the production date, Change and
 * Take over in without-CIS mode, then OK for the actual quantity. Every button is disabled while
 * loading. For example, an item needing only an actual quantity, with the date flags false, yields
 * Close and OK.
 */
@Composable
private fun MarkableAlcoholPositionBottomSheetComponent.State.getButtons(
    onScan: () -> Unit,
    onClose: () -> Unit,
    onSetActualQuantity: () -> Unit,
    onSetProductionDate: () -> Unit,
    onSetQuantityWithoutCis: () -> Unit,
    onTakeOverQuantityWithoutCis: () -> Unit,
): List<BigButton> = buildList {
    // In without-CIS mode there is no Close button. The sheet is then left by dismissing it, which
    // posts the same Close intent.
    if (!item.canSetWithoutCisQuantity)
        add(
            BigButton(
                name = Res.string.txt_close,
                isPrimary = false,
                isEnabled = !isLoading,
                onClick = onClose
            )
        )

    // Save needs the same pair of flags that shows ProductionDateSection, and is enabled only when
    // canSaveProductionDate is also true.
    if (needProductionDate && isSaveEnabled) {
        add(
            BigButton(
                name = Res.string.txt_save,
                isPrimary = true,
                isEnabled = canSaveProductionDate && !isLoading,
                onClick = onSetProductionDate
            )
        )
    }

    // Change is enabled whenever nothing is loading. Take over also depends on the without-CIS
    // info allowing it.
    if (item.canSetWithoutCisQuantity) {
        add(
            BigButton(
                name = Res.string.dialog_change,
                isPrimary = false,
                isEnabled = !isLoading,
                onClick = onSetQuantityWithoutCis
            )
        )
        add(
            BigButton(
                name = Res.string.button_text_take_over,
                isPrimary = false,
                isEnabled = withoutCisInfo.canTakeOverWithoutCisQuantity && !isLoading,
                onClick = onTakeOverQuantityWithoutCis
            )
        )
    }

    // OK is enabled only when canSetActualQuantity allows it.
    if (item.needActualQuantity) {
        add(
            BigButton(
                name = Res.string.txt_ok,
                isPrimary = true,
                isEnabled = canSetActualQuantity && !isLoading,
                onClick = onSetActualQuantity
            )
        )
    }
}

/**
 * This shows the starting state: an item whose only affordance is ADD_CIS, with 0 corrected of 5
 * target.
 */
@Preview
@Composable
private fun PreviewMarkableAlcoholInitial() {
    PreviewSheet(
        MarkableAlcoholPositionBottomSheetComponent.State(
            1L,
            previewPosition(targetQuantity = 5.0, correctedQuantity = 0.0),
            item = MarkableAlcoholPositionItem(
                article = "1000001",
                affordances = listOf(MarkableAlcoholPositionItemAffordances.ADD_CIS),
            ),
        )
    )
}

/**
 * With additionalRequest set and no error or block, StatusSection draws the ATTENTION banner with
 * the need-production-date text.
 */
@Preview
@Composable
private fun PreviewMarkableAlcoholProductionDate() {
    // The last CIS was refused for a missing production date: the date field and Save are shown.
    PreviewSheet(
        MarkableAlcoholPositionBottomSheetComponent.State(
            1L,
            previewPosition(),
            item = MarkableAlcoholPositionItem(
                article = "1000001",
                affordances = listOf(MarkableAlcoholPositionItemAffordances.ADD_CIS),
            ),
            additionalRequest = AdditionalRequest.NEED_PRODUCTION_DATE,
        )
    )
}

/**
 * The item has only the ENTER_ACTUAL_QUANTITY affordance. selectedActualQuantity 3.0 seeds the
 * input text, matching the corrected quantity of the position.
 */
@Preview
@Composable
private fun PreviewMarkableAlcoholActualQuantity() {
    PreviewSheet(
        MarkableAlcoholPositionBottomSheetComponent.State(
            1L,
            previewPosition(correctedQuantity = 3.0),
            item = MarkableAlcoholPositionItem(
                article = "1000001",
                affordances = listOf(MarkableAlcoholPositionItemAffordances.ENTER_ACTUAL_QUANTITY),
            ),
            selectedActualQuantity = 3.0,
        )
    )
}

/**
 * Only blockedMessage is set, and every other State field takes its default value.
 */
@Preview
@Composable
private fun PreviewMarkableAlcoholBlocked() {
    // A blocked position shows the blocking message and no buttons.
    PreviewSheet(
        MarkableAlcoholPositionBottomSheetComponent.State(
            1L,
            previewPosition(),
            blockedMessage = "Позиция заблокирована в ЕГАИС",
        )
    )
}

// The sheet's content over the given state; every callback is a no-op.
@Composable
private fun PreviewSheet(state: MarkableAlcoholPositionBottomSheetComponent.State) {
    // HaloTheme wraps the content because it reads HaloTheme spacings, colours and typography
    // throughout.
    HaloTheme {
        MarkableAlcoholBottomSheetContent(
            state = state,
            onProductionDateStateChange = {},
            onActualQuantityChange = {},
            onWithoutCisQuantityChange = {},
            onSetActualQuantity = {},
            onSetProductionDate = {},
            onSetQuantityWithoutCis = {},
            onTakeOverQuantityWithoutCis = {},
            onScan = {},
            onClose = {},
        )
    }
}
