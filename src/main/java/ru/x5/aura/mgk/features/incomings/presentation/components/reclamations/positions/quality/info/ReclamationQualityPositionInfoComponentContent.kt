/*
 * Draws the screen for one position of a quality reclamation: a top bar with a back button, a
 * scrolling form and a bottom bar with an apply button. The component's uiState flows down as one
 * State value, and user actions flow back up as Intent values handed to postIntent, so the
 * composables here keep no form data of their own. State.isEditable decides whether the inputs are
 * live or disabled, and for the two dates whether date fields or plain disabled text fields are
 * shown. The keyboard's bottom inset is read in the body and passed to each typed input, which
 * uses it to scroll itself into view above the keyboard. Previews build a mock State in editable,
 * read-only and filled variants.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.txt_apply
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.incomings.presentation.generated.resources.plu_id_format
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_goods_section
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.platform.LocalFocusManager
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_comment
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_defect_characteristic
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_producer_name
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_production_date
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_shelf_life
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_supplier_name
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationItemsType
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.ui.focus.FocusManager
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_commentary_hint
import org.jetbrains.compose.resources.StringResource
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info.ReclamationQualityPositionInfoComponent.Intent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_available_quantity
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_defect_count
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_defect_count_error
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_defect_percent
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_incoming_quantity
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_quantity_section
import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import ru.x5.aura.mgk.common.presentation.extensions.getKeyboardType
import ru.x5.aura.mgk.common.presentation.extensions.getName
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.presentation.extensions.quantityInputTransformation
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldColors
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldDefaults
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.datetime.LocalDate
import kotlinx.datetime.number
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationInfoCompletenessStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPositionAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPositionStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType

/**
 * Screen entry point, run as an extension on the component. Everything sits inside
 * BaseScreenComponentContent for this component, then a Scaffold whose top bar, bottom bar and
 * body all read the same State snapshot.
 */
@Composable
fun ReclamationQualityPositionInfoComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(component = this) {
        // state is a delegated read of uiState, so this scope recomposes whenever the component
        // publishes a new State and every child below sees that one value.
        val state by uiState
        val snackbarHostState = snackbar

        // Each callback is remembered with the component as key, so the bars and body get the same
        // lambda instance across recompositions; a new component instance produces new callbacks.
        // In the body, padding(paddings) followed by consumeWindowInsets(paddings) marks the bar
        // space as already used, so imePadding adds only the part of the keyboard that goes past
        // it: with a bottom padding of 80dp and a 300dp keyboard, imePadding adds 220dp rather
        // than 300dp.
        Scaffold(
            modifier = modifier,
            topBar = {
                TopBar(
                    onBackClick = remember(this@Content) {
                        { this@Content.postIntent(ReclamationQualityPositionInfoComponent.Intent.BackClick) }
                    },
                )
            },
            bottomBar = {
                BottomBar(
                    canApply = state.canApply,
                    onApplyClick = remember(this@Content) {
                        { this@Content.postIntent(ReclamationQualityPositionInfoComponent.Intent.ApplyClick) }
                    },
                )
            },
            snackbarHost = snackbarHostState,
            containerColor = HaloTheme.colors.surface,
        ) { paddings ->
            QualityPositionInfoContent(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings)
                    .consumeWindowInsets(paddings)
                    .imePadding(),
                state = state,
                onIntent = remember(this@Content) { this@Content::postIntent },
            )
        }
    }
}

/**
 * Top bar with the fixed screen title; the arrow button forwards taps to onBackClick, which the
 * screen maps to the BackClick intent.
 */
@Composable
private fun TopBar(
    onBackClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.reclamation_quality_position_title),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        },
    )
}

private const val MAX_QUANTITY_INPUT = 999_999.999

/**
 * Size applied through Modifier.size to the trailing arrow button in the defect characteristic
 * field.
 */
private val DEFECT_CHARACTERISTIC_CLICK_SIZE = 40.dp

/**
 * Scrolling body of the screen, stacked from top to bottom: product header, goods section title,
 * goods form, quantity summary and defect count field. It takes a plain State and an onIntent
 * function rather than the component, which lets the previews below call it with a mock state and
 * a no-op handler.
 */
