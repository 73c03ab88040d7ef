/*
 * Hosts the scanning flow in a single Decompose child stack and turns each child's route callbacks
 * into stack changes or calls to the parent's navigation lambdas. A scan starts at the scanner or
 * at a single-scan screen, then leads to a planogram, an SG check or a single-scan card, and from
 * there to layouts, photos, PDFs, attachments and price-tag printing. The shared state is
 * `navigation` together with `sgCheckLayout`. `sgCheckLayout` is filled by layout selection and
 * read when the SG check adds a price tag to the print queue. Intents from the UI act only on the
 * SG check screen that is currently active. Their results reach the UI as snackbar effects.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

import evmebex.features.commonscanner.generated.resources.Res
import evmebex.features.commonscanner.generated.resources.common_scanner_root__cannot_print_price_tag_now
import evmebex.features.commonscanner.generated.resources.common_scanner_root__price_tag_added_to_print_queue
import evmebex.features.commonscanner.generated.resources.common_scanner_root__product_has_zero_price
import evmebex.features.commonscanner.generated.resources.common_scanner_root__title
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.router.stack.replaceCurrent
import com.arkivanov.decompose.value.Value
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.DefaultPrintAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.model.UiPrintAttachmentScreenParameters
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.DefaultPrintPriceTagRootComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.model.mapper.LayoutTypeMapper
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.DefaultPrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.DefaultLayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutsSelectionParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayoutTarget
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.DefaultPdfViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.AddToPrintQueueUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.GetProductUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.IsScannerSgCheckEnabledUseCase
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.DefaultSingleScanComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.SingleScanComponent
import ru.x5.dalnetra.taskManager.features.planogram.presentation.component.DefaultPlanogramComponent
import ru.x5.dalnetra.taskManager.features.planogram.presentation.component.PlanogramComponent
import ru.x5.dalnetra.taskManager.features.products.placement.presentation.component.DefaultPlanogramPlacementComponent
import ru.x5.dalnetra.taskManager.features.products.placement.presentation.component.PlanogramPlacementComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.AuraToUnaMarkdownNavigationData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownIndigoApplicationCreationParameters
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.root.DefaultMarkingCheckRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.root.MarkingCheckRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData

/**
 * Корневой компонент обычного сканирования
 */
