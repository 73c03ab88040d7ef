/*
 * Renders the product details screen of a Decompose-driven component: the public Content extension
 * subscribes to the component's bottom sheet slot and UI state, then hands the state to a
 * stateless composable. That composable picks the top bar title, bottom bar and body for each
 * State variant (Loading, Content, Error), and turns user actions into
 * ProductDetailsComponent.Intent values passed to onIntent, leaving all state changes to the
 * component. Loading draws skeleton placeholders laid out like the real screen, Content draws a
 * lazy list with images, a pinned info header and a characteristics table, and Error offers a
 * retry. Three preview functions render each state with sample data.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.StateCrossfade
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.placeholder.TextPlaceholder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductCardCounterLarge
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.priceRegion.PriceRegionComponentContent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.components.CharacteristicsTable
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.components.ImagesContent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.components.ProductInfo
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.model.UiProductCharacteristics
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.model.UiProductDetails
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.components.MaxImageHeight
import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__add_to_cart
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__characteristics
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__failed_to_load_product_details
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__to_cart
import org.jetbrains.compose.resources.stringResource

/**
 * Stable keys for the three LazyColumn sections in Content, so Compose ties item state and scroll
 * position to each section across recompositions. The keys must stay distinct within that one
 * list.
 */
private const val PRODUCT_IMAGES_ITEM_KEY = "PRODUCT_IMAGES_ITEM_KEY"
private const val PRODUCT_INFO_ITEM_KEY = "PRODUCT_INFO_ITEM_KEY"
private const val PRODUCT_CHARACTERISTICS_ITEM_KEY = "PRODUCT_CHARACTERISTICS_ITEM_KEY"

/**
 * Entry point for the screen, written as an extension on the component so it can read the
 * component's bottom sheet slot and post intents to it. The bottom sheet is composed before the
 * screen body inside the same base wrapper.
 */
@Composable
fun ProductDetailsComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent {
        // Every link in this chain is a safe call, so nothing is drawn while the slot is null or
        // holds no active child. subscribeAsState recomposes this block whenever the slot's child
        // changes. The when dispatches on the child's type, and PriceRegion is the only case
        // handled here.
        this@Content.bottomSheetSlot?.subscribeAsState()?.value?.child?.instance?.let { child ->
            when (child) {
                is ProductDetailsComponent.Child.PriceRegion -> PriceRegionComponentContent(child.component)
            }
        }

        // The method reference is remembered with the component as its key, so onIntent keeps the
        // same identity across recompositions. The children's remember(onIntent) calls then keep
        // their cached lambdas instead of rebuilding them on every pass.
        ProductDetailsComponentContent(
            state = uiState.value,
            snackbar = snackbar,
            modifier = modifier,
            onIntent = remember(this@Content) { this@Content::postIntent },
        )
    }
}

/**
 * Stateless core of the screen: it takes only the state, the snackbar slot and a callback. This is
 * why the preview functions can drive it without a component.
 */
