/*
 * Renders the marking-check screen for one scanned product and turns user taps into intents on
 * MarkingCheckScreenComponent. MarkingCheckContent reads the component's state once per
 * composition and hands it to the stateless MarkingCheckScreenContent, which switches on the
 * product data state: loading, error, or a success view with an alert, a product card and detail
 * rows. The bottom bar shows either an action button or a scanner button, depending on the
 * product's action. Pending dialogs in the state are turned into DialogConfig objects by
 * MarkingCheckDialogEffect, which shows each one through the component and then posts
 * DismissDialog so the state slot is free for the next dialog. Preview functions feed fixed states
 * into the stateless content.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.markingcheck.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markingcheck.presentation.generated.resources.*

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.features.products.presentation.ProductCardPhotoRight
import ru.x5.dalnetra.aura.common.features.products.presentation.priceString
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.alert.LegacyAlert
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.fab.LegacyFloatingActionButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text.LegacyHorizontalField
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.attentionFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.attentionStroke
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.checkFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.labelPercentFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.components.MarkingCheckScreenComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.components.MarkingCheckScreenComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model.UiInnerMarkingNotificationType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model.UiMarkingAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model.UiMarkingProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model.UiPromoType

/**
 * Entry point that wires the component to the screen. uiState and snackbar are unqualified, so
 * they are resolved from the scope that BaseScreenComponentContent gives its content lambda.
 */
@Composable
internal fun MarkingCheckContent(
    component: MarkingCheckScreenComponent,
    modifier: Modifier = Modifier
) {
    BaseScreenComponentContent(
        component = component
    ) {
        // Reads the state once and passes the same value to both the content and the dialog
        // effect, so both act on one consistent state.
        val state = uiState.value

        MarkingCheckScreenContent(
            modifier = modifier.fillMaxSize(),
            state = state,
            onBackClick = { component.postIntent(Intent.BackClick) },
            onActionButtonClick = {
                component.postIntent(Intent.ActionButtonClick(it))
            },
            onScannerButtonClick = { component.postIntent(Intent.ScannerButtonClick()) }
        )

        snackbar()

        // Only the dialog field is passed. The effect is keyed on it and restarts only when that
        // value changes.
        MarkingCheckDialogEffect(
            component = component,
            dialog = state.dialog
        )
    }
}

/**
 * Maps each Dialog case to a DialogConfig and shows it. Texts come from resources and callbacks
 * come from the component, so the dialog layer holds no state of its own.
 */
