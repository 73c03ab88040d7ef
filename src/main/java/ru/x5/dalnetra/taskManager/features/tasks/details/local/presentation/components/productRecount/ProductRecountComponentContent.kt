/*
 * Renders the product recount screen of a local inventory task from the state of a
 * ProductRecountComponent, and sends user actions back to it as intents. The public Content
 * extension wraps everything in BaseScreenComponentContent, shows the add-to-counted dialog when
 * its slot holds a child, reacts to one-off effects, and moves keyboard focus to the count field.
 * It then hands the state and two counter slots to a private stateless layout, which builds a
 * Scaffold with a top bar, a bottom button bar and a single-item LazyColumn. Every intent from the
 * layout goes through a wrapper that first hides any visible snackbar.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.features_tasks_details_local_inventory__added_weight
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.format.formatAsKgCount
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.ProductRecountComponent.Effect
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import evmebex.features.tasks.details.local.presentation.generated.resources.add
import evmebex.features.tasks.details.local.presentation.generated.resources.features_tasks_details_local_inventory__last_scanned_weight
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_calculated
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.clockHistory
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.trashBin
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarColors
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.utils.PlatformType
import ru.x5.dalnetra.platform.core.utils.getPlatform
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.countTextField.CountTextFieldTestTags
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.textComponent.ProductDetailsContent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.addToCountedDialog.Content
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.ui.ProductInfo

/**
 * Handles an effect from the component. On WeightAdded it drops focus, hides the software keyboard
 * and shows a short success snackbar naming the added weight. Dismissing the snackbar calls
 * hideSnackbar on the component.
 */
private suspend fun showWeightAddedSnackbar(
    effect: Effect,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    component: ProductRecountComponent,
) {
    when (effect) {
        is Effect.WeightAdded -> {
            // Focus is cleared with force before the keyboard is hidden, so no focused field is
            // left to reopen the keyboard over the snackbar.
            focusManager.clearFocus(force = true)
            keyboardController?.hide()

            // getString is the suspending resource lookup. The weight is formatted with
            // formatAsKgCount before it is inserted into the localized message.
            component.showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    description = getString(
                        Res.string.features_tasks_details_local_inventory__added_weight,
                        effect.weight.formatAsKgCount()
                    ),
                    onDismiss = component::hideSnackbar
                ),
                SnackbarDuration.Short
            )
        }
    }
}

/**
 * Requests focus on the count field only when no weight was just added. After a scan the field
 * stays unfocused, matching the focus clearing done in the WeightAdded handler. The wait of
 * KEYBOARD_OPEN_DELAY milliseconds runs before the request.
 */
private suspend fun focusAfterDelay(lastAddedWeight: Double?, focusRequester: FocusRequester) {
    if (lastAddedWeight == null) {
        delay(KEYBOARD_OPEN_DELAY)
        focusRequester.requestFocus()
    }
}

/**
 * Stable key of the one LazyColumn item that holds the whole screen body.
 */
private const val INNER_ITEM_CONTENT_KEY = "ProductRecountComponent_INNER_ITEM_KEY"
/**
 * Milliseconds to wait before focusing the count field.
 */
private const val KEYBOARD_OPEN_DELAY = 100L

/**
 * Test tags for the pack-count field and its plus and minus buttons.
 */
private val packageCountTextFieldTestTags = CountTextFieldTestTags(
    inputTextField = "ProductRecountComponentContent_PackageCountInputTextField",
    decrementButton = "ProductRecountComponentContent_PackageCountDecrementButton",
    incrementButton = "ProductRecountComponentContent_PackageCountIncrementButton"
)

/**
 * Test tags for the product-count field and its plus and minus buttons. This field is the one that
 * takes the focus requester.
 */
private val productCountTextFieldTestTags = CountTextFieldTestTags(
    inputTextField = "ProductRecountComponentContent_ProductCountInputTextField",
    decrementButton = "ProductRecountComponentContent_ProductCountDecrementButton",
    incrementButton = "ProductRecountComponentContent_ProductCountIncrementButton"
)

/**
 * Screen entry point, called on the component itself. this@Content refers to the component inside
 * nested lambdas, where `this` would otherwise be a different receiver.
 */
