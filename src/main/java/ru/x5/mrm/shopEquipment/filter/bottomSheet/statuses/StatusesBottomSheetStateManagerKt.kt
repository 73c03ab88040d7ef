/*
 * Ids for the apply and cancel footer buttons.
 */
package ru.x5.mrm.shopEquipment.filter.bottomSheet.statuses

const val APPLY_ID = 0

const val CANCEL_ID = 1