@Composable
internal fun QualityPositionInfoContent(
    state: ReclamationQualityPositionInfoComponent.State,
    onIntent: (ReclamationQualityPositionInfoComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    // Bottom inset of the on-screen keyboard in pixels, 0 while it is hidden. Reading it here
    // during composition makes this composable recompose as the inset changes, and the value is
    // handed to the typed inputs so their bringIntoViewOnFocus effect runs again each time it
    // changes.
    val keyboardBottomPadding = WindowInsets.ime.getBottom(density)

    // verticalScroll comes before the paddings, so the paddings sit inside the scrolled content:
    // the bottom m8 gap scrolls along with the fields instead of staying fixed at the screen edge.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = HaloTheme.spacings.m8)
            .padding(bottom = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        horizontalAlignment = Alignment.Start,
    ) {
        // Header shows the position's name and article number; it reads only state.position, not
        // the editable form values.
        ProductHeader(state.position)

        Text(
            text = stringResource(Res.string.reclamation_quality_position_goods_section),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium,
        )

        GoodsForm(
            state = state,
            keyboardBottomPadding = keyboardBottomPadding,
            onIntent = onIntent,
        )

        QuantityInfo(state)

        DefectCountField(
            state = state,
            keyboardBottomPadding = keyboardBottomPadding,
            onIntent = onIntent,
        )
    }
}

/**
 * Product header: the name takes at most two lines and is cut with an ellipsis, and the article
 * line sits below it in a muted color.
 */
@Composable
private fun ProductHeader(position: ReclamationPalletPosition) {
    val emptyText = stringResource(Res.string.txt_empty_dash)

    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = position.name?.takeIf { it.isNotBlank() } ?: emptyText,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )

        // The article is passed as the format argument of plu_id_format; the surrounding text
        // comes from the resource.
        Text(
            text = stringResource(Res.string.plu_id_format, position.article),
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}

/**
 * Goods section inputs in order: defect characteristic selector, commentary, manufacturer name,
 * production date and shelf-life date. In editable mode the dates are interactive date fields;
 * otherwise each date is shown as a disabled text field holding toDisplayText of its state, so a
 * partly typed or invalid value still shows as the raw input.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
private fun GoodsForm(
    state: ReclamationQualityPositionInfoComponent.State,
    keyboardBottomPadding: Int,
    onIntent: (ReclamationQualityPositionInfoComponent.Intent) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Shared state for the commentary and manufacturer fields only; the defect characteristic
    // field and the date fields pick their own states below.
    val textFieldState = when {
        state.isEditable -> HaloTextFieldState.DEFAULT
        else -> HaloTextFieldState.DISABLED
    }

    // FROV items use the supplier label and every other items type, including NONFROV, uses the
    // producer label. The chosen resource serves as hint, label and placeholder of the
    // manufacturer field, so all three switch together.
    val manufacturerNameResource = when (state.reclamation.itemsType) {
        ReclamationItemsType.FROV -> Res.string.reclamation_quality_position_supplier_name
        else -> Res.string.reclamation_quality_position_producer_name
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start
    ) {
        // The hint appears for any non-null characteristic, even an empty string, while the field
        // label below appears only when the text is not blank; an empty non-null value therefore
        // shows the hint but no label.
        HintWrapper(
            hint = Res.string.reclamation_quality_position_defect_characteristic,
            showHint = state.defectCharacteristic != null
        ) {
            // The Box stacks the text field and an overlay sized with matchParentSize, which takes
            // the field's measured size without changing it, so the whole field area can be
            // tapped.
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // The field ignores typing: onValueChange is a no-op and the editable state is
                // NON_MODIFIABLE, so the shown value changes only when a new State arrives after
                // the DefectCharacteristicClick intent is handled.
                HaloTextField(
                    value = state.defectCharacteristic.orEmpty(),
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    state = if (state.isEditable) {
                        HaloTextFieldState.NON_MODIFIABLE
                    } else {
                        HaloTextFieldState.DISABLED
                    },
                    label = state.defectCharacteristic.orEmpty().labelIfNotEmpty(Res.string.reclamation_quality_position_defect_characteristic),
                    placeholder = {
                        Text(text = stringResource(Res.string.reclamation_quality_position_defect_characteristic))
                    },
                    trailingIcon = {
                        HaloIconButton(
                            modifier = Modifier.size(DEFECT_CHARACTERISTIC_CLICK_SIZE),
                            enabled = state.isEditable,
                            colors = HaloIconButtonDefaults.colors(
                                containerColor = HaloTheme.colors.surfaceContainer,
                                contentColor = HaloTheme.colors.outlineVariant
                            ),
                            onClick = remember(onIntent) {
                                {
                                    // The trailing arrow is enabled only when the form is editable
                                    // and posts the same intent as the overlay, so both ways into
                                    // the selection behave alike.
                                    onIntent(ReclamationQualityPositionInfoComponent.Intent.DefectCharacteristicClick)
                                }
                            }
                        ) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                contentDescription = null
                            )
                        }
                    },
                    colors = readOnlyTextFieldColors()
                )
                // Transparent overlay so a tap anywhere on the read-only field opens the selection
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = remember(onIntent) {
                                {
                                    // The overlay has null indication, so taps show no ripple; the
                                    // remembered MutableInteractionSource keeps one source for it
                                    // across recompositions.
                                    onIntent(ReclamationQualityPositionInfoComponent.Intent.DefectCharacteristicClick)
                                }
                            }
                        )
                )
            }
        }

        // The hint uses isNotEmpty while the label uses isBlank, so a commentary of only spaces
        // shows the hint above the field but no label inside it.
        HintWrapper(
            hint = Res.string.reclamation_quality_position_comment,
            showHint = state.commentary.isNotEmpty()
        ) {
            // Focus manager and keyboard padding are passed in so the commentary field can clear
            // focus on the keyboard action and scroll itself above the keyboard.
            commentaryField(
                state = state,
                onIntent = onIntent,
                keyboardBottomPadding = keyboardBottomPadding,
                textFieldState = textFieldState,
                focusManager = focusManager
            )
        }

        // Hint, label and placeholder of this field all come from manufacturerNameResource chosen
        // above from the items type.
        HintWrapper(
            hint = manufacturerNameResource,
            showHint = state.manufacturerName.isNotEmpty()
        ) {
            manufacturerNameField(
                state = state,
                onIntent = onIntent,
                keyboardBottomPadding = keyboardBottomPadding,
                textFieldState = textFieldState,
                manufacturerNameResource = manufacturerNameResource,
                focusManager = focusManager
            )
        }

        // Only the editable branch posts date intents; the read-only branch shows the same dates
        // as disabled text fields with no-op change handlers.
        if (state.isEditable) {
            // Any state other than Empty shows the hint, including partial and invalid input, so
            // the caption stays visible while a date is being typed.
            HintWrapper(
                hint = Res.string.reclamation_quality_position_production_date,
                showHint = state.productionDate !is HaloDateTextFieldState.Empty
            ) {
                // maxDate bounds the production date. How an out-of-range entry is flagged is left
                // to HaloDateTextField, and whatever state it produces comes back to the component
                // through ProductionDateChanged.
                HaloDateTextField(
                    state = state.productionDate,
                    onStateChange = remember(onIntent) {
                        {
                            // The intent carries the whole HaloDateTextFieldState, not just a
                            // parsed date, so partial or invalid input is kept in the component's
                            // State and fed back into this field on the next recomposition.
                            onIntent(
                                ReclamationQualityPositionInfoComponent.Intent.ProductionDateChanged(
                                    it
                                )
                            )
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .bringIntoViewOnFocus(keyboardBottomPadding),
                    maxDate = state.maxProductionDate,
                    label = state.productionDate.toDisplayText().labelIfNotEmpty(Res.string.reclamation_quality_position_production_date),
                    placeholder = {
                        Text(text = stringResource(Res.string.reclamation_quality_position_production_date))
                    }
                )
            }

            HintWrapper(
                hint = Res.string.reclamation_quality_position_shelf_life,
                showHint = state.shelfLifeDate !is HaloDateTextFieldState.Empty
            ) {
                // Same pattern as the production date, but bounded from below by minShelfLifeDate
                // and reported through ShelfLifeDateChanged.
                HaloDateTextField(
                    state = state.shelfLifeDate,
                    onStateChange = remember(onIntent) {
                        {
                            onIntent(
                                ReclamationQualityPositionInfoComponent.Intent.ShelfLifeDateChanged(
                                    it
                                )
                            )
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .bringIntoViewOnFocus(keyboardBottomPadding),
                    minDate = state.minShelfLifeDate,
                    label = state.shelfLifeDate.toDisplayText().labelIfNotEmpty(Res.string.reclamation_quality_position_shelf_life),
                    placeholder = {
                        Text(text = stringResource(Res.string.reclamation_quality_position_shelf_life))
                    }
                )
            }
        } else {
            // Read-only production date: the value is the display text of the date state and the
            // field is always DISABLED, whatever the shared textFieldState holds.
            HintWrapper(
                hint = Res.string.reclamation_quality_position_production_date,
                showHint = state.productionDate !is HaloDateTextFieldState.Empty
            ) {
                // toDisplayText gives day.month.year without zero padding, so day 5 of month 3 is
                // shown as 5.3. followed by the year.
                HaloTextField(
                    value = state.productionDate.toDisplayText(),
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    state = HaloTextFieldState.DISABLED,
                    label = state.productionDate.toDisplayText().labelIfNotEmpty(Res.string.reclamation_quality_position_production_date),
                    placeholder = {
                        Text(text = stringResource(Res.string.reclamation_quality_position_production_date))
                    }
                )
            }
            HintWrapper(
                hint = Res.string.reclamation_quality_position_shelf_life,
                showHint = state.shelfLifeDate !is HaloDateTextFieldState.Empty
            ) {
                HaloTextField(
                    value = state.shelfLifeDate.toDisplayText(),
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    state = HaloTextFieldState.DISABLED,
                    label = state.shelfLifeDate.toDisplayText().labelIfNotEmpty(Res.string.reclamation_quality_position_shelf_life),
                    placeholder = {
                        Text(text = stringResource(Res.string.reclamation_quality_position_shelf_life))
                    }
                )
            }
        }
    }
}

// Commentary field of the goods form: four-line text field, clears focus on the keyboard action.
@Composable
private fun commentaryField(
    state: ReclamationQualityPositionInfoComponent.State,
    onIntent: (Intent) -> Unit,
    keyboardBottomPadding: Int,
    textFieldState: HaloTextFieldState,
    focusManager: FocusManager,
) {
    val commentary = state.commentary
    // The change lambda is remembered with onIntent as key, so HaloTextField receives the same
    // instance until the handler itself changes.
    val commentaryChanged = remember<(String) -> Unit>(onIntent) { { onIntent(Intent.CommentaryChanged(it)) } }
    // The fixed four-line limit keeps the field height constant whatever the text length. The
    // label appears only for non-blank text; otherwise the commentary hint resource is shown as
    // placeholder.
    HaloTextField(
        value = commentary,
        onValueChange = commentaryChanged,
        state = textFieldState,
        modifier = Modifier.fillMaxWidth().bringIntoViewOnFocus(keyboardBottomPadding = keyboardBottomPadding),
        label = state.commentary.labelIfNotEmpty(Res.string.reclamation_quality_position_comment),
        placeholder = { Text(stringResource(Res.string.reclamation_quality_position_commentary_hint)) },
        lineLimits = TextFieldLineLimits.MultiLine(minHeightInLines = 4, maxHeightInLines = 4),
        onKeyboardAction = remember(focusManager) { KeyboardActionHandler { focusManager.clearFocus() } }
    )
}

// Manufacturer name field of the goods form: label and placeholder come from the given resource.
@Composable
private fun manufacturerNameField(
    state: ReclamationQualityPositionInfoComponent.State,
    onIntent: (Intent) -> Unit,
    keyboardBottomPadding: Int,
    textFieldState: HaloTextFieldState,
    manufacturerNameResource: StringResource,
    focusManager: FocusManager,
) {
    val manufacturerName = state.manufacturerName
    // Each keystroke becomes a ManufacturerNameChanged intent carrying the full new text; the
    // field shows only what comes back in state.manufacturerName.
    val manufacturerNameChanged = remember<(String) -> Unit>(onIntent) { { onIntent(Intent.ManufacturerNameChanged(it)) } }
    // No line limits are set here, unlike the commentary field, so the field uses HaloTextField's
    // own defaults.
    HaloTextField(
        value = manufacturerName,
        onValueChange = manufacturerNameChanged,
        state = textFieldState,
        modifier = Modifier.fillMaxWidth().bringIntoViewOnFocus(keyboardBottomPadding = keyboardBottomPadding),
        label = state.manufacturerName.labelIfNotEmpty(manufacturerNameResource),
        placeholder = { Text(stringResource(manufacturerNameResource)) },
        onKeyboardAction = remember(focusManager) { KeyboardActionHandler { focusManager.clearFocus() } }
    )
}

/**
 * Read-only quantity summary: available quantity and defect percent side by side with equal
 * weight, then the incoming quantity across the full width. The unit name from the position's
 * uomCode is inserted into both quantity titles.
 */
@Composable
private fun QuantityInfo(
    state: ReclamationQualityPositionInfoComponent.State
) {
    val uomName = state.position.uomCode.getName()
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        Text(
            text = stringResource(Res.string.reclamation_quality_position_quantity_section),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium
        )
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.Top
        ) {
            QuantityInfoItem(
                modifier = Modifier
                    .weight(1f),
                title = stringResource(
                    Res.string.reclamation_quality_position_available_quantity,
                    uomName
                ),
                value = state.position.uomCode.formatValue(state.availableQuantity)
            )
            QuantityInfoItem(
                modifier = Modifier
                    .weight(1f),
                title = stringResource(Res.string.reclamation_quality_position_defect_percent),
                value = state.defectPercent.toDisplayText(
                    emptyText = stringResource(Res.string.txt_empty_dash)
                )
            )
        }
        QuantityInfoItem(
            modifier = Modifier
                .fillMaxWidth(),
            title = stringResource(
                Res.string.reclamation_quality_position_incoming_quantity,
                uomName
            ),
            value = state.position.uomCode.formatValue(state.position.incomingQuantity)
        )
    }
}