class DefaultCommonScannerRootComponent(
	componentContext: ComponentContext,
	route: CommonScannerRoute,
	private val openMarkdownDetail: (String) -> Unit,
	private val openWriteOff: (WriteOffDocumentPositionScreenData) -> Unit,
	private val openMarkdownIndigoCreateApplication: (MarkdownIndigoApplicationCreationParameters) -> Unit,
	private val openSgMarkdown: (AuraToUnaMarkdownNavigationData) -> Unit,
	private val openLocalStocktaking: (String, String?) -> Unit,
	private val onBack: () -> Unit
) : DefaultMviComponent<CommonScannerRootComponent.Intent, CommonScannerRootComponent.State, CommonScannerRootComponent.Effect>(
	componentContext,
	CommonScannerRootComponent.State.Default
), CommonScannerRootComponent {

	/**
	 * Every child callback changes the stack only through this navigation. It is internal so that
	 * helpers declared outside the class can drive it as well.
	 */
	internal val navigation = StackNavigation<Config>()
	/**
	 * Holds the layout last picked for the SG check. It preselects the layout when the
	 * SgCheckLayout intent opens selection, and it sets the layout type when adding to the print
	 * queue. Null means no layout is chosen, so the queue call gets a null layout type.
	 */
	internal var sgCheckLayout: UiLayout? = null

	/**
	 * These use cases are resolved lazily through Koin on first access, so this component needs no
	 * constructor parameters for them.
	 */
	private val getProductUseCase: GetProductUseCase by inject()
	private val addToPrintQueueUseCase: AddToPrintQueueUseCase by inject()
	private val isScannerSgCheckEnabledUseCase: IsScannerSgCheckEnabledUseCase by inject()

	/**
	 * A null serializer means Decompose does not save or restore the stack, so after recreation
	 * the stack restarts from the route. With handleBackButton, system back pops the stack while
	 * it holds more than one item. A SingleScan route is turned into a UiBarcode by mapping its
	 * format.
	 */
	override val stack: Value<ChildStack<*, CommonScannerRootComponent.Child>> =
		childStack(
			source = navigation,
			serializer = null,
			initialConfiguration = when (route) {
				is CommonScannerRoute.Scanner -> Config.Scanner()
				is CommonScannerRoute.SingleScan -> Config.SingleScan(
					UiBarcode(
						route.barcodeValue,
						route.barcodeFormat.mapUiBarcodeFormat()
					)
				)
			},
			handleBackButton = true,
			childFactory = ::child
		)

	/**
	 * Child factory for the stack. The `when` is exhaustive over the sealed Config, so adding a
	 * Config subtype fails to compile until a branch is added here.
	 */
	internal fun child(
		config: Config,
		componentContext: ComponentContext
	): CommonScannerRootComponent.Child = when (config) {
		is Config.Scanner -> CommonScannerRootComponent.Child.Scanner(
			scannerComponent(
				config,
				componentContext
			)
		)
		is Config.SgCheck -> CommonScannerRootComponent.Child.SgCheck(
			sgCheckComponent(
				config,
				componentContext
			)
		)
		is Config.SingleScan -> CommonScannerRootComponent.Child.SingleScan(
			singleScanComponent(
				componentContext,
				config
			)
		)
		is Config.LayoutSelection -> CommonScannerRootComponent.Child.LayoutSelection(
			layoutSelectionComponent(config, componentContext)
		)
		is Config.PhotoViewer -> CommonScannerRootComponent.Child.PhotoViewer(
			photoViewerComponent(config, componentContext)
		)
		is Config.PrintSettings -> CommonScannerRootComponent.Child.PrintSettings(
			printSettingsComponent(componentContext)
		)
		is Config.PlanogramPlacement -> CommonScannerRootComponent.Child.PlanogramPlacement(
			planogramPlacementComponent(config, componentContext)
		)
		is Config.Planogram -> CommonScannerRootComponent.Child.Planogram(
			planogramComponent(config, componentContext)
		)
		is Config.PrintAttachment -> CommonScannerRootComponent.Child.PrintAttachment(
			printAttachmentComponent(config, componentContext)
		)
		is Config.Print -> CommonScannerRootComponent.Child.Print(
			printPriceTagRootComponent(componentContext, config)
		)
		is Config.PdfViewer -> CommonScannerRootComponent.Child.PdfViewer(
			pdfViewerComponent(
				componentContext,
				config
			)
		)
	}

	/**
	 * Back only pops the SG check. Markdown and write-off navigation go straight to the parent's
	 * lambdas, leaving this stack unchanged.
	 */
	private fun sgCheckComponent(
		config: Config.SgCheck,
		componentContext: ComponentContext
	) = DefaultMarkingCheckRootComponent(
		componentContext = componentContext,
		onBack = { navigation.pop() },
		navigateToUnaMarkdown = openSgMarkdown,
		navigateToUnaWriteOff = openWriteOff,
		dataMatrix = config.dataMatrix
	)

	/**
	 * Here back leaves the whole root through the parent's onBack instead of popping. The title is
	 * resolved with runBlocking, so the call waits for the string before the component is built.
	 */
	private fun scannerComponent(
		config: Config.Scanner,
		componentContext: ComponentContext
	) = DefaultScannerComponent(
		componentContext = componentContext,
		onBack = onBack,
		settings = ScannerSettings(
			title = runBlocking { getString(Res.string.common_scanner_root__title) }
		),
		onResult = { barcodes ->
			barcodes.firstOrNull()?.let { barcode ->
				navigation.pushNew(
					when {
						// Branch order matters. A scanner opened with fromPlg sends every code, a
						// DataMatrix included, to the planogram. For example, scanning 12345 gives
						// Planogram(plu = "12345"). Only the first barcode is used, and an empty
						// list does nothing.
						config.fromPlg -> Config.Planogram(plu = barcode.value)
						// The feature check runs only for DataMatrix codes, because `&&`
						// short-circuits. Any other format, or a disabled check, opens a
						// single-scan card. pushNew does nothing when an equal config is already
						// on top.
						barcode.format == UiBarcodeFormat.DATA_MATRIX && isScannerSgCheckEnabled() ->
							Config.SgCheck(barcode.value)
						else -> Config.SingleScan(barcode)
					}
				)
			}
		}
	)

	/**
	 * Blocks until the use case answers. Any failure is logged and read as disabled.
	 */
	private fun isScannerSgCheckEnabled(): Boolean {
		return runBlocking {
			try {
				isScannerSgCheckEnabledUseCase()
			} catch (e: Throwable) {
				Logger.e(e) { "" }
				// A CancellationException is rethrown only if this coroutine itself is cancelled.
				// Any other cancellation falls through to false.
				if (e is CancellationException) coroutineContext.ensureActive()
				false
			}
		}
	}

	private fun singleScanComponent(
		componentContext: ComponentContext,
		config: Config.SingleScan
	) = DefaultSingleScanComponent(
		barcode = config.barcode,
		componentContext = componentContext,
		onRoute = { route ->
			when (route) {
				is SingleScanComponent.Route.Back -> {
					// The stack has one item when the root was started on the SingleScan route.
					// Popping would leave nothing to show, so the parent's onBack closes the root
					// instead.
					if (stack.value.items.size > 1) {
						navigation.pop()
					} else {
						onBack()
					}
				}
				is SingleScanComponent.Route.LayoutSelection -> navigation.pushNew(
					Config.LayoutSelection(
						params = route.param
					)
				)
				is SingleScanComponent.Route.PhotoViewer -> navigation.pushNew(
					Config.PhotoViewer(
						route.photo
					)
				)
				is SingleScanComponent.Route.PlanogramPlacement -> navigation.pushNew(
					Config.PlanogramPlacement(
						itemId = route.itemId,
						plu = route.plu
					)
				)
				is SingleScanComponent.Route.PlanogramV2 -> navigation.pushNew(
					Config.Planogram(
						route.plu
					)
				)
				is SingleScanComponent.Route.Print -> navigation.pushNew(
					Config.Print(
						PrintPriceTagParams(
							priceTags = listOf(route.priceTag)
						)
					)
				)
				is SingleScanComponent.Route.Markdown -> openMarkdownDetail(route.markdownBasketProductId.product.id)
				is SingleScanComponent.Route.MarkdownIndigoCreate -> openMarkdownIndigoCreateApplication(
					route.params
				)
				is SingleScanComponent.Route.WriteOff -> openWriteOff(route.params)
				is SingleScanComponent.Route.LocalStocktaking -> openLocalStocktaking(
					route.documentNumber,
					route.positionItemId
				)
				is SingleScanComponent.Route.NewScan -> navigation.replaceCurrent(
					configuration = Config.SingleScan(route.barcode)
				)
			}
		}
	)

	/**
	 * A chosen layout pops this screen; once the pop completes, LayoutPickUpdate hands it to the
	 * screen below (a single scan as LayoutResult, an SG check into sgCheckLayout).
	 */
	private fun layoutSelectionComponent(
		config: Config.LayoutSelection,
		componentContext: ComponentContext
	) = DefaultLayoutSelectionComponent(
		componentContext = componentContext,
		onRoute = { configLocal ->
			when (configLocal) {
				// Back from layout selection only pops. No layout is passed back, so
				// `sgCheckLayout` and the screen below keep their previous layout.
				LayoutSelectionComponent.Route.Back -> navigation.pop()
				// PrintSettings is a data object, so pushNew skips it when print settings is
				// already on top.
				LayoutSelectionComponent.Route.PrintSettings -> navigation.pushNew(Config.PrintSettings)
			}
		},
		params = config.params,
		onResult = { layout ->
			navigation.navigate(LayoutPickPop, LayoutPickUpdate(this, layout))
		}
	)

	/**
	 * Print settings returns nothing. Closing it just reveals the screen below it.
	 */
	private fun printSettingsComponent(componentContext: ComponentContext) =
		DefaultPrintSettingsRootComponent(
			componentContext = componentContext,
			onBack = navigation::pop
		)

	/**
	 * The only route is Back, which pops. The photo string is passed on as it is.
	 */
	private fun photoViewerComponent(
		config: Config.PhotoViewer,
		componentContext: ComponentContext
	) = DefaultPhotoViewerComponent(
		componentContext = componentContext,
		photo = config.photo,
		onRoute = { photoViewerRoute ->
			when (photoViewerRoute) {
				PhotoViewerComponent.Route.Back -> navigation.pop()
			}
		}
	)

	/**
	 * Attachments, PDFs and photos open on top of the placement, so Back from each returns here. A
	 * print result from attachments reaches this screen through the listener used in
	 * printAttachmentComponent.
	 */
	private fun planogramPlacementComponent(
		config: Config.PlanogramPlacement,
		componentContext: ComponentContext
	) = DefaultPlanogramPlacementComponent(
		itemId = config.itemId,
		plu = config.plu,
		componentContext = componentContext,
		onRoute = {
			when (it) {
				is PlanogramPlacementComponent.Route.Back -> navigation.pop()
				is PlanogramPlacementComponent.Route.PrintAttachment -> navigation.pushNew(
					Config.PrintAttachment(it.id, it.params)
				)
				is PlanogramPlacementComponent.Route.OpenPdfViewer -> navigation.pushNew(
					Config.PdfViewer(
						uri = it.path,
						title = it.title
					)
				)
				is PlanogramPlacementComponent.Route.OpenPhotoViewer -> navigation.pushNew(
					Config.PhotoViewer(it.path)
				)
			}
		}
	)

	private fun planogramComponent(
		config: Config.Planogram,
		componentContext: ComponentContext
	) = DefaultPlanogramComponent(
		plu = config.plu,
		componentContext = componentContext,
		onRoute = {
			when (it) {
				// Back pops only the planogram, even when it was reached from a scanner opened
				// with fromPlg.
				PlanogramComponent.Route.Back -> navigation.pop()
				// Rescans from the planogram. The stack is first unwound to where the earlier
				// scanner started, then a planogram-mode scanner is pushed.
				PlanogramComponent.Route.Scanner -> {
					val stackValue = stack.value
					// The index comes from a snapshot taken before any pop, so the pop count does
					// not shift while popping.
					val indexOfScanner = stackValue.items.indexOfFirst { it.configuration is Config.Scanner }
					if (indexOfScanner >= 0) {
						// Pops the scanner and everything above it. For example, [Scanner,
						// SingleScan, Planogram] gives index 0 and three pops. In [SingleScan,
						// Planogram] no scanner is found, so nothing is popped.
						repeat(stackValue.items.size - indexOfScanner) { navigation.pop() }
					}
					// Scanner(fromPlg = true) differs from the default Scanner(), so pushNew never
					// skips it for being equal to a default scanner on top.
					navigation.pushNew(Config.Scanner(fromPlg = true))
				}

				is PlanogramComponent.Route.PhotoViewer -> navigation.pushNew(Config.PhotoViewer(it.url))
				is PlanogramComponent.Route.PdfViewer -> {
					// The push runs in the pop's completion callback, so the PDF opens only after
					// the planogram is gone. Without the pop, the PDF opens on top and Back
					// returns to the planogram.
					if (it.withPop) {
						// Закрываем планограмму и открываем PDF на её месте
						navigation.pop { _ ->
							navigation.pushNew(Config.PdfViewer(it.uri, it.fileName))
						}
					} else {
						navigation.pushNew(Config.PdfViewer(it.uri, it.fileName))
					}
				}
			}
		}
	)

	/**
	 * With BackWithResult, the screen below gets the print result (PrintSuccess) only if it is a
	 * PlanogramPlacement. That happens after the pop, so the active child checked is the one
	 * revealed. Any other screen is left unchanged.
	 */
	private fun printAttachmentComponent(
		config: Config.PrintAttachment,
		componentContext: ComponentContext
	) = DefaultPrintAttachmentsComponent(
		componentContext = componentContext,
		attachmentId = config.id,
		params = config.params,
		onRoute = { route ->
			when (route) {
				is PrintAttachmentsComponent.Route.Back -> navigation.pop()
				is PrintAttachmentsComponent.Route.BackWithResult ->
					navigation.navigate(PrintAttachmentPopStack, PrintAttachmentResultListener(this, route))
			}
		}
	)

	/**
	 * Each intent acts on the screen currently on top.
	 */
	override fun handleIntent(intent: CommonScannerRootComponent.Intent) {
		when (intent) {
			// Does nothing unless the active child is the SG check. The ready signal is forwarded
			// as that screen's own back click.
			CommonScannerRootComponent.Intent.SgCheckReady ->
				((stack.value.active.instance as? CommonScannerRootComponent.Child.SgCheck)
					?.component)?.onBackClicked()
			// Opens layout selection for price tags with the current `sgCheckLayout` preselected.
			// The chosen layout is routed back through layout selection's onResult.
			CommonScannerRootComponent.Intent.SgCheckLayout ->
				navigation.pushNew(
					Config.LayoutSelection(
						LayoutsSelectionParams(
							target = UiLayoutTarget.PriceTag,
							selectedLayout = sgCheckLayout
						)
					)
				)
			// Does its work in a coroutine, so the intent returns at once.
			CommonScannerRootComponent.Intent.SgCheckAddPrintQueue -> handleSgCheckAddPrintQueue()
		}
	}

	/**
	 * Adds the product being checked to the print queue. The PLU is read from the SG check's state
	 * before the coroutine starts.
	 */
	private fun handleSgCheckAddPrintQueue() {
		// When no SG check with loaded product data is on top, nothing happens and no snackbar is
		// shown.
		val plu = sgCheckPlu() ?: return
		launch {
			val product = (
				try {
					// A failed load is logged and ends the coroutine with no user message. Only
					// cancellation of this coroutine propagates.
					getProductUseCase(plu)
				} catch (e: Throwable) {
					Logger.e(e) { "" }
					if (e is CancellationException) coroutineContext.ensureActive()
					null
				}
			) ?: return@launch

			// A missing price counts as zero. For example, a null price becomes 0f and equals 0f,
			// so the snackbar explains that printing is not possible and nothing is queued.
			if ((product.sellingPrice ?: 0f) == 0f) {
				postEffect(
					CommonScannerRootComponent.Effect.ShowSnackbar(
						message = getString(Res.string.common_scanner_root__cannot_print_price_tag_now),
						title = getString(Res.string.common_scanner_root__product_has_zero_price)
					)
				)
				return@launch
			}

			// The layout is read when this line runs, not when the intent arrived.
			val layoutType = sgCheckLayout?.type?.let { LayoutTypeMapper(it) }

			try {
				// A failure here skips the success snackbar below.
				addToPrintQueueUseCase(product, layoutType)
			} catch (e: Throwable) {
				Logger.e(e) { "" }
				if (e is CancellationException) coroutineContext.ensureActive()
				// An error snackbar is shown only when the exception has a message. Without one,
				// the failure is only logged.
				e.message?.let {
					postEffect(
						CommonScannerRootComponent.Effect.ShowSnackbar(
							message = it,
							type = AuraMessageType.Error
						)
					)
				}
				return@launch
			}

			// Reached only after the queue call returns without an exception.
			postEffect(
				CommonScannerRootComponent.Effect.ShowSnackbar(
					message = getString(Res.string.common_scanner_root__price_tag_added_to_print_queue),
					type = AuraMessageType.Success
				)
			)
		}
	}

	/**
	 * Goes from the active root child to the SG check's own active child, then to the loaded
	 * product data. The result is null if any step is missing, for example while the product is
	 * still loading or the inner screen is not MarkingCheck.
	 */
	private fun sgCheckPlu(): String? =
		(
			(stack.value.active.instance as? CommonScannerRootComponent.Child.SgCheck)
				?.component?.stack?.value?.active?.instance as?
				MarkingCheckRootComponent.Child.MarkingCheck
		)
			?.component?.state?.value?.uiMarkingProduct
			?.dataOrNull?.plu

	/**
	 * The URI and title come from the config unchanged. Back only pops.
	 */
	private fun pdfViewerComponent(
		componentContext: ComponentContext,
		config: Config.PdfViewer
	) = DefaultPdfViewerComponent(
		componentContext = componentContext,
		uri = config.uri,
		title = config.title,
		onRoute = { route ->
			when (route) {
				PdfViewerComponent.Route.Back -> navigation.pop()
			}
		}
	)

	/**
	 * Both a finished print and back pop this screen, so the card below receives no print result
	 * from here.
	 */
	private fun printPriceTagRootComponent(
		componentContext: ComponentContext,
		config: Config.Print
	) = DefaultPrintPriceTagRootComponent(
		componentContext = componentContext,
		initialConfig = DefaultPrintPriceTagRootComponent.Config.PrintPriceTag(config.params),
		onPrintResult = { navigation.pop() },
		onBack = { navigation.pop() }
	)

	/**
	 * Data classes and objects compare by value, and pushNew uses that equality to skip a config
	 * equal to the one on top.
	 */
	@Serializable
	sealed class Config {

		@Serializable
		data class LayoutSelection(val params: LayoutsSelectionParams) : Config()

		@Serializable
		data class PdfViewer(
			val uri: String,
			val title: String
		) : Config()

		@Serializable
		data class SingleScan(val barcode: UiBarcode) : Config()

		// When true, the next scan goes straight to a planogram for the scanned code.
		@Serializable
		data class Scanner(val fromPlg: Boolean = false) : Config()

		// Holds the raw scanned DataMatrix value, which is passed to the marking check as given.
		@Serializable
		data class SgCheck(val dataMatrix: String) : Config()

		@Serializable
		data class PhotoViewer(
			val photo: String // Ссылка на фото, которое нужно открыть для просмотра
		) : Config()

		@Serializable
		data object PrintSettings : Config()

		@Serializable
		data class PrintAttachment(
			val id: Int,
			val params: UiPrintAttachmentScreenParameters
		) : Config()

		@Serializable
		data class PlanogramPlacement(
			val itemId: String,
			val plu: String
		) : Config()

		@Serializable
		data class Planogram(
			val plu: String
		) : Config()

		// Carries the price-tag list that the print root starts with. A single-scan card puts one
		// price tag in it.
		@Serializable
		data class Print(
			val params: PrintPriceTagParams
		) : Config()
	}
}
