/*
 * Holds composable lambdas as fixed values in one object, so each is built once and reused instead
 * of recreated. Two draw themed 24-size icons. Three render FivePostStatusScreen with a preview
 * view model, each setting different screen data.
 */
package ru.x5.mrm.fivepost.ui.status

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.fivepost.data.model.Status

internal object ComposableSingletonsFivePostStatusScreenKt {
	val lambdaArrowBackIcon: @Composable () -> Unit = {
		Icon(
			AppTheme.icons.x24.arrowBack,
			tint = AppTheme.colors.iconPrimary
		)
	}

	/**
	 * Tinted with the accent color, while the back arrow uses the primary icon color.
	 */
	val lambdaScanBarcodeIcon: @Composable () -> Unit = {
		Icon(
			AppTheme.icons.x24.scanBarcodeRay,
			tint = AppTheme.colors.accent
		)
	}

	/**
	 * Passes no arguments, so the screen shows the preview model's default values.
	 */
	val lambdaDefaultPreview: @Composable () -> Unit = {
		FivePostStatusScreen(
			viewModel = FivePostStatusViewModelPreview()
		)
	}

	val lambdaWaitingReceiptPreview: @Composable () -> Unit = {
		FivePostStatusScreen(
			viewModel = FivePostStatusViewModelPreview(
				state = Status.State.WAITING_RECEIPT,
				title = "Ожидает приемки",
				message = "Посылка еще не была принята. Проверьте целостность посылки и выберите нужное действие"
			)
		)
	}

	/**
	 * Same state, title and message as the previous preview, but with the RETURN order type.
	 */
	val lambdaWaitingReceiptReturnPreview: @Composable () -> Unit = {
		FivePostStatusScreen(
			viewModel = FivePostStatusViewModelPreview(
				state = Status.State.WAITING_RECEIPT,
				title = "Ожидает приемки",
				message = "Посылка еще не была принята. Проверьте целостность посылки и выберите нужное действие",
				orderType = Status.OrderType.RETURN
			)
		)
	}
}
