/*
 * Turns a RegularTask into the screen's RegularTaskUIState: a header about the assignee, a list of
 * adapter items (status, separator, comments title, then the comments or an empty-comments
 * message), and footer buttons picked by task state, priority and user role. updateTask is the
 * main entry point; it rebuilds those four fields and copies them into the held state, so a
 * pending storage-permission request set earlier is kept. Strings, drawables and dimensions are
 * read lazily through ResourceDelegate, and each footer button is built once and then reused. The
 * role is read once at construction and drives the comment hint, the helper text and the
 * bring-back button.
 */
package ru.x5.mrm.regularTasks.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.comments.domain.model.Comment
import ru.x5.mrm.comments.ui.adapter.model.TaskCommentItem
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.AttachmentItem
import ru.x5.mrm.core.adapter.model.EmptyDataMessageItem
import ru.x5.mrm.core.adapter.model.PictureItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.TaskStatusItem
import ru.x5.mrm.core.adapter.model.TitleItem
import ru.x5.mrm.core.ktx.makeLasNameWithInitials
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.model.PhotoWrapper
import ru.x5.mrm.core.model.Priority
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.model.TaskStatusHeaderData
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProvider
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.utils.TaskUtils
import ru.x5.mrm.regularTasks.domain.RegularTask
import ru.x5.mrm.regularTasks.ui.model.FooterButtonType
import ru.x5.mrm.regularTasks.ui.model.RegularTaskUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy

