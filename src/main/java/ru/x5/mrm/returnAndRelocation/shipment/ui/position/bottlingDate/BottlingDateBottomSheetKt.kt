/*
 * Declares a private delay constant of 100L, visible only in this file.
 */
@file:JvmName("BottlingDateBottomSheetKt")

package ru.x5.mrm.returnAndRelocation.shipment.ui.position.bottlingDate

private const val KEYBOARD_OPEN_DELAY = 100L
