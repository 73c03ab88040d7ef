package ru.x5.dalnetra.aura.common.navigation

import kotlinx.datetime.LocalTime
import ru.x5.dalnetra.aura.common.navigation.aichat.AiChatRoute
import ru.x5.dalnetra.aura.common.navigation.analytics.AnalyticsRoute
import ru.x5.dalnetra.aura.common.navigation.demo.DemoRoute
import ru.x5.dalnetra.aura.common.navigation.lock.LockReason
import ru.x5.dalnetra.aura.common.navigation.mgk.MgkResult
import ru.x5.dalnetra.aura.common.navigation.mgk.MgkRoute
import ru.x5.dalnetra.aura.common.navigation.platform.PlatformRoute
import ru.x5.dalnetra.aura.common.navigation.sap.SapRoute
import ru.x5.dalnetra.aura.common.navigation.storeHealth.HealthMetricsRoute
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute

/**
 * Интерфейс для навигации в root-навигаторе.
 *
 * # Пример использования
 *
 * ```kotlin
 * rootNavigation.navigateToEmployee(employeeId)
 * ```
 */
interface RootNavigation {
    /**
     * Переход на экран сотрудника.
     * @param employeeId id сотрудника.
     */
    fun navigateToEmployee(employeeId: Long)

    /**
     * Переключение на экран редактирования смены с параметрами.
     *
     * @param employeeId id сотрудника
     * @param inStore признак смены в магазине
     * @param begin время начала смены
     * @param end время конца смены
     */
    fun navigateToEditShift(
        employeeId: Long,
        inStore: Boolean,
        begin: LocalTime?,
        end: LocalTime?,
        onResult: (
            employeeId: Long,
            inStore: Boolean,
            begin: String?,
            end: String?,
        ) -> Unit,
    )

    /**
     * This is the only suspending method here; callers must invoke it from a coroutine.
     */
    suspend fun navigateToHomeScreen()
    fun navigateToSandboxScreen()
    fun navigateToAuthScreen()
    fun navigateToOnboardingScreen()

    /**
     * Экран списка уведомлений.
     */
    fun navigateToNotificationsListScreen()

    /**
     * Переходит на экран профиля.
     */
    fun navigateToProfileScreen()
    fun navigateToDebugMenuScreen()
    fun navigateToStoreHealth(route: HealthMetricsRoute)

    /**
     * Переходит в раздел «Услуги и полномочия».
     */
    fun navigateToServicesAndPowers(route: SapRoute)
    fun navigateToStoreTeamScreen()

    /**
     * Переход в WebView для отображения экрана техподдержки
     */
    fun navigateToSupportWebviewScreen()
    fun navigateToAllProcesses()
    fun navigateToTaskManager(route: TaskManagerRoute)

    fun navigateToVpnLockScreen()

    fun navigateToPrintQueue(priceTags: List<PlatformRoute.RootProductPriceTag>)
    fun navigateToPrintV2Settings()

    /**
     * Переход на ASUZ-экран
     */
    fun navigateToAsuzScreen()
    fun navigateToAnalytics(route: AnalyticsRoute)

    fun navigateToFivePost()

    /**
     * Переход на экран графика.
     */
    fun navigateToSchedule(employeeId: Int)
    /**
     * Without onResult, the result is dropped by the empty default.
     */
    fun navigateToMgk(route: MgkRoute, onResult: (MgkResult) -> Unit = {})
    fun navigateToInnerMarking()
    fun navigateToAiChat(route: AiChatRoute)
    fun navigateToLockScreen(reason: LockReason)
    fun navigateToDemo(route: DemoRoute)
    fun navigateToOrangeLinkQrCodeScanner(linkedQrCodesCount: Int?)
    fun navigateToOrangeReferralDetails()
    fun navigateToProfileSettings()
    /**
     * These two have empty default bodies, so implementations that don't override them do nothing
     * when called.
     */
    fun navigateToProfile() {}
    fun navigateToBasketProducts() {}
    /**
     * replaceCurrentScreen comes before required parameters, so relying on its default forces
     * named arguments for the rest.
     */
    fun navigateToTakePhoto(
        replaceCurrentScreen: Boolean = false,
        isCameraLensBack: Boolean,
        isMultiPhoto: Boolean,
        onResult: (List<String>) -> Unit,
    ): Unit

    /**
     * Only updateUri is required; title and description may be null.
     */
    fun navigateToForceUpdate(
        isMandatory: Boolean,
        title: String?,
        description: String?,
        updateUri: String,
    )
}
