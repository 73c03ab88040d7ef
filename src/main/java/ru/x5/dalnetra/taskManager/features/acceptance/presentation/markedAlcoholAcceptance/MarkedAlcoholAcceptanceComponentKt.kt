@file:JvmName("MarkedAlcoholAcceptanceComponentKt")

package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

/** Дочерний слот для компонента диалога ввода даты производства. */
private const val ENTER_PRODUCTION_DATE_CHILD_SLOT = "EnterProductionDateBottomSheet"

/** Ключ аппаратного сканирования. */
private const val KEY_SCAN_HARDWARE = "scanHardware"

/** Задержка открытия шторки ввода даты производства. */
private const val DELAY_ENTER_PRODUCTION = 1000L
