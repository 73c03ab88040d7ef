/*
 * Renders the shipment position screen in Compose. The component's Content collects its state,
 * keeps a local expanded flag and builds a single dispatch lambda, which it passes as both
 * onIntent and onAction to ShipmentPositionContent. ShipmentPositionContent lays out a Scaffold
 * with three parts: a top bar titled with an invoice number, a footer that appears only for
 * certain position kinds, and a scrolling column. That column shows CommonAction followed by a
 * block chosen by the runtime type of the current position.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

// Picks the content block that matches the kind of the current position.
@Composable
fun ShipmentPositionComponent.Content() {
    // Collecting the state here makes every new state emitted by the component recompose the whole
    // screen.
    val uiState by state.collectAsState()
    // The expanded flag lives in remembered local state rather than in the component's State. It
    // survives recompositions but resets when Content leaves composition, and only the veterinary
    // risk branch receives it.
    var isExpanded by remember { mutableStateOf(false) }
    val dispatch: (ShipmentPositionComponent.Intent) -> Unit = { intent -> onIntent(intent) }

    // The content lambda re-evaluates the when on each recomposition. The first matching type
    // wins, and any position matching none of the three branches falls through to
    // DefaultPositionContent.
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
                    VeterinaryRiskPositionContent(uiState, dispatch, position, { isExpanded = it }, isExpanded)
                else -> DefaultPositionContent(position)
            }
        },
    )
}

@Composable
fun ShipmentPositionContent(
    state: ShipmentPositionComponent.State,
    onIntent: (ShipmentPositionComponent.Intent) -> Unit,
    onAction: (ShipmentPositionComponent.Intent) -> Unit,
    content: @Composable () -> Unit,
) = Scaffold(
    topBar = { TopBar(state, onIntent, Modifier.fillMaxWidth()) },
    bottomBar = {
        PositionFooter(state, onIntent, state.position, Modifier.fillMaxWidth())
    },
    content = { paddingValues ->
        Box(
            Modifier.padding(paddingValues)
                .fillMaxSize()
                .systemBarsPadding(),
        ) {
            // The column scrolls inside a Box padded by both the Scaffold insets and the system
            // bars. Long content therefore stays clear of the top bar, the footer and the system
            // UI.
            Column(
                modifier = Modifier.fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            ) {
                // CommonAction always comes before the position-specific content, whatever kind of
                // position is shown.
                CommonAction(modifier = Modifier.fillMaxWidth(), state, onIntent)
                content()
            }
        }
    }
)

@Composable
private fun TopBar(
    state: ShipmentPositionComponent.State,
    onIntent: (ShipmentPositionComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Legal-entity return positions carry their own invoice number, which takes priority over the
    // one in the state. For example, a return position with invoiceNumber 42 shows "ТТН №42" even
    // if the state holds another number.
    val title = when (val position = state.position) {
        is UiShipmentPosition.UiLegalEntityReturnPosition -> "ТТН №${position.invoiceNumber}"
        else ->  "ТТН №${state.invoiceNumber}"
    }
    ShipmentTopBar(
        modifier = modifier,
        positionIndex = state.index,
        totalPositions = state.total,
        title = title,
        onBackClick = { onIntent(ShipmentPositionComponent.Intent.GoToShipmentProcess) },
    )
}

@Composable
private fun PositionFooter(
    state: ShipmentPositionComponent.State,
    onIntent: (ShipmentPositionComponent.Intent) -> Unit,
    position: UiShipmentPosition,
    modifier: Modifier = Modifier,
) {
    // Separate branches let each call receive a smart-cast position type. Positions of any other
    // kind leave the bottom bar empty.
    when (position) {
        is WaybillPosition ->
            PositionProgress(state, onIntent, position, modifier)
        is UiShipmentPosition.UiLegalEntityReturnPosition ->
            PositionProgress(state, onIntent, position, modifier)
        is IssuePosition ->
            PositionProgress(state, onIntent, position, modifier)
        else -> Unit
    }
}

@Composable
private fun DefaultPositionContent(position: UiShipmentPosition) {
    Column {
        PositionProductCard(position = position)
        // The pager card appears only when a price tag event exists and the product's price tag
        // type is one of the two garden electronic types. Otherwise only the product card is
        // shown.
        position.priceTagEvent?.let { event ->
            when (position.product.priceTagType) {
                PriceTagType.ElectronicPriceTagGardenDecorative,
                PriceTagType.ElectronicPriceTagGarden ->
                    EpsPagerCard(modifier = Modifier.fillMaxWidth(), event = event)
                else -> Unit
            }
        }
    }
}

@Composable
private fun UnmarkedAlcoholPositionContent(
    onIntent: (ShipmentPositionComponent.Intent) -> Unit,
    position: UiShipmentPosition.UiUnmarkedAlcoholPosition,
) {
    // The product card is drawn first and the alcohol card below it. onIntent is passed down so
    // that actions taken on the alcohol card reach the component.
    Column {
        PositionProductCard(position = position)
        UnmarkedAlcoholCard(onIntent, position = position)
    }
}

@Composable
private fun VeterinaryRiskPositionContent(
    state: ShipmentPositionComponent.State,
    onIntent: (ShipmentPositionComponent.Intent) -> Unit,
    position: UiShipmentPosition.UiVeterinaryRiskPosition,
    onExpandedChange: (Boolean) -> Unit,
    isExpanded: Boolean,
) {
    Column {
        PositionProductCard(position = position)
    }
}

@Composable
private fun VeterinaryRiskPositionWithStacksContent(
    onIntent: (ShipmentPositionComponent.Intent) -> Unit,
    position: UiShipmentPosition.UiVeterinaryRiskPositionWithStacks,
) {
    Column {
        PositionProductCard(position = position)
    }
}
