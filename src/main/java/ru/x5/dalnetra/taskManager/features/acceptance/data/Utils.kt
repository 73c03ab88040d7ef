/*
 * Returns true only for alcohol code "A" or "M" when the blocked flag is true or null.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data

internal fun isBlockedByEgais(
    alcoholCode: String?,
    isBlocked: Boolean?
) : Boolean = alcoholCode != null &&
        (alcoholCode == "A" || alcoholCode == "M") &&
        (isBlocked == null || isBlocked)
