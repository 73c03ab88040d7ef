/*
 * Draws the screen for one shipment document position, built on a Material 3 Scaffold. Content
 * collects the component's state and passes it to ShipmentPositionContent. The top bar shows the
 * title, the PLU, a back button, an optional trash button and a product card. The bottom bar is
 * the quantity footer, and the body is picked by the position's type. Every button, field and card
 * sends its action to the component as an Intent through postIntent. After the scaffold, Content
 * draws whichever bottom sheet the component's slot holds on top of the screen.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__add
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__document_position
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__in_document
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__in_stock
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__no_stacks_for_this_product
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__plu
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__produced
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__production_can_not_be_later_than_expiration
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__stacks_of_product_in_document
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__stock
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__target_quantity
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__valid_until
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__veterinary_risk_quantity
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.DateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Trash
import androidx.compose.foundation.layout.height
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.box
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.ShipmentPositionFooter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentDocumentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.unmarkedalco.UnmarkedAlcoholPositionBottlingDateCard
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.veterinary.VeterinaryRiskPositionStackCard
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.ShipmentPositionComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.ShipmentPositionComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.bottlingDate.Content as BottlingDateBottomSheetContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.edit.Content as EditQuantityBottomSheetContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.stack.Content as VeterinaryRiskStackBottomSheetContent

// Picks the content block that matches the kind of the current position.
@Composable
fun ShipmentPositionComponent.Content() {
    // collectAsState turns the component's state flow into Compose state, so every new State value
    // recomposes the whole screen, including the when that picks the body.
    val uiState by state.collectAsState()
    // Plain remember, not rememberSaveable, so the flag returns to false when the screen is
    // recreated. Only the veterinary risk block writes to it, through its onFooterVisibilityChange
    // callback.
    var isExpanded by remember { mutableStateOf(false) }
    // The same lambda goes to both onIntent and onAction, and each content block receives it
    // directly. Every user action therefore ends in postIntent, whichever path it takes.
    val dispatch: (ShipmentPositionComponent.Intent) -> Unit = { intent -> postIntent(intent) }

    // The content slot is a when over the position's runtime type, and the first matching branch
    // wins. If UiVeterinaryRiskPositionWithStacks were a subtype of UiVeterinaryRiskPosition, it
    // would still reach its own branch, because it is checked first. Any type not listed,
    // including the alcohol and simple positions, falls to DefaultPositionContent.
    ShipmentPositionContent(
        state = uiState,
        onIntent = dispatch,
        onAction = dispatch,
        content = {
            when (val position = uiState.position) {
                is UiShipmentPosition.UiUnmarkedAlcoholPosition ->
                    UnmarkedAlcoholPositionContent(dispatch, position)
                is UiShipmentPosition.UiVeterinaryRiskPositionWithStacks ->
                    VeterinaryRiskPositionWithStacksContent(dispatch, position)
                is UiShipmentPosition.UiVeterinaryRiskPosition ->
                    VeterinaryRiskPositionContent(uiState, dispatch, position, { isExpanded = it }, isDateEditEnabled = true)
                // A null position leaves the body empty. In the same state the top bar shows an
                // empty PLU and no product card, and ShipmentPositionContent draws no footer.
                null -> Unit
                else -> DefaultPositionContent(position)
            }
        },
    )
    // The open sheet (quantity, bottling date or veterinary stack) is drawn over the screen.
    when (val sheet = bottomSheet.subscribeAsState().value.child?.instance) {
        is ShipmentPositionComponent.Child.EditQuantityChild -> sheet.component.EditQuantityBottomSheetContent()
        is ShipmentPositionComponent.Child.BottlingDateChild -> sheet.component.BottlingDateBottomSheetContent()
        is ShipmentPositionComponent.Child.VeterinaryRiskStackChild -> sheet.component.VeterinaryRiskStackBottomSheetContent()
        // subscribeAsState recomposes this block whenever the slot changes. A null child means no
        // sheet is open, so nothing is drawn over the scaffold.
        null -> Unit
    }
}

/**
 * Holds the same text as the key prefix used for veterinary stack items in
 * VeterinaryRiskPositionWithStacksContent.
 */
