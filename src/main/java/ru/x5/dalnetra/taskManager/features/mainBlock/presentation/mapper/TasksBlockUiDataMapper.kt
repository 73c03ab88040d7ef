/*
 * Turns a TasksBlock domain model into TasksBlockUiInfo on the IO dispatcher. Employee items whose
 * task type is hidden are dropped, section items become icon buttons, and the remaining employee
 * items become task cards. The create-task button type is chosen from two nullable flags.
 * Deadlines are parsed as ISO instants and shown in the device's default time zone; a deadline
 * that cannot be parsed becomes null and is warned about through object-wide state that is never
 * cleared.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.presentation.mapper

import androidx.annotation.VisibleForTesting

import co.touchlab.kermit.Logger

import kotlin.time.Instant

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.checklistTablet
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.briefcase
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.persons
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TasksBlock
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TasksBlockEmployeeItem
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TasksBlockSectionItem
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.WorkerType
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.model.TasksBlockSectionButton
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.model.TasksBlockUiInfo
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskType
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TaskCardInfo
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasksList.presentation.model.TypeCreateButton

internal object TasksBlockUiDataMapper {
    /**
     * The tag is the object's simple class name, or an empty string if there is none.
     */
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())


    /**
     * Holds the raw deadline strings already warned about, so each distinct bad value is logged
     * once. It stops growing at MAX_REPORTED_INVALID_DEADLINES.
     */
    private val reportedInvalidDeadlines = mutableSetOf<String>()

    suspend fun map(
        domainData: TasksBlock,
        hiddenTaskTypes: Set<TaskType>,
    ): TasksBlockUiInfo = withContext(Dispatchers.IO) {
        val employeeItems = domainData.employeeItems
        // A null employee list stays null instead of becoming empty, so employeeButtons is null
        // too.
        val visibleEmployeeItems = employeeItems?.filterNot { it.taskType in hiddenTaskTypes }

        // hasHiddenEmployeeItems is true only when the list exists and filtering removed
        // something. For example, 5 items with 2 hidden gives 3 < 5, which is true; a null list
        // gives false.
        return@withContext TasksBlockUiInfo(
            mode = domainData.mode,
            commercialNetwork = domainData.commercialNetwork,
            typeCreateTaskButton = getTypeCreateTaskButton(
                isTaskButtonDefault = domainData.isCreateTaskAvailable,
                isTaskButtonDigitalCore = domainData.isCreateTaskDigitalCoreAvailable
            ),
            sectionButtons = domainData.sectionItems?.map { it.toUiButton() },
            employeeButtons = visibleEmployeeItems?.map { it.toTaskCardInfo() },
            hasHiddenEmployeeItems = visibleEmployeeItems != null &&
                visibleEmployeeItems.size < employeeItems.orEmpty().size,
        )
    }

    /**
     * EMPLOYEE and ADMINISTRATION get 24-size icons. INFO_CENTER and any other worker type share
     * the same 16-size checklist icon.
     */
    private fun TasksBlockSectionItem.toUiButton() = TasksBlockSectionButton(
        type = type,
        title = name,
        icon = when (type) {
            WorkerType.EMPLOYEE -> HaloIcons.X24.persons
            WorkerType.ADMINISTRATION -> HaloIcons.X24.briefcase
            WorkerType.INFO_CENTER -> HaloIcons.X16.checklistTablet
            else -> HaloIcons.X16.checklistTablet
        },
        count = count
    )

    /**
     * systemCode, state and priority are turned into typed values through of/create. Bakery and
     * assignee are mapped only when they are non-null.
     */
    private fun TasksBlockEmployeeItem.toTaskCardInfo() = TaskCardInfo(
        bakery = bakery?.let {
            TaskCardInfo.Bakery(
                factTotal = it.factTotal,
                planTotal = it.planTotal,
                isBlocked = it.isBlocked,
                startSla = it.startSla,
            )
        },
        systemCode = TaskSystemCode.of(systemCode),
        taskId = taskId,
        taskIdAura = taskIdAura,
        taskType = taskType,
        name = name,
        currentState = TaskCardInfo.CurrentState(
            label = currentState.label,
            state = TaskState.create(currentState.state)
        ),
        deadline = deadline.toDeadlineOrNull(),
        priority = TaskPriority.create(priority),
        commentsCount = commentsCount,
        attachmentsCount = attachmentsCount,
        assignee = assignee?.let {
            TaskCardInfo.Assignee(
                name = it.name,
                photoUrl = it.photo
            )
        },
        department = department,
    )

    /**
     * Пытается создать LocalDateTime из исходной строки даты
     * Возвращает null, если не удалось создать
     */
    private fun String?.toDeadlineOrNull(): LocalDateTime? {
        // Null, empty or whitespace-only deadlines return null without any warning.
        val raw = this?.takeIf { it.isNotBlank() } ?: return null
        // The parse failure is captured instead of thrown, so one bad deadline leaves only that
        // card without a date and does not abort the whole map call.
        val result = runCatching { Instant.parse(raw) }
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            reportInvalidDeadline(raw, throwable)
            return null
        }
        // getOrThrow cannot throw here because the failure case has already returned. The same
        // instant can show a different local time on devices set to different zones.
        return result.getOrThrow().toLocalDateTime(TimeZone.currentSystemDefault())
    }

    /**
     * A test-visible wrapper that passes both nullable flags unchanged to
     * TypeCreateButton.getTypeCreateTask.
     */
    @VisibleForTesting

    internal fun getTypeCreateTaskButton(
        isTaskButtonDefault: Boolean?,
        isTaskButtonDigitalCore: Boolean?,
    ): TypeCreateButton {
        return TypeCreateButton.getTypeCreateTask(
            createTaskDefault = isTaskButtonDefault,
            createTaskDigitalCore = isTaskButtonDigitalCore,
        )
    }

    private fun reportInvalidDeadline(rawDeadline: String, error: Throwable) {
        // The cap is checked first: once the set holds the limit, new values are neither stored
        // nor logged.
        if (reportedInvalidDeadlines.size >= MAX_REPORTED_INVALID_DEADLINES) return
        // add returns false for a value that was already reported, so repeats produce no warning.
        if (!reportedInvalidDeadlines.add(rawDeadline)) return

        // The suffix is attached only to the warning that brings the set up to the limit. With 9
        // values stored, a new one makes the size 10, and its message says later values will be
        // silenced.
        val suppressedSuffix = if (reportedInvalidDeadlines.size == MAX_REPORTED_INVALID_DEADLINES) {
            ". Достигнут лимит в $MAX_REPORTED_INVALID_DEADLINES разных значений, дальше молчим"
        } else {
            ""
        }

        // The throwable is attached to the warning, and the message lambda is built only if the
        // logger emits it.
        logger.w(error) {
            "Не удалось разобрать deadline='$rawDeadline', " +
                "карточка останется без срока$suppressedSuffix"
        }
    }
}

/**
 * Сколько разных битых deadline логируем, прежде чем замолчать.
 */
private const val MAX_REPORTED_INVALID_DEADLINES = 10
