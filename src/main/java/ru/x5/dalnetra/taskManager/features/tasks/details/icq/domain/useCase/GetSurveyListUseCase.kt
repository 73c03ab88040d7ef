/*
 * Fetches one page of surveys for a source by forwarding every argument, in the same order, to the
 * survey repository.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.SurveyListPage
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.SurveySource
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.repository.IcqSurveyRepository

class GetSurveyListUseCase(private val repository: IcqSurveyRepository) {
    /**
     * Defaults mirror the repository's: pageSize uses DEFAULT_PAGE_SIZE and the status, executor
     * login and department filters default to null.
     */
    suspend operator fun invoke(
        source: SurveySource,
        page: Int,
        pageSize: Int = IcqSurveyRepository.DEFAULT_PAGE_SIZE,
        status: String? = null,
        executorLogin: String? = null,
        departmentName: String? = null
    ): SurveyListPage {
        return repository.getSurveyList(source, page, pageSize, status, executorLogin, departmentName)
    }
}
