/*
 * Loads arrivals of type OR_CODE through the shared error and loading wrapper. Before loading, it
 * stores a callback that repeats the same load after GK authorisation.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.arrivalList.ArrivalsTypeCode

internal fun DefaultDSListComponent.loadArrivals(config: ShowErrorConfig) {
    launchWithErrorLoading(config) {
        // Repeats the load after a successful GK authorisation
        afterAuthGkSuccess = { loadArrivals(config) }
        try {
            showLoading()
            // The retry calls loadArrivals again, so it reads the product name from the filter at
            // that later time.
            loadArrivalsUseCase(ArrivalsTypeCode.OR_CODE, filter.productName)
        } finally {
            hideLoading()
        }
    }
}
