/*
 * Renders the promo calendar product list screen from the list component's MVI state and sends
 * every user action back to it as an Intent. The component extension reads the current state and
 * the message host state, then passes them with a stable intent callback to a stateless screen
 * function. That function builds a Scaffold with a top bar, a bottom bar holding settings and
 * print buttons, and a body that shows either an empty-state message or a lazy list. The list has
 * a count header followed by one product card per item. Nothing is changed here directly: back,
 * filter, layout settings, print-all and the per-product expand, print and photo clicks all become
 * intents.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component

import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__child_card_price
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__current_stock
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__goods_in_transit
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__price
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__sign_top
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.composables.PromoProductCard
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.model.UiPromoProduct
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import evmebex.features.processes.promocalendar.presentation.generated.resources.Res
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__print
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__title
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__promo_products_not_found
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__products_count

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

@Composable
internal fun PromoCalendarListComponent.Content() {
    // Gives the component receiver an explicit name, so the same object is passed as the screen
    // scope, used as the remember key and targeted by the intent callback below.
    val scope = this
    ScreenMviComponentContent(scope) {
        // Takes the state value current at this composition; the content below is a pure function
        // of it.
        val state = uiState.value
        // The onIntent reference is remembered by the component, so it stays the same object
        // across recompositions while the component is unchanged; the child lambdas keyed on
        // onIntent are then not rebuilt each time.
        PromoCalendarListContent(
            state = state,
            auraMessageHostState = messageHostState,
            onIntent = remember(scope) { scope::postIntent },
        )
    }
}

/**
 * Stateless screen body: it reads only its parameters and reports actions through onIntent, so it
 * can be driven by any State value without a live component.
 */
@Composable
private fun PromoCalendarListContent(
    state: PromoCalendarListComponent.State,
    auraMessageHostState: AuraMessageHostState,
    onIntent: (PromoCalendarListComponent.Intent) -> Unit,
) {
    // The loader is tied to state.isLoading; the Scaffold below is still built as its content
    // whatever the flag's value.
    LegacyFullScreenLoader(visible = state.isLoading) {
        // The container uses the theme's surfaceContainer color, so the transparent empty-state
        // message below shows this color.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            containerColor = HaloTheme.colors.surfaceContainer,
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_processes_promo_calendar__title),
                    navigationIcon = {
                        HaloIconButton(
                            onClick = remember(onIntent) { { onIntent(PromoCalendarListComponent.Intent.Back) } },
                        ) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        HaloIconButton(
                            onClick = remember(onIntent) { { onIntent(PromoCalendarListComponent.Intent.FilterClick) } },
                        ) {
                            Icon(imageVector = Icons.Filled.Menu, contentDescription = null)
                        }
                    },
                )
            },
            bottomBar = {
                HaloFixedButtonBar {
                    HaloCardIconButton(
                        onClick = remember(onIntent) { { onIntent(PromoCalendarListComponent.Intent.OpenLayoutSettings) } },
                    ) {
                        Icon(imageVector = Icons.Filled.Settings, contentDescription = null)
                    }
                    // A weight of 1f takes all the leftover space in the bar, pushing the settings
                    // button and the print button to opposite ends.
                    Spacer(modifier = Modifier.weight(1f))
                    // Print-all is disabled when state.isPrintAllEnabled is false; per-product
                    // printing from the cards does not depend on this flag.
                    HaloPrimarySmallButton(
                        onClick = remember(onIntent) { { onIntent(PromoCalendarListComponent.Intent.PrintClick) } },
                        enabled = state.isPrintAllEnabled,
                    ) {
                        Text(text = stringResource(Res.string.features_processes_promo_calendar__print))
                    }
                }
            },
            snackbarHost = { AuraMessageHost(auraMessageHostState) },
        ) { scaffoldPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(scaffoldPadding),
            ) {
                // When the list is empty, only the not-found message is shown and the count header
                // is left out, so a count of zero is never rendered.
                if (state.products.isEmpty()) {
                    // The transparent background lets the Scaffold's surfaceContainer color show
                    // behind the message.
                    LegacyListEmptyState(
                        text = stringResource(Res.string.features_processes_promo_calendar__promo_products_not_found),
                        backgroundColor = Color.Transparent,
                    )
                } else {
                    // The list fills the padded Box, and spacedBy puts the theme's m4 gap between
                    // the header and each card and between cards.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    ) {
                        // Header with the number of found products
                        item {
                            // The size is passed twice: the first value picks the plural form and
                            // the second fills the number into the text. With 3 products, the form
                            // for 3 is chosen and 3 is inserted into it.
                            Text(
                                text = pluralStringResource(
                                    Res.plurals.features_processes_promo_calendar__products_count,
                                    state.products.size,
                                    state.products.size,
                                ),
                                style = HaloTheme.typography.bodyMedium,
                                color = HaloTheme.colors.onSurface,
                                modifier = Modifier.padding(HaloTheme.spacings.m8),
                            )
                        }
                        // Items are keyed by plu, so every plu in state.products must be unique;
                        // LazyColumn rejects duplicate keys. Keys let each card's scroll position
                        // and item state follow its product when the list is reordered or
                        // filtered.
                        items(
                            items = state.products,
                            key = { it.plu },
                        ) { product ->
                            PromoProductItem(
                                product = product,
                                onIntent = onIntent,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * One promo product of the list: the card with its labels, its clicks posted as the list's intents.
 */
@Composable
private fun PromoProductItem(
    product: UiPromoProduct,
    onIntent: (PromoCalendarListComponent.Intent) -> Unit,
) {
    // All five labels are resolved from resources here, so the card gets plain strings. Each click
    // lambda captures this item's plu, so an intent always names the product whose card was
    // tapped.
    PromoProductCard(
        product = product,
        priceLabel = stringResource(Res.string.features_processes_promo_calendar__price),
        childCardPriceLabel = stringResource(Res.string.features_processes_promo_calendar__child_card_price),
        currentStockLabel = stringResource(Res.string.features_processes_promo_calendar__current_stock),
        signTopLabel = stringResource(Res.string.features_processes_promo_calendar__sign_top),
        goodsInTransitLabel = stringResource(Res.string.features_processes_promo_calendar__goods_in_transit),
        onExpandClick = { onIntent(PromoCalendarListComponent.Intent.ExpandClick(product.plu)) },
        onPrintClick = { onIntent(PromoCalendarListComponent.Intent.PrintProductClick(product.plu)) },
        onPhotoClick = { onIntent(PromoCalendarListComponent.Intent.PhotoClick(product.plu)) },
    )
}