/**
 * One title and value pair with both texts in bodyLarge and each limited to two lines.
 */
@Composable
private fun QuantityInfoItem(
    title: String,
    value: String,
    modifier: Modifier = Modifier
) {
    ValueDescriptionText(
        modifier = modifier,
        title = title,
        description = value,
        titleStyle = HaloTheme.typography.bodyLarge,
        descriptionStyle = HaloTheme.typography.bodyLarge,
        titleMaxLines = 2,
        descriptionMaxLines = 2,
    )
}

/**
 * Outer defect count composable: picks the field state and wraps the field with its hint. Disabled
 * wins over error, so a non-editable form with defectCountError set shows DISABLED, not ERROR; an
 * editable one with the flag set shows ERROR.
 */
@Composable
private fun DefectCountField(
    state: ReclamationQualityPositionInfoComponent.State,
    keyboardBottomPadding: Int,
    onIntent: (ReclamationQualityPositionInfoComponent.Intent) -> Unit
) {
    val focusManager = LocalFocusManager.current
    val fieldState = when {
        !state.isEditable -> HaloTextFieldState.DISABLED
        state.defectCountError -> HaloTextFieldState.ERROR
        else -> HaloTextFieldState.DEFAULT
    }
    // The inner call resolves to the other DefectCountField overload because it passes
    // focusManager and defectCountTextFieldState, which this one does not take.
    HintWrapper(
        hint = Res.string.reclamation_quality_position_defect_count,
        showHint = state.defectCountText.isNotEmpty(),
        content = {
            DefectCountField(
                state = state,
                focusManager = focusManager,
                defectCountTextFieldState = fieldState,
                keyboardBottomPadding = keyboardBottomPadding,
                onIntent = onIntent,
            )
        }
    )
}

