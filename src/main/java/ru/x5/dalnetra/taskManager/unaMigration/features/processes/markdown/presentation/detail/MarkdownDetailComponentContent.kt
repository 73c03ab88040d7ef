/*
 * Renders the detail screen of a MarkdownDetailComponent and turns every user action on it into a
 * component Intent. The Content extension reads the component's uiState and feeds it to the
 * stateless MarkdownDetailContent, passing postIntent as the onIntent callback. Content also hosts
 * two bottom sheets whose visibility is local Compose state: component effects open them, and
 * dismissing or choosing in a sheet closes it and, on a choice, posts an intent back.
 * MarkdownDetailContent lays out a loader-wrapped scaffold with a back button, a footer with scan
 * and create buttons, and a scrolling column of product info, an optional expiration date field
 * and a quantity box.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__create
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__create_markdown

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.LegacyFooterBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.composables.MarkdownDetailProductInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.composables.MarkdownDetailQuantityBox
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.noCis.NoCisWithExpirationDateBottomSheet
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.noExpirationDate.NoExpirationDateBottomSheet

@Composable
fun MarkdownDetailComponent.Content() {
    ScreenMviComponentContent(component = this) {
        // Holds the whole OpenNoExpirationDateBottomSheet effect rather than a flag, with null
        // meaning hidden, so that the date callback can later read the cis and typedProduct the
        // effect carried.
        val sheetNoExpirationDateState = remember {
            mutableStateOf<MarkdownDetailComponent.Effect.OpenNoExpirationDateBottomSheet?>(null)
        }
        // The no-CIS sheet needs no payload from its effect, so a plain Boolean is enough to show
        // or hide it.
        val sheetNoExpirationDatasState = remember {
            mutableStateOf<Boolean>(false)
        }
        // The postIntent reference is remembered with the component as key, so onIntent keeps the
        // same identity across recompositions and the lambdas that MarkdownDetailContent remembers
        // with onIntent as key are not rebuilt.
        MarkdownDetailContent(
            uiState = uiState.value,
            onIntent = remember(this@Content) { this@Content::postIntent },
        )
        // Here "it" is the stored effect. The sheet stays composed for as long as the state holds
        // that effect.
        sheetNoExpirationDateState.value?.let {
            // On a date choice, AddExpirationDateToCis is built from the chosen date plus the cis
            // and typedProduct of the effect that opened the sheet, and only then is the sheet
            // hidden. Dismissing only hides it and posts nothing.
            NoExpirationDateBottomSheet(
                onDismiss = {
                    sheetNoExpirationDateState.value = null
                },
                onDateSelect = { date ->
                    this@Content.postIntent(
                        MarkdownDetailComponent.Intent.AddExpirationDateToCis(
                            it.cis, date, it.typedProduct
                        )
                    )
                    sheetNoExpirationDateState.value = null
                },
            )
        }
        // The sheet is shown while the flag is true; both of its callbacks reset the flag to
        // false.
        if (sheetNoExpirationDatasState.value) {
            // On a choice the sheet is hidden first, and then GenerateFakeCises is posted with the
            // chosen count and expiration date.
            NoCisWithExpirationDateBottomSheet(
                onDismiss = {
                    sheetNoExpirationDatasState.value = false
                },
                onSelect = { count, date ->
                    sheetNoExpirationDatasState.value = false
                    this@Content.postIntent(
                        MarkdownDetailComponent.Intent.GenerateFakeCises(
                            value = count,
                            expirationDate = date,
                        )
                    )
                },
            )
        }
        // The collector is remembered without keys. It only writes the two state holders above,
        // which are remembered themselves, so the captured references stay valid. Effects of any
        // other type are ignored by this collector.
        UiEffect(collector = remember {
            { effect ->
                when (effect) {
                    is MarkdownDetailComponent.Effect.OpenNoExpirationDateBottomSheet -> {
                        // Storing the effect both opens the sheet and keeps its payload. A second
                        // such effect replaces the first one's cis and product.
                        sheetNoExpirationDateState.value = effect
                    }
                    is MarkdownDetailComponent.Effect.OpenNoCisBottomSheet -> {
                        sheetNoExpirationDatasState.value = true
                    }
                    else -> Unit
                }
            }
        })
    }
}

/**
 * Stateless screen body: it draws only from uiState and reports user actions through onIntent,
 * which is what lets the preview below run with a default State and a no-op callback.
 */
