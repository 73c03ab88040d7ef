package ru.x5.dalnetra.taskManager.features.commonScanner.components

import ru.x5.dalnetra.taskManager.features.commonScanner.components.DefaultCommonScannerRootComponent.Config

// === PrintPriceTag pop lambda — top-level ===

internal val PrintPriceTagPopStack: (List<Config>) -> List<Config> = { stack ->
    if (stack.size > 1) stack.dropLast(1) else stack
}
