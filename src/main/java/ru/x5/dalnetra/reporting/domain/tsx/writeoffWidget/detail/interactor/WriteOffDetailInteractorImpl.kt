/*
 * Implements the interactor by passing each call straight to one injected use case, with no
 * caching, mapping or error handling of its own. Results, including failed ones, and exceptions
 * from the use cases reach the caller unchanged. The class holds no state beyond the four use
 * cases, so it imposes no order on its calls.
 */
package ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.interactor

import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffTotalModel
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.usecase.LoadWriteOffDetailNextPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.usecase.LoadWriteOffDetailPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.usecase.LoadWriteOffDetailTotalUseCase
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.widget.LoadWriteOffUseCase
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.widget.WriteOffDomainModel

class WriteOffDetailInteractorImpl(
    private val loadFirstPage: LoadWriteOffDetailPageUseCase,
    private val loadNextPage: LoadWriteOffDetailNextPageUseCase,
    private val loadHeader: LoadWriteOffUseCase,
    private val loadTotals: LoadWriteOffDetailTotalUseCase,
) : WriteOffDetailInteractor {

    /**
     * The property shares this method's name, and the explicit invoke makes the call go to the use
     * case rather than recursing into this method.
     */
    override suspend fun loadFirstPage(params: WriteOffLoadParams): Result<WriteOffDetailModel> =
        loadFirstPage.invoke(params)

    override suspend fun loadNextPage(nextUrl: String): Result<WriteOffDetailModel> =
        loadNextPage.invoke(nextUrl)

    override suspend fun loadHeader(): WriteOffDomainModel =
        loadHeader.invoke()

    override suspend fun loadTotals(): Result<WriteOffTotalModel> =
        loadTotals.invoke()
}
