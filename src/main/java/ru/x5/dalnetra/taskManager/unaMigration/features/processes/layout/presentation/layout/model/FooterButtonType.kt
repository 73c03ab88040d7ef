/*
 * Closed set of footer button kinds: Print and Confirm carry their own values, while Scan,
 * PrintSettings and ToStorage are single objects.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.model

@Deprecated(message = "")
sealed class FooterButtonType {

    object Scan : FooterButtonType()

    data class Print(
        val isActive: Boolean
    ) : FooterButtonType()

    object PrintSettings : FooterButtonType()

    /**
     * Holds a count of products not in the basket.
     */
    data class Confirm(
        val productsNotInBasketCount: Int
    ) : FooterButtonType()

    object ToStorage : FooterButtonType()
}