@Composable
fun ProductRecountComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(this) {
        val state = uiState.value

        // Subscribing to the dialog slot recomposes this screen when the dialog opens or closes.
        // The dialog content is drawn only while the slot has a child.
        val addToCountedDialogSlot by this@Content.addToCountedDialog.subscribeAsState()
        addToCountedDialogSlot.child?.instance?.Content()

        // The FocusRequester is remembered so the same instance both reaches the count field
        // through its modifier and gets the request from focusAfterDelay.
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current

        // Each effect from the component is passed, with the current focus manager and keyboard
        // controller, to the snackbar handler.
        UiEffect { effect -> showWeightAddedSnackbar(effect, focusManager, keyboardController, this@Content) }

        // Read once so the same value keys the LaunchedEffect and drives the focus decision.
        val lastAddedWeight = state.lastAddedWeight
        // refocus the count field when the product unit or the scanned weight changes
        LaunchedEffect(state.uiLocalInventoryTaskProduct?.productUnit, lastAddedWeight) {
            // A key change during this wait cancels the pending run, so only the latest product
            // unit or weight change reaches the focus request.
            focusAfterDelay(lastAddedWeight, focusRequester)
        }

        // While state.fullScreenLoader asks for it, the loader covers the content built here.
        LegacyFullScreenLoader(state.fullScreenLoader) {
            // Remembered against the component, so the wrapper stays the same lambda across
            // recompositions and does not by itself invalidate the remembered list content below.
            // Each intent first hides the snackbar, then is posted.
            val onIntent = remember(this@Content) {
                { intent: ProductRecountComponent.Intent ->
                    this@Content.hideSnackbar()
                    this@Content.postIntent(intent)
                }
            }

            // The count counter gets the focus requester; the pack counter does not, so automatic
            // focus always lands on the count field.
            ProductRecountComponentContent(
                modifier = modifier,
                state = state,
                postIntent = onIntent,
                countCounter = {
                    this@Content.productCountTextFieldComponent.ProductDetailsContent(
                        modifier = Modifier.focusRequester(focusRequester),
                        testTags = productCountTextFieldTestTags
                    )
                },
                packCountCounter = {
                    this@Content.packCountTextFieldComponent.ProductDetailsContent(
                        testTags = packageCountTextFieldTestTags
                    )
                },
                snackbarHost = snackbar,
            )
        }
    }
}

/**
 * Stateless layout. Everything it shows comes from state, and every action leaves through
 * postIntent. The counters are passed in as composable slots. headerColor colors both the top bar
 * and the product header, so the two look like one block.
 */
@Composable
private fun ProductRecountComponentContent(
    state: ProductRecountComponent.State,
    postIntent: (ProductRecountComponent.Intent) -> Unit,
    countCounter: @Composable (ProductUnit?) -> Unit,
    packCountCounter: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    headerColor: Color = HaloTheme.colors.surfaceContainerLow,
    snackbarHost: (@Composable () -> Unit)? = null,
) {
    // imePadding lifts the scaffold, including the bottom bar, above the software keyboard. A null
    // snackbarHost becomes an empty slot.
    Scaffold(
        modifier = modifier.imePadding(),
        topBar = {
            TopBar(
                state = state,
                postIntent = postIntent,
                colors = HaloTopBarDefaults.colors(
                    container = headerColor,
                ),
            )
        },
        snackbarHost = snackbarHost ?: {},
        containerColor = HaloTheme.colors.surface,
        bottomBar = { BottomBar(state, postIntent) },
    ) { innerPadding ->

        val innerScreenContent = remember(state, headerColor, postIntent, packCountCounter, countCounter) {
            // The LazyListScope block is built inside remember. A new block is made only when
            // state, headerColor, postIntent or one of the counter slots changes.
            val block: LazyListScope.() -> Unit = {
                item(key = INNER_ITEM_CONTENT_KEY) {
                    // animateContentSize animates the height change when product info appears or
                    // disappears.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .animateContentSize(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The header appears only when uiProductInfo is non-null. Only its bottom
                        // corners are rounded (the top corners are zero), so it continues the top
                        // bar's color without a seam. Tapping the photo posts OnImageClick.
                        state.uiProductInfo?.let { product ->
                            ProductInfo(
                                state = product,
                                hasShowFullProductInfoPermission = state.hasShowFullProductInfoPermission,
                                modifier = Modifier
                                    .background(
                                        color = headerColor,
                                        shape = HaloTheme.shapes.xxLarge.copy(
                                            topStart = ZeroCornerSize,
                                            topEnd = ZeroCornerSize
                                        )
                                    )
                                    .padding(horizontal = HaloTheme.spacings.m8)
                                    .padding(bottom = HaloTheme.spacings.m8),
                                onPhotoClick = { postIntent(ProductRecountComponent.Intent.OnImageClick) }
                            )
                        }
                    }
                    // Counting block: a title, an optional pack-size hint, an optional pack
                    // counter, the count counter, and an optional last-weight line.
                    Column(modifier = Modifier.padding(HaloTheme.spacings.m8)) {
                        Text(
                            text = stringResource(Res.string.local_inventory_calculated),
                            modifier = Modifier.padding(vertical = HaloTheme.spacings.m2),
                            style = HaloTheme.typography.titleMedium,
                        )

                        Spacer(Modifier.height(HaloTheme.spacings.m4))

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .animateContentSize(),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // The pack-size hint is drawn only when packSizeTextHint is non-null.
                            // Its Box animates the size change when the hint appears or
                            // disappears.
                            state.packSizeTextHint?.let { hint ->
                                Text(
                                    modifier = Modifier.testTag("ProductRecountComponentContent_PackageSizeText"),
                                    text = hint,
                                    color = HaloTheme.colors.outlineVariant,
                                    style = HaloTheme.typography.bodySmall
                                )
                            }
                        }

                        // The pack counter and its spacer are added only when showPackageCounter
                        // is true.
                        if (state.showPackageCounter) {
                            Spacer(Modifier.height(HaloTheme.spacings.m2))
                            packCountCounter()
                        }

                        Spacer(Modifier.height(HaloTheme.spacings.m2))
                        // The counter gets the task product's unit, or null when
                        // uiLocalInventoryTaskProduct is null.
                        countCounter(state.uiLocalInventoryTaskProduct?.productUnit)

                        // Shown only when lastAddedWeight is non-null, with the weight formatted
                        // through formatAsKgCount.
                        state.lastAddedWeight?.let { weight ->
                            Spacer(Modifier.height(HaloTheme.spacings.m2))
                            Text(
                                modifier = Modifier.testTag("ProductRecountComponentContent_LastScannedWeightText"),
                                text = stringResource(
                                    Res.string.features_tasks_details_local_inventory__last_scanned_weight,
                                    weight.formatAsKgCount()
                                ),
                                color = HaloTheme.colors.outlineVariant,
                                style = HaloTheme.typography.bodySmall
                            )
                        }
                    }
                }
            }
            block
        }

        // innerPadding from the Scaffold keeps the list clear of the top and bottom bars.
        LazyColumn(
            modifier = Modifier.padding(innerPadding),
            content = innerScreenContent,
        )
    }
}

