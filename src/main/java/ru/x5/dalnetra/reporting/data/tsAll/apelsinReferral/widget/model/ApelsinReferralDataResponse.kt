/*
 * Describes one JSON record of referral widget data: month, revenue, invitation and purchase
 * counts, update time and display texts. Every property is nullable with a null default, so absent
 * keys decode as null.
 */
package ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * SerialName fixes the JSON keys, so properties can be renamed freely but changing a key breaks
 * decoding.
 */
@Serializable
data class ApelsinReferralDataResponse(
    @SerialName("month_num")
    val monthNum: Int? = null,
    @SerialName("revenue")
    val revenue: Int? = null,
    // Количество приглашений
    @SerialName("invitations")
    val invitations: Int? = null,
    // Количество покупок от чека 1000
    @SerialName("purchases_over_1000")
    val purchasesOver1000: Int? = null,
    @Serializable(InstantAsLocalDateTimeSerializer::class)
    @SerialName("updated_at")
    val updatedAt: LocalDateTime? = null,
    @SerialName("period")
    val period: String? = null,
    @SerialName("primary_text")
    val primaryText: String? = null,
    @SerialName("primary_text__color")
    val primaryTextColor: String? = null,
    @SerialName("description_text__line_1")
    val descriptionTextLine1: String? = null,
)
