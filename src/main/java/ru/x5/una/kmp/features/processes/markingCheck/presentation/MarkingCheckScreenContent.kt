/*
 * Renders the marking check screen, where a scanned item's marking status, product card and dates
 * are shown along with the action to take. MarkingCheckContent connects a screen component to the
 * stateless MarkingCheckScreenContent by turning each UI callback into a posted intent. The
 * stateless content reads the product data state and uses it to enable the hardware scanner, to
 * show the full-screen loader, and to pick both the body and the bottom bar. In the Success state
 * it shows an alert colored by notification type, a product card and conditional info lines. The
 * bottom bar then shows either an action button or a scanner button, depending on whether the
 * action maps to a label.
 */
package ru.x5.una.kmp.features.processes.markingCheck.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import taltavel.una_kmp.features.processes.markingcheck.presentation.generated.resources.Res
import taltavel.una_kmp.features.processes.markingcheck.presentation.generated.resources.features_processes_marking_check__discount_button
import taltavel.una_kmp.features.processes.markingcheck.presentation.generated.resources.features_processes_marking_check__discount_price
import taltavel.una_kmp.features.processes.markingcheck.presentation.generated.resources.features_processes_marking_check__date_of_manufacture
import taltavel.una_kmp.features.processes.markingcheck.presentation.generated.resources.features_processes_marking_check__markdown_button
import taltavel.una_kmp.features.processes.markingcheck.presentation.generated.resources.features_processes_marking_check__screen_title
import taltavel.una_kmp.features.processes.markingcheck.presentation.generated.resources.features_processes_marking_check__valid_until
import taltavel.una_kmp.features.processes.markingcheck.presentation.generated.resources.features_processes_marking_check__write_off_button

import org.jetbrains.compose.resources.stringResource

import ru.x5.una.kmp.core.base.presentation.component.screen.DefaultScreenContent
import ru.x5.una.kmp.features.processes.markingCheck.presentation.model.UiInnerMarkingNotificationType
import ru.x5.una.kmp.features.processes.markingCheck.presentation.model.UiMarkingAction
import ru.x5.una.kmp.features.processes.markingCheck.presentation.model.UiMarkingProduct
import ru.x5.una.kmp.features.processes.markingCheck.presentation.model.UiPromoType
import ru.x5.una.kmp.features.products.common.presentation.PriceString
import ru.x5.una.kmp.features.products.common.presentation.ProductCardPhotoRight
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcode
import ru.x5.una.kmp.features.scanner.hardware.ui.HardwareScanner
import ru.x5.una.kmp.ui.components.alert.UnaAlert
import ru.x5.una.kmp.ui.components.appBar.UnaBottomAppBar
import ru.x5.una.kmp.ui.components.appBar.UnaTopAppBar
import ru.x5.una.kmp.ui.components.button.UnaBasicButton
import ru.x5.una.kmp.ui.components.button.UnaFloatingActionButton
import ru.x5.una.kmp.ui.components.emptyState.UnaEmptyState
import ru.x5.una.kmp.ui.components.emptyState.UnaEmptyStateDefaults
import ru.x5.una.kmp.ui.components.progress.UnaFullScreenLoader
import ru.x5.una.kmp.ui.components.scaffold.UnaScaffold
import ru.x5.una.kmp.ui.components.text.HorizontalField
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.ArrowLeft
import ru.x5.una.kmp.ui.icons.x24.AttentionFilled
import ru.x5.una.kmp.ui.icons.x24.AttentionStroke
import ru.x5.una.kmp.ui.icons.x24.CheckFilled
import ru.x5.una.kmp.ui.icons.x24.Error
import ru.x5.una.kmp.ui.icons.x24.LabelPercentFilled
import ru.x5.una.kmp.ui.icons.x24.ScannerBarcode
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.utils.error.UiError
import ru.x5.una.kmp.utils.date.DateTimePattern
import ru.x5.una.kmp.utils.date.format

/**
 * Each callback becomes exactly one component.postIntent call. uiState is not a parameter here; it
 * is resolved inside the content lambda passed to DefaultScreenContent. BackClick is passed
 * without a constructor call, while ScannerButtonClick is constructed again on every click.
 */
@Composable
internal fun MarkingCheckContent(
    component: MarkingCheckScreenComponent,
    modifier: Modifier = Modifier,
) {
    DefaultScreenContent(component) {
        MarkingCheckScreenContent(
            uiState = uiState,
            modifier = modifier,
            onBackClick = {
                component.postIntent(MarkingCheckScreenComponent.Intent.BackClick)
            },
            onActionButtonClick = { uiMarkingProduct ->
                component.postIntent(
                    MarkingCheckScreenComponent.Intent.ActionButtonClick(
                        uiMarkingProduct = uiMarkingProduct
                    )
                )
            },
            onScanResult = { uiBarcode ->
                component.postIntent(
                    MarkingCheckScreenComponent.Intent.ScannerResult(
                        uiBarcode = uiBarcode
                    )
                )
            },
            onScannerButtonClick = {
                component.postIntent(
                    MarkingCheckScreenComponent.Intent.ScannerButtonClick()
                )
            }
        )
    }
}

