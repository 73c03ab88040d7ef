/*
 * Defines every navigation destination of the task manager as a sealed, kotlinx-serializable
 * hierarchy of data objects and data classes. Each route carries the ids and flags its screen
 * needs to open. Lambdas marked @Transient are left out of encoding and come back as no-op
 * defaults after decoding, so a callback works only while the original route instance is kept. The
 * companion object holds shared mutable maps from a route class to
 * NavigationGraphsHolder.RegOrRouting entries. ExpirationDatesMarkdown, Stack and
 * WriteOffToExpirationData do not implement the interface and serve only as payloads.
 */
package ru.x5.dalnetra.aura.common.navigation.taskManager

import kotlin.reflect.KClass
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.x5.dalnetra.aura.common.scan.base.BarcodeFormat

/**
 * Because the interface is sealed and serializable, the plugin builds one polymorphic serializer
 * over its serializable subclasses, and a when over it can be exhaustive.
 */
@Serializable
sealed interface TaskManagerRoute {

    @Serializable
    data object ActsDisagreement : TaskManagerRoute

    @Deprecated("")
    @Serializable
    data object Acceptance : TaskManagerRoute

    /**
     * The generated equals and hashCode include the transient callbacks, so a decoded copy is not
     * equal to the instance it was encoded from, even when the task ids match.
     */
    @Serializable
    data class BakeryPhotoTask(
        val taskId: String,
        val priority: String,
        val department: String,
        @Transient val onTaskFinished: (taskId: String) -> Unit = {},
        @Transient val onTaskReject: (taskId: String) -> Unit = {},
    ) : TaskManagerRoute

    /**
     * onTaskInvalidated receives a String argument, while onTaskCompleted takes none.
     */
    @Serializable
    data class BakeryTask(
        val taskId: String,
        val isArchived: Boolean,
        @Transient
        val onTaskInvalidated: (String) -> Unit = {},
        @Transient
        val onTaskCompleted: () -> Unit = {},
    ) : TaskManagerRoute

    @Serializable
    data class COTask(
        val taskId: String,
    ) : TaskManagerRoute

    @Deprecated("")
    @Serializable
    data object CommonScanner : TaskManagerRoute

    /**
     * The toString override returns a fixed literal, so the text stays "CreateTask" even if the
     * object is renamed.
     */
    @Serializable
    data object CreateTask : TaskManagerRoute {
        override fun toString(): String = "CreateTask"
    }

    // Callbacks are not serialized; after decoding they fall back to no-op defaults.
    @Serializable
    data class CreateLocalInventorySchedule(
        @Transient val onCreateResult: (String) -> Unit = {},
        @Transient val onFailure: (Throwable) -> Unit = {}
    ) : TaskManagerRoute

    @Deprecated(message = "")
    @Serializable
    data object ExpirationCalculator : TaskManagerRoute

    /**
     * A missing autoStartSearch key decodes as false.
     */
    @Serializable
    data class DigitalCoreTask(val autoStartSearch: Boolean = false) : TaskManagerRoute

    /**
     * The callback is not serialized; a decoded route gets a no-op callback.
     */
    @Serializable
    data class CreateTrigger(@Transient val callback: (taskId: String) -> Unit = {}) :
        TaskManagerRoute

    @Deprecated(message = "")
    @Serializable
    data class EquipmentShopTask(val taskId: String) : TaskManagerRoute

    @Serializable
    data class ExpirationDateTask(
        val taskId: String,
    ) : TaskManagerRoute

    @Deprecated("")
    @Serializable
    data object ExpirationDates: TaskManagerRoute

    /**
     * This class is not a route; MarkdownDetailExpirationDates wraps it. expirationDate is encoded
     * by the kotlinx-datetime serializer for LocalDateTime.
     */
    @Serializable
    data class ExpirationDatesMarkdown(
        val plu: String,
        val markFlag: Boolean,
        val expirationDate: LocalDateTime?,
        val quantity: Float?,
        val dataMatrix: String?
    )

