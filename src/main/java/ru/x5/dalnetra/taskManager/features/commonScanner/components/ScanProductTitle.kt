package ru.x5.dalnetra.taskManager.features.commonScanner.components

import evmebex.features.commonscanner.generated.resources.Res
import evmebex.features.commonscanner.generated.resources.common_scanner_root__scan_product
import org.jetbrains.compose.resources.getString

/**
 * Возвращает локализованную строку `common_scanner_root__scan_product`.
 */
internal suspend fun scanProductTitle(): String =
    getString(Res.string.common_scanner_root__scan_product)
