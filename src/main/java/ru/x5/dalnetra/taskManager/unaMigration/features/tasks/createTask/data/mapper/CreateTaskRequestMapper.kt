/*
 * Converts a domain Task into the CreateTaskRequest body sent to the API, replacing missing values
 * with fixed fallbacks. invoke reads the task's fields and hands each to a private helper:
 * requirement id lists become three booleans, photos and file attachments become base64 attachment
 * entries, products become ItemRequest items, and the department is resolved through a chain of
 * fallbacks. The object keeps no state, so its calls can run in any order.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.mapper

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrEmpty
import ru.x5.dalnetra.platform.core.utils.decodeFileToBase64
import ru.x5.dalnetra.platform.core.utils.decodeImageFileToBase64
import ru.x5.dalnetra.platform.core.utils.io.FileUtils
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.api.dto.AttachmentRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.api.dto.CreateTaskRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.api.dto.ItemRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.AttachmentWrapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Department
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Employee
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Product
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.RequirementType
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Task

/**
 * Department id used by mapDepartment when neither the task nor its first employee supplies one.
 */
private const val DEPARTMENT_ADMINISTRATION = 15

/**
 * Sent as the priority when the task has no priority set.
 */
private const val UNDEFINED_PRIORITY = -1

object CreateTaskRequestMapper {

    private const val UNDEFINED_FILENAME = "undefined"
    private const val UNDEFINED_IMAGE_MIME_TYPE = "image/jpeg"

    /**
     * Only the first department and the first employee in the task's lists are used; any others
     * are dropped.
     */
    operator fun invoke(task: Task) = with(task) {
        CreateTaskRequest(
            fullDescription = fullDescription ?: "",
            priority = priority?.priorityId ?: UNDEFINED_PRIORITY,
            deadline = mapDeadline(deadLine),
            isAttachmentRequired = mapAttachmentRequired(requirements),
            isCommentaryRequired = mapCommentaryRequired(requirements),
            isReviewRequired = mapReviewRequired(requirements),
            attachments = mapAttachments(photos, attachments),
            items = mapItems(productList),
            department = mapDepartment(departments.firstOrNull(), employees.firstOrNull()),
            // Fallback id used when no responsible employee is selected
            assignedTo = employees.firstOrNull()?.id ?: -1073741823,
        )
    }

    private fun mapItems(productList: List<Product>): List<ItemRequest> {
        // Output keeps the product order. Null text fields become empty strings through
        // getOrEmpty, a missing unit gives an empty unit code, and a null price becomes 0.
        return productList.map { product ->
            ItemRequest(
                plu = product.plu.getOrEmpty(),
                title = product.name.getOrEmpty(),
                categoryCode = product.categoryCode.getOrEmpty(),
                unit = product.unit?.code.getOrEmpty(),
                price = product.price ?: 0f,
            )
        }

    }

    /**
     * The local date-time is read in the device's default time zone and turned into an instant,
     * whose toString gives ISO-8601 text in UTC; a null deadline is sent as an empty string.
     */
    private fun mapDeadline(taskDeadline: LocalDateTime?): String =
        taskDeadline?.toInstant(TimeZone.currentSystemDefault())?.toString() ?: ""

    /**
     * Each requirement flag is true when the matching RequirementType id appears anywhere in the
     * list, so duplicates and order make no difference.
     */
    private fun mapAttachmentRequired(requirements: List<Int>): Boolean =
        requirements.contains(RequirementType.PHOTOS.id)

    private fun mapCommentaryRequired(requirements: List<Int>): Boolean =
        requirements.contains(RequirementType.COMMENT.id)

    private fun mapReviewRequired(requirements: List<Int>): Boolean =
        requirements.contains(RequirementType.AGREEMENT.id)

    private fun mapAttachments(
        photos: List<String>,
        attachments: List<AttachmentWrapper>,
    ): List<AttachmentRequest> {
        // Photos are added before file attachments, so the request lists them in that order.
        val result = mutableListOf<AttachmentRequest>()
        photos.forEach { path ->
            val fileName = FileUtils.getFileName(path)
            // Photos whose MIME type cannot be detected are labelled image/jpeg.
            val fileMimeType = FileUtils.getMimeType(path) ?: UNDEFINED_IMAGE_MIME_TYPE
            // Content URIs go through decodeBase64, which adds a data-URI prefix; plain file paths
            // go through decodeImageFileToBase64, and no prefix is added here.
            val body = if (FileUtils.isContentUri(path)) {
                decodeBase64(path, fileMimeType)
            } else {
                decodeImageFileToBase64(path)
            }
            result.add(AttachmentRequest(fileName, body))
        }
        attachments.forEach { attachment ->
            val fileName = attachment.name.orEmpty()
            val fileMimeType = attachment.mimeType ?: UNDEFINED_FILENAME
            val body = decodeBase64(attachment.path, fileMimeType)
            result.add(AttachmentRequest(fileName, body))
        }
        return result
    }

    private fun decodeBase64(path: String, mimeType: String): String {
        // Builds a data URI; for example, MIME type image/png and encoded contents QUJD give
        // data:image/png;base64,QUJD.
        return "data:${mimeType};base64,${decodeFileToBase64(path)}"
    }

    /**
     * Resolution order: the task's first department, else the first department of the first
     * employee, else DEPARTMENT_ADMINISTRATION.
     */
    private fun mapDepartment(
        department: Department?,
        employee: Employee?,
    ): Int = department?.id
        ?: employee?.departments?.firstOrNull()?.id
        ?: DEPARTMENT_ADMINISTRATION

}
