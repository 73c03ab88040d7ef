package ru.x5.una.features.scan.manualEnter

import androidx.compose.runtime.Composable

/**
 * Цель: хранитель нашего static-content composable
 * Параметры: none
 * Логика работы: тут хранится композабл, который не меняется, нужен для получения одного экземпляра
 * Зависимости: none
 */
object ComposableSingletonsManualEnterBottomSheetKt {

    /**
     * Empty composable kept in one instance, so every caller shares the same lambda object.
     */
    val lambda: @Composable () -> Unit = {}
}
