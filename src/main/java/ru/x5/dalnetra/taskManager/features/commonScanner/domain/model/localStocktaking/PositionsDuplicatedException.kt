/*
 * Exception carrying a duplicate PLU list and an all-duplicates flag, with no message set.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking

class PositionsDuplicatedException(
    val allPositionsDuplicates: Boolean,
    val duplicatePluList: List<String>
) : Exception()
