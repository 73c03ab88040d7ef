/*
 * Collects task emissions for one product, storing the task and its matching item on the component
 * before recomputing screen state.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTask

private class ProductTaskCollector(
	private val component: DefaultExpirationDateProductComponent,
	private val productId: String,
) : FlowCollector<ExpirationDateTask> {
	override suspend fun emit(taskData: ExpirationDateTask) {
		component.task = taskData
		// Throws NullPointerException if the emitted task has no item with this productId.
		val product = taskData.items.find { it.id == productId }!!
		component.product = product
		with(component) {
			// Runs after both assignments, so update sees the task and product from this emission.
			updateState { update(it, component.product) }
		}
	}
}
