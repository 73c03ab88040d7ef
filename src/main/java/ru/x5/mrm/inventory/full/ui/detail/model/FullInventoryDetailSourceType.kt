/*
 * Records how the detail screen was reached; SCAN and MANUAL both count as scan-screen origins.
 */
package ru.x5.mrm.inventory.full.ui.detail.model

enum class FullInventoryDetailSourceType {
    SCAN,
    LIST,
    MANUAL;

    val isFromScanScreen: Boolean
        get() = this == SCAN || this == MANUAL
}
