/*
 * Carries the shelf stocking feature switches, of which there is one, for address storage.
 */
package ru.x5.aura.mgk.features.shelfstocking.domain.model

data class ShelfStockingFeatureFlags(val addressStorageEnabled: Boolean)
