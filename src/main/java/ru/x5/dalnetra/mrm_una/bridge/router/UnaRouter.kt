/*
 * Declares the navigation contract that rememberUnaRouter returns on Android. The open* calls and
 * logOut return Unit and take only ids, urls or parameter objects. Every contract* call takes an
 * onResult callback as its last parameter, so it can be written as a trailing lambda, and delivers
 * its outcome through that callback rather than a return value. Default argument values declared
 * here apply to every implementation.
 */
package ru.x5.dalnetra.mrm_una.bridge.router

import ru.x5.dalnetra.mrm_una.bridge.config.BridgeUnavailableFunctionalityMessageType
import ru.x5.dalnetra.mrm_una.bridge.router.parameters.DefaultScannerActivityParameters
import ru.x5.dalnetra.mrm_una.bridge.router.parameters.DelegationToEmployee
import ru.x5.dalnetra.mrm_una.bridge.router.parameters.EmployeeSelectionParameters
import ru.x5.dalnetra.mrm_una.bridge.router.parameters.Filter
import ru.x5.dalnetra.mrm_una.bridge.router.parameters.LayoutFilterParameters
import ru.x5.dalnetra.mrm_una.bridge.router.parameters.MarkdownIndigoApplicationCreationParameters
import ru.x5.dalnetra.mrm_una.bridge.router.parameters.MarkdownIndigoFiltersParameters
import ru.x5.dalnetra.mrm_una.bridge.router.parameters.PrintPriceTagParameters
import ru.x5.dalnetra.mrm_una.bridge.router.parameters.PromoCalendarFilterParameters
import ru.x5.dalnetra.mrm_una.bridge.router.parameters.SealControlCreateActionParameters
import ru.x5.dalnetra.mrm_una.bridge.router.parameters.SealControlFilterParameters
import ru.x5.dalnetra.mrm_una.bridge.router.parameters.StatisticDetailParameters
import ru.x5.dalnetra.mrm_una.bridge.router.parameters.TakePhotoParameters
import ru.x5.dalnetra.mrm_una.bridge.router.parameters.UiBarcode
import ru.x5.dalnetra.mrm_una.bridge.router.parameters.ViewFileParameters
import ru.x5.dalnetra.mrm_una.bridge.router.parameters.WriteOffDetailsData
import ru.x5.dalnetra.mrm_una.bridge.router.parameters.WriteOffFilterParameters

interface UnaRouter {
    fun openHome()

    fun openMarkScan()

    fun openWriteOff()

    fun openWriteOffGk()

    /**
     * When called without an argument the type is GENERAL. Kotlin forbids overriding functions
     * from redeclaring default values, so this default holds for every implementation and can only
     * be changed here.
     */
    fun onlyAvailableOnAndroid(type: BridgeUnavailableFunctionalityMessageType = BridgeUnavailableFunctionalityMessageType.GENERAL)

    fun openUnsupportedAppVersionError(appDownloadUrl: String)

    fun openStatistic()

    fun openStatisticDetailCheckShelf(params: StatisticDetailParameters)

    fun openStatisticDetailCheckExp(params: StatisticDetailParameters)

    fun openStatisticPriceTags(params: StatisticDetailParameters)

    fun openStatisticCheckShelf(params: StatisticDetailParameters)

    fun openStatisticCheckExpiration(params: StatisticDetailParameters)

    fun openVerificationStatistics()

    fun openSchedule(employeeId: Int)

    /**
     * Takes a single UiBarcode, whereas contractScan hands back a List of them through its
     * callback.
     */
    fun openCommonScannerSingle(barcode: UiBarcode)

    /**
     * title may be omitted, in which case null is passed; url has no default and must always be
     * given.
     */
    fun openWebView(url: String, title: String? = null)

    fun openSendPhoto()

    fun openEmployee(employeeId: Int)

    fun openAllTaskList()

    fun openCashBoxCollection()

    fun openMainCashBox()

    fun openLayout()

    fun openLayoutRc()

    fun openManageRc()

    fun openReturnAndRelocation()

    fun openEquipmentList()

    fun openEquipment(equipmentId: String)

    fun openEmployeeBinding(departmentId: Int)

    fun openPrintPriceTagSettings()

    fun openGallery(urls: List<String>, currentPosition: Int)

    fun openPromoCalendar()

    fun openFivePost()

    fun openAdministrationTaskList()

    fun openMarkdown()

    fun openReassign(taskId: String)

    /**
     * Only defectId is nullable, so a call can pass null for it while actId, productId and
     * palletNumber are required.
     */
    fun openCreateDefect(actId: Long, defectId: Long?, productId: Long, palletNumber: String)

    fun openCreateTask()

    fun openTaskDetail(taskType: String, taskId: String)

    fun openActsDisagreement()

    fun openActsDisagreementQuality()

    fun openActDisagreementDetails(actId: Long)

    fun openInvoiceProductList(invoiceId: Long, actId: Long)

    fun openActDisagreementDetailsEdit(actId: Long, invoiceId: Long)