@Composable
private fun ProductDetailsComponentContent(
    state: ProductDetailsComponent.State,
    snackbar: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onIntent: (ProductDetailsComponent.Intent) -> Unit,
) {
    // The top bar title comes from every state: Loading and Error carry a name of their own, and
    // Content takes the product's name. The screen can therefore show a title before the data has
    // loaded.
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = when (state) {
                    is ProductDetailsComponent.State.Loading -> state.name
                    is ProductDetailsComponent.State.Content -> state.product.name
                    is ProductDetailsComponent.State.Error -> state.name
                },
                navigationIcon = {
                    IconButton(
                        onClick = remember(onIntent) {
                            { onIntent(ProductDetailsComponent.Intent.BackClick) }
                        },
                        modifier = Modifier.testTag("TopBar_BackButton"),
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
            )
        },
        bottomBar = {
            when (state) {
                is ProductDetailsComponent.State.Content -> {
                    // The bottom bar is drawn only when the Content state marks the cart as
                    // available. Otherwise the slot stays empty and the Scaffold reserves no
                    // bottom padding for it.
                    if (state.isCartAvailable) {
                        BottomBarContent(
                            state = state,
                            onIntent = onIntent,
                        )
                    }
                }

                is ProductDetailsComponent.State.Loading -> {
                    // While loading, a skeleton of the button bar is shown. In the Error state the
                    // bottom bar is left empty.
                    BottomBarLoadingContent()
                }

                is ProductDetailsComponent.State.Error -> {}
            }
        },
        snackbarHost = snackbar,
        containerColor = HaloTheme.colors.surface,
    ) { paddingValues ->
        StateCrossfade(state) { state ->
            when (state) {
                is ProductDetailsComponent.State.Content -> {
                    // The lambda's state shadows the outer one, so each branch draws the value
                    // StateCrossfade passes in. Scaffold's paddingValues are applied to every body
                    // so it is not covered by the top or bottom bar.
                    Content(
                        state = state,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues),
                        onIntent = onIntent,
                    )
                }

                is ProductDetailsComponent.State.Error -> {
                    // The retry lambda is remembered against onIntent, so HaloErrorState receives
                    // a stable callback. Pressing retry only sends RetryClick; reloading the data
                    // is left to the component.
                    ErrorContent(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues),
                        onRetryClick = remember(onIntent) {
                            { onIntent(ProductDetailsComponent.Intent.RetryClick) }
                        },
                    )
                }

                is ProductDetailsComponent.State.Loading -> {
                    LoadingContent(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues),
                    )
                }
            }
        }
    }
}

@Composable
private fun BottomBarLoadingContent(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .background(HaloTheme.colors.surfaceContainerLow)
            .padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m6,
            ),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(
                    color = HaloTheme.colors.surfaceContainer,
                    shape = HaloTheme.shapes.xLarge,
                ),
            contentAlignment = Alignment.Center,
        ) {
            TextPlaceholder(
                modifier = Modifier.fillMaxWidth(0.6f),
                style = HaloTheme.typography.bodyLargeCompact,
            )
        }
    }
}

@Composable
private fun BottomBarContent(
    state: ProductDetailsComponent.State.Content,
    modifier: Modifier = Modifier,
    onIntent: (ProductDetailsComponent.Intent) -> Unit,
) {
    // Each button below takes weight(1f) inside the bar. When two children are present they split
    // the width in half, and a lone button fills the whole bar.
    HaloFixedButtonBar(
        modifier = modifier,
    ) {
        // quantity is a Double and counts how many of the product are already in the cart. For
        // example, at 0.0 only the add-to-cart button is shown. At 2.0 the bar shows a to-cart
        // button beside a counter reading 2.
        if (state.product.quantity > 0) {
            HaloPrimaryLargeButton(
                onClick = remember(onIntent) { { onIntent(ProductDetailsComponent.Intent.GoToCartClick) } },
                modifier = Modifier.weight(1f),
                content = {
                    Text(text = stringResource(Res.string.features_sap_ncp_capex__to_cart))
                },
            )

            // The counter only displays the current quantity and reports plus or minus as a
            // CounterClick with INCREMENT or DECREMENT. The new count shows up only once the
            // component publishes a new Content state.
            ProductCardCounterLarge(
                count = state.product.quantity,
                modifier = Modifier.weight(1f),
                onPlusClick = remember(onIntent) {
                    {
                        onIntent(
                            ProductDetailsComponent.Intent.CounterClick(
                                operation = ProductDetailsComponent.Intent.CounterClick.Operation.INCREMENT,
                            )
                        )
                    }
                },
                onMinusClick = remember(onIntent) {
                    {
                        onIntent(
                            ProductDetailsComponent.Intent.CounterClick(
                                operation = ProductDetailsComponent.Intent.CounterClick.Operation.DECREMENT,
                            )
                        )
                    }
                },
            )
        } else {
            // With nothing in the cart, a single full-width button sends AddToCartClick. After the
            // component raises the quantity above zero, the branch above takes over.
            HaloPrimaryLargeButton(
                onClick = remember(onIntent) { { onIntent(ProductDetailsComponent.Intent.AddToCartClick) } },
                modifier = Modifier.weight(1f),
                content = {
                    Text(text = stringResource(Res.string.features_sap_ncp_capex__add_to_cart))
                },
            )
        }
    }
}

