package ru.x5.una.features.scan.smartScanner

import org.koin.dsl.module
import ru.x5.una.features.scan.smartScanner.presentation.smartScannerPresentationModule

/**
 * Цель: создание зависимостей нужных для работы фичи
 * Параметры: none
 * Логика работы: через koin создаём все зависимости
 * Зависимости: none
 */
val smartScannerModule = module {
    // Only pulls in the presentation module; this module declares no bindings itself.
    includes(smartScannerPresentationModule)
}
