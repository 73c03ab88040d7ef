/*
 * Builds the CreateTaskRequest sent to the API from a Task assembled in the create-task flow.
 * invoke fills each request field directly or through a private helper: requirement ids become
 * three flags, products become item lines, and photo paths and attachment wrappers are read
 * through the Context and Base64-encoded into one list. Only the first selected department and
 * first employee are used, and the department falls back through several sources when one is
 * missing.
 */
package ru.x5.mrm.createTask.domain

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.core.ktx.getContentInBase64FromUri
import ru.x5.mrm.core.ktx.getFileInfo
import ru.x5.mrm.core.ktx.getOrEmpty
import ru.x5.mrm.core.ktx.isContentUri
import ru.x5.mrm.createTask.data.api.AttachmentRequest
import ru.x5.mrm.createTask.data.api.CreateTaskRequest
import ru.x5.mrm.createTask.data.api.ItemRequest
import ru.x5.mrm.createTask.domain.model.AttachmentWrapper
import ru.x5.mrm.createTask.domain.model.Department
import ru.x5.mrm.createTask.domain.model.Employee
import ru.x5.mrm.createTask.domain.model.Product
import ru.x5.mrm.createTask.domain.model.Task
import ru.x5.mrm.createTask.ui.main.model.RequirementType

/**
 * Sent as the priority when the task has no priority selected.
 */
private const val UNDEFINED_PRIORITY = -1

/**
 * Last fallback department id, used by mapDepartment when neither the task nor its first employee
 * supplies a department.
 */
private const val DEPARTMENT_ADMINISTRATION = 15

/**
 * @see ru.x5.mrm.createTask.domain.model.Task
 * @see ru.x5.mrm.createTask.data.api.CreateTaskRequest
 */
internal object CreateTaskRequestMapper : (Context, Task) -> CreateTaskRequest {

    /**
     * Null text fields become empty strings, and any departments or employees after the first are
     * ignored.
     */
    override fun invoke(context: Context, task: Task): CreateTaskRequest {
        return CreateTaskRequest(
            fullDescription = task.fullDescription.orEmpty(),
            priority = task.priority?.priorityId ?: UNDEFINED_PRIORITY,
            deadline = mapDeadline(task.deadLine),
            isAttachmentRequired = mapAttachmentRequired(task.requirements),
            isCommentaryRequired = mapCommentaryRequired(task.requirements),
            isReviewRequired = mapReviewRequired(task.requirements),
            attachments = mapAttachments(context, task.photos, task.attachments),
            items = mapItems(task.productList),
            department = mapDepartment(task.departments.firstOrNull(), task.employees.firstOrNull()),
            // Recipient id sent when no employee is selected
            assignedTo = task.employees.firstOrNull()?.id ?: -1073741823
        )
    }

    /**
     * Each product becomes one item in the same order; missing text fields or unit code become
     * empty strings and a missing price becomes 0.
     */
    private fun mapItems(productList: List<Product>): List<ItemRequest> {
        return productList
            .map { product ->
                ItemRequest(
                    plu = product.plu.getOrEmpty(),
                    title = product.name.getOrEmpty(),
                    categoryCode = product.categoryCode.getOrEmpty(),
                    unit = product.unit?.code.getOrEmpty(),
                    price = product.price ?: 0F
                )
            }
    }

    /**
     * Yields an empty string when the deadline is null or the thread-local formatter returns null;
     * the formatter is per thread because SimpleDateFormat is not thread-safe.
     */
    private fun mapDeadline(taskDeadline: Date?): String {
        return taskDeadline?.let { dateFormatter.get()?.format(it) }.orEmpty()
    }

    /**
     * Each requirement flag is true when the id list contains the matching RequirementType id, so
     * an empty list leaves all three false and duplicates change nothing.
     */
    private fun mapAttachmentRequired(requirements: List<Int>): Boolean {
        return requirements.contains(RequirementType.PHOTOS.id)
    }

    private fun mapCommentaryRequired(requirements: List<Int>): Boolean {
        return requirements.contains(RequirementType.COMMENT.id)
    }

    private fun mapReviewRequired(requirements: List<Int>): Boolean {
        return requirements.contains(RequirementType.AGREEMENT.id)
    }

    /**
     * Photos are added first, then attachments, each group keeping its input order.
     */
    private fun mapAttachments(
        context: Context,
        photos: List<String>,
        attachments: List<AttachmentWrapper>
    ): List<AttachmentRequest> {
        val attachmentsRequestList = mutableListOf<AttachmentRequest>()
        photos.forEach { photoPath ->
            val uri: Uri
            val filename: String?
            if (photoPath.isContentUri()) {
                // Content URIs are parsed as they are, and their name comes from getFileInfo,
                // which can return null.
                uri = photoPath.toUri()
                filename = context.getFileInfo(uri)?.name
            } else {
                // Any other string is treated as a file path; for example, "/data/img/p1.jpg"
                // gives a file URI and the name "p1.jpg".
                val file = File(photoPath)
                uri = file.toUri()
                filename = file.name
            }
            // A null filename is sent as an empty string.
            attachmentsRequestList.add(
                AttachmentRequest(
                    name = filename.orEmpty(),
                    data = context.getContentInBase64FromUri(uri)
                )
            )
        }
        // Attachment paths are parsed straight into URIs, without the content-URI check applied to
        // photos.
        attachments.forEach { attachmentWrapper ->
            attachmentsRequestList.add(
                AttachmentRequest(
                    name = attachmentWrapper.name.orEmpty(),
                    data = context.getContentInBase64FromUri(attachmentWrapper.path.toUri())
                )
            )
        }
        return attachmentsRequestList
    }

    /**
     * Example: with no task department and an employee whose first department has id 7, the result
     * is 7; with neither, it is DEPARTMENT_ADMINISTRATION.
     */
    private fun mapDepartment(department: Department?, employee: Employee?): Int {

        return department?.id
            ?: employee?.departments?.firstOrNull()?.id
            ?: DEPARTMENT_ADMINISTRATION
    }

    private val dateFormatter: ThreadLocal<SimpleDateFormat> = createDateFormatter()
}
