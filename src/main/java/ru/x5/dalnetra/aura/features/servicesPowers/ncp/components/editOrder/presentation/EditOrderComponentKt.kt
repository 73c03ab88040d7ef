/*
 * Private string keys for the catalog, order-availability and store-selector slots and for the top
 * bar child.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation

private const val CATALOG_CHILD_SLOT = "CatalogSlot"

private const val ORDER_AVAILABILITY_CHILD_SLOT = "OrderAvailabilitySlot"

private const val STORE_SELECTOR_CHILD_SLOT = "StoreSelectorSlot"

private const val TOP_BAR_CHILD = "CatalogTopBar"