@Composable
private fun MarkingCheckDialogEffect(
    component: MarkingCheckScreenComponent,
    dialog: MarkingCheckScreenComponent.Dialog?
) {
    // The strings are resolved here during composition because stringResource is composable and
    // cannot be called inside the LaunchedEffect coroutine. The resolved values are captured by
    // the effect's lambda.
    val okText =
        stringResource(Res.string.features_processes_marking_check__ok_write_off_dialog_button)
    val cancelText =
        stringResource(Res.string.features_processes_marking_check__cancel_write_off_dialog_button)
    val wrongFormatTitle =
        stringResource(Res.string.features_processes_marking_check__scanner_wrong_barcode_format_title)
    val wrongFormatMessage =
        stringResource(Res.string.features_processes_marking_check__scanner_wrong_barcode_format_message)
    val missingGroupMessage =
        stringResource(Res.string.features_processes_marking_check__wrong_write_off_dialog_message)
    val alreadyInDocumentMessage =
        stringResource(Res.string.features_processes_marking_check__scanned_datamatrix_is_already_present_in_write_off_document)
    val soldOrOtherDocumentMessage =
        stringResource(Res.string.features_processes_marking_check__this_datamatrix_sold_or_in_another_write_off_document)

    // Shows the pending dialog through the component, then clears it from the state
    LaunchedEffect(dialog) {
        // The when covers every Dialog case, so adding a new Dialog subtype causes a compile error
        // here until it is mapped. Every non-null branch falls through to posting DismissDialog.
        when (dialog) {
            // Uses the plain error pattern shared by the next branches: dismissing and pressing OK
            // both call hideDialog. This is the only one of these error dialogs with a title.
            MarkingCheckScreenComponent.Dialog.WrongBarcodeFormat -> {
                component.showDialog(
                    DialogConfig.Error(
                        title = wrongFormatTitle,
                        description = wrongFormatMessage,
                        onDismissRequest = component::hideDialog,
                        buttons = listOf(
                            DialogConfig.Button(
                                text = okText,
                                onClick = component::hideDialog
                            )
                        )
                    )
                )
            }

            // Same error pattern with a message only and no title.
            MarkingCheckScreenComponent.Dialog.MissingMerchandiseGroup -> {
                component.showDialog(
                    DialogConfig.Error(
                        description = missingGroupMessage,
                        onDismissRequest = component::hideDialog,
                        buttons = listOf(
                            DialogConfig.Button(
                                text = okText,
                                onClick = component::hideDialog
                            )
                        )
                    )
                )
            }

            // Same error pattern; shows the message about the scanned code already being in the
            // document.
            MarkingCheckScreenComponent.Dialog.CisAlreadyInDocument -> {
                component.showDialog(
                    DialogConfig.Error(
                        description = alreadyInDocumentMessage,
                        onDismissRequest = component::hideDialog,
                        buttons = listOf(
                            DialogConfig.Button(
                                text = okText,
                                onClick = component::hideDialog
                            )
                        )
                    )
                )
            }

            // Same error pattern; shows the message about the code being sold or in another
            // write-off document.
            MarkingCheckScreenComponent.Dialog.CisSoldOrInAnotherDocument -> {
                component.showDialog(
                    DialogConfig.Error(
                        description = soldOrOtherDocumentMessage,
                        onDismissRequest = component::hideDialog,
                        buttons = listOf(
                            DialogConfig.Button(
                                text = okText,
                                onClick = component::hideDialog
                            )
                        )
                    )
                )
            }

            is MarkingCheckScreenComponent.Dialog.WriteOffConfirmation -> {
                // The only branch with two buttons. OK does not call hideDialog; it posts
                // ConfirmWriteOff with the position data carried by the dialog, leaving any
                // follow-up to the component. Cancel and dismiss both only hide the dialog. The
                // cancel Button is built with positional arguments, so their order must follow the
                // Button constructor.
                component.showDialog(
                    DialogConfig.Empty(
                        description = alreadyInDocumentMessage,
                        buttons = listOf(
                            DialogConfig.Button(
                                text = okText,
                                onClick = {
                                    component.postIntent(
                                        Intent.ConfirmWriteOff(
                                            dialog.writeOffDocumentPositionScreenData
                                        )
                                    )
                                }
                            ),
                            DialogConfig.Button(
                                cancelText,
                                component::hideDialog,
                                false
                            )
                        ),
                        onDismissRequest = component::hideDialog
                    )
                )
            }

            is MarkingCheckScreenComponent.Dialog.Error -> {
                // The text comes from the dialog value itself rather than from resources, so any
                // message the component sets is shown as is.
                component.showDialog(
                    DialogConfig.Error(
                        description = dialog.message,
                        onDismissRequest = component::hideDialog,
                        buttons = listOf(
                            DialogConfig.Button(
                                text = okText,
                                onClick = component::hideDialog
                            )
                        )
                    )
                )
            }

            // Returning early skips DismissDialog. Without this, the effect would post
            // DismissDialog every time the slot became null, producing a stream of needless
            // intents.
            null -> return@LaunchedEffect
        }
        // Clearing the slot right after showing makes state.dialog a one-shot event. For example,
        // two wrong-format scans in a row both set the same WrongBarcodeFormat object. If it were
        // not reset to null in between, the LaunchedEffect key would not change and the second
        // dialog would never appear.
        component.postIntent(Intent.DismissDialog)
    }
}

/**
 * Stateless rendering of a given State. The callbacks default to no-ops so the previews can call
 * it with just a state.
 */
@Composable
internal fun MarkingCheckScreenContent(
    state: State,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onActionButtonClick: (UiMarkingProduct) -> Unit = {},
    onScannerButtonClick: () -> Unit = {},
) {
    val markingProductDataState = state.uiMarkingProduct

    // The full-screen loader covers the content while either the product data is loading or the
    // state asks for a full-screen loader, for example during a follow-up operation.
    LegacyFullScreenLoader(
        modifier = modifier,
        visible = markingProductDataState.isLoading || state.fullScreenLoading
    ) {
        Scaffold(
            modifier = Modifier.testTag("MarkingCheckScreenContent_Screen"),
            topBar = {
                TopBar(
                    onBackClick = onBackClick
                )
            },
            contentWindowInsets = if (state.showBottomBar) {
                ScaffoldDefaults.contentWindowInsets
            } else {
                WindowInsets(0, 0, 0, 0)
            },
            bottomBar = {
                if (state.showBottomBar && markingProductDataState is MarkingProductDataState.Success) {
                    BottomBar(
                        uiMarkingProduct = markingProductDataState.data,
                        onActionButtonClick = onActionButtonClick,
                        onScannerButtonClick = onScannerButtonClick
                    )
                }
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = HaloTheme.colors.surface
                    )
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                when (markingProductDataState) {
                    // Loading and Init draw nothing inside the column. During Loading the
                    // full-screen loader is already visible, and Init simply leaves the surface
                    // blank.
                    MarkingProductDataState.Loading,
                    MarkingProductDataState.Init -> Unit

                    is MarkingProductDataState.Error -> {
                        ErrorContent(
                            uiError = markingProductDataState.error
                        )
                    }

                    is MarkingProductDataState.Success -> {
                        SuccessContent(
                            uiMarkingProduct = markingProductDataState.data
                        )
                    }
                }
            }
        }
    }
}

