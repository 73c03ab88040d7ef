package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external

import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.IncomingsListIntent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent

private val ICON_CONTAINER_SIZE = 56.dp

@Composable
fun ExternalIncomingsListComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(component = this) {
        // The cast requires uiState to hold ExternalIncomingsListComponent.State; any other state
        // type throws ClassCastException here.
        val state =
            uiState.value as ExternalIncomingsListComponent.State

        // Screen callbacks are turned into intents of the component
        val onClickItem = remember(this@Content) {
            { receipt: Receipt ->
                this@Content.postIntent(IncomingsListIntent.OpenDocument(receipt))
            }
        }
        // Each callback is remembered with the component as key, so its identity stays the same
        // across recompositions and is rebuilt only when the component instance changes.
        val onClickLinkedReclamations = remember(this@Content) {
            { receipt: Receipt ->
                this@Content.postIntent(IncomingsListIntent.OpenLinkedReclamations(receipt))
            }
        }
        val onClickContactlessAcceptance = remember(this@Content) {
            { info: Receipt.ContactlessAcceptanceShort ->
                this@Content.postIntent(IncomingsListIntent.OnClickContactlessAcceptance(info))
            }
        }
        val onClickTransportViolation = remember(this@Content) {
            { info: Receipt.TransportViolation ->
                this@Content.postIntent(IncomingsListIntent.OnClickTransportViolation(info))
            }
        }
        // onRefresh is read from the component as it is, without remember, so its stability
        // depends on that property.
        val onRefresh = this@Content.onRefresh
        val onVeterinaryCertificateClick = remember(this@Content) {
            { receipt: Receipt ->
                this@Content.postIntent(IncomingsListIntent.ShowVeterinaryCertificateHint(receipt))
            }
        }
        // ShowEvsdHint carries no receipt, so this callback takes no argument, unlike the
        // veterinary certificate hint.
        val onEvsdReturnClick = remember(this@Content) {
            {
                this@Content.postIntent(IncomingsListIntent.ShowEvsdHint)
            }
        }

        ExternalIncomingsListContent(
            modifier = modifier,
            state = state,
            onClickItem = onClickItem,
            onClickLinkedReclamations = onClickLinkedReclamations,
            onClickContactlessAcceptance = onClickContactlessAcceptance,
            onClickTransportViolation = onClickTransportViolation,
            onRefresh = onRefresh,
            onVeterinaryCertificateClick = onVeterinaryCertificateClick,
            onEvsdReturnClick = onEvsdReturnClick,
        )
    }
}

@Composable
private fun ExternalIncomingsListContent(
    modifier: Modifier = Modifier,
    state: ExternalIncomingsListComponent.State,
    onClickItem: (Receipt) -> Unit,
    onClickLinkedReclamations: (Receipt) -> Unit,
    onClickContactlessAcceptance: (Receipt.ContactlessAcceptanceShort) -> Unit,
    onClickTransportViolation: (Receipt.TransportViolation) -> Unit,
    onRefresh: () -> Unit = {},
    onVeterinaryCertificateClick: (Receipt) -> Unit,
    onEvsdReturnClick: () -> Unit,
) {
    val pullToRefreshState = rememberPullToRefreshState()
    // This wrapper is rebuilt whenever the onRefresh instance changes, so it always calls the
    // current one.
    val refreshOfIncomings = remember(onRefresh) {
        { onRefresh() }
    }

    // refreshing is always false here, so the indicator is not tied to any loading flag in state.
    PullToRefreshContainer(
        onRefresh = refreshOfIncomings,
        refreshing = false,
        state = pullToRefreshState,
        modifier = modifier,
    ) {
        ExternalIncomingsListBody(
            state = state,
            onClickItem = onClickItem,
            onClickLinkedReclamations = onClickLinkedReclamations,
            onClickContactlessAcceptance = onClickContactlessAcceptance,
            onClickTransportViolation = onClickTransportViolation,
            onVeterinaryCertificateClick = onVeterinaryCertificateClick,
            onEvsdReturnClick = onEvsdReturnClick,
        )
    }
}
