/*
 * Applies each bag lookup result to the details component. Loading keeps existing fields unless
 * new data arrives, success fills every field with defaults for null data, and an error either
 * goes back or shows a retryable error. It sets bagLoading before every updateLoading call, so the
 * shared loading indicator sees this flow's current state.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.model.BagToObtain
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.mapper.toUi

internal class BagToObtainResourceCollector(
    private val component: DefaultObtainBagsBagDetailsComponent,
    private val barcode: String
) : FlowCollector<Resource<BagToObtain?>> {

    override suspend fun emit(value: Resource<BagToObtain?>) {
        when (value) {
            is Resource.Loading -> {
                component.bagLoading = true
                // updateState is an extension on the MVI component, so it needs the component in scope
                with(component) {
                    // Loading may carry cached data. Each field keeps its current value when that
                    // data is null, so a loading emission without data changes only the loading
                    // flag.
                    updateState {
                        it.copy(
                            bagBarcode = value.data?.barcode ?: it.bagBarcode,
                            localizedPointType = value.data?.localizedPointType
                                ?: it.localizedPointType,
                            cargoes = value.data?.cargoes?.map(BagToObtain.Cargo::toUi)
                                ?: it.cargoes,
                            cargoesCount = value.data?.cargoesCount ?: it.cargoesCount,
                        )
                    }
                }
                component.updateLoading()
            }

            is Resource.Result.Success -> {
                component.bagLoading = false
                with(component) {
                    updateState {
                        // If success carries null data, the fields reset: the barcode falls back
                        // to the one this collector was built with, the point type to "", the
                        // cargoes to an empty list and the count to 0.
                        it.copy(
                            bagBarcode = value.data?.barcode ?: barcode,
                            localizedPointType = value.data?.localizedPointType
                                ?: "",
                            cargoes = value.data?.cargoes?.map(BagToObtain.Cargo::toUi)
                                ?: emptyList(),
                            cargoesCount = value.data?.cargoesCount ?: 0,
                        )
                    }
                }
                component.updateLoading()
            }

            is Resource.Result.Error -> {
                // The flag is cleared before either branch below, so neither navigating back nor
                // showing the error leaves the indicator spinning.
                component.bagLoading = false
                component.updateLoading()
                // A missing bag is not shown as an error: the screen routes back and skips the
                // error display.
                if (value.error is NoSuchElementException) {
                    component.route(UnaMigrationObtainBagsBagDetailsComponent.Route.Back)
                    return
                }
                // The lambda is the retry action, which posts Refresh to reload the screen's data.
                component.showDataErrorOnce(
                    exception = value.error.asHandledException(),
                ) {
                    component.postIntent(UnaMigrationObtainBagsBagDetailsComponent.Intent.Refresh)
                }
            }
        }
    }
}
