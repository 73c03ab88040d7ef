/*
 * Maps AppRouter navigation requests onto Android Intents started from the caller's Activity or
 * Context, and supplies the ActivityResultContract objects that result-returning screens use. Most
 * routes build an explicit Intent for one screen class, either directly or through that screen's
 * getIntent helper, which fills in the extras. The task-detail route is data-driven: the task-type
 * string is mapped to a code, and for two codes a UserPermissionProvider check picks between two
 * screens, each paired with its own extra key for the task id. Files open either in an in-app PDF
 * viewer or through a system chooser with a read grant.
 */
package ru.x5.dalnetra.mrm_una.bridge.router

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import androidx.core.net.toUri

import java.io.File

import ru.x5.mrm.acceptance.ui.AcceptanceActivity
import ru.x5.mrm.actsDisagreement.ActsDisagreementActivity
import ru.x5.mrm.actsDisagreement.quality.createDefect.ui.CreateDefectActivity
import ru.x5.mrm.actsDisagreement.quality.details.ActDisagreementDetailsActivity
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.ActDisagreementDetailsEditActivity
import ru.x5.mrm.actsDisagreement.quality.invoiceProductList.ui.InvoiceProductListActivity
import ru.x5.mrm.actsDisagreement.quality.ui.ActsDisagreementSectionActivity
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.app.main.ui.contract.DefaultScannerActivityContract
import ru.x5.mrm.app.main.ui.contract.EmployeeDelegationActivityContract
import ru.x5.mrm.app.main.ui.contract.EmployeeSelectionActivityContract
import ru.x5.mrm.app.main.ui.contract.EquipmentFilterContract
import ru.x5.mrm.app.main.ui.contract.GKAuthActivityContract
import ru.x5.mrm.app.main.ui.contract.LayoutFiltersActivityContract
import ru.x5.mrm.app.main.ui.contract.MarkdownIndigoCreateApplicationActivityContract
import ru.x5.mrm.app.main.ui.contract.MarkdownIndigoEditApplicationActivityContract
import ru.x5.mrm.app.main.ui.contract.MarkdownIndigoFiltersActivityContract
import ru.x5.mrm.app.main.ui.contract.PrintPriceTagActivityContract
import ru.x5.mrm.app.main.ui.contract.PromoCalendarFiltersActivityContract
import ru.x5.mrm.app.main.ui.contract.ReassignActivityContract
import ru.x5.mrm.app.main.ui.contract.SealControlFilterActivityContract
import ru.x5.mrm.app.main.ui.contract.StatisticDetailPriceTagsActivityContract
import ru.x5.mrm.app.main.ui.contract.TakePhotoScreenActivityContract
import ru.x5.mrm.app.main.ui.contract.WriteOffDetailsActivityContract
import ru.x5.mrm.app.main.ui.contract.WriteOffFiltersActivityContract
import ru.x5.mrm.assignStuff.ui.AssignStuffActivity
import ru.x5.mrm.auth.ui.AuthActivity
import ru.x5.mrm.basketProducts.ui.BasketProductsActivity
import ru.x5.mrm.checks.innerMarkingCheck.ui.InnerMarkingCheckActivity
import ru.x5.mrm.checks.markingCheck.ui.MarkingCheckActivity
import ru.x5.mrm.coTask.ui.COTaskActivity
import ru.x5.mrm.commonScanner.expirationCalculator.ui.ExpirationCalculatorActivity
import ru.x5.mrm.commonScanner.single.ui.SingleScanActivity
import ru.x5.mrm.contacts.ui.ContactsActivity
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.contract.ContractResult
import ru.x5.mrm.core.data.Filter
import ru.x5.mrm.core.ktx.clearStack
import ru.x5.mrm.core.ktx.isContentUri
import ru.x5.mrm.core.ktx.isUrl
import ru.x5.mrm.core.model.DelegationToEmployee
import ru.x5.mrm.core.model.EmployeeSelectionParameters
import ru.x5.mrm.core.model.LayoutFilterParameters
import ru.x5.mrm.core.model.MarkdownIndigoApplicationCreationParameters
import ru.x5.mrm.core.model.MarkdownIndigoFiltersParameters
import ru.x5.mrm.core.model.PrintPriceTagParameters
import ru.x5.mrm.core.model.PromoCalendarFilterParameters
import ru.x5.mrm.core.model.SealControlCreateActionParameters
import ru.x5.mrm.core.model.SealControlFilterParameters
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.core.model.TakePhotoParameters
import ru.x5.mrm.core.model.ViewFileParameters
import ru.x5.mrm.core.model.WriteOffDetailsData
import ru.x5.mrm.core.model.WriteOffFilterParameters
import ru.x5.mrm.createTask.ui.main.CreateTaskActivity
import ru.x5.mrm.daySchedule.main.ui.DayScheduleActivity
import ru.x5.mrm.employee.ui.EmployeeActivity
import ru.x5.mrm.employeeBinding.ui.EmployeeBindingActivity
import ru.x5.mrm.expirationDate.ui.task.ExpirationDateTaskActivity
import ru.x5.mrm.fivepost.ui.FivePostActivity
import ru.x5.mrm.gallery.ui.GalleryActivity
import ru.x5.mrm.home.ui.HomeScreenActivity
import ru.x5.mrm.innerMarking.ui.InnerMarkingActivity
import ru.x5.mrm.inventory.InventoryActivity
import ru.x5.mrm.layout.ui.LayoutActivity
import ru.x5.mrm.mainCashBox.cashBoxChooser.CashBoxChooserActivity
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.CashBoxCountingActivity
import ru.x5.mrm.mainCashBox.collection.CashBoxCollectionActivity
import ru.x5.mrm.managerTaskListGk.ui.ManagerTaskListGkActivity
import ru.x5.mrm.manualTask.ui.ManualTaskActivity
import ru.x5.mrm.manufacture.ui.ManufactureActivity
import ru.x5.mrm.markdown.ui.MarkdownActivity
import ru.x5.mrm.markdownIndigo.ui.history.MarkdownIndigoStateHistoryActivity
import ru.x5.mrm.markdownIndigo.ui.list.MarkdownIndigoApplicationListActivity
import ru.x5.mrm.markdownIndigo.ui.schedule.MarkdownIndigoScheduleActivity
import ru.x5.mrm.markdownIndigo.ui.viewing.MarkdownIndigoViewApplicationActivity
import ru.x5.mrm.oldPrice.ui.OldPriceActivity
import ru.x5.mrm.planningTasks.details.ui.PlanningTasksDetailsActivity
import ru.x5.mrm.planningTasks.ui.PlanningTasksActivity
import ru.x5.mrm.planogramList.ui.PlanogramListActivity
import ru.x5.mrm.poll.ui.PollTaskActivity
import ru.x5.mrm.portals.ui.PortalsActivity
import ru.x5.mrm.priceTagVerification.statistics.ui.VerificationStatisticsActivity
import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.PrintPriceTagSettingsActivity
import ru.x5.mrm.profile.ui.ProfileActivity
import ru.x5.mrm.promoCalendar.ui.PromoCalendarActivity
import ru.x5.mrm.qualityHour.ui.QualityHourActivity
import ru.x5.mrm.reassign.ui.ReassignActivity
import ru.x5.mrm.regularTasks.ui.RegularTaskActivity
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.ReturnAndRelocationActivity
import ru.x5.mrm.rollcages.layout.ui.LayoutRcActivity
import ru.x5.mrm.rollcages.manage.ui.ManageRcActivity
import ru.x5.mrm.rollcages.palletSort.PalletSortingRcActivity
import ru.x5.mrm.schedule.ui.ScheduleActivity
import ru.x5.mrm.sealing.SealControlActivity
import ru.x5.mrm.sealing.actions.create.CreateSealActionActivity
import ru.x5.mrm.sealing.actions.details.SealActionDetailsActivity
import ru.x5.mrm.sealing.initialEntry.SealInitialEntryActivity
import ru.x5.mrm.sendPhoto.ui.SendPhotoActivity
import ru.x5.mrm.settings.ui.SettingsActivity
import ru.x5.mrm.shopEquipment.detail.EquipmentDetailActivity
import ru.x5.mrm.shopEquipment.list.ui.EquipmentListActivity
import ru.x5.mrm.shopEquipmentTask.ui.EquipmentTaskActivity
import ru.x5.mrm.statistic.checkExpiration.ui.StatisticCheckExpirationActivity
import ru.x5.mrm.statistic.checkShelf.ui.StatisticCheckShelfActivity
import ru.x5.mrm.statistic.detailCheckExp.ui.StatisticDetailCheckExpActivity
import ru.x5.mrm.statistic.detailCheckShelf.ui.StatisticDetailCheckShelfActivity
import ru.x5.mrm.statistic.main.ui.StatisticActivity
import ru.x5.mrm.statistic.priceTags.ui.StatisticPriceTagsActivity
import ru.x5.mrm.supermarket.detail.ui.DepartmentDetailActivity
import ru.x5.mrm.supermarket.ui.SupermarketActivity
import ru.x5.mrm.task.common.ui.model.UiTaskType
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskTypeFromStringMapper
import ru.x5.mrm.task.list.TaskListActivity
import ru.x5.mrm.task.planogram.ui.NewPlanogramActivity
import ru.x5.mrm.task.planogram.v2.ui.PlanogramTaskActivity
import ru.x5.mrm.top.ui.main.TopActivity
import ru.x5.mrm.top.v2.ui.TopTaskV2Activity
import ru.x5.mrm.userPermission.permissions.task.planogram.PlanogramTaskPermissionType
import ru.x5.mrm.userPermission.permissions.task.top.TopTaskPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider
import ru.x5.mrm.writeOff.ui.WriteOffActivity
import ru.x5.mrm.writeOffGk.ui.WriteOffGkActivity
import ru.x5.una.errors.ui.anotherDevice.AnotherDeviceErrorActivity
import ru.x5.una.errors.ui.unsupportedAppVersion.UnsupportedAppVersionActivity
import ru.x5.una.features.auth.keycloak.KeycloakAuthActivity
import ru.x5.una.features.home.UnaHomeActivity
import ru.x5.una.features.rootLockScreen.RootLockScreenActivity
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.viewer.html.HtmlViewerActivity
import ru.x5.una.features.viewer.pdf.PdfViewerActivity
import ru.x5.una.features.viewer.video.VideoViewerActivity
import ru.x5.una.features.viewer.web.WebViewerActivity

