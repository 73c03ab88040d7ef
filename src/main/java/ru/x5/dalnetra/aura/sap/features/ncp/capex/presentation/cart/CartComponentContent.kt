/*
 * Renders the cart screen for a CartComponent by collecting its state and switching between a
 * loading placeholder, an error screen, an empty screen and the cart list, with a send-request
 * button bar shown only for content. Every user action except expanding a supplier group is posted
 * to the component as a CartComponent.Intent through postIntent: back, send, refresh, delete and
 * write-off. The cart list shows a cost card, an info banner and one collapsible group per
 * supplier. The write-off bottom sheet is drawn over the screen whenever the component's
 * writeOffInputSlot holds a child.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart

import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.formatAsRubles
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.ui.CapexOrderProductCard
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__cart_banner
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__cart_is_empty
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__product_list_load_failure
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__send_request
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__send_request_multiple
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__update

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.StateCrossfade
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Info
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.fullScreenLoader.FullScreenLoader
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.pullToRefresh.NcpPullToRefresh
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.placeholder.CartPlaceholder
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.ui.CartCostCard
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.ui.CartTopBar
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.writeOff.Content as WriteOffContent

@Composable
fun CartComponent.Content(
    modifier: Modifier = Modifier
) {
    BaseScreenComponentContent(component = this) {

        // The state is collected with lifecycle awareness, so updates stop arriving while the
        // screen's lifecycle is below the started state. This local value shadows the component's
        // state for the rest of the block.
        val state by state.collectAsStateWithLifecycle()

        // The full-screen loader is active only for a Content state whose processBlocked is true.
        // For example, Content with processBlocked = true shows the loader, while Loading, Error
        // or Empty all fall back to false.
        FullScreenLoader(
            modifier = Modifier.fillMaxSize(),
            isLoading = state.takeIf { it is CartComponent.State.Content }
                ?.let { (it as CartComponent.State.Content).processBlocked }
                ?: false
        ) {
            Scaffold(
                topBar = {
                    CartTopBar(
                        onBackClick = { postIntent(CartComponent.Intent.BackClick) },
                        modifier = Modifier.testTag("TopBar_BackButton")
                    )
                },
                bottomBar = {
                    StateCrossfade(targetState = state) { targetState ->
                        when (targetState) {
                            // These three states draw nothing in the bottom bar, so the send
                            // button can only be reached from the Content state.
                            CartComponent.State.Empty,
                            CartComponent.State.Error,
                            CartComponent.State.Loading -> {
                                // no button bar for these states
                            }

                            is CartComponent.State.Content -> {

                                HaloFixedButtonBar {
                                    // The button is enabled by the state's canSendRequest flag,
                                    // and tapping it only posts SendRequestClick.
                                    HaloPrimaryLargeButton(
                                        onClick = { postIntent(CartComponent.Intent.SendRequestClick) },
                                        modifier = Modifier.fillMaxWidth(),
                                        enabled = targetState.canSendRequest
                                    ) {
                                        // products holds supplier groups, so the label counts
                                        // suppliers rather than individual products. With 0 or 1
                                        // groups the singular send_request text is used. With 2 or
                                        // more groups, send_request_multiple is shown instead.
                                        Text(
                                            stringResource(
                                                Res.string.features_sap_ncp_capex__send_request.takeIf { targetState.products.size <= 1 }
                                                    ?: Res.string.features_sap_ncp_capex__send_request_multiple
                                            )
                                        )
                                    }
                                }

                            }
                        }
                    }
                },
                modifier = modifier,
                containerColor = HaloTheme.colors.surface,
                snackbarHost = snackbar
            ) { innerPadding ->
                NcpPullToRefresh(
                    modifier = Modifier
                        .padding(paddingValues = innerPadding)
                        .fillMaxSize()
                        .testTag("CartComponentContent_PullToRefresh"),
                    onRefresh = { postIntent(CartComponent.Intent.Refresh) }
                ) {
                    // The body crossfades on the same state as the bottom bar, so the button bar
                    // and the body switch together. Pull-to-refresh wraps every state, so a
                    // refresh can also be started from the error and empty screens.
                    StateCrossfade(targetState = state) { targetState ->
                        when (targetState) {
                            // The placeholder is shown while the first load or a reload is in
                            // progress.
                            CartComponent.State.Loading -> {
                                CartPlaceholder(
                                    modifier = Modifier
                                        .padding(horizontal = HaloTheme.spacings.m8)
                                        .testTag("CartComponentContent_LoadingScreen")
                                )
                            }

                            // The retry button posts the same Refresh intent as pull-to-refresh,
                            // so both paths trigger the same reload.
                            CartComponent.State.Error -> {
                                HaloErrorState(
                                    text = stringResource(Res.string.features_sap_ncp_capex__product_list_load_failure),
                                    onButtonClick = { postIntent(CartComponent.Intent.Refresh) },
                                    buttonContent = { Text(text = stringResource(Res.string.features_sap_ncp_capex__update)) },
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .testTag("CartComponentContent_ErrorScreen"),
                                )
                            }

                            CartComponent.State.Empty -> {
                                HaloEmptyState(
                                    text = stringResource(Res.string.features_sap_ncp_capex__cart_is_empty),
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .testTag("CartComponentContent_EmptyScreen")
                                )
                            }

                            is CartComponent.State.Content -> {
                                // This calls the private Content overload below, which takes the
                                // Content state and the Scaffold padding.
                                Content(
                                    state = targetState,
                                    innerPadding = innerPadding,
                                    modifier = Modifier.fillMaxSize()
                                )
                            }
                        }
                    }
                }
            }
        }

        // The slot is observed as Compose state. When it has no child, nothing is drawn. When it
        // has one, the write-off sheet is composed after the Scaffold and so appears above it.
        val writeOffBottomSheet by writeOffInputSlot.subscribeAsState()
        writeOffBottomSheet.child?.instance?.WriteOffContent()
    }
}

/**
 * Builds the scrolling cart list for a Content state. It passes innerPadding through so the list
 * can adjust for the keyboard without counting the Scaffold's bottom bar twice.
 */
