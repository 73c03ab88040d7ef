/*
 * Works out which task types should be hidden from the list by turning off feature toggles into a
 * set: INFO_CENTER when the info-task toggle is off, SURVEY when the survey toggle is off.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.usecase

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskType

internal class GetHiddenTaskTypesUseCase(
    private val taskInfoFeatureToggleUseCase: TaskInfoFeatureToggleUseCase,
    private val icqSurveyFeatureToggleUseCase: IcqSurveyFeatureToggleUseCase,
) {
    /**
     * Both toggle checks start concurrently inside coroutineScope, so a failure in either one
     * cancels the other and is rethrown here.
     */
    suspend operator fun invoke(): Set<TaskType> = coroutineScope {
        val isInfoTaskEnabledDeferred = async { taskInfoFeatureToggleUseCase() }
        val isSurveyEnabledDeferred = async { icqSurveyFeatureToggleUseCase() }

        // When both toggles are enabled, the returned set is empty.
        return@coroutineScope buildSet {
            val isInfoTaskEnabled = isInfoTaskEnabledDeferred.await()

            if (isInfoTaskEnabled.not()) {
                add(TaskType.INFO_CENTER)
            }

            val isSurveyEnabled = isSurveyEnabledDeferred.await()

            if (isSurveyEnabled.not()) {
                add(TaskType.SURVEY)
            }
        }
    }
}
