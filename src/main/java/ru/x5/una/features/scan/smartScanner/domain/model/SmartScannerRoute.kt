/*
 * Names the three destinations that a detected barcode can be routed to.
 */
package ru.x5.una.features.scan.smartScanner.domain.model

public enum class SmartScannerRoute {
    CHECK_PRODUCT,
    CHECK_INTERNAL_MARKING,
    CHECK_EXTERNAL_MARKING
}
