/*
 * Renders the incoming-selector screen in Compose. It reads the component's current State and
 * unwraps the product-info and list results into plain values. It then draws a scaffold with a top
 * bar, a scrollable list of incoming cards, a footer apply button and an error overlay. User
 * actions go back only as Intents posted to the component: BackClick, Apply, IncomingChecked and
 * Retry. Apart from the list scroll position and a remembered card model per item, this file keeps
 * no state of its own. Content is the entry point that wires the component's state, postIntent and
 * message host into ShipmentIncomingSelectorContent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__apply_action
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__failed_to_load_product_info
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__incomings_loading_error
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__plu
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__select_incoming
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__try_again
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.select_n
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.LegacyFooterBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.CicCrossOutlined
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.ShipmentIncomingCard
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.UiShipmentIncomingCardData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.ShipmentIncomingSelectorComponent.IncomingSelectorListData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.ShipmentIncomingSelectorComponent.IncomingSelectorProductInfoData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.ShipmentIncomingSelectorComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.ShipmentIncomingSelectorComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.model.UiIncomingListItem
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.model.UiProductInfo

private val closeIconLambda: @Composable (() -> Unit) = {
    HaloIcons.X24.Close.let {
            vector ->
        Icon(
            imageVector = vector,
            contentDescription = null,
            tint = HaloTheme.colors.onSurface
        )
    }
}

private val applyActionTextLambda: @Composable () -> Unit = {
            Text(
                text = stringResource(Res.string.features_shipmen_requests__apply_action)
            )
        }

/**
 * This is the prefix for LazyColumn item keys, which are built together with the document id and
 * the list index in the itemsIndexed call below.
 */
private const val INCOMING_PREFIX = "INCOMING_"

@Deprecated("")
@Composable
fun ShipmentIncomingSelectorComponent.Content() {
    // The ScreenMviComponentContent scope provides uiState, postIntent and messageHostState. The
    // current state value is read here and passed down, so the composables below stay stateless.
    ScreenMviComponentContent(component = this) {
        val uiState = uiState.value

        ShipmentIncomingSelectorContent(
            uiState = uiState,
            onIntent = ::postIntent,
            hostState = messageHostState,
        )
    }
}

@Composable
internal fun ShipmentIncomingSelectorContent(
    uiState: State,
    onIntent: (Intent) -> Unit,
    hostState: AuraMessageHostState,
    modifier: Modifier = Modifier,
) {

    // Product info is unwrapped only when its load succeeded. For any other productInfoData
    // variant productInfo is null, which hides the product header and makes every card fall back
    // to ProductUnit.ST.
    val productInfo = (uiState.productInfoData)
        .takeIf { it is IncomingSelectorProductInfoData.Success }
        ?.let { it as IncomingSelectorProductInfoData.Success }
        ?.productInfo

    // The list is unwrapped the same way. A non-Success listData or a null incomings list gives an
    // empty list, so the LazyColumn draws nothing and the Apply button stays disabled.
    val incomings: List<UiIncomingListItem> = (uiState.listData)
        .takeIf { it is IncomingSelectorListData.Success }
        ?.let { it as IncomingSelectorListData.Success }
        ?.incomings.orEmpty()

    // The full-screen loader depends only on uiState.isLoading, independently of whether the
    // product-info and list results are Success or Error.
    LegacyFullScreenLoader(
        visible = uiState.isLoading,
    ) {

        Scaffold(
            modifier = modifier,
            topBar = { TopBar(productInfo, uiState.supplierName, { onIntent(Intent.BackClick) }) },
            bottomBar = { BottomBar(incomings, { onIntent(Intent.Apply) }) },
            snackbarHost = { AuraMessageHost(hostState = hostState) }
        ) { innerPadding ->

            Box(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
            ) {
                val lazyListState = rememberLazyListState()

                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = lazyListState,
                    contentPadding = PaddingValues(top = HaloTheme.spacings.m4)
                ) {
                    // For example, documentId 42 at index 3 gives the key "INCOMING_42_3". The
                    // index keeps keys unique when document ids repeat, but an item also gets a
                    // new key whenever its position in the list shifts. onCheck ignores the
                    // Boolean it receives and posts IncomingChecked with the document id looked up
                    // by index, so the component decides the new selection.
                    itemsIndexed(
                        items = incomings,
                        key = { index, incoming ->
                            "$INCOMING_PREFIX${incoming.incoming.documentId}_$index"
                        }
                    ) { index, item ->
                        IncomingListItem(
                            data = item,
                            productInfo = productInfo,
                            onCheck = { onIntent(Intent.IncomingChecked(incomings[index].incoming.documentId)) }
                        )
                    }
                }

                // The overlay is drawn after the list inside the same Box, so it is layered over
                // the list. It appears when either the product info or the list failed to load.
                if (uiState.productInfoData is IncomingSelectorProductInfoData.Error ||
                    uiState.listData is IncomingSelectorListData.Error
                ) {
                    // Product-info failure wins the message choice: if both loads failed, the
                    // product-info error text is shown. Either way the button posts a single Retry
                    // intent.
                    LegacyListEmptyState(
                        text =
                            if (uiState.productInfoData is IncomingSelectorProductInfoData.Error)
                                stringResource(Res.string.features_shipmen_requests__failed_to_load_product_info)
                            else stringResource(Res.string.features_shipmen_requests__incomings_loading_error),
                        modifier = Modifier.fillMaxSize(),
                        textColor = HaloTheme.colors.onError,
                        icon = LegacyIcons.X24.CicCrossOutlined,
                        iconColor = HaloTheme.colors.onError,
                        buttonText = stringResource(Res.string.features_shipmen_requests__try_again),
                        onButtonClick = { onIntent(Intent.Retry) }
                    )
                }
            }
        }
    }
}

