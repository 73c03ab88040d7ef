/*
 * Shows the acts-disagreement sections screen, with a quality row and a quantity row that each
 * appear only when the user holds the matching permission. Taps and back presses become
 * ActDisagreementSectionsUiEvent values posted to ActsDisagreementSectionsViewModel. The view
 * model answers with route events, which HandleRouteEvents turns into finishing the activity,
 * opening the quality flow through the router, pushing IncomingListScreen, or launching the GK
 * auth contract. A successful auth result is posted back as GkAuthSuccess. The row badges read
 * their counts from uiState, and uiMessage is shown as a snackbar and cleared when it is
 * dismissed.
 */
package ru.x5.mrm.actsDisagreement.sections.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import org.koin.compose.koinInject
import ru.x5.mrm.actsDisagreement.quantity.incomingList.ui.IncomingListScreen
import ru.x5.mrm.actsDisagreement.sections.ui.model.ActDisagreementSectionsRouteEvent
import ru.x5.mrm.actsDisagreement.sections.ui.model.ActDisagreementSectionsUiEvent
import ru.x5.mrm.actsDisagreement.sections.ui.model.ActDisagreementSectionsUiState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.badge.AppBadge
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.userPermission.permissions.actsDisagreement.ActsDisagreementPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.mrm.resources.R

/**
 * The class has no constructor properties, so its parcelable form carries no fields.
 */
@Parcelize
class ActsDisagreementSectionsScreen() : VMScreen<ActDisagreementSectionsUiEvent, ActDisagreementSectionsUiState, ActDisagreementSectionsRouteEvent>() {

    /**
     * viewModel() from lifecycle-viewmodel-compose scopes the instance to the current
     * ViewModelStoreOwner, so recompositions get the same view model back rather than a new one.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<ActDisagreementSectionsUiEvent, ActDisagreementSectionsUiState, ActDisagreementSectionsRouteEvent, *> {
        return viewModel<ActsDisagreementSectionsViewModel>()
    }

    /**
     * Translates route events from the view model into navigation, using both the stack navigator
     * for in-app screens and the router for activity-level flows.
     */
    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // The activity is needed both to finish the screen on Back and as the launch context for
        // the quality flow.
        val activity = LocalContext.current.getActivity()

        // The launcher is registered during composition, before any GkAuthScreen event can call
        // launch on it. Only a true result is forwarded, so a failed or cancelled auth posts
        // nothing and the view model stays as it was.
        val openGkAuth =
            rememberLauncherForActivityResult(router.contractGKAuth()) { isSuccessful ->
                if (isSuccessful) {
                    viewModel.postEvent(ActDisagreementSectionsUiEvent.GkAuthSuccess)
                }
            }