class RegularTaskStateManager(
    private val iconProvider: IconProvider,
    userProvider: UserProvider,
    private val taskDataProvider: TaskDataProvider,
    private val taskUtils: TaskUtils,
    resourceDelegate: ResourceDelegate
) : BaseStateManager<RegularTaskUIState>() {

    private val reassign by resourceDelegate.lazyString(R.string.reassign)
    private val start by resourceDelegate.lazyString(R.string.start)
    private val complete by resourceDelegate.lazyString(R.string.complete)
    private val pause by resourceDelegate.lazyString(R.string.pause)
    private val resume by resourceDelegate.lazyString(R.string.resume)
    private val commentsText by resourceDelegate.lazyString(R.string.comments)
    private val emptyComments by resourceDelegate.lazyString(R.string.no_comments)
    private val bringBackToWork by resourceDelegate.lazyString(R.string.bring_back_to_work)

    private val profilePlaceholder by resourceDelegate.lazyDrawable(R.drawable.ic_profile_placeholder)

    private val commentsTitleTopMargin by resourceDelegate.lazyDimension(R.dimen.comments_title_margin_top)
    private val emptyCommentsBottomMargin by resourceDelegate.lazyDimension(R.dimen.no_comments_bottom_margin)
    private val definitionSeparatorMargin by resourceDelegate.lazyDimension(ru.x5.mrm.task.regularTasks.R.dimen.definition_bottom_separator_margin)

    private val commentHintForDirector by resourceDelegate.lazyString(R.string.comment_hint_for_director)
    private val commentHintForWorker by resourceDelegate.lazyString(R.string.comment_hint_for_worker)
    private val commentHelperTextForDirector by resourceDelegate.lazyString(R.string.reassign_advice)

    /**
     * Read only once, when the manager is created, so a later role change is not seen here; the !!
     * makes construction throw a NullPointerException when the provider returns no role.
     */
    private val role: Role = userProvider.getRole()!!

    /**
     * Holds the latest screen state; updateTask and the permission methods replace it with copies
     * instead of building it from scratch.
     */
    override var state: RegularTaskUIState = RegularTaskUIState()

    /**
     * Each button is created on first use and then the same instance goes into every footer list
     * that getFooterData builds.
     */
    private val startButton by mainLazy {
        ButtonData(FooterButtonType.START.id, start, R.drawable.ic_play)
    }
    private val completeButton by mainLazy {
        ButtonData(FooterButtonType.COMPLETE.id, complete, R.drawable.ic_check)
    }
    private val reassignButton by mainLazy {
        ButtonData(FooterButtonType.REASSIGN.id, reassign, R.drawable.ic_arrow_right)
    }

    private val pauseButton by mainLazy {
        ButtonData(FooterButtonType.PAUSE.id, pause, R.drawable.ic_pause)
    }
    private val resumeButton by mainLazy {
        ButtonData(FooterButtonType.RESUME.id, resume, R.drawable.ic_play)
    }
    private val bringBackButton by mainLazy {
        ButtonData(FooterButtonType.BRING_BACK.id, bringBackToWork, R.drawable.ic_arrow_roll)
    }

    /**
     * Assignee id, photo and short name in the header are filled only when taskUtils says the task
     * is not assigned to the current user; otherwise all three are null.
     */
    fun updateTask(task: RegularTask): ResultWrapper.Data<RegularTaskUIState> {
        val name = task.name
        val headerData = TaskStatusHeaderData(
            priority = task.priority,
            deadLine = task.deadLine,
            icon = iconProvider.getDepartmentIcon(task.department),
            employeeId = if (!taskUtils.isAssignToMe(task.assignedTo.id)) task.assignedTo.id else null,
            photoUrl = if (!taskUtils.isAssignToMe(task.assignedTo.id)) task.assignedTo.photoUrl else null,
            shortName = if (!taskUtils.isAssignToMe(task.assignedTo.id)) makeLasNameWithInitials(
                task.assignedTo.firstName,
                task.assignedTo.lastName,
                task.assignedTo.middleName
            ) else null
        )
        val footerData = getFooterData(task)
        val itemList = mutableListOf<AdapterItem>()

        // The status label comes from the provider's text for the state type, not from the task
        // itself.
        val stateText = taskDataProvider.getStringByType(task.state)
        itemList.add(
            TaskStatusItem(
                status = stateText,
                statusDescription = task.fullDescription,
                instruction = task.instruction,
                shortDescription = task.shortDescription
            )
        )
        // The same dimension is used for both margins, so the separator is spaced evenly above and
        // below.
        itemList.add(SeparatorItem(topMargin = definitionSeparatorMargin, bottomMargin = definitionSeparatorMargin))

        itemList.add(
            TitleItem(
                title = commentsText,
                margins = Margins(top = commentsTitleTopMargin)
            )
        )

        // With no comments, one message item is shown with a zero top margin; the title item
        // already supplies the space above it.
        if (task.comments.isEmpty()) {
            itemList.add(
                EmptyDataMessageItem(
                    message = emptyComments,
                    margins = Margins(top = 0, bottom = emptyCommentsBottomMargin)
                )
            )
        } else {
            itemList.addAll(createCommentList(task))
        }

        // copy keeps every field not listed here, including showRequestStoragePermission.
        state = state.copy(
            toolbar = name,
            headerData = headerData,
            items = itemList,
            footerData = footerData
        )
        return ResultWrapper.Data(state)
    }

    /**
     * The id is stored in the held state, but the returned value is a fresh state with only that
     * field set, so the consumer gets default toolbar, header, items and footer.
     */
    fun showRequestStoragePermission(attachmentId: Int): ResultWrapper.Data<RegularTaskUIState> {
        state = state.copy(showRequestStoragePermission = attachmentId)
        return ResultWrapper.Data(
            value = RegularTaskUIState(showRequestStoragePermission = state.showRequestStoragePermission)
        )
    }

    /**
     * Only resets the held state; nothing is returned, so the caller is not sent a new state.
     */
    fun cancelRequestStoragePermission() {
        state = state.copy(
            showRequestStoragePermission = null
        )
    }

    /**
     * Maps comments in order. The bottom separator is hidden only on the last one: with 3
     * comments, indexes 0 and 1 show it and index 2 does not.
     */
    private fun createCommentList(task: RegularTask): List<TaskCommentItem> =
        task.comments.mapIndexed { index: Int, commentData: Comment ->
            TaskCommentItem(
                id = commentData.id,
                date = commentData.date,
                name = commentData.employeeName,
                photoWrapper = PhotoWrapper(
                    photoUrl = commentData.employeePhotoUrl,
                    placeholder = profilePlaceholder
                ),
                position = commentData.employeePosition.getOrDummy(),
                text = commentData.text,
                attachedPhotoPaths = commentData.photos.map { PictureItem(path = it) },
                isEditable = commentData.isEditable,
                isBottomSeparatorVisible = index != task.comments.size - 1,
                attachments = commentData.attachments.map {
                    // The attachment type is used both to pick the icon and as the MIME type.
                    AttachmentItem(
                        id = it.id,
                        name = it.name,
                        path = it.path,
                        icon = iconProvider.getAttachmentResIcon(it.type),
                        mimeType = it.type,
                    )
                }
            )
        }

    /**
     * Buttons are added in a fixed order: bring-back (if any), then start or complete, then pause
     * or resume, and reassign always last. For example, a NEW task whose priority is neither
     * CRITICAL nor HIGH gets start and reassign; a PAUSE task with such a priority gets complete,
     * resume and reassign.
     */
    private fun getFooterData(task: RegularTask): FooterData {
        val buttons = arrayListOf<ButtonData>()
        val bringBackBtn = getBringBackBtn(task.state)
        if (bringBackBtn != null) {
            buttons.add(bringBackBtn)
        }
        when {
            // NEW, REOPENED and OVERDUE show start; any other state except COMPLETED shows
            // complete; COMPLETED shows neither.
            task.state in arrayOf(StateType.NEW, StateType.REOPENED, StateType.OVERDUE) -> {
                buttons.add(startButton)
            }
            task.state != StateType.COMPLETED -> {
                buttons.add(completeButton)
            }
            else -> Unit
        }
        when {
            (task.priority == Priority.CRITICAL || task.priority == Priority.HIGH) -> Unit
            else -> {
                // Reached only for priorities other than CRITICAL and HIGH, so those tasks never
                // get pause or resume. PAUSE gets resume; NEW, COMPLETED and OVERDUE get nothing;
                // every other state gets pause.
                when (task.state) {
                    StateType.PAUSE -> {
                        buttons.add(resumeButton)
                    }
                    StateType.NEW,
                    StateType.COMPLETED,
                    StateType.OVERDUE -> Unit
                    else -> {
                        buttons.add(pauseButton)
                    }
                }
            }
        }
        // Added in every case, so the footer is never empty.
        buttons.add(reassignButton)
        return FooterData(
            buttons = buttons
        )
    }

    /**
     * Roles other than DIRECTOR and WORKER get no hint.
     */
    fun getCommentHint(): String? {
        return when (role) {
            Role.DIRECTOR -> commentHintForDirector
            Role.WORKER -> commentHintForWorker
            else -> null
        }
    }

    /**
     * Only DIRECTOR gets the helper text; every other role gets null.
     */
    fun getCommentHelper(): String? {
        return when (role) {
            Role.DIRECTOR -> commentHelperTextForDirector
            else -> null
        }
    }

    /**
     * Uses the wider isDirectorsGroup check, unlike the DIRECTOR-only checks above, and offers the
     * button only for COMPLETED tasks.
     */
    private fun getBringBackBtn(state: StateType) =
        if (role.isDirectorsGroup() && state == StateType.COMPLETED) bringBackButton else null
}