private const val VETERINARY_POSITION_STACK_KEY_PREFIX = "veterinary_position_stack_"

/**
 * Holds the same text as the key prefix used for bottling date items in
 * UnmarkedAlcoholPositionContent.
 */
private const val BOTTLING_DATE_KEY_PREFIX = "bottling_date_"

/**
 * Holds the same number as the 72.dp bottom content padding that both lazy lists below reserve.
 */
private const val FOOTER_BAR_HEIGHT_DP = 72

/**
 * Builds the top area as one column: the HaloTopBar with back and optional trash actions, then the
 * product card when a position exists.
 */
@Composable
private fun TopBar(
    uiState: ShipmentPositionComponent.State,
    onIntent: (ShipmentPositionComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Stamp deletion is restricted only for alcohol positions
    val isClearAvailable = remember(uiState.position) {
        // Remembered with the position as key, so this is only recomputed when a different
        // position value arrives. Both alcohol types read canBeDeletedAlcoholStamp. For a null
        // position the else branch gives true, but the trash still needs isVisibleTrash.
        when (val position = uiState.position) {
            is UiShipmentPosition.UiAlcoholPosition -> position.canBeDeletedAlcoholStamp
            is UiShipmentPosition.UiAlcoholSetPosition -> position.canBeDeletedAlcoholStamp
            else -> true
        }
    }

    // The onPrimary background covers both the bar and the product card beneath it, so they read
    // as one header block.
    Column(
        modifier = modifier.background(HaloTheme.colors.onPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The PLU format argument falls back to an empty string when there is no position, so the
        // subtitle string is still formatted.
        HaloTopBar(
            title = stringResource(Res.string.features_shipment__document_position),
            subtitle = stringResource(Res.string.features_shipment__plu, uiState.position?.product?.plu.orEmpty()),
            navigationIcon = {
                HaloIconButton(
                    onClick = remember(onIntent) {
                        {
                            // remember keyed on onIntent keeps the same click lambda across
                            // recompositions until the dispatch function itself changes.
                            onIntent(ShipmentPositionComponent.Intent.BackClick)
                        }
                    },
                    content = {
                        Icon(
                            imageVector = HaloIcons.X24.ArrowLeft,
                            contentDescription = "Back",
                        )
                    },
                )
            },
            actions = {
                if (isClearAvailable && uiState.isVisibleTrash) {
                    // Shown only when both conditions hold: the position type allows deletion, and
                    // the state's isVisibleTrash flag is set. A click sends ClearClick.
                    HaloIconButton(
                        onClick = remember(onIntent) {
                            { onIntent(ShipmentPositionComponent.Intent.ClearClick) }
                        },
                        content = {
                            Icon(
                                imageVector = HaloIcons.X24.Trash,
                                tint = HaloTheme.colors.error,
                                contentDescription = "Clear inn",
                            )
                        },
                    )
                }
            },
        )
        // also runs only for a non-null position. A missing photo becomes an empty string, the
        // name goes through getOrDummy, and the category is always passed as null.
        uiState.position?.also { position ->
            LegacyBaseProductCardV2(
                productPhoto = position.product.photo.orEmpty(),
                productName = position.product.name.getOrDummy(),
                productCategory = null,
                productPlu = position.product.plu,
            )
        }
    }
}

/**
 * Forwards the position and the counted quantity to ShipmentPositionFooter, and turns each footer
 * callback into one Intent.
 */
@Composable
internal fun PositionFooter(
    uiState: State,
    onIntent: (Intent) -> Unit,
    position: UiShipmentPosition,
    modifier: Modifier = Modifier,
) {
    // requestFocus is true only for UiSimplePosition, and it is recomputed only when the position
    // changes. Each callback is remembered against onIntent, so the footer gets stable lambdas
    // while dispatch stays the same.
    ShipmentPositionFooter(
        modifier = modifier,
        position = position,
        countedQuantity = uiState.countedQuantity,
        onInheritQuantityClick = remember(onIntent) {
            {
                onIntent(Intent.InheritQuantityClick)
            }
        },
        onQuantityChange = remember(onIntent) {
            {
                // The footer's new quantity value is passed on unchanged inside QuantityChange.
                // Parsing or validating it is left to the component.
                onIntent(Intent.QuantityChange(it))
            }
        },
        onCorrectionClick = remember(onIntent) {
            {
                onIntent(Intent.QuantityCorrectionClick)
            }
        },
        onSumClick = remember(onIntent) {
            {
                onIntent(Intent.QuantitySumClick)
            }
        },
        onScanClick = remember(onIntent) {
            {
                onIntent(Intent.ScanClick)
            }
        },
        onReadyClick = remember(onIntent) {
            {
                // ReadyClick and the edit click below are plain signals that carry no data. The
                // component decides what follows, for example opening the edit quantity sheet that
                // Content draws.
                onIntent(Intent.ReadyClick)
            }
        },
        onEditClick = remember(onIntent) {
            {
                onIntent(Intent.EditQuantityClick)
            }
        },
        requestFocus = remember(position) { position is UiShipmentPosition.UiSimplePosition },
    )
}

/**
 * The fallback body for position types without a block of their own. It shows only the target
 * quantity and the stock, both read-only and both formatted with the product's unit.
 */
@Composable
private fun DefaultPositionContent(position: UiShipmentPosition) {
    // Padding is set on the start, end and bottom only, so the row sits directly under the top
    // bar.
    Row(
        modifier = Modifier
            .background(HaloTheme.colors.surface)
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m8
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both fields use weight(1f), so they split the width left after the spacer equally.
        // onTextChange does nothing because the state is NON_MODIFIABLE.
        HaloTextField(
            modifier = Modifier.weight(1f),
            state = HaloTextFieldState.NON_MODIFIABLE,
            text = StockString(position.targetQuantity, position.product.unit),
            label = { Text(stringResource(Res.string.features_shipment__target_quantity)) },
            onTextChange = {}
        )
        // The only gap between the two fields, so each field gets half of the row width minus m4.
        Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))
        HaloTextField(
            modifier = Modifier.weight(1f),
            state = HaloTextFieldState.NON_MODIFIABLE,
            text = StockString(position.product.stock, position.product.unit),
            label = { Text(stringResource(Res.string.features_shipment__stock)) },
            onTextChange = {}
        )
    }
}

