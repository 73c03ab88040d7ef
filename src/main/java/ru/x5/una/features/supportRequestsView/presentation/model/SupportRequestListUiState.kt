/*
 * Holds the screen state for a list of support requests: the active filter, an optional search
 * query and one of three data states, starting in Loading.
 */
package ru.x5.una.features.supportrequestsview.presentation.model

import ru.x5.mrm.pagination.ui.model.PagingUiState
import ru.x5.una.base.ui.BaseUiState
import ru.x5.una.features.supportrequestsview.domain.model.SupportRequestFilter
import ru.x5.una.ui.utils.error.UiError

data class SupportRequestListUiState(
	val filter: SupportRequestFilter = SupportRequestFilter(),
	val query: String? = null,
	val dataState: DataState = DataState.Loading
) : BaseUiState {

	sealed class DataState {
		data object Loading : DataState()

		/**
		 * Success may carry a null paging state, which is its default, so code that reads it must
		 * handle that case.
		 */
		data class Success(
			val pagingState: PagingUiState<UiSupportRequestItem>? = null
		) : DataState()

		data class Error(
			val error: UiError
		) : DataState()
	}
}
