/*
 * Turns a decoded local inventory widget response into the domain result, copying config and data
 * fields across and converting both progress values with toInt().
 */
package ru.x5.dalnetra.reporting.data.tsAll.localInventory.widget.mapper

import ru.x5.dalnetra.reporting.data.tsAll.localInventory.widget.model.LocalInventoryResponse
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.widget.model.LocalInventory
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.widget.model.LocalInventoryConfig
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.widget.model.LocalInventoryResult

/**
 * Implementing Function1 lets the object itself be passed wherever a response-to-result function
 * is expected.
 */
internal object LocalInventoryMapper :
        Function1<LocalInventoryResponse, LocalInventoryResult> {
    /**
     * A null result gives LocalInventoryResult(null, null), but a present result always gets
     * non-null config and data objects, even when their fields are all null; arguments are
     * positional, so their order must match the domain constructors.
     */
    override operator fun invoke(response: LocalInventoryResponse): LocalInventoryResult =
        response.result?.let { resultResponse ->
            LocalInventoryResult(
                config = LocalInventoryConfig(
                    resultResponse.config?.widgetTitle,
                    resultResponse.config?.widgetProgressPrev,
                    resultResponse.config?.widgetIsHaveDetail,
                    resultResponse.config?.detailCurrentLabel,
                    resultResponse.config?.detailPrevLabel,
                    resultResponse.config?.updatedPeriod,
                ),
                data = LocalInventory(
                    resultResponse.data?.period,
                    resultResponse.data?.progress?.toInt(),
                    resultResponse.data?.progressPrevMonth?.toInt(),
                    resultResponse.data?.updatedAt,
                ),
            )
        } ?: LocalInventoryResult(null, null)
}
