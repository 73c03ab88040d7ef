/*
 * Loads the products for a new application from the intent's creation parameters, wraps each in a
 * UI model with a comment type taken from its comment, checks each one's PLU and refreshes the
 * state. Any failure is turned into a Result, and errors passed on by legacyHandleGkError reach
 * the user as a snackbar.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create

import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.mapper.MarkdownIndigoApplicationProductsMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.model.UiApplicationProduct
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import kotlin.coroutines.cancellation.CancellationException
import kotlin.Result

internal suspend fun DefaultMarkdownIndigoCreateApplicationComponent.loadProducts(intent: MarkdownIndigoCreateApplicationComponent.Intent.Load) {
	// Null creation parameters end the call at once, before the flag or the product list is
	// touched.
	val creationParameters = intent.creationParameters ?: return
	// Kept on the component even if the load below fails.
	openApplicationListAfterComplete = creationParameters.openApplicationListAfterComplete
	// Failures are logged and handed on as a failed Result; cancellation is rethrown if the job is no longer active
	val result = try {
		val applicationProducts = withLoading {
			addPhotosUseCase(MarkdownIndigoApplicationProductsMapper(creationParameters))
		}
		// Replaces the whole list. A product with no comment gets a null comment type.
		products =
			applicationProducts.map { applicationProduct ->
				val commentType = applicationProduct.comment?.let { getCommentTypeFromComment(it) }
				UiApplicationProduct(applicationProduct, commentType)
			}.toMutableList()

		// Each product is checked in list order before updateState runs. A failure here leaves the
		// product list already replaced.
		products.forEach {
			verifyPlu(it)
		}

		updateState()
		Result.success(Unit)
	} catch (throwable: Throwable) {
		Logger.e("", throwable)
		if (throwable is CancellationException) {
			currentCoroutineContext().ensureActive()
		}
		Result.failure(throwable)
	}
	// The lambda posts the handled error's message as a snackbar.
	result.legacyHandleGkError { postMessage(SnackbarMessage(it.errorMessage)) }
}
