/*
 * A single shared object that reports a scanned barcode to analytics as a navigation event.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.analytics.model.scanner

import ru.x5.dalnetra.aura.common.analytics.model.Navigation

public data object ScannerNavigation : Navigation() {
    override val name: String = "BARCODE_SCANNED"
}
