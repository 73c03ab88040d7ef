/*
 * Holds prebuilt composable lambdas for the marked product screen: three draw icons from the
 * theme's x24 set, and one renders the screen content from a fixed UI state. Icon colors are read
 * from AppTheme when the lambdas compose, so they follow the active theme.
 */
package ru.x5.mrm.acceptance.ui.markedProduct

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import ru.x5.mrm.acceptance.ui.components.MarkedProductDescriptionViewData
import ru.x5.mrm.acceptance.ui.components.MarkedProductHeaderViewData
import ru.x5.mrm.acceptance.ui.markedProduct.model.MarkedProductUIState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.core.model.ProductUnit

/**
 * Composable-лямбды экрана маркированного товара: иконки и контент с тестовыми данными.
 */
object ComposableSingletonsMarkedProductScreenKt {
	internal val lambda427791403: @Composable () -> Unit = {
		Icon(
			icon = AppTheme.icons.x24.arrowBack,
			iconColor = AppTheme.colors.iconPrimary
		)
	}
	internal val lambda775377225: @Composable () -> Unit = {
		Icon(
			icon = AppTheme.icons.x24.trash,
			iconColor = AppTheme.colors.iconPrimary
		)
	}
	/**
	 * Unlike the other icon lambdas, this one has a BoxScope receiver, so it can only be called
	 * inside a Box content block, and it uses the accent color instead of iconPrimary.
	 */
	internal val lambda577886901: @Composable BoxScope.() -> Unit = {
		Icon(
			icon = AppTheme.icons.x24.scanBarcodeRay,
			iconColor = AppTheme.colors.accent
		)
	}
	/**
	 * The UI state and isReduce are passed as State through rememberUpdatedState, productImage is
	 * a remembered mutable state that starts at null, and every event handler is empty.
	 */
	internal val lambda1549583971: @Composable () -> Unit = {
		val state = rememberUpdatedState(
			MarkedProductUIState(
				descriptionData = MarkedProductDescriptionViewData(
					name = "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
					markedProductId = "000000"
				),
				headerData = MarkedProductHeaderViewData(
					25f,
					25f,
					null,
					ProductUnit.ST
				)
			)
		)
		MarkedProductScreenContent(
			state = state,
			productImage = remember { mutableStateOf(null) },
			isReduce = rememberUpdatedState(false),
			onCountApply = {  },
			onScanClicked = {  },
			onAcceptClicked = {  },
			onCancelClicked = {  },
			onDeleteClicked = {  },
			onErrorDismissed = {  }
		)
	}
}
