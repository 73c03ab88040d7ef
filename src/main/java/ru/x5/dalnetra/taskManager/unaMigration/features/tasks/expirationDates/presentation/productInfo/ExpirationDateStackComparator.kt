/*
 * Orders product stacks by ascending expiration date through compareValues, which puts a null date
 * before any non-null one if the type allows null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.UiExpirationDateProductStack

class ExpirationDateStackComparator : Comparator<UiExpirationDateProductStack> {
	override fun compare(a: UiExpirationDateProductStack, b: UiExpirationDateProductStack): Int = compareValues(a.expirationDate, b.expirationDate)
}
