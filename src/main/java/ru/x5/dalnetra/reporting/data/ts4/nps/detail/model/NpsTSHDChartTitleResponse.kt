package ru.x5.dalnetra.reporting.data.ts4.nps.detail.model

import kotlinx.serialization.Serializable

/**
 * A chart title entry; nothing reads its contents.
 */
@Serializable
class NpsTSHDChartTitleResponse