/**
 * Defect count input. Typing is filtered by the unit code's quantityInputTransformation with
 * MAX_DEFECT_COUNT as cap, the keyboard type follows the unit code, and the unit name is shown as
 * the trailing text.
 */
@Composable
private fun DefectCountField(
    state: ReclamationQualityPositionInfoComponent.State,
    focusManager: FocusManager,
    defectCountTextFieldState: HaloTextFieldState,
    keyboardBottomPadding: Int,
    onIntent: (ReclamationQualityPositionInfoComponent.Intent) -> Unit,
) {
    // The error text under the field is shown only while defectCountError is set; the keyboard
    // action clears focus, which closes the keyboard and ends editing of the field.
    HaloTextField(
        value = state.defectCountText,
        onValueChange = remember(onIntent) {
            { onIntent(ReclamationQualityPositionInfoComponent.Intent.DefectCountChanged(it)) }
        },
        state = defectCountTextFieldState,
        label = state.defectCountText.labelIfNotEmpty(
            Res.string.reclamation_quality_position_defect_count,
        ),
        hint = {
            if (state.defectCountError) {
                Text(
                    stringResource(
                        Res.string.reclamation_quality_position_defect_count_error
                    )
                )
            }
        },
        placeholder = {
            Text(stringResource(Res.string.reclamation_quality_position_defect_count))
        },
        trailingIcon = {
            Text(state.position.uomCode.getName())
        },
        inputTransformation = state.position.uomCode.quantityInputTransformation(MAX_DEFECT_COUNT),
        modifier = Modifier
            .fillMaxWidth()
            .bringIntoViewOnFocus(keyboardBottomPadding),
        keyboardOptions = KeyboardOptions(keyboardType = state.position.uomCode.getKeyboardType()),
        onKeyboardAction = remember(focusManager) { KeyboardActionHandler { focusManager.clearFocus() } },
    )
}

