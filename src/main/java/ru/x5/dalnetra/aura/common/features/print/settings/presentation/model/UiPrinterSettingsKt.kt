/*
 * Integer codes for UiLayoutGroupType entries, visible from Java as static members of the
 * UiPrinterSettingsKt class.
 */
@file:JvmName("UiPrinterSettingsKt")

package ru.x5.dalnetra.aura.common.features.print.settings.presentation.model

const val ALL_LAYOUT_CODE = 0
const val SMALL_LAYOUT_CODE = 1
const val MOBILE_SMALL_LAYOUT_CODE = 2
