/*
 * Holds private string constants for a scan key, a child slot key and two fixed Russian texts.
 */
@file:JvmName("EquipmentTaskComponentKt")

package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

private const val KEY_SCAN_HARDWARE = "scanHardware"
private const val BOTTOM_SHEET_CHILD_SLOT = "BottomSheetSlot"
private const val CHECK_DTO_TEXT = "проверка дто"
private const val LAYOUT_DTO_TEXT = "выкладка дто"