/**
 * Returns null for blank text so the field shows its placeholder instead of a label, and otherwise
 * a lambda that draws the resource text. Blank includes whitespace, so a value of two spaces gets
 * no label.
 */
private fun String.labelIfNotEmpty(resource: StringResource): @Composable (() -> Unit)? =
    if (isBlank()) null else {
        { Text(text = stringResource(resource)) }
    }

// Scrolls the field into view when it gains focus and again when the keyboard padding changes while focused.
@Composable
private fun Modifier.bringIntoViewOnFocus(keyboardBottomPadding: Int): Modifier {
    // onFocusChanged is not a suspend context, so a composition-bound scope is needed to call the
    // suspending bringIntoView from it; its jobs are cancelled when the field leaves the
    // composition.
    val coroutineScope = rememberCoroutineScope()
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Focus is kept in remembered state rather than only read in the callback, so the effect below
    // can use it as a key.
    var isFocused by remember { mutableStateOf(false) }
    // The effect restarts whenever focus or the keyboard inset changes. While the keyboard
    // animates, the inset changes step by step, each step asks again, and the focused field ends
    // up above the fully opened keyboard.
    LaunchedEffect(isFocused, keyboardBottomPadding) {
        if (isFocused) bringIntoViewRequester.bringIntoView()
    }
    // The requester modifier is attached to this same node, so bringIntoView scrolls the nearest
    // scrolling parent, here the screen Column, until this field is visible.
    return bringIntoViewRequester(bringIntoViewRequester).onFocusChanged { focusState ->
        isFocused = focusState.isFocused
        // On gaining focus the request is made here at once, and the effect above also runs
        // because isFocused changed.
        if (isFocused) coroutineScope.launch {
            bringIntoViewRequester.bringIntoView()
        }
    }
}

