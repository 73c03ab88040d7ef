/*
 * Compose screen for entering how many notes or coins of each small denomination were counted
 * during a collection, with a running total and a continue button. The screen sends every user
 * action to its view model as a UI event and draws from the returned uiState. HandleRouteEvents
 * turns the view model's route events into navigation: launching the auth activity, or popping
 * back with a SmallDenominationsScreenResult. The screen data passed in reaches the view model
 * only through the Init event.
 */
package ru.x5.mrm.mainCashBox.collection.ui.smallDenominations

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.product.CollectionString
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.mainCashBox.collection.ui.component.MoneyRow
import ru.x5.mrm.mainCashBox.collection.ui.smallDenominations.model.SmallDenominationsRouteEvent
import ru.x5.mrm.mainCashBox.collection.ui.smallDenominations.model.SmallDenominationsUIEvent
import ru.x5.mrm.mainCashBox.collection.ui.smallDenominations.model.SmallDenominationsUIState
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.mrm.resources.R

@Parcelize
class SmallDenominationsScreen(
    private val screenData: SmallDenominationsScreenData
) : VMScreen<SmallDenominationsUIEvent, SmallDenominationsUIState, SmallDenominationsRouteEvent>(),
    ResultScreen<SmallDenominationsScreenResult> {

    /**
     * viewModel() returns the instance held by the current ViewModelStoreOwner, so recomposition
     * reuses the same view model and its state.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<SmallDenominationsUIEvent, SmallDenominationsUIState, SmallDenominationsRouteEvent, *> =
        viewModel<SmallDenominationsViewModel>()

    /**
     * Route events are the view model's navigation requests; nothing in ScreenContent navigates
     * directly.
     */
    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // The launcher is remembered across recompositions. Its callback gets the auth contract's
        // boolean result: only true posts GkAuthSuccess, and a false or cancelled result leaves
        // the screen unchanged.
        val openGkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) {
            if (it) postEvent(SmallDenominationsUIEvent.GkAuthSuccess)
        }

        // System back is routed through the view model as the top bar icon is, so both reach
        // navigation only through the Back route event.
        BackHandler { postEvent(SmallDenominationsUIEvent.Back) }

        // Resume and Back pop the same way, with the same key and result type wrapping
        // event.smallDenomination, so the previous screen gets the entered counts whichever way
        // the user leaves. The key is the result class's canonical name, which is non-null for a
        // named top-level class.
        RouteEventsEffect { event ->
            when (event) {
                is SmallDenominationsRouteEvent.Login -> openGkAuth.launch(Any())
                is SmallDenominationsRouteEvent.Resume -> pop(
                    navigator,
                    SmallDenominationsScreenResult::class.java.canonicalName as String,
                    SmallDenominationsScreenResult(event.smallDenomination)
                )
                is SmallDenominationsRouteEvent.Back -> pop(
                    navigator,
                    SmallDenominationsScreenResult::class.java.canonicalName as String,
                    SmallDenominationsScreenResult(event.smallDenomination)
                )
            }
        }
    }

    /**
     * The layout stacks a scrollable list of denomination rows above a footer showing the total.
     * Every edit goes out as an event and comes back through uiState.
     */
    @Composable
    override fun ScreenContent() {
        // Dismissing a message sets the screen's uiMessage property to null, which changes the
        // effect key below.
        val uiMessageHostState = rememberUiMessageHostState(
            onDismiss = { uiMessage = null }
        )
        // The local copy is the effect key. Each new message restarts the effect, and clearing it
        // through onDismiss stops the same message from being shown twice.
        val uiMessage = this.uiMessage

        LaunchedEffect(uiMessage) {
            // This reads the property rather than the local copy. If it is null nothing is shown.
            this@SmallDenominationsScreen.uiMessage?.let { uiMessageHostState.show(it) }
        }

        // The screen data reaches the view model only through this event, so uiState holds no
        // denominations until the view model handles Init.
        InitEffect { postEvent(SmallDenominationsUIEvent.Init(screenData)) }

        AppScaffold(
            topBar = {
                AppTopBar(
                    navigationIcon = {
                        IconButton(
                            onClick = { postEvent(SmallDenominationsUIEvent.Back) }
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_back_button),
                                contentDescription = null
                            )
                        }
                    },
                    title = stringResource(R.string.collection_gk),
                    subtitle = stringResource(R.string.small_denominations)
                )
            },
            backgroundColor = AppTheme.colors.surface
        ) { paddings ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.background5)
                    .padding(paddings),
                contentAlignment = Alignment.TopStart
            ) {
                Column(modifier = Modifier.background(AppTheme.colors.background5), horizontalAlignment = Alignment.Start) {
                    Column(horizontalAlignment = Alignment.Start) {
                        // weight(1f) gives this list whatever height is left after BottomBar, so
                        // the footer stays visible and only the list scrolls. Because padding
                        // comes after verticalScroll, the inner padding scrolls with the rows.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .padding(bottom = AppTheme.dimens.offset.dp12)
                                .background(AppTheme.colors.surface)
                                .verticalScroll(rememberScrollState())
                                .borderBottom(color = AppTheme.colors.divider, thickness = 1.dp)
                                .padding(AppTheme.dimens.offset.side)
                                .onFocusChanged {
                                    // This fires on any focus change inside the list, gaining or
                                    // losing. The event does not say which row or which direction.
                                    postEvent(SmallDenominationsUIEvent.FocusChanged)
                                },
                            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp12),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Each entry is destructured into a denomination and its count. The
                            // row shows the count from uiState, so an edit appears only once the
                            // view model stores the MoneyCountChanged value.
                            uiState.uiSmallDenominations.forEach { (item, count) ->
                                MoneyRow(
                                    uiDenomination = item,
                                    count = count,
                                    onTextChanged = { denomination, count ->
                                        postEvent(
                                            SmallDenominationsUIEvent.MoneyCountChanged(
                                                denomination,
                                                count
                                            )
                                        )
                                    }
                                )
                            }
                        }

                        BottomBar()
                    }
                }
            }
        }
    }

    /**
     * The total is read from uiState here, so the footer recomposes whenever the view model
     * updates the sum.
     */
    @Composable
    private fun BottomBar() {
        AppFooterBar(content = {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = AppTheme.dimens.offset.side),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    // Bottom alignment places the smaller currency symbol at the foot of the
                    // larger amount text.
                    Row(verticalAlignment = Alignment.Bottom) {
                        Text(
                            text = CollectionString(uiState.smallDenominationSum, false),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.h6
                        )
                        Text(
                            text = stringResource(R.string.special_symbol_rub),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body2
                        )
                    }
                    Text(
                        text = stringResource(R.string.final_sum),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption
                    )
                }
                // The button is enabled in every state. Whether continuing leads to login or
                // straight back depends on which route event the view model sends after Resume.
                AppPrimaryButton(
                    onClick = { postEvent(SmallDenominationsUIEvent.Resume) },
                    modifier = Modifier.weight(1f),
                    enabled = true,
                    text = stringResource(R.string.continue_text)
                )
            }
        })
    }
}
