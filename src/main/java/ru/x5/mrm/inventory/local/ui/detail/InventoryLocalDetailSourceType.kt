/*
 * Detail screen origin; SCAN and MANUAL both count as scan-screen origins.
 */
package ru.x5.mrm.inventory.local.ui.detail

enum class InventoryLocalDetailSourceType {
    SCAN,
    LIST,
    MANUAL;

    fun isFromScanScreen(): Boolean {
        return this == SCAN || this == MANUAL
    }
}