/**
 * Color set for the defect characteristic field, built by passing the container and
 * containerBorder of a default HaloTextFieldDefaults.colors() call into a second colors() call.
 */
@Composable
private fun readOnlyTextFieldColors(): HaloTextFieldColors =
    HaloTextFieldDefaults.colors(
        container = HaloTextFieldDefaults.colors().container,
        containerBorder = HaloTextFieldDefaults.colors().containerBorder,
    )

/**
 * Upper limit handed to quantityInputTransformation for the defect count input.
 */
private const val MAX_DEFECT_COUNT = 999_999.999

/**
 * Column with an optional small muted caption above the wrapped field, spaced by m2. When showHint
 * is false only the field is laid out, so the caption takes no space.
 */
@Composable
private fun HintWrapper(
    hint: StringResource,
    showHint: Boolean,
    content: @Composable () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start
    ) {
        if (showHint) {
            Text(
                text = stringResource(hint),
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.outlineVariant
            )
        }
        content()
    }
}

/**
 * Fixed bottom bar with one apply button stretched by weight(1f) across the bar; the button is
 * enabled only when canApply is true.
 */
@Composable
private fun BottomBar(
    canApply: Boolean,
    onApplyClick: () -> Unit
) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.surface
    ) {
        HaloPrimaryLargeButton(
            onClick = onApplyClick,
            modifier = Modifier.weight(1f),
            enabled = canApply,
            content = { Text(stringResource(resource = Res.string.txt_apply)) }
        )
    }
}

/**
 * Parsed states, including the out-of-range ones, show the formatted date, while incomplete and
 * invalid states show the raw input so the typed text is not lost from view. The when is used as
 * an expression with no else branch, so the compiler requires every state variant to be listed
 * here.
 */
