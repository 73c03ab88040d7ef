/*
 * Implements UnaRouter for Android by turning navigation requests into calls on AppRouter, passing
 * the Activity given to the constructor as the launch context. Plain screen routes forward
 * directly. Some convert their arguments first, such as a deep-link string into a Uri or a
 * task-list route into a filter id. The photo route is different: it registers a one-shot launcher
 * on the optional ActivityResultRegistryOwner, launches AppRouter's contract and hands the
 * contract's result back through a callback. onlyAvailableOnAndroid reports a message type by
 * logging it and passing it to the injected BridgeUnavailableFunctionality.
 */
package ru.x5.dalnetra.mrm_una.bridge.router

import android.app.Activity

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.core.net.toUri

import co.touchlab.kermit.Logger

import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.task.TaskFilterButtonType
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeUnavailableFunctionality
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

/**
 * Holds one Activity for its whole lifetime and uses it as the context of each forwarded screen
 * launch. The registry owner may be null, and only the photo route reads it, failing fast when it
 * is absent.
 */
class AndroidUnaRouterImpl(
    private val activity: Activity,
    private val appRouter: AppRouter,
    private val activityResultRegistryOwner: ActivityResultRegistryOwner?,
    private val unavailableFunctionality: BridgeUnavailableFunctionality,
) : UnaRouter {
    override fun openAuth() {

    }

    override fun openKeycloakAuth() {

    }

    override fun openHome() {

    }

    /**
     * A null deepLinkPath stays null through the safe call, so AppRouter gets no deep-link data. A
     * non-null string is parsed into a Uri with no validation here.
     */
    override fun openUnaHome(deepLinkPath: String?) {
        appRouter.openUnaHome(activity, deepLinkPath?.toUri())
    }

    override fun openDistributionCenterMain() {

    }

    override fun openProfile() {
        appRouter.openProfile(activity)
    }

    override fun openSupermarket() {

    }

    override fun openAdministrationTaskList() {
        // Opens the task list filtered by the ADMIN button's id. isOpenTasks = true is the same in
        // both list routes; only the filter id differs.
        appRouter.openTaskList(activity, TaskFilterButtonType.ADMIN.id, isOpenTasks = true)
    }

    override fun openAllTaskList() {
        appRouter.openTaskList(activity, TaskFilterButtonType.ALL.id, isOpenTasks = true)
    }

    override fun openDepartmentDetails() {

    }

    override fun openImportantContacts() {

    }

    override fun openPortals() {

    }

    override fun openEmployee(employeeId: Int) {
        appRouter.openEmployee(activity, employeeId)
    }

    override fun openEmployeeBinding(departmentId: Int) {

    }

    override fun openGallery(urls: List<String>, currentPosition: Int) {

    }

    /**
     * The instruction string goes through unchanged. AppRouterImpl decides by its shape whether to
     * show it in the video viewer or the HTML viewer.
     */
    override fun openInstruction(instruction: String) {
        appRouter.openInstruction(activity, instruction)
    }

    override fun openWebView(url: String, title: String?) {

    }

    override fun openVideoView(url: String, title: String?) {

    }

    /**
     * Both strings go through untouched. In AppRouterImpl, a task type that maps to no screen
     * starts nothing and reports nothing back.
     */
    override fun openTaskDetail(taskType: String, taskId: String) {
        appRouter.openTaskDetail(activity, taskType, taskId)
    }

    override fun openReassign(taskId: String) {

    }

    override fun openSystemAppSetting() {

    }

    /**
     * Opens the photo-capture screen for a result. It registers a launcher under a fixed key,
     * launches it with the converted parameters and delivers the returned string list to onResult.
     * The registry owner must be non-null; otherwise requireNotNull throws
     * IllegalArgumentException before anything is registered or launched.
     */
    override fun contractTakePhotoScreen(
        parameters: TakePhotoParameters,
        onResult: (ArrayList<String>) -> Unit,
    ) {
        // Declared lateinit before assignment so the result callback below can refer to its own
        // launcher. The callback only runs after launch, and by then the variable is set.
        lateinit var launcher: ActivityResultLauncher<ru.x5.mrm.core.model.TakePhotoParameters>
        // Registering directly on the registry, without a LifecycleOwner, does not tie the
        // launcher to any lifecycle. It stays registered until unregister is called on it.
        launcher = requireNotNull(activityResultRegistryOwner)
            .activityResultRegistry.register(
                "TAKE_PHOTO_SCREEN",
                appRouter.contractTakePhotoScreen(),
            ) {
                // Unregisters before handling the result, so a completed capture leaves no
                // launcher under the fixed key and the next call registers a fresh one.
                launcher.unregister()
                // Logs the raw result at error level, which prints null when no list came back.
                Logger.e { "photos [$it]" }
                // Passes on the list as the contract returned it; a cancelled capture (null) calls nothing.
                it?.let(onResult)
            }
        // Only isMultiPhoto is copied from the bridge parameters into the core TakePhotoParameters
        // model.
        launcher.launch(
            ru.x5.mrm.core.model.TakePhotoParameters(isMultiPhoto = parameters.isMultiPhoto),
        )
    }

    override fun contractScan(
        parameters: DefaultScannerActivityParameters,
        onResult: (List<UiBarcode>) -> Unit,
    ) {

    }

    override fun contractReassign(
        taskId: String,
        onResult: (Boolean) -> Unit,
    ) {

    }

    override fun contractPrintPriceTag(
        parameters: PrintPriceTagParameters,
        onResult: (ArrayList<String>) -> Unit,
    ) {

    }

    override fun logOut() {

    }

    override fun openMarkScan() {

    }

    override fun openExpirationCalculator() {
        appRouter.openExpirationCalculator(activity)
    }

    override fun openQualityHour() {
        appRouter.openQualityHour(activity)
    }

    override fun openWriteOff() {
        appRouter.openWriteOff(activity)
    }

    override fun contractWriteOffDetails(
        parameters: WriteOffDetailsData,
        onResult: (Boolean) -> Unit,
    ) {
    }

    override fun openMarkdown() {
        appRouter.openMarkdown(activity)
    }

    override fun openSettings() {
        appRouter.openSettings(activity)
    }

    override fun openSchedule(employeeId: Int) {
        appRouter.openSchedule(activity, employeeId)
    }

    override fun openCommonScannerSingle(barcode: UiBarcode) {

    }

    override fun contractEmployeesDelegation(employeeKey: Int?, onResult: (DelegationToEmployee) -> Unit) {

    }

    override fun openFile(parameters: ViewFileParameters) {

    }

    override fun openFile(path: String, mimeType: String) {

    }

    override fun openCreateTask() {
        appRouter.openCreateTask(activity)
    }

    override fun contractEmployeeSelection(parameters: EmployeeSelectionParameters, onResult: (IntArray) -> Unit) {

    }

    override fun contractGKAuth(onResult: (Boolean) -> Unit) {

    }

    override fun openDaySchedule() {

    }

    override fun openPromoCalendar() {
        appRouter.openPromoCalendar(activity)
    }

    override fun contractPromoCalendarFilter(
        parameters: PromoCalendarFilterParameters,
        onResult: (PromoCalendarFilterParameters) -> Unit
    ) {
    }

    override fun openEquipmentList() {
        appRouter.openEquipmentList(activity)
    }

    override fun openStatistic() {

    }

    override fun openEquipment(equipmentId: String) {

    }

    override fun contractEquipmentFilter(parameters: Filter, onResult: (Filter) -> Unit) {


    }

    override fun openStatisticCheckShelf(params: StatisticDetailParameters) {

    }

    override fun contractStatisticDetailPriceTags(parameters: StatisticDetailParameters, onResult: (Boolean) -> Unit) {

    }

    override fun openStatisticDetailCheckExp(params: StatisticDetailParameters) {

    }

    override fun openStatisticDetailCheckShelf(params: StatisticDetailParameters) {

    }

    override fun openStatisticCheckExpiration(params: StatisticDetailParameters) {

    }

    override fun openStatisticPriceTags(params: StatisticDetailParameters) {

    }

    override fun openMarkdownIndigo() {
        appRouter.openMarkdownIndigo(activity)
    }

    override fun contractMarkdownIndigoCreateApplication(
        parameters: MarkdownIndigoApplicationCreationParameters,
        onResult: (Boolean) -> Unit
    ) {
    }

    override fun contractMarkdownIndigoEditApplication(
        markdownApplicationId: Int,
        onResult: (Boolean) -> Unit
    ) {
    }

    override fun openMarkdownIndigoViewApplication(applicationId: Int) {
    }

    override fun openMarkdownIndigoSchedule() {
    }

    override fun openMarkdownIndigoStateHistory(applicationId: Int) {
    }

    override fun contractMarkdownIndigoFilter(
        parameters: MarkdownIndigoFiltersParameters,
        onResult: (MarkdownIndigoFiltersParameters) -> Unit
    ) {
    }

    override fun openPlanningTasks() {

    }

    override fun openPlanningTasksDetails(taskId: String) {

    }

    override fun contractWriteOffFilter(
        parameters: WriteOffFilterParameters,
        onResult: (WriteOffFilterParameters) -> Unit,
    ) {
    }

    override fun openLayout() {
        appRouter.openLayout(activity)
    }

    override fun openActsDisagreement() {
        appRouter.openActsDisagreement(activity)
    }

    override fun openActsDisagreementQuality() {
    }

    override fun openActDisagreementDetails(actId: Long) {
    }

    override fun openInvoiceProductList(invoiceId: Long, actId: Long) {
    }

    override fun openActDisagreementDetailsEdit(actId: Long, invoiceId: Long) {
    }

    override fun contractLayoutFilter(
        parameters: LayoutFilterParameters,
        onResult: (LayoutFilterParameters) -> Unit,
    ) {
    }

    override fun openCreateDefect(
        actId: Long,
        defectId: Long?,
        productId: Long,
        palletNumber: String,
    ) {
    }

    /**
     * isBlockingFunctionality is forwarded as is. In AppRouterImpl it goes into the inventory
     * screen's intent.
     */
    override fun openAdaptation(isBlockingFunctionality: Boolean) {
        appRouter.openAdaptation(activity, isBlockingFunctionality)
    }

    override fun openSealControl() {
        appRouter.openSealControl(activity)
    }

    override fun openSealControlDetails(sealActionId: String) {
    }

    override fun openSealInitialEntry() {
    }

    override fun contractFilterSealFilter(
        parameters: SealControlFilterParameters,
        onResult: (SealControlFilterParameters) -> Unit,
    ) {
    }

    override fun openSealControlCreateOperation(parameters: SealControlCreateActionParameters) {
    }

    override fun openPlanogramList() {
        appRouter.openPlanogramList(activity)
    }

    override fun openPalletAcceptance() {
        appRouter.openPalletAcceptance(activity)
    }

    override fun openPrintPriceTagSettings() {
    }

    override fun openManufacture() {
        appRouter.openManufacture(activity)
    }

    override fun openFivePost() {
        appRouter.openFivePost(activity)
    }

    override fun openPalletSortingRc() {
        appRouter.openPalletSortingRc(activity)
    }

    override fun openWriteOffGk() {
        appRouter.openWriteOffGk(activity)
    }

    override fun openManageRc() {
        appRouter.openManageRc(activity)
    }

    override fun openLayoutRc() {
        appRouter.openLayoutRc(activity)
    }

    override fun openManagerTaskListGk() {
    }

    override fun openCookedFoodCheck() {
    }

    override fun openInnerMarking() {
        appRouter.openInnerMarking(activity)
    }

    override fun openReturnAndRelocation() {
        appRouter.openReturnAndRelocation(activity)
    }

    override fun openMainCashBox() {
        appRouter.openMainCashBox(activity)
    }

    override fun openCashBoxCounting() {

    }

    override fun openVerificationStatistics() {

    }

    override fun openCashBoxCollection() {

    }

    override fun openAnotherDeviceError() {

    }

    override fun openUnsupportedAppVersionError(appDownloadUrl: String) {

    }

    override fun openBasketProducts() {
        appRouter.openBasketProducts(activity)
    }

    override fun openSendPhoto() {
    }

    override fun openRootLockScreen() {

    }

    /**
     * Logs at warning level first, so the message type is recorded even if notify throws. Then it
     * passes the same type to the injected BridgeUnavailableFunctionality.
     */
    override fun onlyAvailableOnAndroid(type: BridgeUnavailableFunctionalityMessageType) {
        Logger.w { "Feature is not yet available for this platform, message type = $type" }
        unavailableFunctionality.notify(type)
    }

}
