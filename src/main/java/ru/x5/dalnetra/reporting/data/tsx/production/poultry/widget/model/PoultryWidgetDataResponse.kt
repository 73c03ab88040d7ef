package ru.x5.dalnetra.reporting.data.tsx.production.poultry.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

@Serializable
data class PoultryWidgetDataResponse(
    /** Выполнение плана продаж, % */
    @SerialName("execution_plan_rb_pct") val executionPlanRbPct: Double? = null,

    /** Оборот от продаж с РУБ, тыс. руб. */
    @SerialName("turnover_sales_rub_amt") val turnoverSalesRubAmt: Double? = null,

    /** План продаж с РУБ, тыс руб. */
    @SerialName("sales_plan_total_rub_amt") val salesPlanTotalRubAmt: Double? = null,

    /** Продажи рублевым товарам, кг */
    @SerialName("turnover_sales_in_kg_amt") val turnoverSalesInKgAmt: Double? = null,

    /** Производственный план рублевиков, кг */
    @SerialName("production_plan_in_kg_amt") val productionPlanInKgAmt: Double? = null,

    /** Удельный вес рублевиков */
    @SerialName("rtl_txn_pct") val rtlTxnPct: Double? = null,

    /** Процент соотношения оборота по пищ. продаж с РУБ */
    @SerialName("turnover_pct") val turnoverPct: Double? = null,

    @SerialName("updated_at")
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null,

    @SerialName("primary_text") val primaryText: String? = null,
    @SerialName("main_color") val mainColor: String? = null,
    @SerialName("secondary_text") val secondaryText: String? = null,
    @SerialName("secondary_summary_text") val secondarySummaryText: String? = null,

    /** Отсутствие плана. | Данные не за сегодня. | null */
    @SerialName("annotation_1x2_text") val annotation1x2Text: String? = null,

    /** Бюджет на день. | null */
    @SerialName("annotation_1x3_text") val annotation1x3Text: String? = null,

    /** Резерв. | "" | null */
    @SerialName("annotation_1x3_summary_text") val annotation1x3SummaryText: String? = null,

    /** Форматированное время изменения ДД.ММ.ГГ | чч:мм */
    @SerialName("updated_at_fmt") val updatedAtFmt: String? = null,

    /** Вес рублевиков, % */
    @SerialName("rtl_txn_pct_fmt") val rtlTxnPctFmt: String? = null,

    /** Процент соотношения оборота по пищ. продаж с РУБ, % */
    @SerialName("turnover_pct_fmt") val turnoverPctFmt: String? = null
)
