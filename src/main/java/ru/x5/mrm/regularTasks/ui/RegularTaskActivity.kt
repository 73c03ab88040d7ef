/*
 * Shows one regular task and sends every user action to a view model as a RegularTaskUIEvent. It
 * then draws the RegularTaskUIState it gets back and carries out RegularTaskRouteEvent navigation.
 * The intent extras go out first in Init, and data is loaded on first show and again whenever a
 * fragment posts the "update_key" result. Storage access runs through checkStoragePermission and
 * the permission launcher: a grant or an API level of 30 or higher ends in
 * StoragePermissionGranted, and a denial shows a dialog that may ask again.
 */
package ru.x5.mrm.regularTasks.ui

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.comments.ui.CommentBottomSheet
import ru.x5.mrm.comments.ui.adapter.taskCommentItemAdapterDelegate
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.emptyDataAdapterDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.taskStatusItemAdapterDelegate
import ru.x5.mrm.core.adapter.titleAdapterDelegate
import ru.x5.mrm.core.ktx.getPermissionsInfo
import ru.x5.mrm.core.ktx.showConfirmationDialog
import ru.x5.mrm.core.ktx.showPermissionDialog
import ru.x5.mrm.core.model.ViewFileParameters
import ru.x5.mrm.regularTasks.ui.model.FooterButtonType
import ru.x5.mrm.regularTasks.ui.model.RegularTaskRouteEvent
import ru.x5.mrm.regularTasks.ui.model.RegularTaskUIEvent
import ru.x5.mrm.regularTasks.ui.model.RegularTaskUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.task.regularTasks.databinding.ActivityRegularTaskBinding

