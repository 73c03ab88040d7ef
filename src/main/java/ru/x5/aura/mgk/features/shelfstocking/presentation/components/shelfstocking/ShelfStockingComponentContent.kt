/*
 * Draws the shelf stocking screen in Compose and turns user actions into component intents. The
 * Content extension builds a Scaffold with a top bar titled by the current operation, a bottom bar
 * holding the scan button, and a body made of a message area, item details, a quantity field and
 * placement details. Every part reads its data from uiState.value and reports back only through
 * postIntent with BackClick, Scan or QuantityChanged. On terminal devices two FakeHardwareButton
 * overlays sit on top of the body while scanning is enabled. A loading dialog covers the screen
 * whenever the state says it is loading.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager

import brilerel.features.shelfstocking.presentation.generated.resources.Res
import brilerel.features.shelfstocking.presentation.generated.resources.empty_value_dash
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_distribution
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_initial_placement
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_scan_button_barcode
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_scan_button_qr_source
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_scan_button_qr_target
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_shelf_transfer
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_transfer_sales_area_to_warehouse
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_transfer_warehouse_to_sales_area

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

import ru.x5.aura.mgk.common.presentation.widget.FakeHardwareButton
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemInfo
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking.ui.simpleTestItemInfo
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.aura.mgk.features.shelfstocking.domain.model.Operation
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking.ui.ItemInfoRow
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking.ui.MessageArea
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking.ui.PlacementHeaderSection
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking.ui.PlacementSection
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking.ui.QuantityTextField
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch
import ru.x5.dalnetra.platform.core.ui.utils.compose.shape.onlyBottom

/**
 * Entry point for the component's UI; it holds no state of its own and rebuilds from uiState on
 * every recomposition.
 */
@Composable
internal fun ShelfStockingComponent.Content(
    modifier: Modifier = Modifier,
) {
    // uiState, postIntent and snackbar are all used inside this block, so the whole screen,
    // including the loading dialog, is composed within it.
    BaseScreenComponentContent(this) {
        // Taken once here so the bottom bar's scan click can clear focus, hiding the keyboard and
        // ending quantity editing, before the Scan intent is posted.
        val focusManager = LocalFocusManager.current

        // The top bar and bottom bar both read uiState.value, so a new operation or stage updates
        // the title and the scan button text together.
        Scaffold(
            modifier = modifier,
            topBar = {
                TopBar(
                    onBackClick = { postIntent(ShelfStockingComponent.Intent.BackClick) },
                    operation = uiState.value.operation,
                )
            },
            bottomBar = {
                BottomBar(
                    state = uiState.value,
                    onScanClick = {
                        focusManager.clearFocus()
                        postIntent(ShelfStockingComponent.Intent.Scan)
                    },
                )
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surfaceContainerLow,
        ) { paddingValues ->

            val auraDevice = koinInject<AuraDevice>()

            // The Box stacks its children: the Row of fake hardware buttons is composed after
            // Content, so it is drawn over the form, and TopStart pins that Row to the top of the
            // body area.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentAlignment = Alignment.TopStart
            ) {
                // Content receives the whole state, while the Row below reads uiState.value again
                // for its visibility check.
                val ss = uiState.value
                Content(
                    state = ss,
                    onQuantityChange = {
                        postIntent(ShelfStockingComponent.Intent.QuantityChanged(it))
                    }
                )
                // The weighted Spacer pushes the two fake buttons to the left and right edges, and
                // their enter and exit animations are mirror images of each other.
                Row {
                    // Both conditions must hold: on a non-terminal device the overlay never
                    // appears, and on a terminal it hides whenever scanButtonEnabled is false, the
                    // same flag that disables the bottom scan button.
                    AnimatedVisibility(
                        visible = auraDevice.isTerminalDevice() && uiState.value.scanButtonEnabled,
                        enter = expandHorizontally(expandFrom = androidx.compose.ui.Alignment.End),
                        exit = shrinkHorizontally(shrinkTowards = androidx.compose.ui.Alignment.End)
                    ) {
                        // The default arguments are used for the left-hand button; the right-hand
                        // one below passes isLeftButton = false.
                        FakeHardwareButton()
                    }
                    // Takes all free width so the buttons stay at the edges whatever the screen
                    // width.
                    Spacer(modifier = Modifier.weight(1f))
                    // Uses the same visibility rule as the left button, so both appear and
                    // disappear together.
                    AnimatedVisibility(
                        visible = auraDevice.isTerminalDevice() && uiState.value.scanButtonEnabled,
                        enter = expandHorizontally(expandFrom = androidx.compose.ui.Alignment.Start),
                        exit = shrinkHorizontally(shrinkTowards = androidx.compose.ui.Alignment.Start)
                    ) {
                        FakeHardwareButton(isLeftButton = false)
                    }
                }
            }
        }

        // Composed after the Scaffold, so the loading dialog shows above the screen whenever
        // isLoading is true, whatever the stage or scan state.
        if (uiState.value.isLoading) {
            HaloDialog(
                state = HaloDialogState.loading(),
            )
        }
    }
}