// Veterinary risk position block: the three quantity fields, the production and expiration date
// inputs with their focus handling, and the error text shown when the production date is later
// than the expiration date.
@Composable
private fun VeterinaryRiskPositionContent(
    uiState: ShipmentPositionComponent.State,
    onIntent: (ShipmentPositionComponent.Intent) -> Unit,
    position: UiShipmentPosition.UiVeterinaryRiskPosition,
    onFooterVisibilityChange: (Boolean) -> Unit,
    isDateEditEnabled: Boolean,
) {
    // spacedBy m8 separates the quantity row from the date column below it.
    Column(
        modifier =
            Modifier
                .background(HaloTheme.colors.surface)
                .padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        horizontalAlignment = Alignment.Start,
    ) {
        // Блок с полями количеств
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Unlike DefaultPositionContent, this row has no spacer. The three weight(1f) fields
            // each take exactly one third of the width.
            HaloTextField(
                modifier = Modifier.weight(1f),
                text = StockString(position.targetQuantity, position.product.unit),
                onTextChange = {},
                state = HaloTextFieldState.NON_MODIFIABLE,
                label = { Text(stringResource(Res.string.features_shipment__target_quantity)) },
            )
            HaloTextField(
                modifier = Modifier.weight(1f),
                text = StockString(position.product.stock, position.product.unit),
                onTextChange = {},
                state = HaloTextFieldState.NON_MODIFIABLE,
                label = { Text(stringResource(Res.string.features_shipment__stock)) },
            )
            HaloTextField(
                modifier = Modifier.weight(1f),
                text = StockString(position.veterinaryRiskQuantity, position.product.unit),
                onTextChange = {},
                state = HaloTextFieldState.NON_MODIFIABLE,
                label = { Text(stringResource(Res.string.features_shipment__veterinary_risk_quantity)) },
            )
        }

        // The bottom padding on this inner column keeps the error text, when shown, off the
        // block's lower edge.
        Column(
            modifier =
                Modifier
                    .padding(
                        bottom = HaloTheme.spacings.m8,
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The two date inputs share the row equally through weight(1f), with m4 between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top,
            ) {
                val focusManager = LocalFocusManager.current
                // The IME inset's bottom value in pixels is above zero only while the software
                // keyboard takes up space, so this boolean follows the keyboard's visibility.
                val keyboardIsVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
                // Keyed on the visibility flag, so the effect runs on first composition and on
                // every change. Each time the keyboard is hidden, focus is cleared from whatever
                // field held it, including on first display when no keyboard is open.
                LaunchedEffect(keyboardIsVisible) {
                    if (!keyboardIsVisible) {
                        focusManager.clearFocus()
                    }
                }

                // Both sources are remembered so their focus interactions survive recomposition.
                // collectIsFocusedAsState turns each one into a boolean state that this block
                // reads.
                val productionDateFieldInteractionSource = remember { MutableInteractionSource() }
                val expirationDateFieldInteractionSource = remember { MutableInteractionSource() }

                val productionDateFieldFocusedState by productionDateFieldInteractionSource.collectIsFocusedAsState()
                val expirationDateFieldFocusedState by expirationDateFieldInteractionSource.collectIsFocusedAsState()

                // rememberUpdatedState holds the latest result of the OR. The flag is true while
                // either source reports focus.
                val isAdditionalFieldsActive by rememberUpdatedState(
                    productionDateFieldFocusedState ||
                            expirationDateFieldFocusedState,
                )

                // Runs on first composition and whenever the flag flips. The parent gets true,
                // meaning show the footer, when neither source is focused, and false when one is.
                LaunchedEffect(isAdditionalFieldsActive) {
                    onFooterVisibilityChange(!isAdditionalFieldsActive)
                }

                // Chooses between the editable DateTextField and a read-only text field for both
                // dates. Content always passes true.
                val isEditEnable = isDateEditEnabled
                // Поле даты производства
                if (isEditEnable) {
                    // The field gets the current production date, or null if there is none. Every
                    // change is sent to the component as ProductionDateChange. The error highlight
                    // comes from the state's isProductionDateError flag, not from the local
                    // comparison below.
                    DateTextField(
                        "",
                        position.productionDate?.date,
                        stringResource(Res.string.features_shipment__produced),
                        { onIntent(ShipmentPositionComponent.Intent.ProductionDateChange(it)) },
                        Modifier.weight(1f),
                        uiState.isProductionDateError,
                        null,
                    )
                } else {
                    // The read-only form formats the date with the dd_MM_yyyy pattern and shows an
                    // empty string when the date is missing.
                    HaloTextField(
                        modifier = Modifier.weight(1f),
                        text = position.productionDate?.date?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) } ?: "",
                        onTextChange = {},
                        state = HaloTextFieldState.NON_MODIFIABLE,
                        label = { Text(stringResource(Res.string.features_shipment__produced)) },
                    )
                }

                // Поле срока годности
                if (isEditEnable) {
                    // Mirrors the production date field: changes go out as ExpirationDateChange,
                    // and the highlight uses isExpirationDateError from the state.
                    DateTextField(
                        "",
                        position.expirationDate?.date,
                        stringResource(Res.string.features_shipment__valid_until),
                        { onIntent(ShipmentPositionComponent.Intent.ExpirationDateChange(it)) },
                        Modifier.weight(1f),
                        uiState.isExpirationDateError,
                        null,
                    )
                } else {
                    HaloTextField(
                        modifier = Modifier.weight(1f),
                        text = position.expirationDate?.date?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) } ?: "",
                        onTextChange = {},
                        state = HaloTextFieldState.NON_MODIFIABLE,
                        label = { Text(stringResource(Res.string.features_shipment__valid_until)) },
                    )
                }
            }

            // Текст ошибки для второй строки (если дата производства позже срока годности)
            val isProductionDateLaterThenExpirationDateError by
                remember(position) {
                    // remember is keyed on the position, and the lambda reads only plain
                    // properties of that position. The result is therefore fixed for each position
                    // value and is recomputed when a new one arrives. The comparison uses the date
                    // wrappers themselves with >. If either date is missing, there is no error.
                    derivedStateOf {
                        val productionDate = position.productionDate
                        val expirationDate = position.expirationDate
                        if (productionDate != null && expirationDate != null) {
                            productionDate > expirationDate
                        } else {
                            false
                        }
                    }
                }
            // Shown under both date fields with an m2 top gap, whatever the state's own date error
            // flags say. Equal dates do not trigger it, because the comparison is strictly
            // greater.
            if (isProductionDateLaterThenExpirationDateError) {
                Text(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(top = HaloTheme.spacings.m2),
                    text = stringResource(Res.string.features_shipment__production_can_not_be_later_than_expiration),
                    color = HaloTheme.colors.error,
                    style = HaloTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * The whole body is one lazy list. A header row with three read-only quantities comes first, then
 * an 8dp gap, then one card per stack.
 */
@Composable
private fun VeterinaryRiskPositionWithStacksContent(
    onIntent: (ShipmentPositionComponent.Intent) -> Unit,
    position: UiShipmentPosition.UiVeterinaryRiskPositionWithStacks,
) {
    // The 72.dp bottom content padding leaves room below the last stack card equal to
    // FOOTER_BAR_HEIGHT_DP.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        contentPadding = PaddingValues(bottom = 72.dp),
    ) {
        // The quantity row is an ordinary list item, so it scrolls away together with the stacks.
        item {
            Row(
                modifier = Modifier
                    .background(color = HaloTheme.colors.surface)
                    .padding(horizontal = HaloTheme.spacings.m8),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                HaloTextField(
                    modifier = Modifier.weight(1f),
                    text = StockString(position.targetQuantity, position.product.unit),
                    onTextChange = {},
                    label = {
                        Text("К размещению")
                    },
                    state = HaloTextFieldState.NON_MODIFIABLE,
                )

                HaloTextField(
                    modifier = Modifier.weight(1f),
                    text = StockString(position.product.stock, position.product.unit),
                    onTextChange = {},
                    label = {
                        Text("В зоне ветеринарного риска")
                    },
                    state = HaloTextFieldState.NON_MODIFIABLE,
                )

                HaloTextField(
                    modifier = Modifier.weight(1f),
                    text = StockString(position.veterinaryRiskQuantity, position.product.unit),
                    onTextChange = {},
                    label = {
                        Text("Осталось")
                    },
                    state = HaloTextFieldState.NON_MODIFIABLE,
                )
            }
        }

        item {
            // A fixed 8dp gap between the header row and the first stack card.
            Spacer(Modifier.height(8.dp))
        }

        // Each key is built from the stack id, so item state follows a stack when the list is
        // reordered. Two stacks with the same id would give duplicate keys, and LazyColumn rejects
        // those at runtime. Tapping edit on a card sends StackClick with that stack's id.
        items(
            items = position.stacks,
            key = { stack -> "veterinary_position_stack_${stack.id}" },
        ) { stack ->
            VeterinaryRiskPositionStackCard(
                stack = stack,
                onEditClick = { onIntent(ShipmentPositionComponent.Intent.StackClick(stack.id)) },
            )
        }
    }
}

/**
 * A Box layers two things: a lazy list with the quantity row, a header with an add button and one
 * card per bottling date, and an empty-state message drawn over it when there are no dates.
 */
@Composable
private fun UnmarkedAlcoholPositionContent(
    onIntent: (ShipmentPositionComponent.Intent) -> Unit,
    position: UiShipmentPosition.UiUnmarkedAlcoholPosition,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Reserves the same 72.dp of bottom padding as the veterinary stack list.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 72.dp),
        ) {
            // Two read-only fields, each half of the row, show the document quantity and the stock
            // in the product's unit.
            item {
                Row(
                    modifier = Modifier
                        .background(color = HaloTheme.colors.surface)
                        .padding(horizontal = HaloTheme.spacings.m8),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    HaloTextField(
                        text = StockString(position.targetQuantity, position.product.unit),
                        onTextChange = { },
                        modifier = Modifier.weight(1f),
                        state = HaloTextFieldState.NON_MODIFIABLE,
                        label = { Text(text = stringResource(Res.string.features_shipment__in_document)) },
                    )
                    HaloTextField(
                        text = StockString(position.product.stock, position.product.unit),
                        onTextChange = { },
                        modifier = Modifier.weight(1f),
                        state = HaloTextFieldState.NON_MODIFIABLE,
                        label = { Text(text = stringResource(Res.string.features_shipment__in_stock)) },
                    )
                }
            }

            item {
                // fillParentMaxWidth stretches the header to the list's full width. Its background
                // color differs from the quantity row above, which marks it as a section header.
                Row(
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .background(color = HaloTheme.colors.background)
                        .padding(top = HaloTheme.spacings.m8),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The title is uppercased and limited to a single line with an ellipsis, so a
                    // long translation cannot push the add button out of the row.
                    Text(
                        text = stringResource(Res.string.features_shipment__stacks_of_product_in_document)
                            .uppercase(),
                        modifier = Modifier.padding(start = HaloTheme.spacings.m8),
                        style = HaloTheme.typography.labelMedium,
                        color = HaloTheme.colors.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // BottlingDateAddClick carries no id, which sets it apart from
                    // BottlingDateClick on the cards below, where the id names an existing date.
                    HaloPrimarySmallButton(
                        onClick = { onIntent(ShipmentPositionComponent.Intent.BottlingDateAddClick) },
                        modifier = Modifier.padding(HaloTheme.spacings.m4),
                    ) {
                        Text(text = stringResource(Res.string.features_shipment__add))
                    }
                }
            }

            // Keys join the prefix and the bottling date id. Ids must be unique within
            // bottlingDates, or LazyColumn fails on the duplicate key. Each card also gets the
            // product unit and sends BottlingDateClick with its own id.
            items(
                items = position.bottlingDates,
                key = {
                    "bottling_date_" + it.id
                },
            ) { bottlingDate ->
                UnmarkedAlcoholPositionBottlingDateCard(
                    bottlingDate = bottlingDate,
                    unit = position.product.unit,
                    onEditClick = { onIntent(ShipmentPositionComponent.Intent.BottlingDateClick(bottlingDate.id)) },
                )
            }
        }

        // Checked on every recomposition. While the list is empty, a centered message fills the
        // Box above the list, which is drawn earlier, and its background is transparent, so the
        // header row stays visible behind it.
        if (position.bottlingDates.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                LegacyListEmptyState(
                    text = stringResource(Res.string.features_shipment__no_stacks_for_this_product),
                    icon = HaloIcons.X24.box,
                    backgroundColor = HaloTheme.colors.transparent,
                )
            }
        }
    }
}

/**
 * Builds the Scaffold with TopBar and a bottom bar that exists only when there is a position. The
 * content slot is placed inside a Box padded by the Scaffold's padding values and by the system
 * bar insets.
 */
@Composable
fun ShipmentPositionContent(
    state: ShipmentPositionComponent.State,
    onIntent: (ShipmentPositionComponent.Intent) -> Unit,
    onAction: (ShipmentPositionComponent.Intent) -> Unit,
    content: @Composable () -> Unit,
) = Scaffold(
    topBar = { TopBar(state, onIntent, Modifier.fillMaxWidth()) },
    bottomBar = {
        state.position?.let { PositionFooter(state, onIntent, it, Modifier.fillMaxWidth()) }
    },
    content = { paddingValues ->
        Box(
            Modifier.padding(paddingValues)
                .fillMaxSize()
                .systemBarsPadding(),
        ) {
            // The stacks' and bottling dates' contents scroll as lazy lists of their own.
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The wrapping Column fills the space left between the bars but does not scroll,
                // so content taller than that space would be cut off.
                content()
            }
        }
    }
)

