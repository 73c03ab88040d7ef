/*
 * Describes the widget config JSON object, mapping snake_case keys to properties; each property is
 * nullable with a null default, so absent keys decode as null.
 */
package ru.x5.dalnetra.reporting.data.tsAll.localInventory.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The key detail_curr_label is shorter than its property name detailCurrentLabel.
 */
@Serializable
data class LocalInventoryConfigResponse(
    @SerialName("widget_title")
    val widgetTitle: String? = null,
    @SerialName("widget_progress_prev")
    val widgetProgressPrev: String? = null,
    @SerialName("widget_is_have_detail")
    val widgetIsHaveDetail: Boolean? = null,
    @SerialName("detail_curr_label")
    val detailCurrentLabel: String? = null,
    @SerialName("detail_prev_label")
    val detailPrevLabel: String? = null,
    @SerialName("updated_period")
    val updatedPeriod: String? = null,
)
