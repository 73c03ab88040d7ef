/*
 * Turns a domain detail item into a row of display strings by passing every field through a shared
 * formatting helper chosen by the field's kind. The UI layer therefore receives only ready-to-show
 * text.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.model

import ru.x5.dalnetra.analytics.common.noData.toLimitedDigitsAfterComma
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiCompact
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.detail.model.ResourceRequirementTsxDetailItem

/**
 * Every field, including resourceCoverageColor, is already a string, so the composables do no
 * numeric formatting.
 */
data class ResourceRequirementTsxDetailItemUi(
    val monthDt: String,
    val relevanceDateT2: String,
    val position: String,
    val workingHourPlan: String,
    val workingHourFact: String,
    val workingHourLeftover: String,
    val resourceCoverage: String,
    val externalStaff: String,
    val businessChannel: String,
    val updatedAt: String,
    val resourceCoverageColor: String
)

/**
 * Working-hour fields use the compact formatter, and updatedAt uses the variant with time. The two
 * ratio fields pass through a three-step chain: toUi, then toLimitedDigitsAfterComma with 2, then
 * toPercentageWithSign. Their order must stay as is, because each step works on the previous
 * step's string.
 */
fun ResourceRequirementTsxDetailItem.toUI(): ResourceRequirementTsxDetailItemUi =
    ResourceRequirementTsxDetailItemUi(
        monthDt = this.monthDt.toUi(),
        relevanceDateT2 = this.relevanceDateT2.toUi(),
        position = this.position.toUi(),
        workingHourPlan = this.workingHourPlan.toUiCompact(),
        workingHourFact = this.workingHourFact.toUiCompact(),
        workingHourLeftover = this.workingHourLeftover.toUiCompact(),
        resourceCoverage = this.resourceCoverage
            .toUi()
            .toLimitedDigitsAfterComma(2)
            .toPercentageWithSign(),
        externalStaff = this.externalStaff
            .toUi()
            .toLimitedDigitsAfterComma(2)
            .toPercentageWithSign(),
        businessChannel = this.businessChannel.toUi(),
        updatedAt = this.updatedAt.toUiWithTime(),
        resourceCoverageColor = this.resourceCoverageColor.toUi()
    )
