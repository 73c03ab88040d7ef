/*
 * Renders the detail screen for one write-off position and feeds user actions back to its
 * component as Intent values. The Content extension reads the component's current state, hands it
 * to WriteOffPositionContent together with the snackbar host and postIntent, and then draws
 * whichever bottom sheet child the component's slot holds. WriteOffPositionContent lays out the
 * product header, an optional document field, the reason field, a total quantity block and the
 * quantity input, showing three skeleton fields instead while loading. Apart from the typed
 * quantity text, everything shown comes from State, and each quantity edit is parsed and sent to
 * the component at once. maxDigitsTransformation filters that typed text by digit count and by
 * product unit.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.placeCursorAtEnd
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import org.jetbrains.compose.resources.stringResource
import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__position_detail
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__position_to_write_off_total
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.watchHistory
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrEmpty
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.components.PositionHeader
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.reason.Content
import ru.x5.dalnetra.taskManager.features.products.movementsV2.presentation.MovementListContentV2

/**
 * Binds the component to the stateless screen: state is read here and passed down as a plain
 * value, so WriteOffPositionContent depends only on its parameters.
 */
@Composable
fun WriteOffPositionComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(this) {
        val uiState = uiState.value
        // A bound reference to postIntent makes the component the single receiver of every event
        // raised by the screen, bars and fields.
        WriteOffPositionContent(
            uiState = uiState,
            snackbarHost = snackbar,
            onIntent = this@Content::postIntent,
            modifier = modifier
        )

        // subscribeAsState turns the Decompose slot into Compose state, so the sheet appears or
        // disappears as soon as the slot's child changes.
        val bottomSheetSlot by bottomSheetSlot.subscribeAsState()
        // The slot holds at most one child, so at most one sheet is drawn, composed after the
        // screen so it sits on top of it; a null child means no sheet is open.
        when (val model = bottomSheetSlot.child?.instance) {
            is WriteOffPositionComponent.Child.PositionReasonChild -> {
                model.component.Content(Modifier)
            }

            is WriteOffPositionComponent.Child.MovementsChild -> {
                MovementListContentV2(model.component)
            }

            null -> Unit
        }
    }
}

/**
 * Stateless apart from the remembered quantity text and interaction source, so it can be driven by
 * any State value and intent callback.
 */