/**
 * Top bar.
 *
 * @param onBackClick вызывается при нажатии на кнопку возврата
 * @param operation операция[Operation]. Titile запрошенного функционала:
 * получение/размещение/перемещение номенклатуры.
 * Например: размещение, перемещение, получение
 */
@Composable
private fun TopBar(
    onBackClick: () -> Unit,
    operation: Operation,
) {
    // The back icon has no content description; the click goes straight to onBackClick, which the
    // caller maps to the BackClick intent.
    HaloTopBar(
        title = getOperationTitle(operation),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
                content = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                },
            )
        },
    )
}

/**
 * Bottom bar.
 *
 * @param onScanClick вызывается при нажатии на кнопку сканирования
 * @param state [ShelfStockingComponent.State]
 */
@Composable
private fun BottomBar(
    state: ShelfStockingComponent.State,
    onScanClick: () -> Unit,
) {
    // The first stage always asks for a barcode and ignores isScanningSourceQr; in the second
    // stage the flag selects source or target QR. For example, isSecondStage = true with
    // isScanningSourceQr = false gives the target QR label.
    val resource =
        when {
            !state.isSecondStage -> Res.string.shelf_stocking_scan_button_barcode
            state.isScanningSourceQr -> Res.string.shelf_stocking_scan_button_qr_source
            else -> Res.string.shelf_stocking_scan_button_qr_target
        }

    val buttonText = stringResource(resource)

    // The button stays visible but cannot be pressed while scanButtonEnabled is false, so a scan
    // can only be started when the state allows it.
    HaloFixedButtonBar(containerColor = HaloTheme.colors.onPrimary) {
        HaloPrimaryLargeButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onScanClick,
            enabled = state.scanButtonEnabled,
            content = { Text(text = buttonText) }
        )
    }
}

/** Содержимое экрана. Собственно формы, предназчанные для ввода информации. */
@Composable
internal fun Content(
    state: ShelfStockingComponent.State,
    onQuantityChange: (Double?) -> Unit
) {
    // The same scroll state drives the scrolling column and is also handed to QuantityTextField.
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current

    // Скрываем клаву, если начали скроллить список
    val isDragged by scrollState.interactionSource.collectIsDraggedAsState()

    // The effect restarts each time isDragged changes; focus is cleared only when a drag begins
    // (true), not when it ends.
    LaunchedEffect(isDragged) {
        if (isDragged) {
            focusManager.clearFocus()
        }
    }

    // The outer column does not scroll, so MessageArea stays fixed at the top while the part below
    // it scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            // Сворачиваем клавиатуру при нажатии вне редактируемых полей
            .removeKeyboardFocusOnTouch(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The message pair and its colour come straight from the state; this view has no logic of
        // its own for choosing them.
        MessageArea(
            modifier = Modifier
                .background(HaloTheme.colors.onPrimary)
                .padding(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = HaloTheme.spacings.m2
                ),
            message = state.message,
            messageColor = state.messageColor
        )
        // weight(1f) gives the scrolling column the height left under MessageArea; without a
        // bounded height, verticalScroll would have no viewport to scroll within.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Has a background but no rounded shape, so together with the bottom-rounded quantity
            // field below it forms one card.
            ItemInfoRow(
                modifier = Modifier
                    .background(HaloTheme.colors.onPrimary)
                    .padding(
                        horizontal = HaloTheme.spacings.m8,
                        vertical = HaloTheme.spacings.m4
                    ),
                itemInfo = state.itemInfo
            )
            // Editing is allowed only while quantityFieldEnabled is true, and the offer button
            // depends on canOfferPendingDistributionQuantity; each edit is passed up as a nullable
            // Double through onQuantityChange.
            QuantityTextField(
                scrollState = scrollState,
                modifier = Modifier
                    .background(
                        color = HaloTheme.colors.onPrimary,
                        shape = HaloTheme.shapes.large.onlyBottom()
                    )
                    .padding(
                        start = HaloTheme.spacings.m8,
                        top = HaloTheme.spacings.m4,
                        end = HaloTheme.spacings.m8,
                        bottom = HaloTheme.spacings.m8
                    ),
                value = state.quantity,
                itemInfo = state.itemInfo,
                onValueChange = onQuantityChange,
                enabled = state.quantityFieldEnabled,
                offerButtonEnabled = state.canOfferPendingDistributionQuantity
            )
            Spacer(modifier = Modifier.size(HaloTheme.spacings.m4))
            // Heading above the placement card, padded to line up with the card's outer margin.
            PlacementHeaderSection(
                modifier = Modifier
                    .padding(
                        horizontal = HaloTheme.spacings.m8,
                        vertical = HaloTheme.spacings.m4
                    )
            )
            // The modifier order matters: the first padding makes a margin outside the card, then
            // the rounded background is drawn, then the inner padding insets the content inside
            // it.
            PlacementSection(
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m8)
                    .background(
                        color = HaloTheme.colors.onPrimary,
                        shape = HaloTheme.shapes.large
                    )
                    .padding(HaloTheme.spacings.m8),
                itemInfo = state.itemInfo
            )
            Spacer(modifier = Modifier.size(HaloTheme.spacings.m4))
        }
    }
}