/**
 * Success layout from top to bottom: a colored alert describing the product's status, the product
 * card with photo, name and PLU, then the optional price and date rows.
 */
@Composable
private fun SuccessContent(
    uiMarkingProduct: UiMarkingProduct,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(HaloTheme.spacings.m8))
        // Computed once so the alert and its leading icon share the same color, which comes from
        // the notification type.
        val color = uiMarkingProduct.typeNotification.retrieveAlertColor()
        // additionalText is passed only when notification is non-null, so the alert shows just the
        // header when there is no extra text.
        LegacyAlert(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8),
            label = AnnotatedString(uiMarkingProduct.headerNotification),
            additionalText = uiMarkingProduct.notification?.let { AnnotatedString(it) },
            color = color,
            leadingIcon = {
                uiMarkingProduct.actionType.retrieveIcon(
                    tint = color
                )
            }
        )
        ProductCardPhotoRight(
            productPhoto = uiMarkingProduct.photoUrl.orEmpty(),
            productName = uiMarkingProduct.name,
            productPlu = uiMarkingProduct.plu,
            isPhotoVisible = true,
            backgroundColor = HaloTheme.colors.outline,
            paddingValues = PaddingValues(16.dp)
        )

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
        ProductInfoLines(
            product = uiMarkingProduct,
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8)
        )
    }
}

/**
 * Chooses between two controls: an action button when the product's action has a label, otherwise
 * a floating scanner button.
 */
@Composable
private fun BottomBar(
    uiMarkingProduct: UiMarkingProduct,
    modifier: Modifier = Modifier,
    onActionButtonClick: (UiMarkingProduct) -> Unit = {},
    onScannerButtonClick: () -> Unit = {},
) {
    // Returns null only for UNKNOWN. For example, a product with action WRITE_OFF gets the
    // write-off label and the action button, while an UNKNOWN product gets the scanner button.
    val buttonText = uiMarkingProduct.uiMarkingAction.retrieveActionButtonText()

    HaloFixedButtonBar(modifier = modifier) {
        if (buttonText != null) {
            // The whole product is passed back so the component's ActionButtonClick intent knows
            // which product and action were tapped.
            HaloPrimaryLargeButton(
                onClick = {
                    onActionButtonClick(uiMarkingProduct)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("MarkingCheckScreenContent_ActionButton"),
                content = { Text(AnnotatedString(buttonText)) }
            )
        } else {
            // The Box fills the width and aligns its content to the end, placing the floating
            // button at the trailing edge of the bar.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd
            ) {
                LegacyFloatingActionButton(
                    icon = HaloIcons.X24.scannerBarcode,
                    onClick = onScannerButtonClick,
                    modifier = Modifier.testTag("MarkingCheckScreenContent_ScannerButton"),
                )
            }
        }
    }
}

/**
 * Centered error state. A null description shows as empty text rather than failing.
 */
@Composable
private fun ErrorContent(
    uiError: UiError,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        HaloErrorState(
            modifier = Modifier.testTag("MarkingCheckScreenContent_Error"),
        ) {
            Text(text = uiError.description.orEmpty())
        }
    }
}

/**
 * Maps notification severity to theme extension colors: OK uses color2Highest, WARNING
 * color4Highest and DANGER color3Highest. The when is exhaustive, so a new enum value must be
 * mapped here.
 */
@Composable
private fun UiInnerMarkingNotificationType.retrieveAlertColor(): Color {
    return when (this) {
        UiInnerMarkingNotificationType.OK -> HaloTheme.colors.ext.color2Highest
        UiInnerMarkingNotificationType.WARNING -> HaloTheme.colors.ext.color4Highest
        UiInnerMarkingNotificationType.DANGER -> HaloTheme.colors.ext.color3Highest
    }
}

/**
 * Draws the alert's leading icon tinted with the alert color. OVERDUE and NO_INFO share the same
 * filled attention icon; only MARKDOWN_RECOMMENED uses the stroke variant.
 */
@Composable
private fun UiPromoType.retrieveIcon(tint: Color) {
    when (this) {
        UiPromoType.DISCOUNT ->
            Icon(
                imageVector = HaloIcons.X24.labelPercentFilled,
                tint = tint
            )

        UiPromoType.FULL_PRICE ->
            Icon(
                imageVector = HaloIcons.X24.checkFilled,
                tint = tint
            )

        UiPromoType.OVERDUE ->
            Icon(
                imageVector = HaloIcons.X24.attentionFilled,
                tint = tint
            )

        UiPromoType.NO_INFO ->
            Icon(
                imageVector = HaloIcons.X24.attentionFilled,
                tint = tint
            )

        UiPromoType.MARKDOWN_RECOMMENED -> {
            Icon(
                imageVector = HaloIcons.X24.attentionStroke,
                tint = tint
            )
        }
    }
}