class RegularTaskActivity :
    BaseActivity<
            RegularTaskUIEvent,
            RegularTaskUIState,
            RegularTaskRouteEvent,
            ActivityRegularTaskBinding
    >() {

    companion object {
        /**
         * Extras key for the task id. The activity never reads it itself and passes the whole
         * extras bundle on in the Init event.
         */
        const val REGULAR_TASK_ID_KEY = "regular_task_key"
    }

    private val router: AppRouter by inject()

    // Built lazily, so the delegates are created on first use in initViews. Each delegate click
    // becomes a UI event: a delete click sends only the comment id, while an edit click sends the
    // whole comment object.
    private val itemsAdapter by mainLazy {
        DiffAdapter(
            taskStatusItemAdapterDelegate {
                postEvent(RegularTaskUIEvent.Instruction(it))
            },
            titleAdapterDelegate(),
            emptyDataAdapterDelegate(),
            separatorAdapterDelegate(),
            taskCommentItemAdapterDelegate(
                deleteClick = { comment ->
                    postEvent(RegularTaskUIEvent.DeleteCommentClick(comment.id))
                },
                editClick = { comment ->
                    postEvent(RegularTaskUIEvent.EditCommentClick(comment))
                },
                photoClick = { photos ->
                    postEvent(RegularTaskUIEvent.CommentPhotoClick(photos))
                },
                attachmentClick = { attachmentId ->
                    postEvent(RegularTaskUIEvent.CommentAttachmentItemClick(attachmentId))
                }
            )
        )
    }

    // Registered as a property initializer because the Activity Result API needs registration
    // before the activity is started. A successful reassignment closes this screen, and a failed
    // or cancelled one leaves it open.
    private val openReassign =
        registerForActivityResult(router.contractReassign()) { isSuccess ->
            if (isSuccess) {
                finish()
            }
        }

    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                postEvent(RegularTaskUIEvent.StoragePermissionGranted)
            } else {
                // A denial shows a dialog whose settings button opens this app's system settings
                // page.
                showPermissionDialog(
                    permissionsInfo = getPermissionsInfo(
                        listOf(WRITE_EXTERNAL_STORAGE)
                    ),
                    settingsIsLabelText = getString(R.string.settings),
                    onIsSettingsButtonClickListener = {
                        router.openSystemAppSetting(this)
                    },
                    onDismissListener = {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                this@RegularTaskActivity,
                                WRITE_EXTERNAL_STORAGE
                            )
                        ) {
                            // Asks again only while the system still allows a rationale, meaning
                            // the user has not chosen "don't ask again". Once that is chosen,
                            // dismissing the dialog just leaves the permission denied instead of
                            // looping on requests the system would reject at once.
                            checkStoragePermission()
                        }
                    }
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Posts the raw intent extras. On recreation, such as a rotation, onCreate runs again and
        // the same extras are posted again.
        postEvent(RegularTaskUIEvent.Init(intent.extras))
    }

    override fun onFirstShow() {
        // This load runs on first show. Later reloads come from the fragment result listener set
        // up in initViews.
        postEvent(RegularTaskUIEvent.LoadData)
    }

    override fun setViewModel() = getViewModel<RegularTaskViewModel>()

    override fun setViewBinding(): ActivityRegularTaskBinding {
        return ActivityRegularTaskBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.openCommentBtn.setOnClickListener {
            postEvent(RegularTaskUIEvent.OpenComment)
        }

        binding.itemsRv.run {
            layoutManager = LinearLayoutManager(context)
            adapter = itemsAdapter
        }

        // The footer reports the id of the tapped item. FooterButtonType.of maps it to one of six
        // types, and each type is forwarded as the UI event of the same name.
        binding.footerView.setOnBtnClickListener { selectedItemId ->
            when (FooterButtonType.of(selectedItemId)) {
                FooterButtonType.START -> postEvent(RegularTaskUIEvent.Start)
                FooterButtonType.COMPLETE -> postEvent(RegularTaskUIEvent.Complete)
                FooterButtonType.REASSIGN -> postEvent(RegularTaskUIEvent.Reassign)
                FooterButtonType.RESUME -> postEvent(RegularTaskUIEvent.Resume)
                FooterButtonType.PAUSE -> postEvent(RegularTaskUIEvent.Pause)
                FooterButtonType.BRING_BACK -> postEvent(RegularTaskUIEvent.BringBack)
            }
        }

        // Reload the task whenever a fragment reports an update
        supportFragmentManager.setFragmentResultListener(
            "update_key",
            this
        ) { _, _ ->
            postEvent(RegularTaskUIEvent.LoadData)
        }
    }

    // Every state field is nullable and applied only when present, so a state that carries only
    // some fields leaves the other views as they were.
    override fun handleUiData(data: RegularTaskUIState) {
        with(binding) {
            data.items?.let {
                // The comment button is shown only here, so it appears once a list of items has
                // arrived.
                openCommentBtn.show()
                itemsAdapter.setItems(it)
            }

            data.headerData?.let {
                // Tapping the toolbar icon opens the employee whose id the header data provides.
                toolbar.showIcon(it) { employeeId ->
                    router.openEmployee(this@RegularTaskActivity, employeeId)
                }
                headerView.setup(it)
            }

            data.footerData?.let {
                footerView.setup(it)
            }

            data.toolbar?.let {
                toolbar.setTitle(it)
            }

            // The flag's value is ignored, and any non-null value starts the check. A state that
            // still carries the flag starts it again each time it is handled.
            data.showRequestStoragePermission?.let {
                checkStoragePermission()
            }
        }
    }

    override fun handleRouteEvent(event: RegularTaskRouteEvent) {
        when (event) {
            is RegularTaskRouteEvent.Instruction -> router.openInstruction(this, event.instruction)
            is RegularTaskRouteEvent.Finish -> finish()
            is RegularTaskRouteEvent.Reassign -> openReassign.launch(event.taskId)
            is RegularTaskRouteEvent.Gallery -> {
                router.openGallery(this, event.photoPaths, event.currentPosition)
            }

            is RegularTaskRouteEvent.InitComment -> {
                // Creating and editing a comment open the same bottom sheet. Only the data passed
                // to newInstance differs.
                CommentBottomSheet
                    .newInstance(event.data)
                    .show(supportFragmentManager)
            }

            is RegularTaskRouteEvent.EditComment -> {
                CommentBottomSheet
                    .newInstance(event.data)
                    .show(supportFragmentManager)
            }

            is RegularTaskRouteEvent.DeleteAlert -> {
                // Nothing is deleted until the positive button is pressed. The id from the alert
                // event is then sent back in DeleteComment, and the negative button just closes
                // the dialog.
                this.showConfirmationDialog(
                    message = getString(R.string.delete_comment_question),
                    positiveButtonText = getString(R.string.yes),
                    positiveButtonAction = {
                        postEvent(RegularTaskUIEvent.DeleteComment(event.commentId))
                    },
                    negativeButtonText = getString(R.string.no)
                )
            }

            is RegularTaskRouteEvent.OpenFile -> {
                // The route event's contentType becomes the MIME type used to open the file at the
                // given path.
                router.openFile(
                    this, ViewFileParameters(
                        path = event.path,
                        mimeType = event.contentType
                    )
                )
            }
        }
    }

    // On API 33, for example, 33 >= 30 posts StoragePermissionGranted straight away. On API 28 the
    // system permission dialog is launched, and the requestPermission callback handles the answer.
    private fun checkStoragePermission() {
        // On API 30 and above no runtime request is made
        val isPermissionGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        if (isPermissionGranted) {
            postEvent(RegularTaskUIEvent.StoragePermissionGranted)
        } else {
            requestPermission.launch(WRITE_EXTERNAL_STORAGE)
        }
    }
}