/**
 * This is the stateless part of the screen. Every callback defaults to a no-op, so it can be
 * composed with only a State value and no component.
 */
@Composable
internal fun MarkingCheckScreenContent(
    uiState: State<MarkingCheckScreenComponent.State>,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onActionButtonClick: (UiMarkingProduct) -> Unit = {},
    onScanResult: (UiBarcode) -> Unit = {},
    onScannerButtonClick: () -> Unit = {},
) {
    // Reading uiState.value here subscribes this composable to the state, so any change to the
    // screen state recomposes the scanner, the loader and the scaffold together.
    val state = uiState.value
    val markingProductDataState = state.uiMarkingProduct
    val uiMarkingProduct = markingProductDataState.dataOrNull
    val actionButtonText = uiMarkingProduct?.uiMarkingAction

    // The scanner is disabled while product data is loading, so no new barcode reaches
    // onScanResult until the current lookup has finished.
    HardwareScanner(
        onDetectedBarcode = onScanResult,
        onError = {},
        enabled = !markingProductDataState.isLoading
    )

    // The loader is shown when either the product data is loading or the separate
    // fullScreenLoading flag is set. The scaffold is passed as the loader's content.
    UnaFullScreenLoader(
        visible = markingProductDataState.isLoading || state.fullScreenLoading,
        modifier = modifier
    ) {
        UnaScaffold(
            topBar = {
                TopBar(onBackClick = onBackClick)
            },
            bottomBar = {
                if (markingProductDataState is MarkingProductDataState.Success) {
                    // The bottom bar exists only in the Success state. In Init, Error and any
                    // other state the screen has no action button and no scanner button.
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
                    .background(UnaTheme.colors.surface)
                    .padding(paddingValues)
            ) {
                // Only Error and Success put anything in the column. Init and every other state
                // match the Unit branches and leave the column empty; while loading, the
                // full-screen loader covers it.
                when (val data = markingProductDataState) {
                    MarkingProductDataState.Init -> Unit
                    is MarkingProductDataState.Error -> ErrorContent(uiError = data.error)
                    is MarkingProductDataState.Success -> SuccessContent(uiMarkingProduct = data.data)
                    else -> Unit
                }
            }
        }
    }
}

/**
 * Lays out, from top to bottom, a 16 dp gap, the status alert, the product card, another gap and
 * the info lines.
 */
@Composable
private fun SuccessContent(
    uiMarkingProduct: UiMarkingProduct,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        Spacer(modifier = Modifier.height(UnaTheme.dimens.dp16))

        // The color is computed once and used both as the alert background and as the tint of its
        // leading icon, so the two always match.
        val alertBackground = uiMarkingProduct.typeNotification.retrieveAlertColor()
        // When notification is null, additionalText is null as well, and the alert shows only its
        // header line.
        UnaAlert(
            label = AnnotatedString(uiMarkingProduct.headerNotification),
            additionalText = uiMarkingProduct.notification?.let { AnnotatedString(it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = UnaTheme.dimens.side),
            leadingIcon = {
                uiMarkingProduct.actionType.retrieveIcon(alertBackground)
            },
            color = alertBackground
        )

        // The arguments are positional: photo URL, name, an explicit null, then PLU. The padding
        // is a fixed 16 dp rather than a theme dimension.
        ProductCardPhotoRight(
            uiMarkingProduct.photoUrl,
            uiMarkingProduct.name,
            null,
            uiMarkingProduct.plu,
            paddingValues = PaddingValues(16.dp),
            photoBorderColor = UnaTheme.colors.border
        )

        Spacer(modifier = Modifier.height(UnaTheme.dimens.dp16))

        ProductInfoLines(
            product = uiMarkingProduct,
            modifier = Modifier.padding(horizontal = UnaTheme.dimens.side)
        )
    }
}

/**
 * Shows exactly one control. If the action maps to a label, a full-width action button reports
 * this product. Otherwise a scanner floating button appears. For example, UNKNOWN gives null text,
 * so the floating button is shown.
 */
@Composable
private fun BottomBar(
    uiMarkingProduct: UiMarkingProduct,
    modifier: Modifier = Modifier,
    onActionButtonClick: (UiMarkingProduct) -> Unit = {},
    onScannerButtonClick: () -> Unit = {},
) {
    val actionButtonText = uiMarkingProduct.uiMarkingAction.retrieveActionButtonText()

    UnaBottomAppBar(
        modifier = modifier
    ) {
        if (actionButtonText != null) {
            UnaBasicButton(
                text = AnnotatedString(actionButtonText),
                onClick = {
                    onActionButtonClick.invoke(uiMarkingProduct)
                },
                modifier = modifier.fillMaxWidth()
            )
        } else {
            // The Box stretches to the full width with CenterEnd alignment, which pins the
            // floating button to the trailing edge of the bar.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd
            ) {
                UnaFloatingActionButton(
                    icon = UnaIcons.x24.ScannerBarcode,
                    onClick = onScannerButtonClick
                )
            }
        }
    }
}

