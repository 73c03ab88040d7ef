/*
 * Maps the domain losses record to LossesClusterUI using the shared noData formatters, and JvmName
 * fixes the JVM facade class name to LossesClusterUIKt.
 */
@file:JvmName("LossesClusterUIKt")

package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.widget.model

import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toPositiveSignedWithoutPct
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.LossesClusterDomain

/**
 * A null hasDetail becomes false, goalPct is passed through toPositiveSignedWithoutPct and then
 * toPercentageWithSign, and only updatedAt uses the time-aware formatter.
 */
internal fun LossesClusterDomain.toUi() = LossesClusterUI(
    hasDetail = this.hasDetail ?: false,
    period = this.period.toUi(),
    primaryText = this.primaryText.toUi(),
    secondaryText = this.secondaryText.toUi(),
    descriptionText = this.descriptionText.toUi(),
    mainColor = this.mainColor.toUi(),
    goalPct = this.goalPct.toPositiveSignedWithoutPct().toPercentageWithSign(),
    banner = this.banner.toUi(),
    updatedAt = this.updatedAt.toUiWithTime(),
)