    /**
     * Fields without defaults are required when decoding: documentId, documentReasonCode,
     * positionType, plu, name, unit, countedQuantity and productShelfLife. Every other field falls
     * back to null, false or an empty list. This class is both a route and the payload of
     * WriteOffExpirationDates.
     */
    @Serializable
    data class ExpirationDatesWriteOff(
        val documentId: Long,
        val documentReasonCode: String?,
        val positionId: Long? = null,
        val positionType: String,
        val plu: String,
        val name: String,
        val photoFullSize: String? = null,
        val photoThumbnail: String? = null,
        val categoryUi4Code: String? = null,
        val categoryUi4Name: String? = null,
        val unit: String?,
        val stock: Float? = null,
        val countedQuantity: Float,
        val productShelfLife: String,
        val defectName: String? = null,
        val defaultDefectName: String? = null,
        val netWeight: Float? = null,
        val sizeOfAlcoholSet: Int? = null,
        val shelfLife: Int? = null,
        val scannedCisOrAlcoholStamp: String? = null,
        val barcodes: List<String>? = null,
        val positionActions: List<String> = emptyList(),
        val markingActions: List<String> = emptyList(),
        val alcoholActions: List<String> = emptyList(),
        val addWithoutCis: Boolean = false,
        val isInLocalInventory: Boolean = false,
        val stacks: List<Stack>? = null,
        val positionChanged: Boolean = false
    ) : TaskManagerRoute {

        /**
         * Every Stack field is nullable with a null default, so an empty object decodes to a Stack
         * whose fields are all null.
         */
        @Deprecated("")
        @Serializable
        data class Stack(
            val productionDate: String? = null,
            val expirationDate: String? = null,
            val addedWithDM: Boolean? = null,
            val countedQuantity: Float? = null
        )
    }

    @Serializable
    data class IntroductoryTask(val taskId: String) : TaskManagerRoute

    /**
     * archiveMode defaults to false when absent. The submit and reject callbacks are not encoded.
     */
    @Serializable
    data class IcqSurvey(
        val surveyId: String,
        val archiveMode: Boolean = false,
        @Transient val onSubmitted: () -> Unit = {},
        @Transient val onRejected: () -> Unit = {}
    ) : TaskManagerRoute

    @Serializable
    data class IctTask(val taskId: String) : TaskManagerRoute

    /**
     * Маршрут для открытия приветственной заставки "Вам назначено задание"
     */
    @Serializable
    data object IntroductoryTaskList: TaskManagerRoute

    /**
     * Маршрут для того, когда отсутствует задание
     */
    @Serializable
    data object Layout: TaskManagerRoute

    /**
     * The IDE replacement for this deprecated route rewrites it to TopTask, which also takes a
     * taskId.
     */
    @Serializable
    @Deprecated(
        "Старая задача доступности. Переход на нее возможен, если нет " +
            "пермишена AURA_CHECK_SHELF_TASK_V2 для новой доступности",
        ReplaceWith("TaskManagerRoute.TopTask")
    )
    data class LegacyTopTask(
        val taskId: String,
    ) : TaskManagerRoute

    /**
     * Маршрут для открытия главного таск экрана
     */
    @Serializable
    data object LocalInventorySchedule: TaskManagerRoute

    /**
     * Маршрут для открытия таск инвентаризации
     */
    @Serializable
    data class LocalInventoryTask(
        val taskId: String,
        @kotlinx.serialization.Transient
        val onTaskFinished: (taskId: String) -> Unit = { }
    ) : TaskManagerRoute

    @Deprecated("")
    @Serializable
    data object Markdown: TaskManagerRoute

    @Deprecated("")
    @Serializable
    data object MarkingCheck: TaskManagerRoute

    @Deprecated("")
    @Serializable
    data object Manufacture: TaskManagerRoute

    @Deprecated("")
    @Serializable
    data object MarkdownIndigo: TaskManagerRoute

    /**
     * The payload is encoded as a nested object inside this route.
     */
    @Deprecated("")
    @Serializable
    data class MarkdownDetailExpirationDates(
        val payload: ExpirationDatesMarkdown,
    ): TaskManagerRoute

    @Serializable
    data class ManualTask(
        val taskId: String,
        val systemCode: String
    ): TaskManagerRoute