/**
 * A null title or description in the UiError is passed on as null rather than as empty text.
 */
@Composable
private fun ErrorContent(
    uiError: UiError,
    modifier: Modifier = Modifier,
) {
    // visible is always true, because this is composed only for the Error state. The first copy
    // argument is replaced with the surface color, so the empty state matches the column
    // background.
    UnaEmptyState(
        visible = true,
        modifier = modifier,
        title = uiError.title?.let { AnnotatedString(it) },
        description = uiError.description?.let { AnnotatedString(it) },
        icon = UnaIcons.x24.Error,
        colors = UnaEmptyStateDefaults.unaErrorEmptyStateColors().copy(
            UnaTheme.colors.surface
        )
    )
}

/**
 * The when has no else branch, so every notification type must be listed here for this to compile.
 * OK maps to positive, WARNING to attention and DANGER to negative.
 */
@Composable
private fun UiInnerMarkingNotificationType.retrieveAlertColor(): Color = when (this) {
    UiInnerMarkingNotificationType.OK -> UnaTheme.colors.positive
    UiInnerMarkingNotificationType.WARNING -> UnaTheme.colors.attention
    UiInnerMarkingNotificationType.DANGER -> UnaTheme.colors.negative
}

/**
 * The tint comes from the caller, which is the alert color in SuccessContent. OVERDUE and NO_INFO
 * share the filled attention icon, while MARKDOWN_RECOMMENED uses the stroke variant.
 */
@Composable
private fun UiPromoType.retrieveIcon(tint: Color) {
    when (this) {
        UiPromoType.DISCOUNT -> UnaIcons.x24.LabelPercentFilled.Icon(tint = tint)
        UiPromoType.FULL_PRICE -> UnaIcons.x24.CheckFilled.Icon(tint = tint)
        UiPromoType.OVERDUE -> UnaIcons.x24.AttentionFilled.Icon(tint = tint)
        UiPromoType.NO_INFO -> UnaIcons.x24.AttentionFilled.Icon(tint = tint)
        UiPromoType.MARKDOWN_RECOMMENED -> UnaIcons.x24.AttentionStroke.Icon(tint = tint)
    }
}

/**
 * Returns a nullable String. The null for UNKNOWN is the signal BottomBar uses to show the scanner
 * button instead of an action button.
 */
@Composable
private fun UiMarkingAction.retrieveActionButtonText() = when (this) {
    UiMarkingAction.DISCOUNT -> stringResource(Res.string.features_processes_marking_check__discount_button)
    UiMarkingAction.WRITE_OFF -> stringResource(Res.string.features_processes_marking_check__write_off_button)
    UiMarkingAction.MARKDOWN -> stringResource(Res.string.features_processes_marking_check__markdown_button)
    UiMarkingAction.UNKNOWN -> null
}

/**
 * Every line is optional. The discount price depends on the showPriceAmount flag, and each date
 * depends on its value being non-null, so the column can end up empty.
 */
@Composable
private fun ProductInfoLines(
    product: UiMarkingProduct,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {

        // priceAmount is shown only when showPriceAmount is set, whatever priceAmount holds.
        if (product.showPriceAmount) {
            HorizontalField(
                modifier = Modifier.padding(vertical = UnaTheme.dimens.dp4),
                title = stringResource(Res.string.features_processes_marking_check__discount_price),
                text = PriceString(product.priceAmount)
            )
        }

        product.manufactureDateTime?.let {
            // The 4 dp spacer is added on top of the field's own 4 dp vertical padding. The gap
            // from the line above is therefore 4 + 4 + 4 = 12 dp.
            Spacer(modifier = Modifier.height(UnaTheme.dimens.dp4))
            HorizontalField(
                modifier = Modifier.padding(vertical = UnaTheme.dimens.dp4),
                title = stringResource(Res.string.features_processes_marking_check__date_of_manufacture),
                text = it.format(DateTimePattern.DD_MM_YYYY__HH_MM)
            )
        }

        // The shelf-life line is built the same way as the manufacture date: a spacer, then a
        // field whose date is formatted as day, month, year, hours and minutes.
        product.shelfLifeDateTime?.let {
            Spacer(modifier = Modifier.height(UnaTheme.dimens.dp4))
            // If formatting yields null, the elvis operator shows a dash placeholder instead of
            // blank text.
            HorizontalField(
                modifier = Modifier.padding(vertical = UnaTheme.dimens.dp4),
                title = stringResource(Res.string.features_processes_marking_check__valid_until),
                text = it.format(DateTimePattern.DD_MM_YYYY__HH_MM) ?: "\u2014"
            )
        }
    }
}

/**
 * The title is a fixed string resource. The back arrow button only calls onBackClick, which
 * MarkingCheckContent turns into a BackClick intent.
 */
@Composable
private fun TopBar(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
) {
    UnaTopAppBar(
        modifier = modifier,
        title = AnnotatedString(stringResource(Res.string.features_processes_marking_check__screen_title)),
        navigationIcon = {
            IconButton(
                onClick = onBackClick,
                content = { UnaIcons.x24.ArrowLeft.Icon() }
            )
        },
    )
}