private fun HaloDateTextFieldState.toDisplayText(): String = when (this) {
    is HaloDateTextFieldState.Date -> date.toHaloDateString()
    is HaloDateTextFieldState.DateLessThanAllowed -> date.toHaloDateString()
    is HaloDateTextFieldState.DateGreaterThanAllowed -> date.toHaloDateString()
    is HaloDateTextFieldState.DateNotFullyEntered -> input
    is HaloDateTextFieldState.InvalidDate -> input
    // Empty maps to an empty string, which labelIfNotEmpty then treats as blank, so no label is
    // drawn.
    HaloDateTextFieldState.Empty -> ""
}

/**
 * Builds day, month number and year joined by dots, with no zero padding on day or month.
 */
private fun LocalDate.toHaloDateString(): String =
    "$day.${month.number}.$year"

// Whole numbers are shown without a fractional part.
private fun Double?.toDisplayText(emptyText: String): String =
    this?.let { value ->
        if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
    } ?: emptyText

/**
 * Editable preview with the optional position fields left null, showing placeholders and live
 * inputs.
 */
@Composable
@Preview
private fun QualityPositionInfoContentPreview() {
    HaloTheme {
        QualityPositionInfoContent(
            state = createMockState(isEditable = true, isFilled = false),
            onIntent = {},
        )
    }
}

/**
 * Read-only preview: no editable affordance in the mock reclamation and no optional fields filled,
 * so inputs are disabled and the dates are plain disabled text fields.
 */
@Composable
@Preview
private fun QualityPositionInfoContentNotEditablePreview() {
    HaloTheme {
        QualityPositionInfoContent(
            state = createMockState(isEditable = false, isFilled = false),
            onIntent = {},
        )
    }
}

/**
 * Filled preview: isEditable keeps its default of true, so the optional values appear inside
 * editable fields.
 */
@Composable
@Preview
private fun QualityPositionInfoContentFilledPreview() {
    // The state is built outside HaloTheme because createMockState is a plain function and needs
    // no theme.
    val state = createMockState(isFilled = true)
    HaloTheme {
        QualityPositionInfoContent(
            state = state,
            onIntent = {},
        )
    }
}

// Mock state for previews; the position's optional fields are only set when isFilled is true.
private fun createMockState(
    isEditable: Boolean = true,
    isFilled: Boolean = !isEditable
): ReclamationQualityPositionInfoComponent.State = ReclamationQualityPositionInfoComponent.State(
    Reclamation(
        1L,
        "REC-2024-001",
        ReclamationType.QUALITY,
        "123456789012",
        "ООО Поставщик",
        null,
        null,
        ReclamationStatus.CREATED,
        ReclamationInfoCompletenessStatus.NOT_COMPLETE,
        1L,
        null,
        null,
        ReclamationItemsType.NONFROV,
        if (isEditable) listOf(ReclamationAffordances.RECLAMATION_EDITABLE) else emptyList()
    ),
    ReclamationPallet(
        1L,
        "1234567890",
        1,
        0
    ),
    ReclamationPalletPosition(
        "1",
        "10003",
        "Podravka Приправа Vegeta 75г",
        UomCode.ST,
        2.0,
        if (isFilled) LocalDateTime(2024, 6, 1, 0, 0) else null,
        ReclamationPositionStatus.CREATED,
        2.0,
        if (isFilled) LocalDateTime(2024, 12, 31, 0, 0) else null,
        emptyList(),
        LocalDateTime(2024, 6, 20, 14, 0),
        listOf(ReclamationPalletPositionAffordances.POSITION_MANUALLY_EDITABLE),
        null,
        null,
        if (isFilled) "Упаковка повреждена при транспортировке" else null,
        2.0,
        if (isFilled) 50.0 else null,
        if (isFilled) "Механическое повреждение" else null,
        if (isFilled) 1.0 else null,
        if (isFilled) "ООО Производитель" else null,
        null
    )
)

// Scaffold shown by the filled-state preview.
@Composable
private fun FilledPreviewContent(state: ReclamationQualityPositionInfoComponent.State) {
    // Unlike Content, this Scaffold has no snackbar host and applies only the scaffold paddings,
    // without consumeWindowInsets or imePadding; both bars get no-op callbacks.
    Scaffold(
        topBar = {
            TopBar(onBackClick = {})
        },
        bottomBar = {
            val canApply = state.canApply
            BottomBar(canApply, {})
        },
        containerColor = HaloTheme.colors.surface
    ) { paddingValues ->
        QualityPositionInfoContent(
            state = state,
            onIntent = {},
            modifier = Modifier.fillMaxSize().padding(paddingValues)
        )
    }
}