    @Deprecated("")
    @Serializable
    data class Movements(val plu: String) : TaskManagerRoute

    @Deprecated("")
    @Serializable
    data class OldPriceTask(val taskId: String) : TaskManagerRoute

    /**
     * The paths list may be empty; no check is made here.
     */
    @Serializable
    data class PhotoLoader(val paths: List<String>) : TaskManagerRoute

    @Deprecated("")
    @Serializable
    data class PlanogramTask(val taskId: String) : TaskManagerRoute

    @Deprecated("")
    @Serializable
    data class PollTask(val taskId: String) : TaskManagerRoute

    /**
     * Both taskId and externalId are required, with no defaults.
     */
    @Serializable
    data class PriceCheckTask(val taskId: String, val externalId: String) : TaskManagerRoute

    @Deprecated("")
    @Serializable
    data object PriceTagsVerification : TaskManagerRoute

    @Deprecated("")
    @Serializable
    data class SingleScan(
        val barcodeValue: String,
        val barcodeFormat: BarcodeFormat,
    ) : TaskManagerRoute

    @Deprecated("")
    @Serializable
    data class Sealing(
        val isMain: Boolean = false,
    ) : TaskManagerRoute

    @Deprecated("")
    @Serializable
    data object ReturnAndRelocation : TaskManagerRoute

    @Deprecated("")
    @Serializable
    data object ProcessesPlanogram : TaskManagerRoute

    @Deprecated("")
    @Serializable
    data object PromoCalendar : TaskManagerRoute

    /**
     * These maps sit in the companion of the interface, so a single instance of each is shared by
     * all callers. mutableMapOf keeps insertion order.
     */
    companion object {

        /**
         * хранилище регистраций и переопределений маршрутов для bff
         */
        val cache: MutableMap<KClass<out TaskManagerRoute>, MutableList<NavigationGraphsHolder.RegOrRouting>> =
            mutableMapOf()

        /**
         * маршруты для бизнеса
         */
        val busiensRoutes: MutableMap<KClass<out TaskManagerRoute>, MutableList<NavigationGraphsHolder.RegOrRouting>> =
            mutableMapOf()

        /**
         * маршруты, переопределенные для бизнеса
         */
        val businessOverrides = mutableMapOf<KClass<out TaskManagerRoute>, NavigationGraphsHolder.RegOrRouting>()
    }

    /**
     * TasksList groups its list screens under one sealed class. Each subclass is still a
     * TaskManagerRoute.
     */
    @Serializable
    sealed class TasksList : TaskManagerRoute {
        /**
         * infoCenter defaults to null when absent, but the three Boolean flags are required.
         */
        @Serializable
        data class Admin(
            val openAdminTasks: Boolean,
            val withCreateTaskButton: Boolean,
            val withCreateTaskButtonDigitalCore: Boolean,
            val infoCenter: Boolean? = null
        ) : TasksList()

        /**
         * infoCenter has no default, so its key must be present in input, although it may be null.
         */
        @Serializable
        data class Archived(val infoCenter: Boolean?) : TasksList()

        @Serializable
        data object Employee : TasksList()
    }

    /**
     * onTaskFinished takes no arguments, unlike the callbacks in BakeryPhotoTask that receive a
     * task id.
     */
    @Serializable
    data class TopTask(
        val taskId: String,
        @Transient val onTaskFinished: () -> Unit = {}
    ) : TaskManagerRoute

    @Serializable
    @Deprecated("")
    data object WriteOff : TaskManagerRoute

    /**
     * callback receives a WriteOffToExpirationData result. Like the other transient lambdas, it
     * becomes a no-op after decoding.
     */
    @Serializable
    @Deprecated("")
    data class WriteOffExpirationDates(
        val payload: ExpirationDatesWriteOff,
        @Transient val callback: (WriteOffToExpirationData) -> Unit = {},
    ) : TaskManagerRoute

    // Carries a nullable position id and a flag saying whether the position has been removed.
    @Deprecated("")
    @Serializable
    data class WriteOffToExpirationData(
        val positionId: Long?,
        val positionHasBeenRemoved: Boolean,
    )

}
