/*
 * Shows the main cash box menu, which offers a balance recalculation row and a bank collection
 * row, each visible only when the user holds the matching permission. Tapping a row posts a click
 * event to the view model, carrying the config flag that says whether identity verification should
 * be shown. HandleRouteEvents turns the view model's route events into navigation: the GK login
 * flow, the verification bottom sheet, back navigation, or opening the counting or collection
 * flows. Results from the login flow and the verification sheet come back to the view model as UI
 * events, closing the loop.
 */
package ru.x5.mrm.mainCashBox.cashBoxChooser

import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import org.koin.compose.koinInject
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.CashBoxConfig
import ru.x5.mrm.mainCashBox.cashBoxChooser.model.CashBoxChooserRouteEvent
import ru.x5.mrm.mainCashBox.cashBoxChooser.model.CashBoxChooserUiEvent
import ru.x5.mrm.mainCashBox.cashBoxChooser.model.CashBoxChooserUiState
import ru.x5.mrm.mainCashBox.common.ui.IdentifyVerificationBottomSheet
import ru.x5.mrm.mainCashBox.common.ui.IdentifyVerificationResultScreen
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.userPermission.permissions.mainCashBox.MainCashBoxPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.mrm.resources.R

/**
 * The class has no constructor properties, so parcelizing it stores no screen arguments.
 */
@Parcelize
class CashBoxChooserScreen : VMScreen<CashBoxChooserUiEvent, CashBoxChooserUiState, CashBoxChooserRouteEvent>(), Parcelable {

    /**
     * viewModel() returns the instance scoped to the current ViewModelStoreOwner, so the same view
     * model survives recomposition.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<CashBoxChooserUiEvent, CashBoxChooserUiState, CashBoxChooserRouteEvent, *> =
        viewModel<CashBoxChooserViewModel>()

    /**
     * Wires every navigation side effect; each outcome, including back presses and activity
     * results, is reported to the view model as a UI event rather than handled here.
     */
    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        val activity = LocalContext.current.activity

        // System back posts Back instead of popping directly, so the view model decides when to
        // emit the Back route event.
        BackHandler {
            postEvent(CashBoxChooserUiEvent.Back)
        }

        // The result launcher is registered during composition, which must happen before any Login
        // route event can launch it.
        val gkAuthContract = router.contractGKAuth()
        // Only a successful login is reported; a failed or cancelled result posts nothing, so the
        // screen stays as it was.
        val gkAuthLauncher = rememberLauncherForActivityResult(gkAuthContract) { isSuccess ->
            if (isSuccess) postEvent(CashBoxChooserUiEvent.GkAuthSuccess)
        }

        // Result of the identity verification dialog
        ResultEffect<IdentifyVerificationResultScreen> {
            // A confirmed sheet maps to OnConfirmVerificationClick, and any other result maps to
            // OnNegativeVerificationClick.
            postEvent(
                if (it.isConfirmed) CashBoxChooserUiEvent.OnConfirmVerificationClick
                else CashBoxChooserUiEvent.OnNegativeVerificationClick
            )
        }

        // Each route event maps to exactly one navigation action; the when covers five event
        // types.
        RouteEventsEffect {
            when (it) {
                is CashBoxChooserRouteEvent.Login -> gkAuthLauncher.launch(Any())
                is CashBoxChooserRouteEvent.ShowIdentifyVerificationDialog -> {
                    // The sheet receives the event's data, and its answer returns through the
                    // ResultEffect above.
                    navigator.showBottomSheet(IdentifyVerificationBottomSheet(data = it.data))
                }
                is CashBoxChooserRouteEvent.Back -> if (!navigator.pop()) activity.finish()
                is CashBoxChooserRouteEvent.CashBoxCollection -> router.openCashBoxCollection(activity)
                is CashBoxChooserRouteEvent.CashBoxCounting -> router.openCashBoxCounting(activity)
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Dismissing clears uiMessage to null, so the LaunchedEffect below is keyed on a new value
        // the next time a message arrives, even if the text is identical.
        val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })

        // Init is posted through InitEffect rather than on every recomposition.
        InitEffect { postEvent(CashBoxChooserUiEvent.Init) }
        // Re-runs whenever uiMessage changes; a null value shows nothing.
        LaunchedEffect(uiMessage) {
            uiMessage?.let { uiMessageHostState.show(it) }
        }

