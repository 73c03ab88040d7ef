package ru.x5.dalnetra.aura.common.features.scanner.presentation.camera

/**
 * Тип детектора штрих-кода для iOS
 */
enum class IOSBarcodeDetectorType {
    /**
     * Детектор штрих-кода на базе AVFoundation.
     */
    AV_FOUNDATION,
    /**
     * Компонент на базе Vision Framework.
     */
    VISION,
}
