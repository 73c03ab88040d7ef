/*
 * Integer codes for UiLayoutGroupType entries, under a fixed JVM class name.
 */
@file:JvmName("UiPrinterSettingsKt")

package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model

const val ALL_LAYOUT_CODE = 0

const val SMALL_LAYOUT_CODE = 1

const val MOBILE_SMALL_LAYOUT_CODE = 2
