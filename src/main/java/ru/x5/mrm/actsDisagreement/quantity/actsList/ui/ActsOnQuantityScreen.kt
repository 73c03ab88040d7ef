/*
 * Shows a tab screen of quantity-disagreement act cards for one value of the isOpen flag, backed
 * by ActsOnQuantityViewModel. On first composition it posts an Init event carrying the flag, then
 * renders whatever list the view model's state holds, posting ActClick when a card is tapped.
 * Route events from the view model either push the incoming details screen or launch the GK auth
 * activity, whose successful result is posted back as an event. The screen is Parcelable, writing
 * the flag and tab index in the same order the creator reads them back.
 */
package ru.x5.mrm.actsDisagreement.quantity.actsList.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.actsDisagreement.quantity.actsList.ui.model.ActsOnQuantityRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.incomingList.ui.component.ActDisagreementQuantityCard
import ru.x5.mrm.actsDisagreement.quantity.actsList.ui.model.ActsOnQuantityUIEvent
import ru.x5.mrm.actsDisagreement.quantity.actsList.ui.model.ActsOnQuantityUIState
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.IncomingDetailsScreen
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.pager.TabScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMTabScreen

/**
 * The tab index defaults to 0 when isOpen is true and 1 otherwise, so ActsOnQuantityScreen(false)
 * sits at index 1; an explicit index, as the parcel creator passes, overrides this default.
 */
class ActsOnQuantityScreen(private val isOpen: Boolean, override val index: Int = if (!isOpen) 1 else 0) :
    VMTabScreen<ActsOnQuantityUIEvent, ActsOnQuantityUIState, ActsOnQuantityRouteEvent>() {
    @Composable
    override fun getViewModel(): BaseScreenViewModel<ActsOnQuantityUIEvent, ActsOnQuantityUIState, ActsOnQuantityRouteEvent, *> {
        return viewModel<ActsOnQuantityViewModel>()
    }

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow

        // The activity result is a Boolean; only true posts GkAuthSuccess, and a false result
        // posts nothing.
        val openGkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) {
            if (it) viewModel.postEvent(ActsOnQuantityUIEvent.GkAuthSuccess)
        }
        val onRouteEvent: (ActsOnQuantityRouteEvent) -> Unit = { event ->
            when (event) {
                is ActsOnQuantityRouteEvent.OpenDetails -> {
                    navigator.push(
                        IncomingDetailsScreen(event.incomingId, event.shipmentId)
                    )
                }

                is ActsOnQuantityRouteEvent.GkAuthScreen -> {
                    // A fresh Any() is passed as the launch input.
                    openGkAuth.launch(Any())
                }
            }

        }

        // Forwards each route event emitted by the view model to the handler above.
        RouteEventsEffect(onEvent = onRouteEvent)
    }

    @Composable
    override fun ScreenContent() {
        // Dismissing clears uiMessage, so the effect keyed on it does not show the same message
        // again.
        val uiMessageHostState = rememberUiMessageHostState(
            onDismiss = { uiMessage = null }
        )
        // Keyed on uiMessage, so the effect restarts and shows the message each time it changes to
        // a new non-null value; null shows nothing.
        LaunchedEffect(uiMessage) {
            uiMessage?.let { message -> uiMessageHostState.show(message) }
        }
        // Passes the screen's flag to the view model through the Init event.
        InitEffect {
            viewModel.postEvent(ActsOnQuantityUIEvent.Init(isOpen))
        }

        AppScaffold(
            appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState)
        ) {
            val itemsList = uiState.actsDisagreementQuantityItems
            val lazyListState = rememberLazyListState()
            // An empty list shows a centred empty-state message in place of the LazyColumn.
            if (itemsList.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .padding(it)
                        .fillMaxSize(),
                    state = lazyListState
                ) {
                    // The card reports its id and invoice id, which are forwarded unchanged in
                    // ActClick.
                    items(itemsList) { item ->
                        ActDisagreementQuantityCard(
                            item = item,
                            itemClicked = { id: Long, invoiceId: Long ->
                                viewModel.postEvent(ActsOnQuantityUIEvent.ActClick(id, invoiceId))
                            }
                        )
                    }
                }
            } else {
                Box(
                    modifier = Modifier
                        .background(AppTheme.colors.surface)
                        .fillMaxSize()
                        .padding(it),
                    contentAlignment = Alignment.Center
                ) {
                    ListEmptyState(
                        text = stringResource(R.string.acts_disagreement_list_open_dummy_message),
                        icon = AppTheme.icons.x24.box
                    )
                }
            }
        }
    }

    /**
     * Two instances count as the same content when their isOpen flags match; index is not
     * compared.
     */
    override fun isContentTheSame(old: TabScreen): Boolean {
        return (old as ActsOnQuantityScreen).isOpen == isOpen
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flag is written as 1 or 0, then the index; createFromParcel must read them in this same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isOpen) 1 else 0)
        dest.writeInt(index)
    }

    companion object CREATOR : Parcelable.Creator<ActsOnQuantityScreen> {
        override fun createFromParcel(parcel: Parcel): ActsOnQuantityScreen {
            // Kotlin evaluates arguments left to right, so the first readInt is the flag, where
            // any non-zero value means true, and the second is the index.
            return ActsOnQuantityScreen(parcel.readInt() != 0, parcel.readInt())
        }

        override fun newArray(size: Int): Array<ActsOnQuantityScreen?> {
            return arrayOfNulls(size)
        }
    }

}