/**
 * Thin wrapper that shows the fixed load-failure text with a retry button. The caller supplies the
 * retry callback.
 */
@Composable
private fun ErrorContent(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
) {
    HaloErrorState(
        text = stringResource(Res.string.features_sap_ncp_capex__failed_to_load_product_details),
        onButtonClick = onRetryClick,
        modifier = modifier,
    )
}

/**
 * Skeleton of the Content layout, built from the same spacings and the shared MaxImageHeight so
 * the crossfade to real content lines up. It scrolls vertically, so the placeholders stay
 * reachable on short screens even though they are not a lazy list.
 */
@Composable
private fun LoadingContent(modifier: Modifier = Modifier) {
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        // Images placeholder
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(MaxImageHeight)
                .padding(horizontal = HaloTheme.spacings.m8)
                .placeholder(
                    visible = true,
                    shape = HaloTheme.shapes.large,
                    padding = PaddingValues(),
                ),
        )

        // This gap and the placeholder block below stand in for the sticky ProductInfo header. The
        // text widths are fractions of the row, such as 0.65 and 0.30, sized to look like a title
        // and a price.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m12))

        // Product info placeholder
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8),
        ) {
            TextPlaceholder(
                modifier = Modifier.fillMaxWidth(0.65f),
                style = HaloTheme.typography.titleSmall,
            )
            TextPlaceholder(
                modifier = Modifier.fillMaxWidth(0.30f),
                style = HaloTheme.typography.titleExtraLarge,
            )

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

            TextPlaceholder(
                modifier = Modifier.fillMaxWidth(0.75f),
                style = HaloTheme.typography.bodySmall,
            )
            Spacer(Modifier.height(HaloTheme.spacings.m1))
            TextPlaceholder(
                modifier = Modifier.fillMaxWidth(0.60f),
                style = HaloTheme.typography.bodySmall,
            )
        }

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

        // Two-column labels placeholder
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = HaloTheme.spacings.m8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each half of the row takes weight 1f, and its placeholder fills 35% of that half. On
            // a 360dp-wide row without padding, that is 180dp per half and about 63dp per
            // placeholder.
            Box(modifier = Modifier.weight(1f)) {
                TextPlaceholder(
                    modifier = Modifier.fillMaxWidth(0.35f),
                    style = HaloTheme.typography.labelLarge,
                )
            }
            Box(modifier = Modifier.weight(1f)) {
                TextPlaceholder(
                    modifier = Modifier.fillMaxWidth(0.35f),
                    style = HaloTheme.typography.labelLarge,
                )
            }
        }

        // A one-pixel-thin divider in surfaceContainer separates the label row from the
        // characteristics placeholders.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = HaloTheme.colors.surfaceContainer,
        )

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))

        // Characteristics placeholders
        Column(modifier = Modifier.fillMaxWidth()) {
            // Always five placeholder rows, whatever the real number of characteristics turns out
            // to be. Each row pairs a name cell and a value cell of equal weight, 12 spacing units
            // apart.
            repeat(5) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = HaloTheme.spacings.m4),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m12),
                    verticalAlignment = Alignment.Top,
                ) {
                    Box(modifier = Modifier.weight(1f)) {
                        TextPlaceholder(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = HaloTheme.spacings.m8),
                            style = HaloTheme.typography.bodySmall,
                        )
                    }
                    Box(modifier = Modifier.weight(1f)) {
                        TextPlaceholder(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = HaloTheme.spacings.m8),
                            style = HaloTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Real screen body as a single LazyColumn. Bottom content padding keeps the last characteristics
 * row clear of the list's end.
 */
@Composable
private fun Content(
    state: ProductDetailsComponent.State.Content,
    modifier: Modifier = Modifier,
    onIntent: (ProductDetailsComponent.Intent) -> Unit,
) {
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(bottom = HaloTheme.spacings.m6),
    ) {
        // The spacer sits inside the images item, so the gap scrolls away together with the images
        // and not with the pinned header.
        item(key = PRODUCT_IMAGES_ITEM_KEY) {
            Column {
                // ImagesContent reports the index of the tapped photo. That index is forwarded
                // unchanged in OnImageClick, so the component decides what opening it means.
                ImagesContent(
                    images = state.product.photos,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = remember(onIntent) {
                        { index -> onIntent(ProductDetailsComponent.Intent.OnImageClick(index)) }
                    },
                )
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
            }
        }

        // A sticky header keeps the product info and the characteristics title pinned to the top
        // once the images scroll off. The surface background is needed so the rows scrolling
        // beneath it do not show through.
        stickyHeader(key = PRODUCT_INFO_ITEM_KEY) {
            Column(
                modifier = Modifier
                    .background(HaloTheme.colors.surface),
            ) {
                // Tapping delivery sends DeliveryClick. Tapping installation is reported as
                // MountClick.
                ProductInfo(
                    product = state.product,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = HaloTheme.spacings.m8),
                    onDeliveryClick = remember(onIntent) {
                        { onIntent(ProductDetailsComponent.Intent.DeliveryClick) }
                    },
                    onInstallationClick = remember(onIntent) {
                        { onIntent(ProductDetailsComponent.Intent.MountClick) }
                    },
                )
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m10))
                Text(
                    text = stringResource(Res.string.features_sap_ncp_capex__characteristics),
                    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                    style = HaloTheme.typography.titleSmall,
                )
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
            }
        }

        // The whole characteristics list is one lazy item. CharacteristicsTable therefore composes
        // every row at once and not row by row as the list scrolls.
        item(key = PRODUCT_CHARACTERISTICS_ITEM_KEY) {
            CharacteristicsTable(
                characteristics = state.product.characteristics,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8),
            )
        }
    }
}

