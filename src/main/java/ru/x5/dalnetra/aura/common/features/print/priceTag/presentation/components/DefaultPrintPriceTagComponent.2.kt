/*
 * Holds the price-tag list for a print screen in productPriceTagListData, and each intent handler
 * replaces it with a copied list and pushes that list into inputListSubject. subscribeOnPriceTags
 * combines that list with the print-settings stream and hands the result to external transform,
 * error and collector functions. Layout picking routes to a selection screen, and the chosen
 * layout comes back as a separate result intent. Print clicks branch on the user's stored
 * permissions, the task id and the colour flag.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTag
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ProductPriceTagListData
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagComponent.Effect
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagComponent.Intent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagComponent.Route
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagComponent.State
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.model.mapper.LayoutTypeMapper
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutsSelectionParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayoutTarget
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.mapper.UiLayoutMapper
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.mapper.UiLayoutTypeMapper
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

@Deprecated("")
class DefaultPrintPriceTagComponent :
	DefaultScreenMviComponent<Intent, State, Effect, Route>,
	PrintPriceTagComponent {

	/**
	 * Read by onPrintClick: a non-null taskId selects the promo-and-standard print path.
	 */
	private val params: PrintPriceTagParams
	private val inputListSubject: MutableSharedFlow<List<PriceTag>>
	/**
	 * Current list; handlers swap in a copy rather than mutating it, then re-emit its tags.
	 */
	private var productPriceTagListData: ProductPriceTagListData
	/**
	 * PLUs of removed tags, appended once per deletion, so a re-added and removed PLU appears
	 * twice.
	 */
	private val deletedProductPriceTagList = mutableListOf<String>()
	private var isColorPrintEnabled = false

	private fun onLayoutsClick(intent: Intent.LayoutsClick) {
		if (intent.itemId != null) {
			// first throws NoSuchElementException if no tag has this id.
			val priceTagData =
				productPriceTagListData.priceTags.first { it.id == intent.itemId }

			route(
				Route.Layouts(
					params = LayoutsSelectionParams(
						target = UiLayoutTarget.Product(
							id = intent.itemId,
							plu = priceTagData.plu,
							productName = priceTagData.name
						),
						content = priceTagData.layouts.map { layout -> UiLayoutMapper(layout) },
						currentLayout = priceTagData.currentLayout?.let { layout ->
							UiLayout(
								name = layout.name,
								type = UiLayoutTypeMapper(layout.type)
							)
						}
					)
				)
			)
		} else {
			// A null itemId means the whole queue: queue-level layouts are offered, with no
			// current layout preselected.
			route(
				Route.Layouts(
					params = LayoutsSelectionParams(
						target = UiLayoutTarget.Queue,
						content = productPriceTagListData.layouts.map { layout ->
							UiLayoutMapper(layout)
						},
						currentLayout = null
					)
				)
			)
		}
	}

	private fun onLayoutSelect(intent: Intent.LayoutResult) {
		val layout = Layout(
			name = intent.layout.name,
			type = LayoutTypeMapper(intent.layout.type)
		)

		// A Product target changes only the tag with the matching id, while any other target (such
		// as Queue) sets the layout on every tag.
		val instance = intent.target is UiLayoutTarget.Product
		productPriceTagListData = if (instance) {
			productPriceTagListData.copy(
				productPriceTags = productPriceTagListData.productPriceTags.map { priceTag ->
					if (priceTag.id == (intent.target as UiLayoutTarget.Product).id) {
						priceTag.copy(currentLayout = layout)
					} else {
						priceTag
					}
				}
			)
		} else {
			productPriceTagListData.copy(
				productPriceTags = productPriceTagListData.productPriceTags.map { priceTag ->
					priceTag.copy(currentLayout = layout)
				}
			)
		}

		// tryEmit does not suspend; the combined stream sees the new list only if the shared flow
		// accepts it.
		inputListSubject.tryEmit(productPriceTagListData.productPriceTags)
	}

	private fun onDeleteClick(intent: Intent.DeleteClick) {
		productPriceTagListData = productPriceTagListData.copy(
			productPriceTags = productPriceTagListData.productPriceTags.filter {
				if (it.id == intent.id) {
					// add on a mutableListOf list returns true, so the negation drops the matching
					// tag while recording its PLU. For example, deleting id "a" from tags a and b
					// leaves only b.
					deletedProductPriceTagList.add(it.plu).not()
				} else {
					true
				}
			}
		)

		inputListSubject.tryEmit(productPriceTagListData.productPriceTags)
	}

	/**
	 * Every tag gets a fresh random UUID, so two inputs with the same PLU still get distinct ids.
	 * All tags start non-promo with no alternative layouts, so getPromoPriceTagsCount returns 0
	 * for this list.
	 */
	@OptIn(ExperimentalUuidApi::class)
	private fun createPriceTagListData(priceTags: List<PrintPriceTagParams.PriceTag>): ProductPriceTagListData =
		ProductPriceTagListData(
			productPriceTags = priceTags.map { priceTag ->
				PriceTag(
					id = Uuid.random().toString(),
					plu = priceTag.plu,
					name = priceTag.name,
					imageUrl = priceTag.photoUrl,
					null,
					currentLayout = priceTag.layout?.let {
						Layout(
							name = it.name,
							type = LayoutTypeMapper(it.type)
						)
					},
					layouts = emptyList(),
					isPromo = false,
					isExpanded = false
				)
			},
			promoPriceTags = emptyList(),
			layouts = emptyList()
		)

	private fun onPrintClick() {
		// Analytics fires before the asynchronous permission check, even if printing later does
		// nothing.
		getPrintPriceTagAnalytics().printButtonClick()
		launch {
			val permissions = getUserInfoStorage().get()?.permissions
			// A missing user record or missing permission falls through to the colour or plain
			// print path.
			if (permissions != null && permissions.contains("CHIZHIK_MAIN_PRINT")) {
				if (params.taskId != null) {
					printingWithPromoStandardPriceTags()
				} else {
					choicePriceTagForPrinting()
				}
			} else {
				if (isColorPrintEnabled) {
					processColorPrint()
				} else {
					processPrint()
				}
			}
		}
	}

	private fun getStandardPriceTagsCount(): Int {
		// For example, three tags with one promo give 2 here and 1 from getPromoPriceTagsCount.
		return productPriceTagListData.productPriceTags.count { priceTagData -> priceTagData.isPromo.not() }
	}

	private fun getPromoPriceTagsCount(): Int {
		return productPriceTagListData.productPriceTags.count { priceTagData -> priceTagData.isPromo }
	}

	private fun subscribeOnPriceTags() {
		launch {
			// combine emits only after all three sources have produced a value. transformLatest
			// cancels an in-progress transform when a newer list or settings value arrives. After
			// catch handles an error, the stream completes.
			combine(
				inputListSubject,
				getSubscribeOnPrintSettingsUseCase(),
				combinePriceTagsAndSettings()
			)
				.transformLatest(latestPriceTagsTransform(this@DefaultPrintPriceTagComponent))
				.catch(priceTagsErrorHandler(this@DefaultPrintPriceTagComponent))
				.collect(priceTagsCollector(this@DefaultPrintPriceTagComponent))
		}
	}

}