@Composable
fun WriteOffPositionContent(
    uiState: WriteOffPositionComponent.State,
    snackbarHost: @Composable () -> Unit,
    onIntent: (WriteOffPositionComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Both bars get the same state and callback as the body, so button enablement and the fields
    // always reflect one state value.
    Scaffold(
        modifier = modifier.testTag("WriteOffPositionContent_Screen"),
        topBar = { TopBar(uiState, onIntent) },
        bottomBar = { BottomBar(uiState, onIntent) },
        snackbarHost = snackbarHost,
        containerColor = HaloTheme.colors.surfaceContainerLowest
    ) { paddings ->
        Column(
            modifier = Modifier
                .padding(paddings)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header gets the loading flag itself and handles its own loading look.
            PositionHeader(position = uiState.product, loading = uiState.isLoading)

            Spacer(Modifier.height(HaloTheme.spacings.m8))

            Column(
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m8)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (uiState.isLoading) {
                    // While loading, three empty, non-modifiable fields with a visible placeholder
                    // effect fill the form area; their callbacks do nothing, so no intents can be
                    // sent before data arrives.
                    repeat(3) {
                        HaloTextField(
                            value = "",
                            onValueChange = {},
                            modifier = Modifier
                                .fillMaxWidth()
                                .placeholder(visible = true),
                            state = HaloTextFieldState.NON_MODIFIABLE,
                            label = { Text("") }
                        )
                    }
                } else {
                    // Shown only when the position belongs to a document; the name goes in the
                    // placeholder of a disabled field with an empty value.
                    if (uiState.document != null) {
                        HaloTextField(
                            value = "",
                            onValueChange = {},
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("WriteOffPositionContent_DocumentNameField"),
                            state = HaloTextFieldState.DISABLED,
                            label = { Text("") },
                            placeholder = { Text(uiState.document?.name.getOrDummy()) }
                        )

                        Spacer(Modifier.height(HaloTheme.spacings.m8))
                    }

                    // Remembered so the LaunchedEffect key stays the same across recompositions
                    // and the collector below is started only once for this branch.
                    val reasonIsOpenInteraction = remember { MutableInteractionSource() }
                    // Opens the reason selection when the read-only reason field is tapped
                    LaunchedEffect(reasonIsOpenInteraction) {
                        reasonIsOpenInteraction.interactions.collect { interaction ->
                            if (interaction is PressInteraction.Release && !uiState.fromDocument) {
                                onIntent(WriteOffPositionComponent.Intent.OpenReasons)
                            }
                        }
                    }

                    // When the position comes from a document, the reason text is shown only as
                    // the placeholder of a disabled field with no chevron; otherwise it is the
                    // value of a read-only field whose taps are caught by the interaction source
                    // above.
                    HaloTextField(
                        value = if (uiState.fromDocument) ""
                        else reasonText(uiState),
                        onValueChange = {},
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("WriteOffPositionContent_ReasonField"),
                        state = if (uiState.fromDocument) HaloTextFieldState.DISABLED
                        else HaloTextFieldState.NON_MODIFIABLE,
                        label = { Text("") },
                        placeholder = { Text(text = reasonText(uiState)) },
                        trailingIcon = {
                            if (!uiState.fromDocument) {
                                Icon(HaloIcons.X24.chevron1Down)
                            }
                        },
                        interactionSource = reasonIsOpenInteraction,
                    )

                    Spacer(Modifier.height(HaloTheme.spacings.m8))

                    // The total block needs both a document and canBeReplaced, which is the same
                    // flag that enables the Replace button.
                    if (uiState.document != null && uiState.canBeReplaced) {
                        Text(
                            modifier = Modifier.testTag("WriteOffPositionContent_TotalQuantityLabel"),
                            text = stringResource(
                                Res.string.features_write_off_v2__position_to_write_off_total,
                                uiState.product.unit?.string().getOrEmpty()
                            ),
                            color = HaloTheme.colors.outlineVariant,
                            style = HaloTheme.typography.bodySmall
                        )

                        Text(
                            modifier = Modifier.testTag("WriteOffPositionContent_TotalQuantityValue"),
                            text = when (uiState.product.unit) {
                                ProductUnit.ST -> quantityFormatter().format(uiState.product.quantity ?: 0f)
                                null -> ""
                                else -> weightFormatter().format(uiState.product.quantity ?: 0f)
                            },
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.titleExtraLarge
                        )
                        Spacer(Modifier.height(HaloTheme.spacings.m8))
                    }

                    // Passes the prefilled net weight on to the component once
                    LaunchedEffect(Unit) {
                        if (uiState.product.unit == ProductUnit.KG && uiState.product.netWeight != null) {
                            onIntent(WriteOffPositionComponent.Intent.UpdateQuantity(uiState.product.netWeight))
                        }
                    }

                    // remember without keys computes the start text only once, so later state
                    // updates never overwrite what the user typed. Because it sits inside the
                    // non-loading branch, it is dropped whenever loading starts and recomputed
                    // from the loaded product afterwards.
                    var inputValue by remember {
                        val initialInputValue =
                            if (uiState.product.unit == ProductUnit.KG && uiState.product.netWeight != null)
                                weightFormatter().format(uiState.product.netWeight)
                            else
                                ""

                        mutableStateOf(initialInputValue)
                    }

                    HaloTextField(
                        value = inputValue,
                        onValueChange = { newValue ->
                            inputValue = newValue
                            onIntent(WriteOffPositionComponent.Intent.UpdateQuantity(
                                newValue.replace(",", ".").toFloatOrNull()
                            ))
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType =
                                if (uiState.product.unit == ProductUnit.KG) KeyboardType.Decimal
                                else KeyboardType.Number
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("WriteOffPositionContent_QuantityInput"),
                        label = { Text("") },
                        inputTransformation = maxDigitsTransformation(productUnit = uiState.product.unit),
                        placeholder = {
                            Text(
                                when (uiState.product.unit) {
                                    // A zero hint formatted for the unit; unlike the total value
                                    // above, a null unit here falls into the weight formatter
                                    // branch.
                                    ProductUnit.ST -> quantityFormatter().format(0f)
                                    else -> weightFormatter().format(0f)
                                }
                            )
                        },
                        suffix = {
                            Text(
                                uiState.product.unit?.string().getOrEmpty(),
                                color = HaloTheme.colors.onSurfaceVariant,
                                style = HaloTheme.typography.bodyLarge,
                            )
                        }
                    )
                }
            }

        }
    }
}

/**
 * Joins reason code and name as "code, name"; with no reason selected, getOrDummy is applied to
 * the null value.
 */
private fun reasonText(uiState: WriteOffPositionComponent.State): String =
    uiState.reason?.let { "${it.code}, ${it.name}" }.getOrDummy()

@Composable
private fun BottomBar(
    uiState: WriteOffPositionComponent.State,
    onIntent: (WriteOffPositionComponent.Intent) -> Unit
) {
    // Focus is cleared before Replace or Add is sent, so the quantity field stops editing before
    // the component acts on the intent.
    val focusManager = LocalFocusManager.current
    HaloFixedButtonBar {
        // Replace needs both canBeReplaced and some input, while Add below only needs input.
        HaloSecondaryLargeButton(
            modifier = Modifier
                .weight(1f)
                .imePadding()
                .testTag("WriteOffPositionContent_ReplaceButton"),
            enabled = uiState.canBeReplaced && uiState.hasInput,
            onClick = {
                focusManager.clearFocus()
                onIntent(WriteOffPositionComponent.Intent.Replace)
            },
        ) { Text("Заменить") }
        HaloPrimaryLargeButton(
            modifier = Modifier
                .weight(1f)
                .testTag("WriteOffPositionContent_AddButton"),
            enabled = uiState.hasInput,
            onClick = {
                focusManager.clearFocus()
                onIntent(WriteOffPositionComponent.Intent.Add)
            },
        ) { Text("Добавить") }
    }
}

@Composable
private fun TopBar(
    uiState: WriteOffPositionComponent.State,
    onIntent: (WriteOffPositionComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The back icon sends BackClick and the history icon sends OpenMovements; the screen does no
    // navigation itself.
    HaloTopBar(
        stringResource(Res.string.features_write_off_v2__position_detail),
        modifier = modifier,
        colors = HaloTopBarDefaults.colors(HaloTheme.colors.surfaceContainerLow),
        navigationIcon = {
            HaloIconButton(
                modifier = Modifier.testTag("WriteOffPositionContent_BackButton"),
                onClick = { onIntent(WriteOffPositionComponent.Intent.BackClick) },
            ) {
                Icon(HaloIcons.X24.arrowLeft)
            }
        },
        actions = {
            HaloIconButton(
                modifier = Modifier.testTag("WriteOffPositionContent_HistoryButton"),
                onClick = { onIntent(WriteOffPositionComponent.Intent.OpenMovements) },
            ) {
                Icon(HaloIcons.X24.watchHistory)
            }
        }
    )
}

/**
 * Лимитирует количество вводимых цифр.
 *
 * Всего допускается не более [maxDigits] цифр; один разделитель `.` или `,`
 * допускается только для [ProductUnit.KG], остальные символы отбрасываются.
 *
 * @param maxDigits Максимальное количество цифр.
 */
private fun maxDigitsTransformation(
    productUnit: ProductUnit?,
    maxDigits: Int = 6
) = InputTransformation {
    // The whole buffer is refiltered on every edit, so pasted text is handled the same way as
    // single keystrokes.
    val inputString = asCharSequence().toString()

    val allowDecimal = productUnit == ProductUnit.KG

    // Digits are kept until maxDigits in total, counted on both sides of the separator; the first
    // '.' or ',' is kept only for KG; extra digits, later separators and any other characters are
    // dropped. For KG, "12,3.4a5678" becomes "12,3456"; for ST, "12,5" becomes "125".
    val filteredString = buildString {
        var digitCount = 0
        var hasSeparator = false

        for (char in inputString) {
            when {
                char.isDigit() && digitCount < maxDigits -> {
                    append(char)
                    digitCount++
                }
                (char == '.' || char == ',') && allowDecimal && !hasSeparator -> {
                    append(char)
                    hasSeparator = true
                }
            }
        }
    }

    // The buffer is rewritten only when filtering changed something, so accepted edits keep their
    // cursor; after a rewrite the old cursor position may not exist, so the cursor is moved to the
    // end.
    if (filteredString != inputString) {
        replace(0, length, filteredString)
        placeCursorAtEnd()
    }
}
