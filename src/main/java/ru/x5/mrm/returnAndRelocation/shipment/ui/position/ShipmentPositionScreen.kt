package ru.x5.mrm.returnAndRelocation.shipment.ui.position

/**
 * The prefixes differ, so a stack id and a bottling-date id never make equal keys.
 */
private const val VETERINARY_POSITION_STACK_KEY_PREFIX = "veterinary_position_stack_"

private const val BOTTLING_DATE_KEY_PREFIX = "bottling_date_"
