/*
 * Turns the API payload into the domain model, keeping nulls as they are.
 */
package ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.widget

import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.widget.WriteOffDomainModel

internal object WriteOffMapper : (WriteOffApiModel) -> WriteOffDomainModel {
    /**
     * Arguments are positional, so their order must match WriteOffDomainModel's constructor.
     */
    override fun invoke(apiModel: WriteOffApiModel) = WriteOffDomainModel(apiModel.monthTitle, apiModel.currentMonthWriteOff, apiModel.currentMonthWriteOffRatio, apiModel.delta, apiModel.updatedAt)
}
