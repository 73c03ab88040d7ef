package ru.x5.mrm.returnAndRelocation.shipment.ui.document.details

/**
 * Alpha applied to the status colour for its background, keeping the tint at 10%.
 */
private const val STATUS_BACKGROUND_OPACITY = 0.1f

private const val PRODUCTS_HEADER_KEY = "products_header"
