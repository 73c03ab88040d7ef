/*
 * Declares a private delay constant of 100L, visible only in this file.
 */
@file:JvmName("EditQuantityBottomSheetKt")

package ru.x5.mrm.returnAndRelocation.shipment.ui.position.edit

private const val KEYBOARD_OPEN_DELAY = 100L
