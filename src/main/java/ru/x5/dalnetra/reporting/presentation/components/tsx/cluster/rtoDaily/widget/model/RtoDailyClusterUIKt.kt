/*
 * Converts a domain record into RtoDailyClusterUI by passing each domain text field through the
 * imported toUi conversion.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.widget.model

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.widget.RtoDailyClusterDomain

/**
 * hasDetail is always true here; remainingPercent and remainingAmount are filled from the
 * rtoPlanDiff fields, not from fields with matching names.
 */
internal fun RtoDailyClusterDomain.toUi(): RtoDailyClusterUI =
    RtoDailyClusterUI(
        hasDetail = true,
        primaryText = this.primaryText.toUi(),
        descriptionText1 = this.descriptionText1.toUi(),
        remainingPercent = this.rtoPlanDiffPctFmt.toUi(),
        remainingAmount = this.rtoPlanDiffFmt.toUi(),
        mainColor = this.mainColor.toUi()
    )