@Composable
private fun TopBar(
    state: ProductRecountComponent.State,
    postIntent: (ProductRecountComponent.Intent) -> Unit,
    colors: HaloTopBarColors,
    modifier: Modifier = Modifier,
) {
    // The back button is always shown. Movement history appears only with the full-product-info
    // permission, and delete only when canDelete is true. AnimatedVisibility animates each of
    // these buttons in and out.
    HaloTopBar(
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = { postIntent(ProductRecountComponent.Intent.BackClick) }, modifier = Modifier.testTag("ProductRecountComponentContent_BackButton")) { HaloIcons.X24.arrowLeft.Icon() }
        },
        actions = {
            AnimatedVisibility(visible = state.hasShowFullProductInfoPermission) {
                IconButton(onClick = { postIntent(ProductRecountComponent.Intent.MovementHistoryClick) }, modifier = Modifier.testTag("ProductRecountComponentContent_MovementHistoryButton")) { HaloIcons.X24.clockHistory.Icon() }
            }
            AnimatedVisibility(visible = state.canDelete) {
                IconButton(onClick = { postIntent(ProductRecountComponent.Intent.DeleteClick) }, modifier = Modifier.testTag("ProductRecountComponentContent_DeleteButton")) { HaloIcons.X24.trashBin.Icon() }
            }
        },
        colors = colors,
    )
}

@Composable
private fun BottomBar(
    state: ProductRecountComponent.State,
    postIntent: (ProductRecountComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read here so the add handler can clear focus. The remember key below keeps that handler in
    // step with the current focus manager.
    val focusManager = LocalFocusManager.current

    // Height IntrinsicSize.Min makes the bar as tall as its tallest child, so fillMaxHeight on the
    // scanner button matches the primary button's height.
    HaloFixedButtonBar(
        modifier = modifier.height(IntrinsicSize.Min),
        containerColor = HaloTheme.colors.onPrimary,
    ) {
        // weight(1f) gives the add button all the width the square scanner button leaves. The
        // button is enabled only when addAvailable is true.
        HaloPrimaryLargeButton(
            modifier = Modifier
                .weight(1f)
                .testTag("ProductRecountComponentContent_AddButton"),
            enabled = state.addAvailable,
            onClick = remember(focusManager, postIntent) { {
                // Focus is cleared only on iOS, and before AddClick is posted, so the field loses
                // focus before the component handles the add. On other platforms focus is left as
                // it is.
                if (getPlatform().type == PlatformType.IOS)
                    focusManager.clearFocus(force = true)
                postIntent(ProductRecountComponent.Intent.AddClick)
            }},
            content = { Text(text = stringResource(Res.string.add)) },
        )

        // aspectRatio(1f) with fillMaxHeight makes the scanner button a square as tall as the bar.
        // It posts BarScannerClick.
        HaloCardIconButton(
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxHeight()
                .testTag("ProductRecountComponentContent_ScannerButton"),
            colors = HaloIconButtonDefaults.colors(
                containerColor = HaloTheme.colors.surfaceContainerLow,
            ),
            onClick = remember(postIntent) { { postIntent(ProductRecountComponent.Intent.BarScannerClick) }},
            content = { HaloIcons.X24.scannerBarcode.Icon() },
        )
    }
}


@Preview
@Composable
private fun ProductRecountPreview() {
    // The preview renders only an empty HaloTheme.
    HaloTheme {
    }
}
