/*
 * Declares the app's navigation entry points as one interface, so callers depend on it rather than
 * on concrete screens. The open methods take the calling Activity, or only a Context for logout
 * and two error screens, plus the ids or parameters the target needs. Deeplink and title arguments
 * default to null. The methods named with the contract prefix return ActivityResultContract
 * instances, each pairing an input type with the result type the caller receives.
 */
package ru.x5.mrm.core

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import ru.x5.mrm.core.contract.ContractResult
import ru.x5.mrm.core.data.Filter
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
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters

/**
 * Interface для навигации внутри MRM.
 */
interface AppRouter {

    /**
     * This takes a Context rather than an Activity, and its deeplink Uri has no default, so
     * callers must pass null explicitly.
     */
    fun logOut(context: Context, deeplinkData: Uri?)

    /**
     * The home, Una home, Keycloak auth and auth entries each accept an optional deeplink Uri that
     * defaults to null.
     */
    fun openHome(activity: Activity, deeplinkData: Uri? = null)

    fun openUnaHome(activity: Activity, deeplinkData: Uri? = null)

    fun openKeycloakAuth(activity: Activity, deeplinkData: Uri? = null)

    fun openAuth(activity: Activity, deeplinkData: Uri? = null)

    /**
     * The barcode is nullable, so this can be called without a preset code.
     */
    fun openCommonScannerSingle(activity: Activity, barcode: UiBarcode?)

    fun openEmployee(activity: Activity, employeeId: Int)

    /**
     * Overloaded by the ViewFileParameters form below; this form takes the path and the MIME type
     * as separate strings.
     */
    fun openFile(activity: Activity, path: String, mimeType: String)

    /**
     * The title defaults to null here and in openVideoView, so both can be called with only a URL.
     */
    fun openWebView(activity: Activity, url: String, title: String? = null)

    fun openVideoView(activity: Activity, url: String, title: String? = null)

    fun openGallery(activity: Activity, urls: List<String>, currentPosition: Int)

    fun openFile(activity: Activity, viewFileParameters: ViewFileParameters)

    fun openSystemAppSetting(activity: Activity)

    /**
     * The task type is an Int here, while openTaskDetail takes both the type and the id as
     * strings; isOpenTasks has no default.
     */
    fun openTaskList(activity: Activity, taskTypeId: Int, isOpenTasks: Boolean)

    fun openTaskDetail(activity: Activity, taskType: String, taskId: String)

    fun openReassign(activity: Activity, taskId: String)

    fun openReturnAndRelocation(activity: Activity)

    fun openStatistic(activity: Activity)

    fun openSettings(activity: Activity)

    fun openProfile(activity: Activity)

    fun openWriteOff(activity: Activity)

    fun openWriteOffGk(activity: Activity)

    fun openDaySchedule(activity: Activity)

    fun openSupermarket(activity: Activity, positionPage: Int)

    fun openInnerMarking(activity: Activity)

    fun openLayout(activity: Activity)

    fun openLayoutRc(activity: Activity)

    fun openQualityHour(activity: Activity)

    fun openFivePost(activity: Activity)

    fun openCashBoxCounting(activity: Activity)

    fun openCashBoxCollection(activity: Activity)

    fun openManufacture(activity: Activity)

    /**
     * isBlockingFunctionality defaults to false, so a call that omits it passes false.
     */
    fun openAdaptation(activity: Activity, isBlockingFunctionality: Boolean = false)

    fun openDistributionCenterMain(activity: Activity)

    fun openEquipment(activity: Activity, equipmentId: String)

    fun openEquipmentList(activity: Activity)

    fun openImportantContacts(activity: Activity)

    /**
     * Takes a Context; the download URL is nullable, and isDeprecatedClient has no default, so
     * every call must state it.
     */
    fun openUnsupportedAppVersionError(context: Context, appDownloadUrl: String?, isDeprecatedClient: Boolean)

    fun openPortals(activity: Activity)

    fun openAnotherDeviceError(context: Context)

    fun openPrintPriceTagSettings(activity: Activity)

    fun openPromoCalendar(activity: Activity)

    fun openExpirationCalculator(activity: Activity)

    fun openActsDisagreement(activity: Activity)

    fun openActsDisagreementQuality(activity: Activity)

    /**
     * Act and invoice ids are Long here, in the edit and defect methods and in
     * openInvoiceProductList, while employee and department ids are Int.
     */
    fun openActDisagreementDetails(activity: Activity, actId: Long)

    fun openActDisagreementDetailsEdit(activity: Activity, actId: Long, invoiceId: Long)

    fun openManagerTaskListGk(activity: Activity)

    fun openSchedule(activity: Activity, employeeId: Int)

    /**
     * defectId is the only nullable argument; productId and palletNumber are always required.
     */
    fun openCreateDefect(activity: Activity, actId: Long, defectId: Long?, productId: Long, palletNumber: String)

    fun openInvoiceProductList(activity: Activity, invoiceId: Long, actId: Long)

    fun openEmployeeBinding(activity: Activity, departmentId: Int)

