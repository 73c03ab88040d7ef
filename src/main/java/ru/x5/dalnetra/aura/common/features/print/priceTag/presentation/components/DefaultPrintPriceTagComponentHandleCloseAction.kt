/*
 * Exposes this component's handleClose as a function reference for callers to invoke later.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

internal fun DefaultPrintPriceTagComponent.handleCloseAction() = ::handleClose