/**
 * Stacks the title bar and an optional product header in a surface-coloured column. The close icon
 * calls onButtonClick, which the screen maps to Intent.BackClick.
 */
@Composable
internal fun TopBar(
    productInfo: UiProductInfo?,
    supplierName: String?,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier
        .fillMaxWidth()
        .background(HaloTheme.colors.surface)
) {
    HaloTopBar(
        title = stringResource(Res.string.features_shipmen_requests__select_incoming),
        actions = {
            HaloIconButton(
                onClick = onButtonClick,
                content = { Icon(imageVector = LegacyIcons.X24.CicCrossOutlined, contentDescription = null) }
            )
        }
    )

    // Without product info the column ends here, so the supplier name is not shown either, even
    // when supplierName is set.
    productInfo ?: return@Column

    ShipmentIncomingSelectorHeader(
        supplierName = supplierName,
        productInfo = productInfo,
        modifier = Modifier.padding(
            start = HaloTheme.spacings.m8,
            end = HaloTheme.spacings.m8,
            bottom = HaloTheme.spacings.m8
        )
    )
}

/**
 * The footer holds one weighted primary button. It is enabled only when at least one item has
 * selected set to true, so an empty or fully unselected list can never post Apply.
 */
@Composable
internal fun BottomBar(
    incomings: List<UiIncomingListItem>,
    onApplyClick: () -> Unit
) = LegacyFooterBar(
    collapsedContent = {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HaloPrimarySmallButton(
                modifier = Modifier.weight(1f),
                onClick = { onApplyClick() },
                enabled = incomings.any { it.selected }
            ) {
                Text(
                    text = stringResource(Res.string.select_n),
                )
            }
        }
    },
    backgroundColor = HaloTheme.colors.onPrimary
)

/**
 * Shows the supplier name, then the product name and PLU, and each missing value is replaced by an
 * em dash. Supplier and product names are cut with an ellipsis after two lines, and the PLU after
 * one.
 */
@Composable
internal fun ShipmentIncomingSelectorHeader(
    supplierName: String?,
    productInfo: UiProductInfo?,
    modifier: Modifier = Modifier
) = Column(modifier = modifier) {

    Text(
        text = supplierName ?: "—",
        modifier = Modifier.fillMaxWidth(),
        style = HaloTheme.typography.bodyMedium,
        color = HaloTheme.colors.onSurface,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )

    // This guard lets the header render only the supplier line when it is called with null
    // productInfo, separately from the early return in TopBar.
    productInfo ?: return@Column

    Text(
        text = productInfo.name ?: "—",
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = HaloTheme.spacings.m4),
        style = HaloTheme.typography.bodyMedium,
        color = HaloTheme.colors.onSurfaceVariant,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
    // The PLU is inserted into a formatted string resource, and a null PLU is shown as "—".
    Text(
        text = stringResource(Res.string.features_shipmen_requests__plu, productInfo.plu ?: "—"),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = HaloTheme.spacings.m2),
        style = HaloTheme.typography.bodyMedium,
        color = HaloTheme.colors.onSurfaceVariant,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Maps one list entry to the card model used by ShipmentIncomingCard and passes the check callback
 * through unchanged.
 */
@Composable
fun IncomingListItem(
    data: UiIncomingListItem,
    productInfo: UiProductInfo?,
    onCheck: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on data, remember rebuilds the card model only when data is not equal to the previous
    // value, for example after its selected flag flips. Otherwise the mapped stacks are reused
    // across recompositions.
    val cardData = remember(data) {
        UiShipmentIncomingCardData(
            id = data.incoming.documentId,
            number = data.incoming.documentNumber,
            releaseDate = data.incoming.releaseDate,
            productStacks = data.incoming.productStacks.map {
                // Each product stack becomes one card entry: shelfLifeDate is used as the
                // expiration date, and availableQuantity as the quantity available for return.
                UiShipmentIncomingCardData.UiShipmentIncomingProductStackData(
                    expirationDate = it.shelfLifeDate,
                    availableQuantityForReturn = it.availableQuantity
                )
            },
            selected = data.selected
        )
    }

    // The unit falls back to ProductUnit.ST when productInfo gives no unit, for example before
    // product info has loaded.
    ShipmentIncomingCard(
        data = cardData,
        productUnit = productInfo?.unit ?: ProductUnit.ST,
        onCheck = onCheck,
        modifier = modifier.background(HaloTheme.colors.surface),
    )
}
