/*
 * Suspends until uiTopTaskApplied emits its first value, then routes to the scanner.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import kotlinx.coroutines.flow.first

private suspend fun DefaultTopTaskV2Component.routeToScannerAfterApplied() {
    uiTopTaskApplied.first()
    routeToScanner()
}
