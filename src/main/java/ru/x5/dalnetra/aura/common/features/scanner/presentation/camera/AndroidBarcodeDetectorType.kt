package ru.x5.dalnetra.aura.common.features.scanner.presentation.camera

/**
 * Тип детектора штрих-кода для Android
 */
enum class AndroidBarcodeDetectorType {
    /**
     * Стандартный детектор штрих-кода на базе ML Kit
     */
    ML_KIT_DEFAULT,
    /**
     * Кастомный детектор штрих-кода на базе ML Kit
     */
    ML_KIT_CUSTOM,
}
