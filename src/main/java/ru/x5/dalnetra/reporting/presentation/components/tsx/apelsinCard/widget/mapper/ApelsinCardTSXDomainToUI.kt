/*
 * Converts an ApelsinCardTSXDomain into the ApelsinCardTSXUI that the card component displays. It
 * is a stateless singleton that implements the function type, so it can be passed straight to
 * anything expecting (ApelsinCardTSXDomain) -> ApelsinCardTSXUI, such as map.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.mapper

import ru.x5.dalnetra.analytics.common.noData.toRawData
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.widget.model.ApelsinCardTSXDomain
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.model.ApelsinCardTSXUI

/**
 * Маппер из доменной модели в модель пользовательского интерфейса для компонента
 * [ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.component.ApelsinCardTSXComponent]
 */
object ApelsinCardTSXDomainToUI : (ApelsinCardTSXDomain) -> ApelsinCardTSXUI {
    /**
     * Maps field by field. The six fact and plan values become strings through toUi, the three
     * percentages become RawInt through toRawData, updatedAt goes through toUiWithTime and period
     * through toUi. Every UI field is passed explicitly, so no "н/д" default applies here.
     */
    override fun invoke(domain: ApelsinCardTSXDomain): ApelsinCardTSXUI =
        ApelsinCardTSXUI(
            monthFact = domain.monthFact.toUi(),
            monthPct = domain.monthPct.toRawData(),
            monthPlan = domain.monthPlan.toUi(),
            weekFact = domain.weekFact.toUi(),
            weekPct = domain.weekPct.toRawData(),
            weekPlan = domain.weekPlan.toUi(),
            yearFact = domain.yearFact.toUi(),
            yearPct = domain.yearPct.toRawData(),
            yearPlan = domain.yearPlan.toUi(),
            updatedAt = domain.updatedAt.toUiWithTime(),
            period = domain.period.toUi()
        )
}
