/*
 * Runs a bottom sheet that looks up an employee by a typed number and returns the pick. Init fills
 * the state from a "<number>-<name>" string. Each query change posts a reset and may start a
 * delayed lookup through the injected use case, which ends in Loading, then Success or Error. A
 * card click turns the chosen entry back into "<number>-<name>" and sends it with the field id
 * stored at Init. The only state kept outside the UI state is searchJob, so a newer query can
 * cancel the pending search.
 */
package ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.features.employees.common.domain.useCase.SearchEmployeeByPersonNumberUseCase
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet.model.EmployeeIdSearchUiEffect
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet.model.EmployeeIdSearchUiEvent
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet.model.EmployeeIdSearchUiState
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet.model.LoadableState
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.model.EmployeeToUiEmployeeInfoMapper
import ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.model.UiEmployeeInfo
import ru.x5.una.ui.utils.error.UiError

/**
 * A query such as "123" only resets data to Init and starts no search, while "1234" starts one.
 */
private const val SEARCH_QUERY_MINIMUM_LENGTH = 4

/**
 * Milliseconds to wait before calling the use case. A new query within this window cancels the
 * job.
 */
private const val SEARCH_START_DELAY = 400L

class EmployeeIdSearchViewModel :
    BaseScreenViewModel<
            EmployeeIdSearchUiState,
            EmployeeIdSearchUiEvent,
            EmployeeIdSearchUiEffect>(
        initialUiState = EmployeeIdSearchUiState()
    ) {

    /**
     * The one pending or running search. It is cancelled at the start of each query change and
     * replaced when the new query is long enough.
     */
    private var searchJob: Job? = null

    private val searchEmployeeByPersonNumberUseCase: SearchEmployeeByPersonNumberUseCase by scope.inject()

    override fun handleUiEvent(uiEvent: EmployeeIdSearchUiEvent) {
        when (uiEvent) {
            is EmployeeIdSearchUiEvent.Init -> handleInit(uiEvent)
            is EmployeeIdSearchUiEvent.EmployeeCardClicked -> handlePersonSelected(uiEvent)
            is EmployeeIdSearchUiEvent.SeachQueryChanged -> handleSeachQueryChanged(uiEvent)
            EmployeeIdSearchUiEvent.Back -> {
                postUiEffect(EmployeeIdSearchUiEffect.Back)
            }
        }
    }

    private fun handlePersonSelected(uiEvent: EmployeeIdSearchUiEvent.EmployeeCardClicked) {
        // Looks only inside a Success list, so a click while in Init, Loading or Error is ignored.
        // If several entries share a number, the first one wins.
        val employee = (uiState.value.data as? LoadableState.Success)?.data
            ?.firstOrNull { it.personNumber == uiEvent.personNumber } ?: return
        // Builds the same "<number>-<name>" format that splitPersonNumberAndFullName parses, e.g.
        // "12345" and "Full Name" give "12345-Full Name".
        val currentIdAndFullName = buildString {
            append(employee.personNumber)
            append("-")
            append(employee.fullName)
        }
        // The field id is set only by Init. Without it the result has no target, so the sheet just
        // closes.
        if (uiState.value.fieldId != null) {
            postUiEffect(
                EmployeeIdSearchUiEffect.Result(
                    fieldId = uiState.value.fieldId!!,
                    idAndFullName = currentIdAndFullName
                )
            )
        } else {
            postUiEffect(EmployeeIdSearchUiEffect.Back)
        }
    }

    private fun handleSeachQueryChanged(uiEvent: EmployeeIdSearchUiEvent.SeachQueryChanged) {
        searchJob?.cancel()
        // Clears old results at once, even for null or short queries, so matches for earlier text
        // are not shown.
        postUiState { prevUiState ->
            prevUiState.copy(
                searchQuery = uiEvent.personNumberQuery,
                data = LoadableState.Init
            )
        }
        // A null or short query ends here and data stays at Init.
        if (uiEvent.personNumberQuery != null && uiEvent.personNumberQuery.length >= SEARCH_QUERY_MINIMUM_LENGTH) {
            searchJob = launch {
                postUiState { prevUiState ->
                    prevUiState.copy(
                        searchQuery = uiEvent.personNumberQuery,
                        data = LoadableState.Loading
                    )
                }
                // Debounce: a newer query cancels this job during the delay
                delay(SEARCH_START_DELAY)
                runCatching {
                    val personNumberQuery = uiEvent.personNumberQuery
                    val seachResult = searchEmployeeByPersonNumberUseCase.invoke(personNumberQuery)
                    // Employees that the mapper turns into null are dropped from the list.
                    val uiEmployeeInfoList = seachResult.mapNotNull(EmployeeToUiEmployeeInfoMapper)
                    postUiState { prevUiState ->
                        prevUiState.copy(
                            searchQuery = uiEvent.personNumberQuery.toString(),
                            data = LoadableState.Success(uiEmployeeInfoList)
                        )
                    }
                }.handleError { handledError ->
                    postUiState { prevUiState ->
                        prevUiState.copy(
                            data = LoadableState.Error(
                                UiError(description = handledError.message)
                            )
                        )
                    }
                    // Besides the Error state, the failure is also shown through the base class's
                    // error display.
                    showHandledError(handledError)
                }
            }
        }
    }

    private fun handleInit(uiEvent: EmployeeIdSearchUiEvent.Init) {
        val (personNumber, fullName) = splitPersonNumberAndFullName(uiEvent.currentIdAndFullName)
        // A value that parses is shown as the only Success result, and its number fills the query
        // field.
        if (personNumber != null && fullName != null) {
            postUiState { prevUiState ->
                prevUiState.copy(
                    fieldId = uiEvent.fieldId,
                    searchQuery = personNumber,
                    data = LoadableState.Success(
                        listOf(
                            UiEmployeeInfo(
                                personNumber = personNumber,
                                fullName = fullName
                            )
                        )
                    ),
                    personNumber = personNumber,
                    fullName = fullName
                )
            }
        } else {
            // An absent value, or one that does not parse, stores only the field id and leaves the
            // previous query as it was.
            postUiState { prevUiState ->
                prevUiState.copy(
                    fieldId = uiEvent.fieldId,
                    data = LoadableState.Init
                )
            }
        }
    }

    // Splits "<personNumber>-<fullName>" into its two parts
    private fun splitPersonNumberAndFullName(
        text: String?,
    ): Pair<String?, String?> {
        // A null input gives two nulls, which sends handleInit into its else branch.
        if (text == null) return Pair(null, null)
        return runCatching {
            // The regex removes only leading digits and their hyphen. "12345-Full Name" splits
            // into "" and "Full Name", and taking "-Full Name" out of the text leaves "12345".
            // Text without that prefix gives the whole trimmed text for both parts.
            val regexForStartNumbers = Regex("^\\d+-")
            val fullName = regexForStartNumbers.split(text).last().trim().toString()
            val personNumber = text.replace("-$fullName", "").trim().toString()
            Pair(personNumber, fullName)
        }.getOrNull() ?: Pair(null, null)
    }

}