/**
 * Preview of the loading state. Only the name is needed, and it becomes the top bar title over the
 * skeleton screen.
 */
@Composable
private fun ProductDetailsComponentLoadingPreview() {
    HaloTheme {
        ProductDetailsComponentContent(
            state = ProductDetailsComponent.State.Loading(
                name = "Усилитель cigOtto",
            ),
            snackbar = {},
            onIntent = {},
        )
    }
}

/**
 * Preview of the content state with two characteristics, no photos and null installation and
 * delivery prices. Its quantity of 0.0 selects the add-to-cart branch whenever the cart bar is
 * shown.
 */
@Composable
private fun ProductDetailsComponentContentPreview() {
    HaloTheme {
        ProductDetailsComponentContent(
            state = ProductDetailsComponent.State.Content(
                product = UiProductDetails(
                    id = "1",
                    name = "Стеллаж",
                    price = "1 200 ₽",
                    pricePerQuantum = "1 200 ₽",
                    quantum = 1.0,
                    installationPrice = null,
                    deliveryPrice = null,
                    quantity = 0.0,
                    unit = "шт",
                    characteristics = listOf(UiProductCharacteristics("Высота", "2 м"), UiProductCharacteristics("Ширина", "1 м")),
                    photos = emptyList(),
                ),
            ),
            snackbar = {},
            onIntent = {},
        )
    }
}

/**
 * Preview of the error state. The name still appears as the title above the retry message, and the
 * bottom bar stays empty.
 */
@Composable
private fun ProductDetailsComponentErrorPreview() {
    HaloTheme {
        ProductDetailsComponentContent(
            state = ProductDetailsComponent.State.Error(
                name = "Усилитель cigOtto",
            ),
            snackbar = {},
            onIntent = {},
        )
    }
}
