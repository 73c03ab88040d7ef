/*
 * Drives the acceptance sections screen. On its first start it builds one Section per SectionType
 * and enables each only if the stored user's permissions contain the matching acceptance
 * permission string, then writes the list into state. Click intents are turned straight into
 * routes for the onRoute callback. Screen lifecycle telemetry is attached at construction, and
 * coroutine failures are logged after the base handling runs.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.sections

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.sections.model.AcceptancePermissionType
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.sections.model.Section
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.sections.model.SectionType

/**
 * Реализация компонента [SectionsComponent].
 *
 * @param [onRoute] Колбэк для обработки навигации.
 */
internal class DefaultSectionsComponent(
    componentContext: ComponentContext,
    onRoute: (SectionsComponent.Route) -> Unit
) : DefaultScreenMviComponent<SectionsComponent.Intent, SectionsComponent.State, SectionsComponent.Effect, SectionsComponent.Route>(
    componentContext = componentContext,
    initialState = SectionsComponent.State(),
    onRoute = onRoute
),
    SectionsComponent {

    /**
     * Трассировка жизненного цикла экрана.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    /**
     * Сервис для получения сведений о пользователе.
     */
    private val userInfoStorage: UserInfoStorage by scope.inject()

    /**
     * Логгер.
     */
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
        // Because isOneTime is true, sections are loaded on the first start only, and later
        // restarts keep the list already in state.
        lifecycle.doOnStart(isOneTime = true) { onStart() }
    }

    private fun onStart() {
        launch {
            // mapToSections is a suspend function, so it runs inside launch, and if it throws,
            // updateState is never reached and sections stay as they were.
            val sections = mapToSections()
            updateState { prevState -> prevState.copy(sections = sections) }
        }
    }

    override fun handleIntent(intent: SectionsComponent.Intent) {
        when (intent) {
            SectionsComponent.Intent.DirectSupplierClick -> route(SectionsComponent.Route.DirectSupplier)
            SectionsComponent.Intent.DCSupplierClick -> route(SectionsComponent.Route.DCSupplier)
            SectionsComponent.Intent.BackClick -> route(SectionsComponent.Route.Back)
        }
    }

    /**
     * When no user info is stored or it has no permissions, the null checks fall to false and
     * every section is disabled; storage is read once per section type. For example, permissions
     * holding only the DC value give DIRECT_SUPPLIER disabled and DC_SUPPLIER enabled.
     */
    private suspend fun mapToSections(): List<Section> = SectionType.entries.map { sectionType ->
        Section(
            type = sectionType,
            isEnabled = userInfoStorage.get()
                ?.permissions
                ?.contains(resolvePermissionType(sectionType))
                ?: false
        )
    }

    /**
     * The when has no else branch, so it must cover every SectionType, and adding a type needs a
     * new branch here.
     */
    private fun resolvePermissionType(sectionType: SectionType): String = when (sectionType) {
        SectionType.DIRECT_SUPPLIER -> AcceptancePermissionType.PALLET_ACCEPTANCE_DIRECT.value
        SectionType.DC_SUPPLIER -> AcceptancePermissionType.PALLET_ACCEPTANCE_DC.value
    }

    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        logger.d("Coroutine exception", throwable)
    }
}