    fun openDepartmentDetails(activity: Activity, departmentId: Int)

    fun openPalletAcceptance(activity: Activity)

    fun openPalletSortingRc(activity: Activity)

    fun openManageRc(activity: Activity)

    fun openMarkdownIndigo(activity: Activity)

    fun openMarkdownIndigoSchedule(activity: Activity)

    fun openMarkdownIndigoViewApplication(activity: Activity, applicationId: Int)

    fun openMarkdownIndigoStateHistory(activity: Activity, applicationId: Int)

    fun openMarkdown(activity: Activity)

    /**
     * These five statistic openers take StatisticDetailParameters as their only argument besides
     * the Activity.
     */
    fun openStatisticCheckExpiration(activity: Activity, params: StatisticDetailParameters)

    fun openStatisticCheckShelf(activity: Activity, params: StatisticDetailParameters)

    fun openStatisticPriceTags(activity: Activity, params: StatisticDetailParameters)

    fun openStatisticDetailCheckExp(activity: Activity, params: StatisticDetailParameters)

    fun openStatisticDetailCheckShelf(activity: Activity, params: StatisticDetailParameters)

    fun openSendPhoto(activity: Activity)

    fun openCreateTask(activity: Activity)

    fun openInstruction(activity: Activity, instruction: String)

    fun openPlanogramList(activity: Activity)

    fun openBasketProducts(activity: Activity)

    fun openVerificationStatistics(activity: Activity)

    fun openRootLockScreen(activity: Activity)

    fun openCookedFoodCheck(activity: Activity)

    /**
     * The scanner contract takes DefaultScannerActivityParameters and yields a nullable list of
     * UiBarcode, so the caller must handle a null result.
     */
    fun contractScan(): ActivityResultContract<DefaultScannerActivityParameters, List<UiBarcode>?>

    fun openMainCashBox(activity: Activity)

    fun openMarkScan(activity: Activity)

    fun openPlanningTasks(activity: Activity)

    fun openPlanningTasksDetails(activity: Activity, taskId: String)

    fun openSealControl(activity: Activity)

    fun openSealControlDetails(activity: Activity, sealActionId: String)

    fun openSealControlCreateOperation(activity: Activity, parameters: SealControlCreateActionParameters)

    fun openSealInitialEntry(activity: Activity)

    /**
     * Like the write-off, Markdown Indigo, promo calendar and layout filter contracts, this takes
     * and returns the same parameter type, with a nullable result.
     */
    fun contractFilterSealFilter(): ActivityResultContract<SealControlFilterParameters, SealControlFilterParameters?>

    fun contractWriteOffFilter(): ActivityResultContract<WriteOffFilterParameters, WriteOffFilterParameters?>

    /**
     * Unlike the other filter contracts, the input is a nullable Filter and the output is wrapped
     * in ContractResult rather than being nullable itself.
     */
    fun contractEquipmentFilter(): ActivityResultContract<Filter?, ContractResult<Filter?>>

    /**
     * The output is a nullable IntArray rather than a list.
     */
    fun contractEmployeeSelection(): ActivityResultContract<EmployeeSelectionParameters, IntArray?>

    /**
     * Both the Int input and the DelegationToEmployee output are nullable.
     */
    fun contractEmployeesDelegation(): ActivityResultContract<Int?, DelegationToEmployee?>

    fun contractMarkdownIndigoFilter(): ActivityResultContract<MarkdownIndigoFiltersParameters, MarkdownIndigoFiltersParameters?>

    /**
     * Takes an Int and yields a non-null Boolean. The write-off details, price-tag statistic, GK
     * auth, reassign and create-application contracts also yield a non-null Boolean.
     */
    fun contractMarkdownIndigoEditApplication(): ActivityResultContract<Int, Boolean>

    /**
     * Yields a non-null ArrayList of strings, whereas contractTakePhotoScreen yields a nullable
     * one.
     */
    fun contractPrintPriceTag(): ActivityResultContract<PrintPriceTagParameters, ArrayList<String>>

    fun contractStatisticDetailPriceTags(): ActivityResultContract<StatisticDetailParameters, Boolean>

    fun contractTakePhotoScreen(): ActivityResultContract<TakePhotoParameters, ArrayList<String>?>

    fun contractWriteOffDetails(): ActivityResultContract<WriteOffDetailsData, Boolean>

    fun contractPromoCalendarFilter(): ActivityResultContract<PromoCalendarFilterParameters, PromoCalendarFilterParameters?>

    fun contractLayoutFilter(): ActivityResultContract<LayoutFilterParameters, LayoutFilterParameters?>

    /**
     * The input type is Any, so any value can be passed when launching.
     */
    fun contractGKAuth(): ActivityResultContract<Any, Boolean>

    fun contractReassign(): ActivityResultContract<String, Boolean>
    /**
     * Pairs MarkdownIndigoApplicationCreationParameters input with a non-null Boolean result,
     * while the edit contract above takes only an Int.
     */
    fun contractMarkdownIndigoCreateApplication():
        ActivityResultContract<MarkdownIndigoApplicationCreationParameters, Boolean>
}
