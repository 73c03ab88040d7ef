/*
 * Holds five fixed composable screens that each build one PriceVerificationDetailState and pass it
 * to PriceVerificationDetailComponentContent. The states cover header, weeks and table together in
 * loading, error, empty-table and full-table form, so each layout branch can be rendered on its
 * own. Every screen passes the same widget type, the desktop flags (isTablet false, isDesktop
 * true) and empty callbacks, so only the state differs between them and no interaction changes
 * anything.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component.PriceVerificationDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component.PriceVerificationHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component.PriceVerificationTableState
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component.PriceVerificationWeeksState
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailHeaderUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailTableUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailWeekUI

/**
 * The object keeps each screen as a val, so every reader of a property gets the same lambda
 * instance.
 */
internal object `ComposableSingletons$PriceVerificationDetailContentKt` {

	/**
	 * Shows loaded header and week data with an empty table while a week is selected.
	 */
	internal val `lambda$2054560782`: @Composable (() -> Unit) = @Composable {
		// selectedWeek 30 is the first entry of weeks, so the chosen week is one that the list
		// offers.
		val state = PriceVerificationDetailState(
			headerState = PriceVerificationHeaderState.Content(
				data = PriceVerificationDetailHeaderUI(
					shortName = "66",
					lfl = "34"
				)
			),
			weeksState = PriceVerificationWeeksState.Content,
			tableState = PriceVerificationTableState.Empty,
			selectedWeek = 30,
			weeks = listOf(30, 29, 28, 27, 26, 25)
		)
		// Each callback is an empty lambda wrapped in remember, so the same instance is kept
		// across recompositions and no action reaches any handler.
		PriceVerificationDetailComponentContent(
			state = state,
			modifier = Modifier,
			onAction = remember { {} },
			onWeekAction = remember { {} },
			onChangeWeek = remember { {} },
			onShowWeekDropDownMenuAction = remember { {} },
			onRefresh = remember { {} },
			onButtonClickAction = remember { {} },
			type = WidgetType.PRICE_VERIFICATION_TSX,
			isTablet = false,
			isDesktop = true
		)
	}

	/**
	 * Shows the loading form of every section at once.
	 */
	internal val `lambda$232683737`: @Composable (() -> Unit) = @Composable {
		// selectedWeek is null and weeks is not passed, so the list takes its constructor default
		// while nothing is loaded.
		val state = PriceVerificationDetailState(
			headerState = PriceVerificationHeaderState.Loading,
			weeksState = PriceVerificationWeeksState.Loading,
			tableState = PriceVerificationTableState.Loading,
			selectedWeek = null
		)
		PriceVerificationDetailComponentContent(
			state = state,
			modifier = Modifier,
			onAction = remember { {} },
			onWeekAction = remember { {} },
			onChangeWeek = remember { {} },
			onShowWeekDropDownMenuAction = remember { {} },
			onRefresh = remember { {} },
			onButtonClickAction = remember { {} },
			type = WidgetType.PRICE_VERIFICATION_TSX,
			isTablet = false,
			isDesktop = true
		)
	}

	/**
	 * Same header, weeks and empty table as the first screen, but with no week selected.
	 */
	internal val `lambda$-572775169`: @Composable (() -> Unit) = @Composable {
		// Differs from the first state only in selectedWeek being null and weeks being left to its
		// default, so it isolates how the layout handles a missing selection.
		val state = PriceVerificationDetailState(
			headerState = PriceVerificationHeaderState.Content(
				data = PriceVerificationDetailHeaderUI(
					shortName = "66",
					lfl = "34"
				)
			),
			weeksState = PriceVerificationWeeksState.Content,
			tableState = PriceVerificationTableState.Empty,
			selectedWeek = null
		)
		PriceVerificationDetailComponentContent(
			state = state,
			modifier = Modifier,
			onAction = remember { {} },
			onWeekAction = remember { {} },
			onChangeWeek = remember { {} },
			onShowWeekDropDownMenuAction = remember { {} },
			onRefresh = remember { {} },
			onButtonClickAction = remember { {} },
			type = WidgetType.PRICE_VERIFICATION_TSX,
			isTablet = false,
			isDesktop = true
		)
	}

	/**
	 * Shows the error form of every section at once, also with no selected week.
	 */
	internal val `lambda$-1894716275`: @Composable (() -> Unit) = @Composable {
		val state = PriceVerificationDetailState(
			headerState = PriceVerificationHeaderState.Error,
			weeksState = PriceVerificationWeeksState.Error,
			tableState = PriceVerificationTableState.Error,
			selectedWeek = null
		)
		PriceVerificationDetailComponentContent(
			state = state,
			modifier = Modifier,
			onAction = remember { {} },
			onWeekAction = remember { {} },
			onChangeWeek = remember { {} },
			onShowWeekDropDownMenuAction = remember { {} },
			onRefresh = remember { {} },
			onButtonClickAction = remember { {} },
			type = WidgetType.PRICE_VERIFICATION_TSX,
			isTablet = false,
			isDesktop = true
		)
	}

	/**
	 * The only screen with table rows, for checking how the table lays out real data.
	 */
	internal val `lambda$1468161773`: @Composable (() -> Unit) = @Composable {
		// Every numeric column is passed as text, for example 437 passes and 68 photos in the
		// first row, so the table shows these strings exactly as given. Zero values such as 0
		// photos in the second row test how empty counts appear.
		val state = PriceVerificationDetailState(
			headerState = PriceVerificationHeaderState.Content(
				data = PriceVerificationDetailHeaderUI(
					shortName = "66",
					lfl = "34"
				)
			),
			weeksState = PriceVerificationWeeksState.Content,
			tableState = PriceVerificationTableState.Content(
				data = PriceVerificationDetailTableUI(
					data = listOf(
						PriceVerificationDetailWeekUI(
							category = "Товары для дома",
							amountPasses = "437",
							amountPhotos = "68",
							positionsInTask = "66",
							controlledInCell = "16",
							corrected = "16"
						),
						PriceVerificationDetailWeekUI(
							category = "Канцелярские товары",
							amountPasses = "405",
							amountPhotos = "0",
							positionsInTask = "66",
							controlledInCell = "0",
							corrected = "0"
						),
						PriceVerificationDetailWeekUI(
							category = "Замороженные продукты",
							amountPasses = "399",
							amountPhotos = "0",
							positionsInTask = "66",
							controlledInCell = "41",
							corrected = "41"
						)
					)
				)
			),
			selectedWeek = 30,
			weeks = listOf(30, 29, 28, 27, 26, 25)
		)
		// Same call and flags as the other screens. Only the state built above differs.
		PriceVerificationDetailComponentContent(
			state = state,
			modifier = Modifier,
			onAction = remember { {} },
			onWeekAction = remember { {} },
			onChangeWeek = remember { {} },
			onShowWeekDropDownMenuAction = remember { {} },
			onRefresh = remember { {} },
			onButtonClickAction = remember { {} },
			type = WidgetType.PRICE_VERIFICATION_TSX,
			isTablet = false,
			isDesktop = true
		)
	}
}
