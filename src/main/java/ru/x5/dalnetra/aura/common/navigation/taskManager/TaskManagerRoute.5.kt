/*
 * Defines serializable navigation destinations for the expiration-date task screens, each carrying
 * its arguments as constructor properties so kotlinx.serialization can encode them into a route
 * and rebuild them on arrival.
 */
package ru.x5.dalnetra.aura.common.navigation.taskManager

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
sealed interface TaskManagerRoute {

    /**
     * Opens one task by its string id; as a data class, two routes with the same id are equal.
     */
    @Serializable
    data class ExpirationDateTask(
        val taskId: String,
    ) : TaskManagerRoute

    @Deprecated("")
    @Serializable
    data object ExpirationDates: TaskManagerRoute

    /**
     * The nullable date, quantity and data matrix are encoded as null when absent, and the date
     * uses the serializer that kotlinx-datetime supplies.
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
     * A plain class rather than a data class, so equality is by reference and every argument stays
     * private; documentId and countedQuantity are the only non-null arguments.
     */
    @Serializable
    class ExpirationDatesWriteOff(
        private val documentId: Long,
        private val documentReasonCode: String?,
        private val positionId: Long?,
        private val positionType: String?,
        private val plu: String?,
        private val name: String?,
        private val photoFullSize: String?,
        private val photoThumbnail: String?,
        private val categoryUi4Code: String?,
        private val categoryUi4Name: String?,
        private val unit: String?,
        private val stock: Float?,
        private val countedQuantity: Float,
        private val productShelfLife: String?,
        private val defectName: String?,
        private val defaultDefectName: String?,
        private val netWeight: Float?,
        private val sizeOfAlcoholSet: Int?,
        private val shelfLife: Int?,
        private val scannedCisOrAlcoholStamp: String?
    )
}
