/*
 * Declares the contract of a screen built on ScreenMviComponent. Callers post Intents, and the
 * implementation exposes State, one-off Effects and navigation Routes. State starts with no
 * product and no errors, an empty date field, loading off and a price range spanning 0 to
 * Float.MAX_VALUE. Effects only open bottom sheets, and several Intents and Routes come in pairs
 * that carry the same data.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownInGK
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.DataFromExpirationDatesKmp
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.MarkdownPriceErrorType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.UiMarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.model.UiRestoreAlcoholStampData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.MarkdownDetailScanData

/**
 * Private to this file, so no other file can read the key through this name.
 */
private const val KEY_SCAN_HARDWARE = "scanHardware"

/**
 * The deprecation has an empty message, so users get a warning with no replacement hint.
 */
@Deprecated("")
interface MarkdownDetailComponent : ScreenMviComponent<MarkdownDetailComponent.Intent, MarkdownDetailComponent.State, MarkdownDetailComponent.Effect, MarkdownDetailComponent.Route> {

	/**
	 * Модель состояния [MarkdownDetailComponent]
	 */
	data class State(
		/**
		 * Товар к которому создаем уцененку
		 */
		val product: UiMarkdownTypedProduct? = null,
		/**
		 * Признак отображения срока годности
		 */
		val isExpirationDateVisible: Boolean = false,
		/**
		 * Минимальная цена уцененки
		 */
		val minMarkdownPrice: Float = 0F,
		/**
		 * Максимальная цена уцененки
		 */
		val maxMarkdownPrice: Float = Float.MAX_VALUE,
		/**
		 * Ошибка цены уцененки
		 */
		val priceError: MarkdownPriceErrorType? = null,
		/**
		 * Признак ошибки количества
		 */
		val quantityError: Boolean = false,
		/**
		 * Введенная дата
		 */
		val expirationDate: HaloDateTextFieldState = HaloDateTextFieldState.Empty,
		/**
		 * Признак загрузки каких-либо данных
		 */
		val isLoading: Boolean = false,
	) : UiState

	/**
	 * Набор намерений экрана [MarkdownDetailComponent]
	 */
	sealed interface Intent : UiIntent {

		/**
		 * Either argument may be null; which one is set decides what the screen starts from.
		 */
		data class Init(val markdownBasketProductId: String?, val markdownTypedProduct: MarkdownTypedProduct?) : Intent

		/**
		 * Carries an integer and an optional date; a null date is allowed.
		 */
		data class GenerateFakeCises(val value: Int, val expirationDate: LocalDate?) : Intent

		/**
		 * Its cis and typedProduct match the fields of Effect.OpenNoExpirationDateBottomSheet, so
		 * the sheet can return them together with the chosen date.
		 */
		data class AddExpirationDateToCis(val cis: String, val expirationDate: LocalDate?, val typedProduct: MarkdownTypedProduct) : Intent

		/**
		 * Only a user action; leaving the screen is expressed separately by Route.Back.
		 */
		data object BackClick : Intent

		/**
		 * A second way to start the screen, using data passed in a DataFromExpirationDatesKmp.
		 */
		data class InitFromExpirationDates(val dataFromExpirationDatesKmp: DataFromExpirationDatesKmp) : Intent

		/**
		 * A null date is valid here, for a cleared or incomplete date field.
		 */
		data class ExpirationDateChange(val expirationDate: LocalDate?) : Intent

		/**
		 * A null price is allowed, as for an empty input.
		 */
		data class PriceChange(val price: Float?) : Intent

		/**
		 * Called with no argument, it sends null, the same value State.priceError uses for no
		 * error.
		 */
		data class PriceErrorChange(val error: MarkdownPriceErrorType? = null) : Intent

		/**
		 * A null quantity is allowed, as for an empty input.
		 */
		data class QuantityChange(val quantity: Float?) : Intent

		/**
		 * Called with no argument, it sends false, which State.quantityError also treats as no
		 * error.
		 */
		data class QuantityErrorChange(val error: Boolean = false) : Intent

		/**
		 * Starts a scan; the outcome comes back as a separate ScanResult.
		 */
		data object ScanClick : Intent

		/**
		 * Carries the scanned barcode as a UiBarcode.
		 */
		data class ScanResult(val barcode: UiBarcode) : Intent

		/**
		 * Carries the same MarkdownDetailScanData type as Route.OpenDetailScan.
		 */
		data class DetailScanResult(val result: MarkdownDetailScanData) : Intent

		/**
		 * Carries the same MarkdownDetailScanData type as Route.OpenDetailScanDelete.
		 */
		data class DetailScanDeleteResult(val result: MarkdownDetailScanData) : Intent

		/**
		 * Has no payload, so the data to submit must come from the current state; success is
		 * reported through Route.MarkdownCreated.
		 */
		data object Create : Intent

		/**
		 * Не получилось отсканировать маркировку
		 */
		data object CisNotScanned : Intent

		/**
		 * Выбрано удаление кода маркировки или спирта
		 */
		data object DeleteCisOrAlcoholStamp : Intent

		/**
		 * Выбрано "Восстановить маркировку спирта"
		 */
		data object RestoreAlcoholStamp : Intent

		/**
		 * Pairs with Route.RestoreAlcoholStamp as the signal that the restore step has finished.
		 */
		data object AlcoholRestored : Intent
	}

	/**
	 * Набор эффектов экрана [MarkdownDetailComponent]
	 */
	sealed interface Effect : UiEffect {

		/**
		 * handleEffect reacts to it by setting a Boolean flag to true.
		 */
		data object OpenNoCisBottomSheet : Effect

		/**
		 * handleEffect stores this object whole, so the sheet keeps both fields.
		 */
		data class OpenNoExpirationDateBottomSheet(
			val cis: String,
			val typedProduct: MarkdownTypedProduct,
		) : Effect
	}

	/**
	 * Набор маршрутов экрана [MarkdownDetailComponent]
	 */
	sealed interface Route : UiRoute {
		/**
		 * Carries a list of MarkdownInGK results.
		 */
		data class MarkdownCreated(val createdMarkdowns: List<MarkdownInGK>) : Route
		/**
		 * Navigation out of the screen, distinct from Intent.BackClick.
		 */
		data object Back : Route

		/**
		 * Opens the delete flow for one scanned item.
		 */
		data class OpenDetailScanDelete(val markdownDetailScanData: MarkdownDetailScanData) : Route

		/**
		 * This is a plain class, not a data class, so two instances with equal data are unequal
		 * and it has no generated copy or toString.
		 */
		class OpenDetailScan(val markdownDetailScanData: MarkdownDetailScanData) : Route

		/**
		 * It shares a simple name with Intent.RestoreAlcoholStamp and is told apart only by its
		 * enclosing interface.
		 */
		data class RestoreAlcoholStamp(val param: UiRestoreAlcoholStampData) : Route
	}
}
