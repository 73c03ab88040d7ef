/*
 * Defines the MVI contract of the expiration-date product screen as nested types bound to
 * ScreenMviComponent. An implementation accepts Intent values, exposes State and navigates through
 * Route, while Effect declares no cases here.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.UiExpirationDateProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.UiExpirationDateProductStack

private const val PRODUCTS_PAGE_SIZE = 20

interface ExpirationDateProductComponent :
	ScreenMviComponent<ExpirationDateProductComponent.Intent, ExpirationDateProductComponent.State, ExpirationDateProductComponent.Effect, ExpirationDateProductComponent.Route> {

	/**
	 * The defaults are not loading, no product and no stacks, and a null stack list is distinct
	 * from an empty one.
	 */
	data class State(
		val isLoading: Boolean = false,
		val product: UiExpirationDateProduct? = null,
		val stacks: List<UiExpirationDateProductStack>? = null,
	) : UiState

	sealed interface Intent : UiIntent {
		object ProductPhotoClick : Intent
		object Back : Intent
		object NormalClick : Intent
		object MarkdownClick : Intent
		object CancelClick : Intent
		object WriteOffClick : Intent
		object MovementsClick : Intent
		/**
		 * Unlike the other intents, this one carries data: the ids of the markdowns just created.
		 */
		class MarkdownCreated(val createdMarkdownIds: List<Int>) : Intent
	}

	sealed interface Effect : UiEffect

	/**
	 * Each target carries only what the next screen needs.
	 */
	sealed interface Route : UiRoute {
		object Back : Route
		/**
		 * The position is an index into photos, which selects the picture shown first.
		 */
		class Gallery(val photos: List<String>, val position: Int) : Route
		class Movements(val plu: String) : Route
		/**
		 * Both markdown routes take the same MarkdownTypedProduct and differ only in the screen
		 * they open.
		 */
		class MarkdownDetail(val markdownTypedProduct: MarkdownTypedProduct) : Route
		class MarkdownPreDetailScan(val markdownTypedProduct: MarkdownTypedProduct) : Route
	}
}