        // Providers come from Koin and are used only inside the remember blocks below.
        val userPermissionProvider = koinInject<UserPermissionProvider>()
        val retailConfigProvider = koinInject<RetailConfigProvider>()

        // remember has no keys, so the permission is read once when this composable enters
        // composition, and a change while the screen is open is not reflected.
        val isVisibleBalanceRecalculation =
            remember { userPermissionProvider.isUserPermissionGranted(MainCashBoxPermissionType.MAIN_CASH_BALANCE_RECALCULATION) }
        val isVisibleEncashment =
            remember { userPermissionProvider.isUserPermissionGranted(MainCashBoxPermissionType.MAIN_CASH_ENCASHMENT) }
        // Read once from CashBoxConfig and forwarded inside both click events, so the view model
        // knows whether to show the verification dialog before routing.
        val isShowIdentifyVerificationDialog =
            remember { retailConfigProvider.getConfig(CashBoxConfig::class).isShowVerificationDialogInChooser }

        // While isLoading is true, the loader covers the whole scaffold, including the top bar.
        LoaderV2(isLoading) {
            AppScaffold(
                topBar = {
                    AppTopBar(
                        title = stringResource(R.string.main_cash_box),
                        navigationIcon = {
                            IconButton(onClick = { postEvent(CashBoxChooserUiEvent.Back) }) {
                                Icon(
                                    icon = AppTheme.icons.x24.arrowBack,
                                    tint = AppTheme.colors.iconPrimary,
                                    contentDescription = null
                                )
                            }
                        }
                    )
                },
                backgroundColor = AppTheme.colors.background5
            ) { paddingValues ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(paddingValues = paddingValues)
                        .padding(top = AppTheme.dimens.offset.dp8)
                ) {
                    // The counting row appears only if the user has the balance recalculation
                    // permission; if both permissions are missing, the column stays empty under
                    // the top bar.
                    if (isVisibleBalanceRecalculation) {
                        // clickable comes before background and padding in the chain, so the whole
                        // padded row area responds to taps.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(
                                    onClick = {
                                        postEvent(
                                            CashBoxChooserUiEvent.CashBoxCountingClick(isShowIdentifyVerificationDialog)
                                        )
                                    }
                                )
                                .background(AppTheme.colors.surface)
                                .padding(vertical = AppTheme.dimens.offset.dp24, horizontal = AppTheme.dimens.offset.side),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(
                                text = stringResource(id = R.string.calculation_of_main_cash_box),
                                style = AppTheme.typography.body1,
                                color = AppTheme.colors.textPrimary
                            )
                            // The chevron is decorative, so contentDescription is null and the
                            // row's text carries the meaning.
                            Icon(
                                modifier = Modifier.size(AppTheme.dimens.offset.dp24),
                                icon = AppTheme.icons.x24.chevronRight,
                                tint = AppTheme.colors.iconAdditional,
                                contentDescription = null,
                            )
                        }
                        // The indented divider separates counting from the collection row that may
                        // follow it.
                        ContentDivider(startIndent = AppTheme.dimens.offset.side)
                    }
                    // The collection row appears only if the user has the encashment permission.
                    if (isVisibleEncashment) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(
                                    onClick = {
                                        postEvent(
                                            CashBoxChooserUiEvent.CashBoxCollectionClick(isShowIdentifyVerificationDialog)
                                        )
                                    }
                                )
                                .background(AppTheme.colors.surface)
                                .padding(vertical = AppTheme.dimens.offset.dp24, horizontal = AppTheme.dimens.offset.side),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(
                                text = stringResource(id = R.string.collection_in_the_bank),
                                style = AppTheme.typography.body1,
                                color = AppTheme.colors.textPrimary
                            )
                            Icon(
                                modifier = Modifier.size(AppTheme.dimens.offset.dp24),
                                icon = AppTheme.icons.x24.chevronRight,
                                tint = AppTheme.colors.iconAdditional,
                                contentDescription = null,
                            )
                        }
                        // The full-width divider closes the list under the last row.
                        ContentDivider()
                    }
                }
            }
        }
    }
}
