package ru.x5.mrm.database.entities

import androidx.room.DatabaseView

/**
 * The roll cage items, each under its id (cage id and PLU) as ean13, as RollCageItemDao finds a
 * scanned item with its cage.
 */
@DatabaseView(
    viewName = "fast_rc_item_scan",
    value = "SELECT *, id AS ean13 FROM roll_cage_item"
)
class FastRcItemScanView(val id: String, val ean13: String)