    fun openInnerMarking()

    fun openCookedFoodCheck()

    fun openManagerTaskListGk()

    fun openManufacture()

    fun openPlanningTasks()

    fun openPlanningTasksDetails(taskId: String)

    fun openMarkdownIndigo()

    fun openMarkdownIndigoViewApplication(applicationId: Int)

    fun openMarkdownIndigoSchedule()

    fun openMarkdownIndigoStateHistory(applicationId: Int)

    fun openSupermarket()

    fun openDaySchedule()

    fun openDepartmentDetails()

    fun openSettings()

    fun openSealControl()

    fun openSealControlDetails(sealActionId: String)

    fun openSealControlCreateOperation(parameters: SealControlCreateActionParameters)

    fun openExpirationCalculator()

    fun openInstruction(instruction: String)

    fun openImportantContacts()

    fun openPlanogramList()

    /**
     * isBlockingFunctionality defaults to false, so openAdaptation() is the same call as
     * openAdaptation(false).
     */
    fun openAdaptation(isBlockingFunctionality: Boolean = false)

    fun openQualityHour()

    fun openAuth()

    fun openKeycloakAuth()

    /**
     * deepLinkPath defaults to null, so openUnaHome() is the same as openUnaHome(null).
     */
    fun openUnaHome(deepLinkPath: String? = null)

    fun openVideoView(url: String, title: String? = null)

    fun openCashBoxCounting()

    fun openDistributionCenterMain()

    fun openPortals()

    fun openBasketProducts()

    /**
     * Overloaded with the ViewFileParameters form below. Kotlin picks the overload from the
     * argument types, so a call with two strings lands here.
     */
    fun openFile(path: String, mimeType: String)

    fun openFile(parameters: ViewFileParameters)

    fun openSystemAppSetting()

    fun openPalletAcceptance()

    fun openPalletSortingRc()

    fun openSealInitialEntry()

    fun openProfile()

    fun openAnotherDeviceError()

    fun openRootLockScreen()

    /**
     * The result arrives as a mutable ArrayList<String> through onResult, the same shape
     * contractTakePhotoScreen uses.
     */
    fun contractPrintPriceTag(parameters: PrintPriceTagParameters, onResult: (ArrayList<String>) -> Unit)

    /**
     * onResult receives a MarkdownIndigoFiltersParameters, the same type passed in, so a caller
     * can hand over its current filters and replace them with whatever comes back. The promo
     * calendar, seal, layout, equipment and write-off filter contracts follow the same pattern.
     */
    fun contractMarkdownIndigoFilter(
        parameters: MarkdownIndigoFiltersParameters,
        onResult: (MarkdownIndigoFiltersParameters) -> Unit
    )

    /**
     * Reports only a Boolean outcome; no created data comes back through the callback.
     */
    fun contractMarkdownIndigoCreateApplication(
        parameters: MarkdownIndigoApplicationCreationParameters,
        onResult: (Boolean) -> Unit
    )

    fun contractMarkdownIndigoEditApplication(markdownApplicationId: Int, onResult: (Boolean) -> Unit)

    fun contractScan(parameters: DefaultScannerActivityParameters, onResult: (List<UiBarcode>) -> Unit)

    fun contractTakePhotoScreen(parameters: TakePhotoParameters, onResult: (ArrayList<String>) -> Unit)

    fun contractPromoCalendarFilter(
        parameters: PromoCalendarFilterParameters,
        onResult: (PromoCalendarFilterParameters) -> Unit
    )

    fun contractFilterSealFilter(
        parameters: SealControlFilterParameters,
        onResult: (SealControlFilterParameters) -> Unit
    )

    fun contractLayoutFilter(parameters: LayoutFilterParameters, onResult: (LayoutFilterParameters) -> Unit)

    fun contractWriteOffDetails(parameters: WriteOffDetailsData, onResult: (Boolean) -> Unit)

    fun contractEquipmentFilter(parameters: Filter, onResult: (Filter) -> Unit)

    fun contractWriteOffFilter(parameters: WriteOffFilterParameters, onResult: (WriteOffFilterParameters) -> Unit)

    /**
     * The selection comes back as a primitive IntArray rather than a List.
     */
    fun contractEmployeeSelection(parameters: EmployeeSelectionParameters, onResult: (IntArray) -> Unit)

    /**
     * Takes no input parameters, only the Boolean callback.
     */
    fun contractGKAuth(onResult: (Boolean) -> Unit)

    fun contractReassign(taskId: String, onResult: (Boolean) -> Unit)

    fun contractStatisticDetailPriceTags(parameters: StatisticDetailParameters, onResult: (Boolean) -> Unit)

    /**
     * employeeKey is nullable, so a call may pass null; the result is a single
     * DelegationToEmployee.
     */
    fun contractEmployeesDelegation(employeeKey: Int?, onResult: (DelegationToEmployee) -> Unit)

    /**
     * Declares neither a callback nor a return value, so callers get no completion signal from
     * this interface.
     */
    fun logOut()
}
