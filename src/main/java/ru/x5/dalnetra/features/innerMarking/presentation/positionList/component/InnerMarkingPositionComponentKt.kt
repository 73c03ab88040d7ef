/*
 * Holds private constants: a state key string and a 2500 ms delay.
 */
@file:JvmName("InnerMarkingPositionComponentKt")

package ru.x5.dalnetra.features.innerMarking.presentation.positionList.component

private const val KEY_SCAN_HARDWARE = "scanHardware"

private const val MARK_ADDED_MESSAGE_DELAY_BEFORE_DISMISS = 2500L