@Composable
fun MarkdownDetailContent(
    uiState: MarkdownDetailComponent.State,
    onIntent: (MarkdownDetailComponent.Intent) -> Unit,
) {
    // The focus manager is read once here so that both footer buttons can drop text-field focus
    // before they post their intents.
    val focusManager = LocalFocusManager.current
    // The whole scaffold sits inside the loader, which is shown while uiState.isLoading is true.
    LegacyFullScreenLoader(visible = uiState.isLoading) {
        // imePadding keeps the footer and content above the on-screen keyboard, and
        // removeKeyboardFocusOnTouch clears focus on a tap anywhere in the scaffold.
        Scaffold(
            modifier = Modifier
                .imePadding()
                .removeKeyboardFocusOnTouch(),
            topBar = {
                HaloTopBar(
                    title = stringResource(resource = Res.string.markdown__create_markdown),
                    navigationIcon = {
                        IconButton(
                            onClick = remember(onIntent) {
                                {
                                    // Back navigation is not handled here; it is only reported to
                                    // the component as BackClick.
                                    onIntent(MarkdownDetailComponent.Intent.BackClick)
                                }
                            },
                            content = {
                                Icon(
                                    imageVector = HaloIcons.X24.ArrowLeft,
                                    tint = HaloTheme.colors.onSurface,
                                )
                            },
                        )
                    },
                )
            },
            bottomBar = {
                LegacyFooterBar({
                    // The scan button keeps its own width and the create button takes the rest of
                    // the row through weight(1f), with an m8 gap between them.
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = HaloTheme.spacings.m8),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        HaloSecondarySmallButton(
                            onClick = remember(focusManager, onIntent) {
                                {
                                    // Focus is cleared first so that any focused text field, such
                                    // as price or quantity, gives up focus and the keyboard closes
                                    // before ScanClick is sent.
                                    focusManager.clearFocus()
                                    onIntent(MarkdownDetailComponent.Intent.ScanClick)
                                }
                            },
                            content = {
                                Icon(
                                    imageVector = HaloIcons.X24.ScannerBarcodeRay,
                                )
                            },
                            colors = HaloSecondarySmallButtonDefaults.colors(containerColor = Color.Transparent, contentColor = HaloTheme.colors.primary),
                        )
                        Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                        // Create is enabled under the same condition that shows the product info
                        // below: uiState.product?.uiProduct must be non-null.
                        HaloPrimaryLargeButton(
                            onClick = remember(focusManager, onIntent) {
                                {
                                    // Same order as the scan button: clear focus, then post
                                    // Create.
                                    focusManager.clearFocus()
                                    onIntent(MarkdownDetailComponent.Intent.Create)
                                }
                            },
                            modifier = Modifier.weight(1f),
                            enabled = uiState.product?.uiProduct != null,
                            content = {
                                Text(
                                    text = stringResource(resource = Res.string.markdown__create),
                                )
                            },
                        )
                    }
                })
            },
            containerColor = HaloTheme.colors.surface,
        ) { paddingValues ->
            val scrollState = rememberScrollState()
            // The scaffold's padding is applied before verticalScroll, so the scrolling area
            // starts below the top bar and ends above the footer.
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                contentAlignment = Alignment.TopStart,
            ) {
                Column {
                    // The product info block appears only when the product carries a uiProduct.
                    val uiMarkdownDetailProduct = uiState.product?.uiProduct
                    if (uiMarkdownDetailProduct != null) {
                        // Price edits and price validation errors are both reported back as
                        // intents. The price limits and the current error come from uiState, so
                        // the displayed error is whatever the component last stored.
                        MarkdownDetailProductInfo(
                            product = uiMarkdownDetailProduct,
                            maxMarkdownPrice = uiState.maxMarkdownPrice,
                            minMarkdownPrice = uiState.minMarkdownPrice,
                            priceError = uiState.priceError,
                            onPriceChange = remember(onIntent) {
                                {
                                    onIntent(MarkdownDetailComponent.Intent.PriceChange(it))
                                }
                            },
                            onPriceErrorChange = remember(onIntent) {
                                {
                                    onIntent(MarkdownDetailComponent.Intent.PriceErrorChange(it))
                                }
                            },
                        )
                    }
                    // Both conditions must hold. For example, isExpirationDateVisible = true with
                    // product = null, or with a product whose uiProduct is null, hides the field
                    // and its spacer.
                    if (uiState.isExpirationDateVisible && uiState.product?.uiProduct != null) {
                        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                        // Only complete dates reach the component. A state that is not
                        // HaloDateTextFieldState.Date, or a Date whose date is null, fails the
                        // safe cast or the null check and posts nothing, so the shown value
                        // changes only when the component updates uiState.expirationDate.
                        HaloDateTextField(
                            state = uiState.expirationDate,
                            onStateChange = remember(onIntent) {
                                { haloDateTextFieldState ->
                                    (haloDateTextFieldState as? HaloDateTextFieldState.Date)
                                        ?.date
                                        ?.let { date ->
                                            onIntent(
                                                MarkdownDetailComponent.Intent.ExpirationDateChange(
                                                    expirationDate = date,
                                                )
                                            )
                                        }
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = HaloTheme.spacings.m8),
                        )
                    }
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                    // The quantity box needs only a non-null product; unlike the info block and
                    // the date field, it is still shown when uiProduct is null.
                    uiState.product?.let {
                        MarkdownDetailQuantityBox(
                            typedProduct = it,
                            error = uiState.quantityError,
                            onQuantityChange = remember(onIntent) {
                                {
                                    // Quantity edits and their validation errors are reported as
                                    // separate intents, mirroring the price callbacks.
                                    onIntent(
                                        MarkdownDetailComponent.Intent.QuantityChange(
                                            quantity = it,
                                        )
                                    )
                                }
                            },
                            onQuantityErrorChange = remember(onIntent) {
                                {
                                    onIntent(
                                        MarkdownDetailComponent.Intent.QuantityErrorChange(
                                            error = it
                                        )
                                    )
                                }
                            },

                            onDeleteScannedCis = remember(onIntent) {
                                {
                                    // The CIS and alcohol-stamp actions carry no data, so each
                                    // posts a fixed intent object.
                                    onIntent(
                                        MarkdownDetailComponent.Intent.DeleteCisOrAlcoholStamp
                                    )
                                }
                            },

                            onNotScannedCis = remember(onIntent) {
                                {
                                    // This intent is separate from the OpenNoCisBottomSheet effect
                                    // above; any link between them is up to the component.
                                    onIntent(MarkdownDetailComponent.Intent.CisNotScanned)
                                }
                            },

                            onRestoreAlcoholStamp = remember(onIntent) { {
                                onIntent(MarkdownDetailComponent.Intent.RestoreAlcoholStamp)
                            } }
                        )
                    }
                    // A trailing m4 spacer keeps the last block off the bottom edge of the scroll
                    // area.
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                }
            }
        }
    }
}

/**
 * The preview uses the default State, which shows only what needs no product: the top bar, the
 * footer and the spacers.
 */
@Composable
@Preview
private fun MarkdownDetailPreview() {
    HaloTheme {
        MarkdownDetailContent(
            uiState = MarkdownDetailComponent.State(),
            onIntent = { },
        )
    }
}

// Clears the focus (and hides the keyboard) when the user taps outside of an input field.
@Composable
private fun Modifier.removeKeyboardFocusOnTouch(
    focusManager: FocusManager = LocalFocusManager.current,
): Modifier = composed {
    // The handler is remembered per focusManager, so a new handler is built only when the focus
    // manager instance changes.
    val pointerEvents = remember(focusManager) {
        PointerInputEventHandler {
            // Each tap that detectTapGestures recognises calls clearFocus, and nothing else is
            // done with the tap here.
            detectTapGestures(onTap = { focusManager.clearFocus() })
        }
    }
    // The pointerInput key is Unit, so the key itself never changes.
    pointerInput(Unit, pointerEvents)
}
