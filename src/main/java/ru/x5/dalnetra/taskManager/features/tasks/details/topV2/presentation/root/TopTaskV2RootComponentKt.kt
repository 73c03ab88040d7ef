/*
 * Holds a private slot key constant and a function returning a fixed list of eight barcode
 * formats.
 */
@file:JvmName("TopTaskV2RootComponentKt")

package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat

private const val BOTTOM_SHEET_SLOT_KEY = "BottomSheetSlotKey"

/**
 * Builds a new list on each call, with the same eight formats in the same order.
 */
fun oldTopTaskAvailableBarcodeFormats(): List<UiBarcodeFormat> {
    return listOf(
        UiBarcodeFormat.CODE_39,
        UiBarcodeFormat.EAN_8,
        UiBarcodeFormat.EAN_13,
        UiBarcodeFormat.UPC_E,
        UiBarcodeFormat.UPC_A,
        UiBarcodeFormat.PDF417,
        UiBarcodeFormat.CODE_128,
        UiBarcodeFormat.DATA_MATRIX
    )
}