        RouteEventsEffect { event ->
            when (event) {
                // Back finishes the whole host activity instead of popping the stack navigator.
                ActDisagreementSectionsRouteEvent.Back ->
                    activity.finish()

                ActDisagreementSectionsRouteEvent.OpenQuality ->
                    router.openActsDisagreementQuality(activity)

                // Quantity stays inside this navigator stack, while quality is opened through the
                // router.
                ActDisagreementSectionsRouteEvent.OpenQuantity ->
                    navigator.push(IncomingListScreen())

                // An arbitrary Any() is passed as the launch input.
                ActDisagreementSectionsRouteEvent.GkAuthScreen -> openGkAuth.launch(Any())
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // System back goes through the same BackClick event as the toolbar arrow, so the view
        // model handles both in one place.
        BackHandler {
            postEvent(ActDisagreementSectionsUiEvent.BackClick)
        }

        // Clearing uiMessage on dismiss resets the key of the LaunchedEffect below. Because of
        // that, a later message equal to the previous one still changes the key and is shown
        // again.
        val snackbarHostState = rememberUiMessageHostState(
            onDismiss = { uiMessage = null }
        )
        // Restarts whenever uiMessage changes. A null value shows nothing, and a new message
        // cancels a show call that is still pending.
        LaunchedEffect(uiMessage) {
            uiMessage?.let {
                snackbarHostState.show(it)
            }
        }

        InitEffect {
            postEvent(ActDisagreementSectionsUiEvent.Init)
        }
        // The provider is queried directly during composition, so the permission checks below are
        // re-evaluated only when this content recomposes.
        val userPermissionProvider = koinInject<UserPermissionProvider>()

        AppScaffold(
            appScaffoldState = rememberAppScaffoldState(uiMessageHostState = snackbarHostState),
            topBar = {
                AppTopBar(
                    navigationIcon = {
                        IconButton(onClick = { postEvent(ActDisagreementSectionsUiEvent.BackClick) }) {
                            Icon(
                                icon = AppTheme.icons.x24.arrowBack,
                                tint = AppTheme.colors.iconPrimary
                            )
                        }
                    },
                    title = stringResource(R.string.acts_disagreement_title)
                )
            },
            backgroundColor = AppTheme.colors.background5
        ) { paddingValues ->
            Column(
                modifier = Modifier.fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Without the quality permission the row and its divider are both skipped, and the
                // quantity row moves to the top.
                if (userPermissionProvider.isUserPermissionGranted(ActsDisagreementPermissionType.ACTS_DISAGREEMENT_QUALITY)) {
                    // clickable comes before background and padding in the chain, so the tap
                    // target spans the whole row, padding included.
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .clickable {
                                postEvent(ActDisagreementSectionsUiEvent.QualityClick)
                            }
                            .background(AppTheme.colors.surface)
                            .padding(
                                vertical = AppTheme.dimens.offset.dp24,
                                horizontal = AppTheme.dimens.offset.side
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            text = stringResource(R.string.acts_disagreement_section_quality_title),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body1
                        )
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // With a transparent background and secondary text colour, the count
                            // reads as plain trailing text rather than a filled badge.
                            AppBadge(
                                text = uiState.qualityCount,
                                backgroundColor = AppTheme.colors.transparent,
                                contentColor = AppTheme.colors.textSecondary,
                            )
                            Icon(
                                icon = AppTheme.icons.x24.chevronRight,
                                modifier = Modifier.size(AppTheme.dimens.offset.dp24),
                                tint = AppTheme.colors.iconAdditional
                            )
                        }
                    }

                    // This divider is indented by the side offset, so it separates the two rows
                    // without reaching the left edge.
                    ContentDivider(
                        startIndent = AppTheme.dimens.offset.side,
                    )
                }
                // Gated separately from quality, so the screen can show either row, both rows, or
                // neither.
                if (userPermissionProvider.isUserPermissionGranted((ActsDisagreementPermissionType.ACTS_DISAGREEMENT_QUANTITY))) {
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .clickable {
                                postEvent(ActDisagreementSectionsUiEvent.QuantityClick)
                            }
                            .background(AppTheme.colors.surface)
                            .padding(
                                vertical = AppTheme.dimens.offset.dp24,
                                horizontal = AppTheme.dimens.offset.side
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            text = stringResource(R.string.acts_disagreement_section_quantity_title),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body1
                        )
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The shelf-life count gets the filled negative-coloured badge. The
                            // 4.dp end padding keeps it apart from the quantity count that
                            // follows.
                            AppBadge(
                                modifier = Modifier.padding(end = 4.dp),
                                text = uiState.shelfLifeCount,
                                backgroundColor = AppTheme.colors.negative,
                                contentColor = AppTheme.colors.textWhite,
                            )
                            // Styled the same way as the quality badge, so the plain counts look
                            // alike across both rows.
                            AppBadge(
                                text = uiState.quantityCount,
                                backgroundColor = AppTheme.colors.transparent,
                                contentColor = AppTheme.colors.textSecondary,
                            )
                            Icon(
                                icon = AppTheme.icons.x24.chevronRight,
                                modifier = Modifier.size(AppTheme.dimens.offset.dp24),
                                tint = AppTheme.colors.iconAdditional
                            )
                        }
                    }
                    // Unlike the quality divider, this one has no start indent and spans the full
                    // width under the last row.
                    ContentDivider()
                }
            }
        }
    }
}
