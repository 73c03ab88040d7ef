/*
 * Turns price-check screen actions into analytics events. Each public method builds an
 * AnalyticsEvent whose name comes from the private PriceCheckEvent catalog and whose attributes
 * are filled by key inside an attributes block. The method then hands the event to the injected
 * Analytics through sendEvent. Enum values are reported either by their constant name or by a
 * lowercase code, taken from the enum's code field or from a private mapping function. Lifecycle
 * events are delegated to a ComponentLifecycleAnalytics built from the same Analytics and
 * PriceCheckScreen. The methods here keep no state of their own besides that instance, so no call
 * order is required among them.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.AnalyticsFacadeScope
import ru.x5.dalnetra.aura.common.analytics.attributes
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceTagVerdictStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.ScannedCodeType
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.analytics.model.PriceCheckScreen
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.PriceCheckPrintOutcome

/**
 * Метрики экрана «Проверка ценников».
 */
class PriceCheckAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics,
    PriceCheckScreen,
),
    AnalyticsFacadeScope {

    /**
     * Sends the task id, the item count and the assignee flag exactly as passed in; nothing is
     * checked or derived here.
     */
    fun taskOpened(
        taskId: String,
        itemsTotal: Int,
        hasAssignee: Boolean,
    ) = analytics.sendEvent(
        AnalyticsEvent(PriceCheckEvent.TASK_OPENED.eventName, attributes {
            set("task_id", taskId)
            set("items_total", itemsTotal)
            set("has_assignee", hasAssignee)
        }),
    )

    /**
     * The mode goes out as its code string rather than its constant name, for example
     * AUTO_FIRST_SCAN becomes "auto_first_scan".
     */
    fun assigneeSet(taskId: String, mode: PriceCheckAssigneeMode) = analytics.sendEvent(
        AnalyticsEvent(PriceCheckEvent.ASSIGNEE_SET.eventName, attributes {
            set("task_id", taskId)
            set("mode", mode.code)
        }),
    )

    /**
     * The scanned code type is mapped through toAnalyticsCode, for example PLU_MANUAL becomes
     * "plu_manual", while both statuses use enum names. verification_status is handed null when no
     * verdict is supplied.
     */
    fun priceTagScanned(
        taskId: String,
        itemId: String,
        scannedCodeType: ScannedCodeType,
        verificationStatus: PriceTagVerdictStatus?,
        resultingStatus: PriceCheckItemStatus,
        scanDurationMs: Long,
    ) = analytics.sendEvent(
        AnalyticsEvent(PriceCheckEvent.PRICE_TAG_SCANNED.eventName, attributes {
            set("task_id", taskId)
            set("item_id", itemId)
            set("scanned_code_type", scannedCodeType.toAnalyticsCode())
            set("verification_status", verificationStatus?.name)
            set("resulting_status", resultingStatus.name)
            set("scan_duration_ms", scanDurationMs)
        }),
    )

    /**
     * Both statuses are sent as enum names, and nothing here requires them to differ.
     */
    fun itemStatusChanged(
        taskId: String,
        itemId: String,
        statusFrom: PriceCheckItemStatus,
        statusTo: PriceCheckItemStatus,
    ) = analytics.sendEvent(
        AnalyticsEvent(PriceCheckEvent.ITEM_STATUS_CHANGED.eventName, attributes {
            set("task_id", taskId)
            set("item_id", itemId)
            set("status_from", statusFrom.name)
            set("status_to", statusTo.name)
        }),
    )

    /**
     * The three item counts and the duration are sent as given; they are not checked against each
     * other or against the task's total.
     */
    fun taskCompleted(
        taskId: String,
        durationSec: Long,
        itemsCorrect: Int,
        itemsPrinted: Int,
        itemsNoProduct: Int,
    ) = analytics.sendEvent(
        AnalyticsEvent(PriceCheckEvent.TASK_COMPLETED.eventName, attributes {
            set("task_id", taskId)
            set("duration_sec", durationSec)
            set("items_correct", itemsCorrect)
            set("items_printed", itemsPrinted)
            set("items_no_product", itemsNoProduct)
        }),
    )

    /**
     * The context goes out as its code ("scan" or "enrich"), and the error text is passed through
     * unchanged.
     */
    fun gkScanFailed(
        taskId: String,
        context: PriceCheckGkContext,
        error: String,
    ) = analytics.sendEvent(
        AnalyticsEvent(PriceCheckEvent.GK_SCAN_FAILED.eventName, attributes {
            set("task_id", taskId)
            set("context", context.code)
            set("error", error)
        }),
    )

    /**
     * Итоговый исход одного сканирования ценника; поля позиции и печати необязательны.
     */
    fun scanFinished(
        taskId: String,
        outcome: PriceCheckScanOutcome,
        itemId: String? = null,
        itemStatus: PriceCheckItemStatus? = null,
        printOutcome: PriceCheckPrintOutcome? = null,
    ) = analytics.sendEvent(
        AnalyticsEvent(PriceCheckEvent.SCAN_FINISHED.eventName, attributes {
            set("task_id", taskId)
            set("outcome", outcome.code)
            set("item_id", itemId)
            set("item_status", itemStatus?.name)
            set("print_outcome", printOutcome?.toAnalyticsCode())
        }),
    )
}

/** Каталог событий аудита «Проверка ценников». */
private enum class PriceCheckEvent(val eventName: String) {
    /**
     * Each eventName string is the exact event name sent to Analytics, so editing one renames that
     * event in the collected data.
     */
    TASK_OPENED("Открыта задача Проверка ценников"),
    ASSIGNEE_SET("Назначен исполнитель задачи Проверка ценников"),
    PRICE_TAG_SCANNED("Отсканирован ценник"),
    ITEM_STATUS_CHANGED("Изменён статус позиции"),
    TASK_COMPLETED("Завершена задача Проверка ценников"),
    GK_SCAN_FAILED("Ошибка ГК при сканировании"),

    /** Финальный исход одного сканирования ценника. */
    SCAN_FINISHED("Результат сканирования ценника"),
}

/** Строковый код варианта [PriceCheckPrintOutcome] для аналитики `print_outcome`. */
private fun PriceCheckPrintOutcome.toAnalyticsCode(): String = when (this) {
    // Argument-free variants are compared by equality, while PrintedStatusNotSaved and Forbidden
    // are matched by type and their contents are ignored. Because this when has no else branch,
    // any new variant needs a branch here before the code compiles.
    PriceCheckPrintOutcome.None -> "none"
    PriceCheckPrintOutcome.Printed -> "printed"
    PriceCheckPrintOutcome.Queued -> "queued"
    PriceCheckPrintOutcome.PrintFailed -> "print_failed"
    is PriceCheckPrintOutcome.PrintedStatusNotSaved -> "printed_status_not_saved"
    is PriceCheckPrintOutcome.Forbidden -> "forbidden"
}

/**
 * Maps each constant to a snake_case code. With no else branch, a new ScannedCodeType constant
 * must be added here for the code to compile.
 */
private fun ScannedCodeType.toAnalyticsCode(): String = when (this) {
    ScannedCodeType.PRICE_TAG -> "price_tag"
    ScannedCodeType.ITEM_BARCODE -> "item_barcode"
    ScannedCodeType.PLU_MANUAL -> "plu_manual"
}
