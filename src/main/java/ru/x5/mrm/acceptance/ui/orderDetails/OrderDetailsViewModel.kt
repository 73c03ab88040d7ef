package ru.x5.mrm.acceptance.ui.orderDetails

/**
 * A control CIS needs a quantity of exactly one.
 */
private const val CONTROL_CIS_REQUIRED_QUANTITY = 1
