package ru.x5.mrm.actsDisagreement.quantity.ui.component

/**
 * Marks an absent invoice id while keeping the value a plain Long.
 */
private const val UNDEFINED_INVOICE_ID = -1L