@Composable
private fun CartComponent.Content(
    state: CartComponent.State.Content,
    innerPadding: PaddingValues,
    modifier: Modifier = Modifier
) {
    // This padding goes to the LazyColumn's contentPadding, so it wraps the list as a whole. The
    // start and end insets apply to every row, and the bottom inset is added only once, after the
    // last item.
    val itemPadding = PaddingValues(
        start = HaloTheme.spacings.m8,
        end = HaloTheme.spacings.m8,
        bottom = HaloTheme.spacings.m2,
    )

    // The list is padded by the keyboard height minus the bottom padding the Scaffold already
    // supplies, because that padding is applied above it on the refresh container. For example, a
    // 300dp keyboard with an 80dp bottom bar adds 220dp. A keyboard shorter than the bar adds
    // nothing.
    val modifierCartList = modifier
        .windowInsetsPadding(
            WindowInsets.ime.exclude(
                WindowInsets(
                    bottom = innerPadding.calculateBottomPadding()
                )
            )
        )

    LazyColumn(
        modifier = modifierCartList,
        contentPadding = itemPadding
    ) {
        // The cost summary is always the first row, built from state.priceState.
        item {
            CartCostCard(model = state.priceState)
        }
        item {
            // The banner sits between the cost card and the supplier groups. It has its own
            // vertical padding, a low surface container colour and no visible border.
            HaloNegativeBanner(
                title = "",
                description = stringResource(Res.string.features_sap_ncp_capex__cart_banner),
                modifier = Modifier
                    .padding(vertical = HaloTheme.spacings.m4)
                    .testTag("CartComponentContent_Banner"),
                colors = HaloNegativeBannerDefaults.colors(
                    containerColor = HaloTheme.colors.surfaceContainerLow,
                    borderColor = Color.Transparent,
                ),
                leadingContent = { Icon(HaloIcons.X24.Info, tint = HaloTheme.colors.ext.color1High) },
            )
        }
        // Each supplier group is keyed by supplierNumber, so these numbers must be unique within
        // the list, since the lazy list rejects duplicate keys. The key also keeps each group's
        // remembered isExpanded value attached to the same supplier when the list is refreshed or
        // reordered. Groups start collapsed.
        items(
            items = state.products,
            key = { it.supplierNumber },
        ) { supplierProducts ->
            var isExpanded by remember { mutableStateOf(false) }

            // Each supplier group opens with its header; its products are listed while it is
            // expanded.
            Column {
                // The header shows the supplier name and the group's total cost formatted in
                // rubles. Tapping it only flips the local expansion flag and posts no intent.
                GoodsListHeader(
                    title = supplierProducts.supplierName,
                    budget = supplierProducts.cost.formatAsRubles(),
                    isExpand = isExpanded,
                    onClick = { isExpanded = !isExpanded },
                )
                if (isExpanded) {
                    // All products of an expanded group are composed inside this single lazy item
                    // rather than as separate list items. Delete posts the supplier's number with
                    // the product, while write-off posts the supplier's name with the product.
                    supplierProducts.items.forEach { product ->
                        CapexOrderProductCard(
                            product = product,
                            onDeleteClick = {
                                postIntent(CartComponent.Intent.DeleteProductClick(supplierProducts.supplierNumber, product))
                            },
                            onWriteOffClick = {
                                postIntent(CartComponent.Intent.WriteOffRequestNumberClick(supplierProducts.supplierName, product))
                            },
                            modifier = Modifier.padding(bottom = HaloTheme.spacings.m2),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one supplier header row: the title and budget stacked on the left, and a chevron pushed to
 * the far right that shows whether the group is expanded.
 */
@Composable
private fun GoodsListHeader(
    title: String,
    budget: String,
    isExpand: Boolean,
    onClick: () -> Unit
) {
    // The up chevron marks an expanded group and the down chevron a collapsed one.
    val icon = if (isExpand) {
        HaloIcons.X24.Chevron1Up
    }
    else {
        HaloIcons.X24.Chevron1Down
    }

    // The clip comes before clickable, so the touch ripple follows the xLarge rounded shape. The
    // padding comes after clickable, so the padded area is part of the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.xLarge)
            .clickable { onClick() }
            .padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m6
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The supplier name is drawn in the outlineVariant colour, so it reads as a label
            // above the budget.
            Text(
                text = title,
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.titleSmall
            )
            Spacer(modifier = Modifier.height(height = HaloTheme.spacings.m2))
            // The budget sits in its own row, with a fixed trailing gap after the amount.
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = budget,
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.titleSmall
                )
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m6))
            }
        }

        // A fixed small gap keeps the text clear of the icon even when the weighted spacer has no
        // room left.
        Spacer(modifier = Modifier.width(HaloTheme.spacings.m2))
        // The weighted spacer takes up all remaining width, which pushes the chevron to the end of
        // the row.
        Spacer(Modifier.weight(1f))
        // The row aligns its children to the top, so the icon overrides this to stay vertically
        // centred against the two lines of text.
        Icon(
            icon,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}