/**
 * Заголовок дизайна.
 *
 * @param operation операция[Operation]. Title запрошенного функционала:
 * получение/размещение/перемещение номенклатуры.
 * Например: размещение, перемещение, получение
 *
 * @return строка текста заголовка.
 */
@Composable
private fun getOperationTitle(operation: Operation): String {
    // The when over Operation is exhaustive, so a new Operation constant stops compilation until
    // it is given a title; UNKNOWN shows the empty-value dash.
    return when (operation) {
        Operation.INITIAL_PLACEMENT -> Res.string.shelf_stocking_initial_placement
        Operation.SHELF_TRANSFER -> Res.string.shelf_stocking_shelf_transfer
        Operation.DISTRIBUTION -> Res.string.shelf_stocking_distribution
        Operation.TRANSFER_WAREHOUSE_TO_SALES_AREA -> Res.string.shelf_stocking_transfer_warehouse_to_sales_area
        Operation.TRANSFER_SALES_AREA_TO_WAREHOUSE -> Res.string.shelf_stocking_transfer_sales_area_to_warehouse
        Operation.UNKNOWN -> Res.string.empty_value_dash
    }.let {
        // stringResource is composable, which is why this lookup function must be marked
        // @Composable and called during composition.
        stringResource(it)
    }
}

/**
 * Preview only: it draws the building blocks one after another with sample data instead of running
 * the full screen with a component.
 */
@Preview
@Composable
private fun PreviewShelfStockingContent() {
    HaloThemeFlowColumnPreview {
        // Sample items have names of very different lengths and quantities in several units, so
        // wrapping and truncation can be checked in one preview.
        val itemList = listOf<ItemInfo>(
            simpleTestItemInfo(itemName = "Стул для дедули", uomCode = UomCode.KG, uomName = "кг"),
            simpleTestItemInfo(itemName = "Сундук синий"),
            simpleTestItemInfo(itemName = "Самогон разведённый"),
            simpleTestItemInfo(itemName = "Абсолют Классик", uomCode = UomCode.UP, uomName = "уп"),
        )
        // The message is a pair whose second element is null, shown in the error colour with long
        // text to check how it wraps.
        MessageArea(
            message = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod" to null,
            messageColor = MessageColor.ERROR
        )
        ItemInfoRow(
            itemInfo = simpleTestItemInfo()
        )
        // Every sample item is drawn below the default one.
        itemList.forEach { ItemInfoRow(itemInfo = it) }
        // A plain text field with a fixed value of 123 that ignores input, used here instead of
        // QuantityTextField.
        HaloTextField(
            value = "123",
            onValueChange = {},
            placeholder = {
                Text(
                    text = "Количество в QR-коде",
                )
            }
        )
        // Shows the placement section for the default sample item without the card styling that
        // Content adds.
        PlacementSection(itemInfo = simpleTestItemInfo())
    }
}
