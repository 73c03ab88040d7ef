/*
 * Turns bag-list resource updates into component state. Bags are converted with toUi, and loading
 * ends on success or error. Errors are reported through handleFivePostError with a retry that
 * posts the Refresh intent.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.presentation.component

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.model.BagWaitingReceipt
import ru.x5.dalnetra.features.fivePost.receiveBags.presentation.mapper.toUi

internal class ReceiveBagsListCollector(
    private val component: DefaultReceiveBagsComponent,
) : FlowCollector<Resource<List<BagWaitingReceipt>>> {
    override suspend fun emit(value: Resource<List<BagWaitingReceipt>>) {
        when (value) {
            is Resource.Loading -> {
                // A Loading update that has cached data shows that data at once. If it has no
                // data, the current list stays. isLoading is not changed here.
                with(component) {
                    updateState {
                        it.copy(
                            bags = value.data?.map { bag -> bag.toUi() } ?: it.bags
                        )
                    }
                }
            }

            is Resource.Result.Success -> {
                // A success replaces the whole list, so an empty result clears any bags shown
                // before.
                with(component) {
                    updateState {
                        it.copy(
                            bags = value.data.map { bag -> bag.toUi() },
                            isLoading = false
                        )
                    }
                }
            }

            is Resource.Result.Error -> {
                // An error clears isLoading but keeps the last bags on screen.
                with(component) {
                    updateState {
                        it.copy(
                            isLoading = false
                        )
                    }
                }

                // The retry action starts again through the Refresh intent instead of calling a
                // use case itself.
                component.handleFivePostError(
                    exception = value.error.asHandledException(),
                    retry = {
                        component.postIntent(
                            UnaMigrationReceiveBagsComponent.Intent.Refresh
                        )
                    }
                )
            }
        }
    }
}
