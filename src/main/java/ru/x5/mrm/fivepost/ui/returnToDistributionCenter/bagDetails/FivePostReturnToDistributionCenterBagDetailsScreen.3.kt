/*
 * Renders the details of one return-to-distribution-center bag from a controller's state flow. The
 * top bar shows the bag barcode, followed by an info card, the bag's visible products and a status
 * row pinned to the bottom. System back and the top-bar arrow both go to the same controller
 * callback. A private scaffold overload adds the loader and links the controller's shared message
 * state to the message host, clearing it when a message is dismissed.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag
import ru.x5.mrm.resources.R

@Composable
fun FivePostReturnToDistributionCenterBagDetailsScreen(
    controller: FivePostReturnToDistributionCenterBagDetailsController
) {
    // Reading uiState.value inside the lambdas below subscribes them, so each new controller state
    // recomposes the parts that use it.
    val uiState = controller.uiState.collectAsState()
    // Intercepts system back so it takes the same path as the top-bar arrow instead of popping the
    // screen directly.
    BackHandler {
        controller.onBackClicked()
    }
    AppScaffold(
        isShowLoading = uiState.value.isShowLoading,
        uiMessage = controller.uiMessage,
        topBar = { AppTopBar(bag = uiState.value.bag, onBackClicked = controller::onBackClicked) }
    ) { paddings ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings)
        ) {
            InfoCardBag(uiState.value.bag, modifier = Modifier.padding(top = 8.dp))
            // Gets visibleProducts rather than every product, and passes the waybill-scan action
            // down to it.
            BagDetailsProducts(
                uiState.value.visibleProducts,
                onScanWaybillClicked = controller::onScanWaybillClicked,
                modifier = Modifier.padding(top = 8.dp)
            )
            // Weight 1f takes all leftover height in the full-size Column, pushing StatusInfo to
            // the bottom edge; without fillMaxSize above there would be no leftover space.
            Spacer(modifier = Modifier.weight(1f))
            StatusInfo(
                bag = uiState.value.bag,
            )
        }
    }
}

/**
 * Same name as the library AppScaffold, but with different parameters; the inner call that passes
 * appScaffoldState resolves to the library version, not back to this one.
 */
@Composable
private fun AppScaffold(
    isShowLoading: Boolean,
    uiMessage: MutableState<UiMessage?>,
    topBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    // Dismissing sets the shared state back to null, so the controller sees the message as
    // consumed.
    val uiMessageHostState = rememberUiMessageHostState(
        onDismiss = { uiMessage.value = null }
    )
    // Show the current message whenever it changes
    LaunchedEffect(uiMessage.value) {
        // Runs in the effect's coroutine, which is cancelled and restarted when the message
        // changes; a null value shows nothing.
        uiMessage.value?.let { uiMessageHostState.show(it) }
    }
    LoaderV2(isShowLoading = isShowLoading) {
        AppScaffold(
            appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
            topBar = topBar,
            content = content
        )
    }
}

@Composable
private fun AppTopBar(bag: ReturnToDistributionBag?, onBackClicked: () -> Unit) {
    val titleRes = R.string.five_post_return_to_distribution_bag_details_title
    // When there is no bag, the null barcode goes through getOrDummy before being formatted into
    // the title string.
    AppTopBar(
        title = stringResource(id = titleRes, bag?.barcode.getOrDummy()),
        navigationIcon = {
            IconButton(onClick = onBackClicked) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "navigate back"
                )
            }
        }
    )
}

@Composable
private fun StatusInfo(bag: ReturnToDistributionBag?) {
    InfoSurface {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 24dp circle filled with the bag's status colour.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(color = bag?.statusColor.getOrDummy(), shape = CircleShape)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Text is emitted only for a non-empty status name, so otherwise the row shows just
            // the coloured dot.
            bag?.statusName.getOrDummy()
                .takeIf { it.isNotEmpty() }
                ?.let {
                    Text(
                        text = it,
                        textAlign = TextAlign.Center
                    )
                }
        }
    }
}
