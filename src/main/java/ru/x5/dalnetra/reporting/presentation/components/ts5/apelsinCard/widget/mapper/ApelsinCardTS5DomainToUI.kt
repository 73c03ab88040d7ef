/*
 * Converts the domain model of the card into its display model, one field at a time. Fact, plan
 * and period values go through toUi and become strings. Percentages go through toRawData and stay
 * RawInt values. The update time goes through toUiWithTime. The object implements the function
 * type itself, so it can be passed wherever a domain-to-UI function is expected.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.widget.mapper

import ru.x5.dalnetra.analytics.common.noData.toRawData
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.widget.model.ApelsinCardTS5Domain
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.widget.model.ApelsinCardTS5UI

internal object ApelsinCardTS5DomainToUI : (ApelsinCardTS5Domain) -> ApelsinCardTS5UI {
    /**
     * Every field is passed explicitly, so the UI class's defaults never apply on this path.
     */
    override fun invoke(domain: ApelsinCardTS5Domain): ApelsinCardTS5UI =
        ApelsinCardTS5UI(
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
            period = domain.period.toUi(),
        )
}
