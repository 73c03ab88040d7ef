/*
 * Lets the user look up an employee by person number and hands the chosen one back to the caller
 * as "<personNumber>-<fullName>" through a Result route. On the first start the initial value is
 * parsed, and if it splits into a number and a name the state is seeded with a one-item Success
 * list; otherwise the state starts in Init. Each query change cancels the running search, resets
 * the results, and for queries of at least four characters starts a coroutine that shows Loading,
 * waits, calls the search use case and stores the mapped results or an Error. Clicking a card only
 * works for an employee in the current Success list. The shared searchJob makes sure that only the
 * newest query writes results.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.employeeSearch

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.SearchEmployeeByPersonNumberUseCase
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiEmployeeInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.EmployeeToUiEmployeeInfoMapper

class DefaultEmployeeIdSearchComponent(
    componentContext: ComponentContext,
    private val initialFieldId: Int,
    private val initialCurrentIdAndFullName: String?,
    onRoute: (EmployeeIdSearchComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<EmployeeIdSearchComponent.Intent, EmployeeIdSearchComponent.State, EmployeeIdSearchComponent.Effect, EmployeeIdSearchComponent.Route>(
    componentContext,
    EmployeeIdSearchComponent.State(
        fieldId = initialFieldId,
    ),
    onRoute,
), EmployeeIdSearchComponent {

    /**
     * Holds the newest search coroutine so the next query change can cancel it; null until the
     * first search of four or more characters.
     */
    private var searchJob: Job? = null

    private val searchEmployeeByPersonNumberUseCase: SearchEmployeeByPersonNumberUseCase by inject()

    init {
        // isOneTime = true makes the prefill run only on the first start, so a later restart of
        // the lifecycle does not overwrite what the user has typed since.
        lifecycle.doOnStart(isOneTime = true) {
            handleInit()
        }
    }

    /**
     * Errors go through errorHandler inside a coroutine, and the data it returns is shown as an
     * error dialog.
     */
    override fun onException(exception: Exception) {
        launch {
            val data = errorHandler.invoke(exception)
            data.showErrorDialog()
        }
    }

    override fun handleIntent(intent: EmployeeIdSearchComponent.Intent) {
        when (intent) {
            is EmployeeIdSearchComponent.Intent.SearchQueryChanged -> {
                handleSeachQueryChanged(intent)
            }

            is EmployeeIdSearchComponent.Intent.EmployeeCardClicked -> {
                handlePersonSelected(intent)
            }

            is EmployeeIdSearchComponent.Intent.Back -> {
                route(EmployeeIdSearchComponent.Route.Back)
            }
        }
    }

    /** Prefills the screen with the employee passed in as "<personNumber>-<fullName>", if any. */
    private fun handleInit() {
        // For example, "1234-Doe John" gives ("1234", "Doe John"); a null initial value gives
        // (null, null) and takes the else branch.
        val (personNumber, fullName) = splitPersonNumberAndFullName(initialCurrentIdAndFullName)

        if (personNumber != null && fullName != null) {
            updateState { prevUiState ->
                val (lastName, firstName) = resolveNameParts(fullName)
                prevUiState.copy(
                    fieldId = initialFieldId,
                    searchQuery = personNumber,
                    data = EmployeeIdSearchComponent.LoadableState.Success(
                        listOf(
                            UiEmployeeInfo(
                                personNumber = personNumber,
                                fullName = fullName,
                                firstName = firstName,
                                lastName = lastName,
                            ),
                        ),
                    ),
                    personNumber = personNumber,
                    fullName = fullName,
                )
            }
        } else {
            updateState { prevUiState ->
                prevUiState.copy(
                    fieldId = initialFieldId,
                    data = EmployeeIdSearchComponent.LoadableState.Init,
                )
            }
        }
    }

    private fun handlePersonSelected(intent: EmployeeIdSearchComponent.Intent.EmployeeCardClicked) {
        // A click is ignored by the early return when data is not Success or no listed employee
        // has that person number.
        val currentIdAndFullName =
            (state.value.data as? EmployeeIdSearchComponent.LoadableState.Success)?.data?.firstOrNull {
                it.personNumber == intent.personNumber
            }?.let {
                "${it.personNumber}-${it.fullName}"
            } ?: return
        route(
            EmployeeIdSearchComponent.Route.Result(
                state.value.fieldId ?: initialFieldId,
                currentIdAndFullName
            )
        )
    }

    private fun handleSeachQueryChanged(intent: EmployeeIdSearchComponent.Intent.SearchQueryChanged) {
        // Cancelling first keeps a slower, older search from overwriting the results of this
        // query.
        searchJob?.cancel()
        // Results reset to Init right away, so a null query or one under four characters shows no
        // list.
        updateState { prevUiState ->
            prevUiState.copy(
                searchQuery = intent.personNumberQuery,
                data = EmployeeIdSearchComponent.LoadableState.Init
            )
        }

        if (intent.personNumberQuery != null && intent.personNumberQuery.length >= 4)
            searchJob = launch {
                updateState { prevUiState ->
                    prevUiState.copy(
                        searchQuery = intent.personNumberQuery,
                        data = EmployeeIdSearchComponent.LoadableState.Loading
                    )
                }

                // debounce typing before hitting the search
                delay(400)
                val result = try {
                    val seachResult =
                        searchEmployeeByPersonNumberUseCase.invoke(intent.personNumberQuery)
                    val uiEmployeeInfoList =
                        seachResult.mapNotNull {
                            EmployeeToUiEmployeeInfoMapper.invoke(it)
                        }

                    updateState { prevUiState ->
                        prevUiState.copy(
                            searchQuery = intent.personNumberQuery,
                            data = EmployeeIdSearchComponent.LoadableState.Success(uiEmployeeInfoList),
                        )
                    }
                    Result.success(Unit)
                } catch (t: Throwable) {
                    Logger.e("", t)
                    // The check rethrows only if this job itself was cancelled, so a superseded
                    // search leaves state alone. A CancellationException thrown while the job is
                    // still active falls through and is shown as an Error.
                    if (t is CancellationException) {
                        currentCoroutineContext().ensureActive()
                    }
                    Result.failure(t)
                }

                // The throwable's message, which may be null, becomes the error description.
                result.exceptionOrNull()?.let {
                    updateState { prevUiState ->
                        prevUiState.copy(
                            data = EmployeeIdSearchComponent.LoadableState.Error(
                                UiError(
                                    description = it.message
                                )
                            )
                        )
                    }
                }
            }
    }

    private fun splitPersonNumberAndFullName(text: String?): Pair<String?, String?> {
        if (text == null) return null to null
        return runCatching {
            // Matches leading digits followed by a hyphen, so "1234-Doe John" splits into ["",
            // "Doe John"], and the last piece, trimmed, is the full name.
            val regexForStartNumbers = Regex("^\\d+-")
            val fullName = regexForStartNumbers
                .split(text)
                .last()
                .trim()
            // Removing "-Doe John" from the text leaves "1234". Any exception inside runCatching
            // yields (null, null).
            val personNumber = text
                .replace("-${fullName}", "")
                .trim()
            personNumber to fullName
        }.getOrNull() ?: (null to null)
    }

    private fun resolveNameParts(fullName: String): Pair<String?, String?> {
        val sequence = fullName.trim()
        // Splits on runs of whitespace and drops blank tokens, so blank input gives no tokens and
        // returns (null, null). Tokens after the second are ignored.
        val tokens = sequence
            .split(Regex("\\s+"))
            .filter { it.isNotBlank() }

        val lastName = tokens.getOrNull(0)
        val firstName = tokens.getOrNull(1)

        return lastName to firstName
    }
}