/**
 * Composable because it reads string resources. The null result for UNKNOWN is what switches
 * BottomBar to the scanner button.
 */
@Composable
private fun UiMarkingAction.retrieveActionButtonText(): String? {
    return when (this) {
        UiMarkingAction.DISCOUNT -> {
            stringResource(Res.string.features_processes_marking_check__discount_button)
        }

        UiMarkingAction.WRITE_OFF -> {
            stringResource(Res.string.features_processes_marking_check__write_off_button)
        }

        UiMarkingAction.MARKDOWN -> {
            stringResource(Res.string.features_processes_marking_check__markdown_button)
        }

        UiMarkingAction.UNKNOWN -> null
    }
}

@Composable
private fun ProductInfoLines(
    product: UiMarkingProduct,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The price row appears only when showPriceAmount is set, regardless of priceAmount's
        // value. The amount is formatted by priceString.
        if (product.showPriceAmount) {
            LegacyHorizontalField(
                modifier = Modifier.padding(vertical = HaloTheme.spacings.m2),
                title = stringResource(Res.string.features_processes_marking_check__discount_price),
                text = priceString(product.priceAmount)
            )
        }

        // Each date row is omitted when its value is null. The spacer and the vertical padding are
        // added only together with the row, so absent rows leave no gap.
        if (product.manufactureDateTime != null) {
            Spacer(Modifier.height(HaloTheme.spacings.m2))

            LegacyHorizontalField(
                modifier = Modifier.padding(vertical = HaloTheme.spacings.m2),
                title = stringResource(Res.string.features_processes_marking_check__date_of_manufacture),
                text = LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(product.manufactureDateTime)
            )
        }

        if (product.shelfLifeDateTime != null) {
            Spacer(Modifier.height(HaloTheme.spacings.m2))

            LegacyHorizontalField(
                modifier = Modifier.padding(vertical = HaloTheme.spacings.m2),
                title = stringResource(Res.string.features_processes_marking_check__valid_until),
                text = LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(product.shelfLifeDateTime)
            )
        }
    }
}

/**
 * Top bar with the screen title and a back arrow. The test tag on the back button is used to find
 * it in UI tests.
 */
@Composable
private fun TopBar(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
) {
    HaloTopBar(
        title = stringResource(Res.string.features_processes_marking_check__screen_title),
        modifier = modifier,
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
                modifier = Modifier.testTag("MarkingCheckScreenContent_Back")
            ) {
                Icon(imageVector = HaloIcons.X24.arrowLeft)
            }
        }
    )
}

/**
 * Preview with Loading data, in which the full-screen loader is visible over an empty column.
 */
@Preview
@Composable
private fun MarkingCheckScreenContentLoadingPreview() {
    HaloTheme {
        MarkingCheckScreenContent(
            modifier = Modifier.fillMaxSize(),
            state = State(
                uiMarkingProduct = MarkingProductDataState.Loading,
                dialog = null,
            ),
            onBackClick = {},
            onActionButtonClick = {},
            onScannerButtonClick = {},
        )
    }
}

@Preview
@Composable
private fun MarkingCheckScreenContentErrorPreview() {
    HaloTheme {
        MarkingCheckScreenContent(
            modifier = Modifier.fillMaxSize(),
            state = State(
                uiMarkingProduct = MarkingProductDataState.Error(error = UiError()),
                dialog = null,
            ),
            onBackClick = {},
            onActionButtonClick = {},
            onScannerButtonClick = {},
        )
    }
}

@Preview
@Composable
private fun MarkingCheckScreenContentSuccessPreview() {
    HaloTheme {
        MarkingCheckScreenContent(
            modifier = Modifier.fillMaxSize(),
            state = State(
                uiMarkingProduct =
                    MarkingProductDataState.Success(
                        data = previewMarkingProduct()
                    ),
                dialog = null,
            ),
            onBackClick = {},
            onActionButtonClick = {},
            onScannerButtonClick = {},
        )
    }
}

/**
 * Shared sample product, internal so that other previews or tests in the module can reuse it. Its
 * arguments are positional, so reordering the UiMarkingProduct constructor parameters would
 * silently change what the preview shows or fail to compile. Its action is DISCOUNT, so the bottom
 * bar would show the discount button rather than the scanner.
 */
internal fun previewMarkingProduct() = UiMarkingProduct(
    "10001",
    "preview",
    UiPromoType.DISCOUNT,
    null,
    null,
    15f,
    99f,
    UiInnerMarkingNotificationType.WARNING,
    "",
    null,
    null,
    UiMarkingAction.DISCOUNT,
    true
)