private const val IS_PERSONAL_DEVICE = true

/**
 * The permission provider is consulted only while building task-detail intents, at the moment a
 * detail screen is opened. A permission change therefore applies from the next open.
 */
class AppRouterImpl(
    private val userPermissionProvider: UserPermissionProvider,
) : AppRouter {

    /**
     * MIME type that openFile compares against with plain string equality to choose the in-app PDF
     * viewer.
     */
    private val pdfType = "application/pdf"

    /**
     * Both auth routes and the home route hand the nullable deep-link Uri to the target screen's
     * getIntent, which decides how to carry it.
     */
    override fun openAuth(activity: Activity, deeplinkData: Uri?) {
        activity.startActivity(AuthActivity.getIntent(activity, deeplinkData))
    }

    override fun openKeycloakAuth(activity: Activity, deeplinkData: Uri?) {
        activity.startActivity(KeycloakAuthActivity.getIntent(activity, deeplinkData))
    }

    override fun openHome(activity: Activity, deeplinkData: Uri?) {
        activity.startActivity(HomeScreenActivity.getIntent(activity, deeplinkData))
    }

    override fun openUnaHome(activity: Activity, deeplinkData: Uri?) {
        // Builds a scene-transition options bundle from the calling activity, so UnaHomeActivity
        // starts with that animation. The plain home route above passes no options.
        val options = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
        activity.startActivity(UnaHomeActivity.getIntent(activity, deeplinkData), options)
    }

    override fun openDistributionCenterMain(activity: Activity) {
    }

    override fun openProfile(activity: Activity) {
        activity.startActivity(Intent(activity, ProfileActivity::class.java))
    }

    override fun openSupermarket(activity: Activity, positionPage: Int) {
        activity.startActivity(SupermarketActivity.getIntent(activity, positionPage))
    }

    /**
     * taskTypeId is a filter button id here, not a task type code; AndroidUnaRouterImpl passes
     * TaskFilterButtonType ids.
     */
    override fun openTaskList(activity: Activity, taskTypeId: Int, isOpenTasks: Boolean) {
        activity.startActivity(TaskListActivity.getIntent(activity, taskTypeId, isOpenTasks))
    }

    override fun openDepartmentDetails(activity: Activity, departmentId: Int) {
        activity.startActivity(DepartmentDetailActivity.getIntent(activity, departmentId))
    }

    override fun openImportantContacts(activity: Activity) {
        activity.startActivity(Intent(activity, ContactsActivity::class.java))
    }

    override fun openPortals(activity: Activity) {
        activity.startActivity(Intent(activity, PortalsActivity::class.java))
    }

    override fun openEmployee(activity: Activity, employeeId: Int) {
        activity.startActivity(EmployeeActivity.getIntent(activity, employeeId))
    }

    override fun openEmployeeBinding(activity: Activity, departmentId: Int) {
        activity.startActivity(EmployeeBindingActivity.getIntent(activity, departmentId))
    }

    override fun openLayoutRc(activity: Activity) {
        activity.startActivity(Intent(activity, LayoutRcActivity::class.java))
    }

    override fun openManagerTaskListGk(activity: Activity) {
        activity.startActivity(Intent(activity, ManagerTaskListGkActivity::class.java))
    }

    override fun openInnerMarking(activity: Activity) {
        activity.startActivity(Intent(activity, InnerMarkingActivity::class.java))
    }

    override fun openGallery(activity: Activity, urls: List<String>, currentPosition: Int) {
        activity.startActivity(GalleryActivity.getIntent(activity, urls, currentPosition))
    }

    /**
     * Shows a task instruction, choosing the viewer from the string's shape.
     */
    override fun openInstruction(activity: Activity, instruction: String) {
        // Posts the open-screen analytics event before choosing a viewer, so each call is counted
        // whichever branch runs.
        AnalyticsDelegateImpl(AnalyticsCategory.TASK_INSTRUCTION).postAnalyticsEvent(AnalyticsEvent.OpenScreen)
        // A string that isUrl accepts is opened as a video link. Any other string is handed to the
        // HTML viewer as its content.
        if (instruction.isUrl()) {
            openVideoView(activity, instruction, activity.getString(R.string.instruction))
        } else {
            // Both branches use the same localized instruction title; the close icon is requested
            // only on this HTML path.
            activity.startActivity(
                HtmlViewerActivity.getIntent(
                    context = activity,
                    title = activity.getString(R.string.instruction),
                    content = instruction,
                    isCloseIcon = true
                )
            )
        }
    }

    /**
     * WebViewerActivity.getIntent takes title before url, the reverse of this method's parameter
     * order. The video route below follows the same order.
     */
    override fun openWebView(activity: Activity, url: String, title: String?) {
        activity.startActivity(WebViewerActivity.getIntent(activity, title, url))
    }

    override fun openVideoView(activity: Activity, url: String, title: String?) {
        activity.startActivity(VideoViewerActivity.getIntent(activity, title, url))
    }

    /**
     * When the task type has no mapped screen, the intent is null and nothing starts, with no
     * error or log for the caller.
     */
    override fun openTaskDetail(activity: Activity, taskType: String, taskId: String) {
        createTaskDetailIntent(activity, taskType, taskId)?.let { activity.startActivity(it) }
    }

    /**
     * Builds an explicit Intent for the detail screen chosen by task type and stores taskId under
     * that screen's own extra key. Returns null when no screen matches.
     */
    private fun createTaskDetailIntent(activity: Activity, taskType: String, taskId: String): Intent? {
        // Destructures the pair into screen and key; the elvis return exits early for UNKNOWN.
        val (detailActivity, taskIdString) = getDetailActivityWithTaskIdKey(taskType) ?: return null
        // Only the runtime class of the paired activity object is used to address the Intent; that
        // instance is not started. For example, CHECK_SHELF without the new-task permission yields
        // an Intent for TopActivity whose extra top_task_id_key holds taskId.
        return Intent(activity, detailActivity.javaClass).putExtra(taskIdString, taskId)
    }

    @Suppress("COMPLEXITY_METHOD")
    private fun getDetailActivityWithTaskIdKey(type: String): Pair<Activity, String>? {
        // The mapper turns the raw string into a TypeCode, and UNKNOWN is the code that yields no
        // screen.
        val typeCode = UiTaskTypeFromStringMapper.invoke(type)
        // Used as an expression with no else branch, this when must cover every TypeCode. Adding a
        // code breaks compilation until the code gets a branch here.
        return when(typeCode) {
            UiTaskType.TypeCode.CHECK_SHELF -> {
                // Users holding CHECK_SHELF_TASK_NEW get the v2 shelf-check screen; everyone else
                // gets the older one, and the two screens use different extra keys.
                if (
                    userPermissionProvider.isUserPermissionGranted(
                        TopTaskPermissionType.CHECK_SHELF_TASK_NEW
                    )
                ) {
                    Pair(TopTaskV2Activity(), "top_task_v2_id_key")
                } else {
                    Pair(TopActivity(), "top_task_id_key")
                }
            }
            UiTaskType.TypeCode.TAG_UPDATE -> Pair(OldPriceActivity(), "old_price_task_key")
            UiTaskType.TypeCode.CHECK_EXPIRATION -> Pair(ExpirationDateTaskActivity(), "expiration_date_task_id_key")
            UiTaskType.TypeCode.STAFF -> Pair(AssignStuffActivity(), "assign_stuff_task_id_key")
            UiTaskType.TypeCode.CO_TASK -> Pair(COTaskActivity(), "co_task_key")
            // Manual and simple tasks share ManualTaskActivity and its key. The next line does the
            // same for regular and night regular tasks with RegularTaskActivity.
            UiTaskType.TypeCode.MANUAL_TASK, UiTaskType.TypeCode.SIMPLE_TASK -> Pair(ManualTaskActivity(), "manual_task_key")
            UiTaskType.TypeCode.REGULAR_NIGHT, UiTaskType.TypeCode.REGULAR -> Pair(RegularTaskActivity(), "regular_task_key")
            UiTaskType.TypeCode.POLL_TASK -> Pair(PollTaskActivity(), "poll_task_id_key")
            UiTaskType.TypeCode.NEW_PLANOGRAM -> {
                // Users holding PLANOGRAM_TASK_LITE get PlanogramTaskActivity; without it the
                // route opens NewPlanogramActivity, each with its own extra key.
                if (
                    userPermissionProvider.isUserPermissionGranted(
                        PlanogramTaskPermissionType.PLANOGRAM_TASK_LITE
                    )
                ) {
                    Pair(PlanogramTaskActivity(), "planogram_task_id_key")
                } else {
                    Pair(NewPlanogramActivity(), "new_planogram_task_id_key")
                }
            }
            UiTaskType.TypeCode.DTO_TASK -> Pair(EquipmentTaskActivity(), "equipment_task_key")
            // UNKNOWN has no screen, so createTaskDetailIntent returns null and openTaskDetail
            // starts nothing.
            UiTaskType.TypeCode.UNKNOWN -> null
        }
    }

    override fun openReassign(activity: Activity, taskId: String) {
        activity.startActivity(ReassignActivity.getIntent(activity, taskId))
    }

    @Deprecated(
        "Use TakePhotoScreen instead",
        ReplaceWith("TakePhotoScreen", "ru.x5.take_photo.ui.TakePhotoScreen")
    )
    /**
     * Returns a new contract instance per call. Its result list is nullable, and
     * AndroidUnaRouterImpl calls nothing back when it is null.
     */
    override fun contractTakePhotoScreen(): ActivityResultContract<TakePhotoParameters, ArrayList<String>?> {
        return TakePhotoScreenActivityContract()
    }

    @Deprecated(
        "Use DefaultScannerScreen instead",
        ReplaceWith(
            "DefaultScannerScreen",
            "ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreen"
        )
    )
    /**
     * The barcode result type is nullable, so callers must handle a null list.
     */
    override fun contractScan(): ActivityResultContract<DefaultScannerActivityParameters, List<UiBarcode>?> {
        return DefaultScannerActivityContract()
    }

    /**
     * Input is the task id to reassign; the result is a non-null Boolean.
     */
    override fun contractReassign(): ActivityResultContract<String, Boolean> {
        return ReassignActivityContract()
    }

    /**
     * Unlike the photo contract, this contract's result list is non-nullable in its type.
     */
    override fun contractPrintPriceTag(): ActivityResultContract<PrintPriceTagParameters, ArrayList<String>> {
        return PrintPriceTagActivityContract()
    }

    override fun openSystemAppSetting(activity: Activity) {
        // Targets the system app-details settings page for this app. The data URI uses the package
        // scheme with the caller's package name as its scheme-specific part and no fragment.
        val intent = Intent()
                .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }

    override fun logOut(context: Context, deeplinkData: Uri?) {
        // Starts the same Keycloak screen with the same deep-link data as openKeycloakAuth, but
        // with clearStack applied to the intent. It also accepts any Context, not only an
        // Activity.
        context.startActivity(KeycloakAuthActivity.getIntent(context, deeplinkData).clearStack())
    }

    /**
     * barcode may be null and goes to SingleScanActivity's getIntent as is.
     */
    override fun openCommonScannerSingle(activity: Activity, barcode: UiBarcode?) {
        val intent = SingleScanActivity.getIntent(activity, barcode)
        activity.startActivity(intent)
    }

    override fun openMarkScan(activity: Activity) {
        val intent = Intent(activity, MarkingCheckActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openExpirationCalculator(activity: Activity) {
        val intent = Intent(activity, ExpirationCalculatorActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openQualityHour(activity: Activity) {
        val intent = Intent(activity, QualityHourActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openWriteOff(activity: Activity) {
        val intent = Intent(activity, WriteOffActivity::class.java)
        activity.startActivity(intent)
    }

    override fun contractWriteOffDetails(): ActivityResultContract<WriteOffDetailsData, Boolean> {
        return WriteOffDetailsActivityContract()
    }

    override fun openMarkdown(activity: Activity) {
        val intent = Intent(activity, MarkdownActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openSettings(activity: Activity) {
        val intent = Intent(activity, SettingsActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openCreateTask(activity: Activity) {
        val intent = Intent(activity, CreateTaskActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Wraps the two strings into ViewFileParameters and delegates, so both overloads share one
     * opening path.
     */
    override fun openFile(activity: Activity, path: String, mimeType: String) {
        openFile(activity, ViewFileParameters(path, mimeType))
    }

    /**
     * Turns the path into a URI, then picks a viewer by MIME type: the PDF type goes to the in-app
     * viewer and anything else to a system chooser.
     */
    override fun openFile(activity: Activity, viewFileParameters: ViewFileParameters) {
        // A content URI string is parsed as it is. Any other path is treated as a filesystem path
        // and wrapped through FileProvider.
        val uri = if (viewFileParameters.path.isContentUri()) {
            viewFileParameters.path.toUri()
        } else {
            // Uses the package name as the FileProvider authority. A provider with exactly that
            // authority must be declared and must cover the file's directory; otherwise
            // getUriForFile throws IllegalArgumentException.
            FileProvider.getUriForFile(
                activity,
                activity.packageName,
                File(viewFileParameters.path)
            )
        }
        // The read grant lets the app picked in the chooser read the URI. This intent is used only
        // in the non-PDF branch.
        val viewIntent = Intent(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setDataAndType(uri, viewFileParameters.mimeType)
        // Plain string equality with pdfType: application/pdf goes to PdfViewerActivity, while
        // application/PDF or a type with parameters goes to the chooser. The PDF viewer receives
        // the original path, not the URI built above.
        if (viewFileParameters.mimeType == pdfType) {
            activity.startActivity(
                PdfViewerActivity.getIntent(activity, viewFileParameters.path)
            )
        } else {
            // Wrapped in a chooser so the user picks the viewing app. FLAG_ACTIVITY_NEW_TASK is
            // added to the chooser intent itself, not to the inner view intent.
            activity.startActivity(
                Intent.createChooser(
                    viewIntent,
                    activity.getString(R.string.to_open_with)
                )
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * The selection result is a nullable IntArray, so callers must handle null.
     */
    override fun contractEmployeeSelection(): ActivityResultContract<EmployeeSelectionParameters, IntArray?> {
        return EmployeeSelectionActivityContract()
    }

    override fun openDaySchedule(activity: Activity) {
        val intent = Intent(activity, DayScheduleActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Input is an optional employee key, and the delegation result may be null.
     */
    override fun contractEmployeesDelegation(): ActivityResultContract<Int?, DelegationToEmployee?> {
        return EmployeeDelegationActivityContract()
    }

    /**
     * The input type is Any, so launch accepts any value for this contract.
     */
    override fun contractGKAuth(): ActivityResultContract<Any, Boolean> {
        return GKAuthActivityContract()
    }

    override fun openSchedule(activity: Activity, employeeId: Int) {
        val intent = ScheduleActivity.getIntent(activity, employeeId)
        activity.startActivity(intent)
    }

    override fun openPromoCalendar(activity: Activity) {
        val intent = Intent(activity, PromoCalendarActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Like the markdown, write-off, layout and seal filter contracts, this one takes the current
     * parameters and returns parameters of the same type, or null.
     */
    override fun contractPromoCalendarFilter(): ActivityResultContract<PromoCalendarFilterParameters, PromoCalendarFilterParameters?> {
        return PromoCalendarFiltersActivityContract()
    }

    override fun openEquipmentList(activity: Activity) {
        val intent = Intent(activity, EquipmentListActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openStatistic(activity: Activity) {
        val intent = Intent(activity, StatisticActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openEquipment(activity: Activity, equipmentId: String) {
        // The equipment id goes in directly under the literal key equipment_id, not through a
        // getIntent helper. EquipmentDetailActivity has to read the same key.
        val intent = Intent(activity, EquipmentDetailActivity::class.java).apply {
            putExtra("equipment_id", equipmentId)
        }
        activity.startActivity(intent)
    }

    /**
     * Differs from the other filter contracts: its input is nullable, and its result is wrapped in
     * ContractResult rather than being a nullable filter.
     */
    override fun contractEquipmentFilter(): ActivityResultContract<Filter?, ContractResult<Filter?>> {
        return EquipmentFilterContract()
    }

    override fun contractStatisticDetailPriceTags(): ActivityResultContract<StatisticDetailParameters, Boolean> {
        return StatisticDetailPriceTagsActivityContract()
    }

    override fun openStatisticCheckShelf(activity: Activity, params: StatisticDetailParameters) {
        activity.startActivity(StatisticCheckShelfActivity.getIntent(activity, params))
    }

    override fun openStatisticDetailCheckExp(activity: Activity, params: StatisticDetailParameters) {
        activity.startActivity(StatisticDetailCheckExpActivity.getIntent(activity, params))
    }

    override fun openStatisticDetailCheckShelf(activity: Activity, params: StatisticDetailParameters) {
        activity.startActivity(StatisticDetailCheckShelfActivity.getIntent(activity, params))
    }

    override fun openStatisticCheckExpiration(activity: Activity, params: StatisticDetailParameters) {
        activity.startActivity(StatisticCheckExpirationActivity.getIntent(activity, params))
    }

    override fun openStatisticPriceTags(activity: Activity, params: StatisticDetailParameters) {
        activity.startActivity(StatisticPriceTagsActivity.getIntent(activity, params))
    }

    override fun openMarkdownIndigo(activity: Activity) {
        val intent = Intent(activity, MarkdownIndigoApplicationListActivity::class.java)
        activity.startActivity(intent)
    }

    override fun contractMarkdownIndigoCreateApplication(): ActivityResultContract<MarkdownIndigoApplicationCreationParameters, Boolean> {
        return MarkdownIndigoCreateApplicationActivityContract()
    }

    override fun contractMarkdownIndigoEditApplication(): ActivityResultContract<Int, Boolean> {
        return MarkdownIndigoEditApplicationActivityContract()
    }

    override fun openMarkdownIndigoViewApplication(activity: Activity, applicationId: Int) {
        activity.startActivity(MarkdownIndigoViewApplicationActivity.getIntent(activity, applicationId))
    }

    override fun openMarkdownIndigoSchedule(activity: Activity) {
        val intent = Intent(activity, MarkdownIndigoScheduleActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openMarkdownIndigoStateHistory(activity: Activity, applicationId: Int) {
        val intent = MarkdownIndigoStateHistoryActivity.getIntent(activity, applicationId)
        activity.startActivity(intent)
    }

    override fun contractMarkdownIndigoFilter(): ActivityResultContract<MarkdownIndigoFiltersParameters, MarkdownIndigoFiltersParameters?> {
        return MarkdownIndigoFiltersActivityContract()
    }

    override fun openPlanningTasks(activity: Activity) {
        val intent = Intent(activity, PlanningTasksActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openPlanningTasksDetails(activity: Activity, taskId: String) {
        activity.startActivity(PlanningTasksDetailsActivity.getIntent(activity, taskId))
    }

    override fun contractWriteOffFilter(): ActivityResultContract<WriteOffFilterParameters, WriteOffFilterParameters?> {
        return WriteOffFiltersActivityContract()
    }

    override fun openLayout(activity: Activity) {
        val intent = Intent(activity, LayoutActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openActsDisagreement(activity: Activity) {
        val intent = Intent(activity, ActsDisagreementActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openActsDisagreementQuality(activity: Activity){
        val intent = Intent(activity, ActsDisagreementSectionActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openActDisagreementDetails(activity: Activity, actId: Long){
        val intent = ActDisagreementDetailsActivity.getIntent(activity, actId)
        activity.startActivity(intent)
    }

    /**
     * The parameter order is invoiceId then actId, while the edit route below takes actId then
     * invoiceId. Each passes them to its screen's getIntent in its own order.
     */
    override fun openInvoiceProductList(activity: Activity, invoiceId: Long, actId: Long){
        val intent = InvoiceProductListActivity.getIntent(activity, invoiceId, actId)
        activity.startActivity(intent)
    }

    override fun openActDisagreementDetailsEdit(activity: Activity, actId: Long, invoiceId: Long){
        val intent = ActDisagreementDetailsEditActivity.getIntent(activity, actId, invoiceId)
        activity.startActivity(intent)
    }

    override fun contractLayoutFilter(): ActivityResultContract<LayoutFilterParameters, LayoutFilterParameters?> {
        return LayoutFiltersActivityContract()
    }

    /**
     * defectId may be null, while actId, productId and palletNumber are required. All four go to
     * CreateDefectActivity's getIntent.
     */
    override fun openCreateDefect(activity: Activity, actId: Long, defectId: Long?, productId: Long, palletNumber: String){
        val intent = CreateDefectActivity.getIntent(activity, actId, defectId, productId, palletNumber)
        activity.startActivity(intent)
    }

    /**
     * The adaptation route opens InventoryActivity, passing isBlockingFunctionality into its
     * intent.
     */
    override fun openAdaptation(activity: Activity, isBlockingFunctionality: Boolean) {
        activity.startActivity(InventoryActivity.getIntent(activity, isBlockingFunctionality))
    }

    override fun openSealControl(activity: Activity) {
        val intent = Intent(activity, SealControlActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openSealControlDetails(activity: Activity, sealActionId: String) {
        val intent = SealActionDetailsActivity.getIntent(activity, sealActionId)
        activity.startActivity(intent)
    }

    /**
     * The whole parameters object is handed to CreateSealActionActivity's getIntent.
     */
    override fun openSealControlCreateOperation(activity: Activity, parameters: SealControlCreateActionParameters) {
        activity.startActivity(CreateSealActionActivity.getIntent(activity, parameters))
    }

    override fun openSealInitialEntry(activity: Activity) {
        val intent = Intent(activity, SealInitialEntryActivity::class.java)
        activity.startActivity(intent)
    }

    override fun contractFilterSealFilter(): ActivityResultContract<SealControlFilterParameters, SealControlFilterParameters?> {
        return SealControlFilterActivityContract()
    }

    override fun openPlanogramList(activity: Activity) {
        val intent = Intent(activity, PlanogramListActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openPalletAcceptance(activity: Activity) {
        val intent = Intent(activity, AcceptanceActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openPrintPriceTagSettings(activity: Activity) {
        val intent = Intent(activity, PrintPriceTagSettingsActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openManufacture(activity: Activity) {
        val intent = Intent(activity, ManufactureActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * FivePostActivity builds its own intent through getLaunchIntent rather than getIntent.
     */
    override fun openFivePost(activity: Activity) {
        activity.startActivity(FivePostActivity.getLaunchIntent(activity))
    }

    override fun openPalletSortingRc(activity: Activity) {
        val intent = Intent(activity, PalletSortingRcActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openWriteOffGk(activity: Activity) {
        val intent = Intent(activity, WriteOffGkActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openManageRc(activity: Activity) {
        val intent = Intent(activity, ManageRcActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * The cooked-food check route opens InnerMarkingCheckActivity.
     */
    override fun openCookedFoodCheck(activity: Activity) {
        activity.startActivity(Intent(activity, InnerMarkingCheckActivity::class.java))
    }

    override fun openReturnAndRelocation(activity: Activity) {
        activity.startActivity(Intent(activity, ReturnAndRelocationActivity::class.java))
    }

    override fun openMainCashBox(activity: Activity) {
        activity.startActivity(Intent(activity, CashBoxChooserActivity::class.java))
    }

    override fun openCashBoxCounting(activity: Activity) {
        activity.startActivity(Intent(activity, CashBoxCountingActivity::class.java))
    }

    override fun openVerificationStatistics(activity: Activity) {
        activity.startActivity(Intent(activity, VerificationStatisticsActivity::class.java))
    }

    override fun openCashBoxCollection(activity: Activity) {
        activity.startActivity(Intent(activity, CashBoxCollectionActivity::class.java))
    }

    /**
     * Takes a Context and applies clearStack, the same treatment logOut gives its intent.
     */
    override fun openAnotherDeviceError(context: Context) {
        context.startActivity(
            Intent(context, AnotherDeviceErrorActivity::class.java).clearStack()
        )
    }

    /**
     * appDownloadUrl may be null, and isDeprecatedClient is passed through. Unlike the
     * another-device error, this intent gets no clearStack.
     */
    override fun openUnsupportedAppVersionError(
        context: Context,
        appDownloadUrl: String?,
        isDeprecatedClient: Boolean
    ) {
        context.startActivity(
            UnsupportedAppVersionActivity.getIntent(
                context = context,
                appDownloadUrl = appDownloadUrl,
                isDeprecatedClient = isDeprecatedClient
            )
        )
    }

    override fun openBasketProducts(activity: Activity) {
        activity.startActivity(Intent(activity, BasketProductsActivity::class.java))
    }

    override fun openSendPhoto(activity: Activity) {
        activity.startActivity(Intent(activity, SendPhotoActivity::class.java))
    }

    override fun openRootLockScreen(activity: Activity) {
        activity.startActivity(Intent(activity, RootLockScreenActivity::class.java))
    }
}
