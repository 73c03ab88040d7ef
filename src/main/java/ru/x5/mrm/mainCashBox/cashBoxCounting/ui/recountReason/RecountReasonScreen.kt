/*
 * Shows a screen where the user picks one of three recount reasons and then continues. The view
 * model's state (reason, loading flag, message) sets which radio button is checked and whether
 * Continue is enabled, and every tap is sent back as a UI event through postEvent rather than
 * changing local state. The view model replies with route events, which HandleRouteEvents turns
 * into navigation: going back, launching login through an activity-result contract, pushing the
 * calculation screen, or showing the identity verification bottom sheet. The sheet's answer comes
 * back through the stack navigator's result manager and is forwarded as a confirm or negative
 * event. The screen has no fields, so its Parcelable form carries one marker int.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.ui.recountReason

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.IconButton
import ru.x5.mrm.composeResources.icon.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.compose.koinInject
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.radio.AppRadioButton
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.CashBoxConfig
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.calculation.CalculationScreen
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.model.RecountReason
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.recountReason.model.RecountReasonRouteEvent
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.recountReason.model.RecountReasonUIEvent
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.recountReason.model.RecountReasonUIState
import ru.x5.mrm.mainCashBox.common.ui.IdentifyVerificationBottomSheet
import ru.x5.mrm.mainCashBox.common.ui.IdentifyVerificationResultScreen
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import java.util.Locale

class RecountReasonScreen : VMScreen<RecountReasonUIEvent, RecountReasonUIState, RecountReasonRouteEvent>(), Parcelable {

    /**
     * The view model comes from viewModel(), so it is scoped to the current ViewModelStoreOwner
     * and survives recomposition and screen re-entry within that owner.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<RecountReasonUIEvent, RecountReasonUIState, RecountReasonRouteEvent, *> =
        viewModel<RecountReasonViewModel>()

    /**
     * Wires platform back, login results and verification results into UI events, and maps each
     * route event to a navigator, activity or launcher call.
     */
    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        val context = LocalContext.current
        // The activity is used only to finish the flow when the navigator has nothing left to pop.
        val activity = context.getActivity()

        // System back is routed through the view model as BackClick, just like the top bar cross,
        // so both paths reach the same Back route event.
        BackHandler { postEvent(RecountReasonUIEvent.BackClick) }

        // The launcher is registered during composition. Its callback posts GkAuthSuccess only
        // when the result is exactly true, so false or null results are ignored.
        val openGkAuth =
            rememberLauncherForActivityResult(router.contractGKAuth()) { isLoggedIn ->
                if (isLoggedIn == true)
                    postEvent(RecountReasonUIEvent.GkAuthSuccess)
            }
        val resultManager: ResultManager = LocalStackNavigator.currentOrThrow
        // The result slot is keyed by the result screen's canonical class name. The !! holds
        // because a named top-level class always has a canonical name.
        val resultIdentifyVerification = IdentifyVerificationResultScreen::class.java.canonicalName!!
        // This is read on every recomposition. The as? cast yields null when no result is stored
        // or when the stored value is of another type.
        val identifyResultScreen = resultManager.getResult(resultIdentifyVerification)
                as? IdentifyVerificationResultScreen

        // Keyed on the result object, so the effect runs again whenever a new result appears. The
        // slot is cleared after forwarding, even when it was empty, so one confirmation is not
        // delivered twice.
        LaunchedEffect(identifyResultScreen) {
            identifyResultScreen?.let {
                postEvent(if (it.isConfirmed) RecountReasonUIEvent.OnConfirmVerificationClick else RecountReasonUIEvent.OnNegativeVerificationClick)
            }
            resultManager.clearResult(resultIdentifyVerification)
        }

        RouteEventsEffect {
            when (it) {
                is RecountReasonRouteEvent.Back -> {
                    // pop() returns false when the stack has nothing to pop. In that case the
                    // activity is finished, so back leaves the flow entirely.
                    if (!navigator.pop()) {
                        activity.finish()
                    }
                }

                is RecountReasonRouteEvent.Login -> {
                    // The outcome of login arrives in the openGkAuth callback registered above.
                    openGkAuth.launch(Any())
                }

                is RecountReasonRouteEvent.OpenCalculation ->
                    navigator.push(CalculationScreen(it.reason))

                is RecountReasonRouteEvent.ShowIdentifyVerificationDialog ->
                    navigator.showBottomSheet(IdentifyVerificationBottomSheet(it.data))
            }
        }

    }

    @Composable
    override fun ScreenContent() {
        // This local copy is re-created whenever uiState.reason changes, because that value is the
        // remember key. It is never assigned here, so it always mirrors the view model's reason.
        var reason by remember(uiState.reason) {
            mutableStateOf(uiState.reason)
        }
        // onDismiss clears uiMessage, so a message shown once is not shown again. The effect below
        // shows each new non-null message.
        val messageHostState = rememberUiMessageHostState(
            onDismiss = { uiMessage = null },
        )
        LaunchedEffect(uiMessage) {
            uiMessage?.let { messageHostState.show(it) }
        }

        InitEffect {
            // Tells the view model the screen has started. The repeat behaviour depends on
            // InitEffect.
            postEvent(RecountReasonUIEvent.Init)
        }

        val retailConfigProvider = koinInject<RetailConfigProvider>()
        // The remember block has no keys, so the config flag is read once while the screen stays
        // in composition. Later config changes are not picked up until it is recomposed from
        // scratch. The flag travels with Continue, so the view model decides whether verification
        // is needed.
        val isShowVerificationDialog = remember {
            retailConfigProvider.getConfig(CashBoxConfig::class).isShowVerificationDialogInCollection
        }

        // While isLoading is true, LoaderV2 wraps the whole scaffold, including the Continue
        // button.
        LoaderV2(isLoading) {
            AppScaffold(
                appScaffoldState = rememberAppScaffoldState(uiMessageHostState = messageHostState),
                topBar = {
                    AppTopBar(
                        navigationIcon = {
                            IconButton(
                                onClick = { postEvent(RecountReasonUIEvent.BackClick) }
                            ) {
                                Icon(AppTheme.icons.x24.cross, tint = AppTheme.colors.iconPrimary)
                            }
                        },
                        title = stringResource(R.string.calculation_of_main_cash_box)
                    )
                },
                backgroundColor = AppTheme.colors.surface
            ) {
                // The Box lets the bottom Surface be drawn over the bottom of the column instead
                // of being stacked after it.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // padding(it) applies the scaffold's inner padding so the list starts below
                    // the top bar.
                    Column(
                        modifier = Modifier.fillMaxSize()
                            .padding(it),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The header is uppercased with Locale.ROOT so the casing does not depend
                        // on the device locale.
                        Text(
                            modifier = Modifier.padding(
                                AppTheme.dimens.offset.dp16,
                                AppTheme.dimens.offset.dp32,
                                AppTheme.dimens.offset.dp16,
                                AppTheme.dimens.offset.dp16
                            ),
                            text = stringResource(R.string.select_the_reason_for_recalculation).uppercase(
                                Locale.ROOT
                            ),
                            style = AppTheme.typography.overline,
                            color = AppTheme.colors.textSecondary
                        )
                        // Each row is checked when the mirrored reason equals its value. onChecked
                        // acts only on true, so tapping the selected row sends nothing. A new
                        // choice takes effect only after the view model updates uiState.reason.
                        // The two rows below repeat this pattern for ACCEPTANCE and SHIFT.
                        AppRadioButton(
                            modifier = Modifier.fillMaxWidth(),
                            checked = reason == RecountReason.CHECK,
                            buttonVerticalAlignment = Alignment.CenterVertically,
                            onChecked = { isChecked ->
                                if (isChecked)
                                    postEvent(RecountReasonUIEvent.ReasonChosen(RecountReason.CHECK))
                            },
                            paddings = PaddingValues(
                                AppTheme.dimens.offset.side,
                                AppTheme.dimens.offset.side
                            )
                        ) {
                            Text(text = stringResource(R.string.based_on_the_check))
                        }
                        AppRadioButton(
                            modifier = Modifier.fillMaxWidth(),
                            checked = reason == RecountReason.ACCEPTANCE,
                            buttonVerticalAlignment = Alignment.CenterVertically,
                            onChecked = { isChecked ->
                                if (isChecked)
                                    postEvent(RecountReasonUIEvent.ReasonChosen(RecountReason.ACCEPTANCE))
                            },
                            paddings = PaddingValues(
                                AppTheme.dimens.offset.side,
                                AppTheme.dimens.offset.side
                            )
                        ) {
                            Text(text = stringResource(R.string.recalculation_when_receiving))
                        }
                        AppRadioButton(
                            modifier = Modifier.fillMaxWidth(),
                            checked = reason == RecountReason.SHIFT,
                            buttonVerticalAlignment = Alignment.CenterVertically,
                            onChecked = { isChecked ->
                                if (isChecked)
                                    postEvent(RecountReasonUIEvent.ReasonChosen(RecountReason.SHIFT))
                            },
                            paddings = PaddingValues(
                                AppTheme.dimens.offset.side,
                                AppTheme.dimens.offset.side
                            )
                        ) {
                            Text(text = stringResource(R.string.recalculation_when_transferring_to_the_shift))
                        }
                    }
                    // This is a bottom bar aligned to the Box's bottom centre, with an elevated
                    // shadow separating it from the list.
                    Surface(
                        modifier = Modifier.align(Alignment.BottomCenter)
                            .fillMaxWidth(),
                        color = AppTheme.colors.appbar,
                        shadowElevation = AppTheme.elevations.large
                    ) {
                        Column(
                            modifier = Modifier.fillMaxWidth()
                                .wrapContentHeight()
                                .padding(AppTheme.dimens.offset.side),
                            verticalArrangement = Arrangement.Bottom,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Continue is enabled only when a reason is set, so this button never
                            // sends Continue with no reason. It passes the config flag read above
                            // along with the event.
                            AppPrimaryButton(
                                onClick = {
                                    postEvent(RecountReasonUIEvent.Continue(isShowVerificationDialog))
                                },
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(R.string.continue_text),
                                enabled = reason != null
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * A single marker int is written, since the screen has no fields of its own to save.
     * createFromParcel must read exactly this int back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * Because the companion is named CREATOR, Kotlin emits a static CREATOR field, which is where
     * the Android Parcelable machinery looks for the factory.
     */
    companion object CREATOR : Parcelable.Creator<RecountReasonScreen> {
        override fun createFromParcel(parcel: Parcel): RecountReasonScreen {
            // to read the int (1) written in
            // writeToParcel
            parcel.readInt()
            // A fresh instance is equivalent to the saved one, because all screen data lives in
            // the view model.
            return RecountReasonScreen()
        }

        override fun newArray(size: Int): Array<RecountReasonScreen?> {
            // These are empty slots for typed Parcelable arrays, filled by the caller.
            return arrayOfNulls(size)
        }
    }
}

/**
 * This is a standalone composable with hardcoded texts and local state, not connected to the view
 * model or to ScreenContent. It only renders a header and three radio rows.
 */
@Composable
private fun RecountReasonScreenPreview() {
	Column(Modifier.fillMaxSize().padding()){

		// Starts with CHECK selected. Each row's onChecked writes into this local state, which
		// recomposes only this composable.
		var reason by remember { mutableStateOf(RecountReason.CHECK) }

		Text(
			text = "Выберете основание для пересчета".uppercase(Locale.ROOT),
			color = AppTheme.colors.textSecondary,
			style = AppTheme.typography.overline
		)

		// Checked when the local reason is CHECK. Selecting it stores CHECK.
		AppRadioButton(
			modifier = Modifier.fillMaxWidth(),
			checked = reason == RecountReason.CHECK,
			buttonVerticalAlignment = Alignment.CenterVertically,
			paddings = PaddingValues(
				horizontal = AppTheme.dimens.offset.side,
				vertical = AppTheme.dimens.offset.side
			),
			onChecked = {
				if (it) {
					reason = RecountReason.CHECK
				}
			}
		) {
			Text(text = "Для проверки корректности внесения информации")
		}

		// Checked and set against RecountReason.CHECK, exactly as in the row above.
		AppRadioButton(
			modifier = Modifier.fillMaxWidth(),
			checked = reason == RecountReason.CHECK,
			buttonVerticalAlignment = Alignment.CenterVertically,
			paddings = PaddingValues(
				horizontal = AppTheme.dimens.offset.side,
				vertical = AppTheme.dimens.offset.side
			),
			onChecked = {
				if (it) {
					reason = RecountReason.CHECK
				}
			}
		) {
			Text(text = "Не отсчитаны монеты")
		}

		// This row also compares with and writes RecountReason.CHECK, matching the two rows above
		// it.
		AppRadioButton(
			modifier = Modifier.fillMaxWidth(),
			checked = reason == RecountReason.CHECK,
			buttonVerticalAlignment = Alignment.CenterVertically,
			paddings = PaddingValues(
				horizontal = AppTheme.dimens.offset.side,
				vertical = AppTheme.dimens.offset.side
			),
			onChecked = {
				if (it) {
					reason = RecountReason.CHECK
				}
			}
		) {
			Text(text = "Ошибочно отсчитаны купюры одного номинала. Номиналы в обработке от несуществующей корзины")
		}

	}

}
