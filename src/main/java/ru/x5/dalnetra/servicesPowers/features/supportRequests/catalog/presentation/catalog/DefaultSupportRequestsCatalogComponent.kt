/*
 * Drives a screen where the user walks down a tree of support-request catalog levels to a theme,
 * then routes the chosen theme back together with the breadcrumb path. Intents arrive through
 * handleIntent. Each selection first updates the breadcrumb list currentCatalogLevels, then
 * loadAndUpdateCatalog or loadAndUpdateThemes fetches data in a coroutine, caches it per parent id
 * in catalogs or themes, and pushes a new State. currentParentId records the node whose data was
 * last requested, and the theme search depends on it. The backend given at construction picks the
 * levels use case, decides whether leaf levels route directly as themes, and sets the initial
 * dismissOnCatalogLeaf flag.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.catalog

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.snapshots.SnapshotStateList

import evnetra.features.supportrequests.catalog.presentation.generated.resources.Res
import evnetra.features.supportrequests.catalog.presentation.generated.resources.features_supportRequests_catalog__all
import evnetra.features.supportrequests.catalog.presentation.generated.resources.features_supportRequests_catalog__catalog_loading_error
import evnetra.features.supportrequests.catalog.presentation.generated.resources.features_supportRequests_catalog__theme_loading_error

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.domain.model.SupportRequestsCatalogLevel
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.domain.model.SupportRequestsTheme
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.domain.useCase.GetSupportRequestsCatalogLevelsUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.domain.useCase.GetSupportRequestsThemesUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.catalog.analytics.SupportRequestsCatalogAnalytics
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.CatalogFieldType
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UISupportRequestCatalogField
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiCatalogStage
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend

/**
 * initialTheme and initialCatalogLevels let the screen reopen at an earlier position. backend
 * defaults to Sap, and dismissOnCatalogLeaf in the initial state is true only for Expl.
 */
internal class DefaultSupportRequestsCatalogComponent(
    componentContext: ComponentContext,
    private val initialTheme: UiSupportRequestsCatalogTheme?,
    private val initialCatalogLevels: List<UiSupportRequestsCatalogLevel>,
    onRoute: (route: SupportRequestsCatalogComponent.Route) -> Unit,
    private val backend: SupportRequestsBackend = SupportRequestsBackend.Sap,
) : DefaultScreenMviComponent<
        SupportRequestsCatalogComponent.Intent,
        SupportRequestsCatalogComponent.State,
        SupportRequestsCatalogComponent.Effect,
        SupportRequestsCatalogComponent.Route>(
    componentContext = componentContext,
    initialState = SupportRequestsCatalogComponent.State(dismissOnCatalogLeaf = backend == SupportRequestsBackend.Expl),
    onRoute = onRoute
), SupportRequestsCatalogComponent {

    /**
     * Parent id passed to the latest load call; null means the root catalog. It is set
     * synchronously before the coroutine launches, so it follows the newest request even while an
     * older load is still running. Theme search returns early when it is null.
     */
    private var currentParentId: Int? = null
    /**
     * Theme chosen so far, seeded from initialTheme in handleInit. The theme toUIField marks the
     * field with the same id as selected.
     */
    private var currentTheme: UiSupportRequestsCatalogTheme? = null
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    /**
     * Records screen lifecycle telemetry for this concrete class through the injected recorder.
     */
    init {
        observeScreenLifecycle(
            recorder = screenTelemetry,
            componentContext = componentContext,
            screenClass = this::class,
        )
    }

    /**
     * Resolved from the component scope with the backend as parameter, so the analytics binding
     * can differ per backend.
     */
    private val analytics: SupportRequestsCatalogAnalytics = scope.get<SupportRequestsCatalogAnalytics> {
        parametersOf(backend)
    }

    /**
     * Sap uses the default binding and Expl the named one. Because this when is an expression, it
     * must cover every backend value, so a new backend needs a branch here.
     */
    private val getSupportRequestsCatalogLevelsUseCase: GetSupportRequestsCatalogLevelsUseCase =
        when (backend) {
            SupportRequestsBackend.Sap -> scope.get<GetSupportRequestsCatalogLevelsUseCase>()
            SupportRequestsBackend.Expl -> scope.get<GetSupportRequestsCatalogLevelsUseCase>(named("EXPL_CATALOG_LEVELS_UC"))
        }
    private val getSupportRequestsThemesUseCase: GetSupportRequestsThemesUseCase by scope.inject()

    /**
     * Catalog levels cache keyed by parent id, with null for the root. Entries are only added,
     * never removed here, so returning to a level reuses the cached list without a new request.
     */
    private val catalogs: HashMap<Int?, List<SupportRequestsCatalogLevel>> = hashMapOf()
    /**
     * Breadcrumb of selected levels. After the first successful catalog load it starts with a
     * synthetic "all" level with id -1. buildCatalogLevels can replace the whole list, so other
     * code must not keep a reference to it.
     */
    private var currentCatalogLevels: MutableList<UiSupportRequestsCatalogLevel> = mutableListOf()
    /**
     * Themes cache keyed by catalog node id. It also feeds the search filter and the check in
     * handleThemeSearchQueryChanged.
     */
    private val themes: HashMap<Int, List<SupportRequestsTheme>> = hashMapOf()

    init {
        // Sends this screen's lifecycle analytic events through the backend-specific analytics.
        setupLifecycleAnalyticEvents(analytics)
        // Initial loading happens once, on the first start of the lifecycle
        lifecycle.doOnStart(isOneTime = true) { handleInit() }
    }

    /**
     * Routes each intent to its handler. Field taps, breadcrumb taps and search changes all end up
     * updating state through the load methods.
     */
    override fun handleIntent(intent: SupportRequestsCatalogComponent.Intent) {
        when (intent) {
            is SupportRequestsCatalogComponent.Intent.FieldSelected -> handleFieldSelected(intent.field)
            is SupportRequestsCatalogComponent.Intent.CatalogLevelSelected -> handleCatalogLevelSelected(intent.catalogLevel)
            is SupportRequestsCatalogComponent.Intent.ThemeSearchQueryChanged -> handleThemeSearchQueryChanged(intent.query)
            is SupportRequestsCatalogComponent.Intent.Back -> handleBack()
        }
    }

    /**
     * Resumes at the last given level when initialCatalogLevels is not empty. Otherwise it loads
     * the root. toMutableList copies the argument, so later breadcrumb edits leave the constructor
     * list untouched.
     */
    private fun handleInit() {
        currentTheme = initialTheme
        currentCatalogLevels = initialCatalogLevels.toMutableList()
        if (currentCatalogLevels.isNotEmpty()) {
            loadCatalogOrThemes(currentCatalogLevels.last())
        } else {
            loadAndUpdateCatalog()
        }
    }

    private fun handleBack() {
        route(SupportRequestsCatalogComponent.Route.Back)
    }

    /**
     * Every field type other than CATALOG is handled as a theme.
     */
    private fun handleFieldSelected(field: UISupportRequestCatalogField) {
        when (field.type) {
            CatalogFieldType.CATALOG -> {
                analytics.catalogNameClick(catalogName = field.name)
                handleCatalogFieldSelected(field)
            }

            else -> {
                analytics.themeNameClick(themeName = field.name)
                handleThemeFieldSelected(field)
            }
        }
    }

    /**
     * The tapped field becomes a level and is added to, or truncates, the breadcrumb before any
     * load starts, so the state built in the coroutine already contains it.
     */
    private fun handleCatalogFieldSelected(field: UISupportRequestCatalogField) {
        val currentCatalogLevel = UiSupportRequestsCatalogLevel(
            id = field.id,
            parentId = field.parentId,
            name = field.name,
            hasChild = field.hasChild,
            blockedText = field.blockedText,
            isNeedAttachment = field.isNeedAttachment
        )
        buildCatalogLevels(currentCatalogLevel)

        if (field.hasChild) {
            // Id -1 is the synthetic "all" level and maps to a null parent id, the root.
            loadAndUpdateCatalog(field.id.takeIf { it != -1 })
        } else {
            // For Expl, a leaf catalog level is itself the result and is routed as a theme with
            // the field's parent id. For Sap, the leaf's themes are loaded instead.
            val isLikeSapCatalog = backend == SupportRequestsBackend.Expl
            if (isLikeSapCatalog) {
                routeResult(
                    UiSupportRequestsCatalogTheme(
                        id = field.id,
                        name = field.name,
                        mrmAdminParentId = field.parentId,
                        isNeedAttachment = field.isNeedAttachment,
                    )
                )
            } else {
                loadAndUpdateThemes(field.id)
            }
        }
    }

    /**
     * A theme tap counts only when its parent id is set, themes for that parent are cached, and
     * the field id is among them. Otherwise the tap is ignored without any state change.
     */
    private fun handleThemeFieldSelected(field: UISupportRequestCatalogField) {
        val parentId = field.parentId ?: return
        val parentThemes = themes[parentId] ?: return
        parentThemes.firstOrNull { it.id == field.id } ?: return

        themes[parentId]?.let { currentThemes ->
            currentTheme = UiSupportRequestsCatalogTheme(
                id = field.id,
                name = field.name,
                mrmAdminParentId = field.parentId,
                isNeedAttachment = field.isNeedAttachment,
            )
            // Redraws the list so selected marks the chosen theme before routing.
            updateState { state -> state.copy(fields = currentThemes.toUIField(parentId)) }
        }
        // Routes with the non-null parentId checked above, together with the current breadcrumb.
        routeResult(
            UiSupportRequestsCatalogTheme(
                id = field.id,
                name = field.name,
                mrmAdminParentId = parentId,
                isNeedAttachment = field.isNeedAttachment
            )
        )
    }

    /**
     * Breadcrumb tap. A null level resets to the root, because buildCatalogLevels clears the list
     * and loadCatalogOrThemes treats null as having children. The query is cleared for null or
     * branch levels, and for any level on Expl. Only a Sap leaf keeps the query, which the theme
     * load then reapplies.
     */
    private fun handleCatalogLevelSelected(catalogLevel: UiSupportRequestsCatalogLevel?) {
        buildCatalogLevels(catalogLevel)
        loadCatalogOrThemes(catalogLevel)

        if ((catalogLevel?.hasChild != false) || (backend == SupportRequestsBackend.Expl)) {
            updateState { state -> state.copy(searchQuery = "") }
        }
    }

    /**
     * Chooses between loading child levels and loading themes for the given level.
     */
    private fun loadCatalogOrThemes(catalogLevel: UiSupportRequestsCatalogLevel?) {
        val hasChild = catalogLevel?.hasChild ?: true // true - всегда обновляем корень
        if (hasChild) {
            // Maps the synthetic "all" level id -1 to the root request.
            val parentId = catalogLevel?.id?.takeIf { it != -1 }
            loadAndUpdateCatalog(parentId)
        } else {
            val isLikeSapCatalog = backend == SupportRequestsBackend.Expl
            // On Expl a leaf shows no themes. If the leaf is the last breadcrumb entry, it is
            // dropped, and its parent's catalog is shown again.
            if (isLikeSapCatalog) {
                val lastCatalogItem = currentCatalogLevels.lastOrNull()
                if (lastCatalogItem?.id == catalogLevel?.id) {
                    currentCatalogLevels.removeAt(currentCatalogLevels.lastIndex)
                }
                loadAndUpdateCatalog(catalogLevel?.parentId)
            } else {
                // A null level always takes the hasChild branch above, so this check holds on the
                // Sap leaf path.
                checkNotNull(catalogLevel)
                loadAndUpdateThemes(catalogLevel.id)
            }
        }
    }

    /**
     * Filters the cached themes of currentParentId by case-insensitive substring, so an empty
     * query restores the full list. Example: query "pri" keeps a theme named "Printer". It does
     * nothing when no themes are cached for the current parent, for example while the catalog
     * stage is shown.
     */
    private fun handleThemeSearchQueryChanged(query: String) {
        val parentId = currentParentId ?: return
        val currentThemes = themes[parentId] ?: return
        val queryLw = query.lowercase()
        val filteredCurrentThemes = currentThemes.filter { it.name.lowercase().contains(queryLw) }
        updateState { state ->
            state.copy(
                isLoading = false,
                error = null,
                searchQuery = query,
                isEmpty = filteredCurrentThemes.isEmpty(),
                fields = filteredCurrentThemes.toUIField(parentId),
                catalogLevels = currentCatalogLevels.toMutableStateList()
            )
        }
    }

    /**
     * Loads the child levels of parentId, or the root when it is null, and shows them as catalog
     * fields.
     */
    private fun loadAndUpdateCatalog(parentId: Int? = null) {
        currentParentId = parentId
        launch {

            // The error title is resolved before the request, so the failure branch can build its
            // UiError without suspending again.
            val catalogLoadingErrorTitle = getString(Res.string.features_supportRequests_catalog__catalog_loading_error)
            updateState { state -> state.copy(isLoading = true, error = null, isEmpty = false) }
            val result = runCatching {
                // On a cache hit the use case is skipped, but the loading state above is still
                // emitted briefly.
                catalogs[parentId] ?: getSupportRequestsCatalogLevelsUseCase(
                    parentId = parentId,
                )
            }.onFailure {
                Logger.e(messageString = "", throwable = it)
                // ensureActive throws if this coroutine was cancelled, so a cancelled load ends
                // here instead of showing an error. A CancellationException that arrives while the
                // coroutine is still active falls through to the error state.
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }

            // On failure the fields are emptied and the stage is forced to CATALOG, while the
            // breadcrumb is kept so the user can navigate away.
            result.exceptionOrNull()?.let { error ->
                updateState { state ->
                    state.copy(
                        isLoading = false,
                        error = UiError(
                            title = catalogLoadingErrorTitle,
                            description = error.message
                        ),
                        isEmpty = false,
                        currentStage = UiCatalogStage.CATALOG,
                        fields = mutableStateListOf(),
                        catalogLevels = currentCatalogLevels.toMutableStateList(),
                        blockedText = null
                    )
                }
            }
            // A failure stops here. A success is cached under the same key that was looked up,
            // including null for the root.
            val currentCatalogs = result.getOrNull() ?: return@launch
            catalogs[parentId] = currentCatalogs

            // The synthetic root level is added only when the breadcrumb is empty, so it always
            // becomes the first entry. A resumed breadcrumb from handleInit gets no extra root.
            if (currentCatalogLevels.isEmpty()) {
                val all = getString(Res.string.features_supportRequests_catalog__all)
                currentCatalogLevels.add(
                    UiSupportRequestsCatalogLevel(
                        id = -1,
                        parentId = null,
                        name = all,
                        hasChild = true,
                    )
                )
            }
            updateState { state ->
                state.copy(
                    isLoading = false,
                    error = null,
                    isEmpty = currentCatalogs.isEmpty(),
                    currentStage = UiCatalogStage.CATALOG,
                    fields = currentCatalogs.toUIField(),
                    catalogLevels = currentCatalogLevels.toMutableStateList(),
                    blockedText = null
                )
            }
        }
    }

    /**
     * Loads the themes of a catalog node. Depending on the count, it shows the blocked text,
     * routes the only theme at once, or lists the themes.
     */
    private fun loadAndUpdateThemes(parentId: Int) {
        currentParentId = parentId
        launch {
            val themeLoadingErrorTitle = getString(Res.string.features_supportRequests_catalog__theme_loading_error)
            updateState { state ->
                state.copy(isLoading = true, error = null, isEmpty = false, blockedText = null)
            }
            val result = runCatching {
                // A cached list, even an empty one, skips both the request and the emptiness check
                // below.
                themes[parentId] ?: run {
                    val fetchedThemes = getSupportRequestsThemesUseCase(
                        nodeId = parentId
                    )
                    val blockedText = currentCatalogLevels.lastOrNull()?.blockedText
                    // An empty theme list counts as a failure unless the last breadcrumb level has
                    // non-empty blockedText. The thrown exception has no message, so the error
                    // description is null. An empty list with blockedText is accepted and cached.
                    if (fetchedThemes.isEmpty() && blockedText.isNullOrEmpty()) {
                        throw IllegalStateException()
                    }
                    fetchedThemes
                }
            }.onFailure {
                Logger.e(messageString = "", throwable = it)
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }

            result.exceptionOrNull()?.let { error ->
                updateState { state ->
                    state.copy(
                        isLoading = false,
                        error = UiError(
                            title = themeLoadingErrorTitle,
                            description = error.message
                        ),
                        isEmpty = false,
                        currentStage = UiCatalogStage.THEME,
                        fields = mutableStateListOf(),
                        catalogLevels = currentCatalogLevels.toMutableStateList(),
                        blockedText = null
                    )
                }
            }
            val currentThemes = result.getOrNull() ?: return@launch
            themes[parentId] = currentThemes


            when {
                // Only loading, error, breadcrumb and blockedText change here. The fields and
                // currentStage stay as they were before the load.
                currentThemes.isEmpty() -> {
                    val blockedText = currentCatalogLevels.lastOrNull()?.blockedText
                    updateState { state ->
                        state.copy(
                            isLoading = false,
                            error = null,
                            catalogLevels = currentCatalogLevels.toMutableStateList(),
                            blockedText = blockedText,
                        )
                    }
                    return@launch
                }

                // A single theme is routed without being listed, and the state keeps the previous
                // fields. The list is cached, so selecting the same node again routes at once
                // again.
                currentThemes.size == 1 -> {
                    val currentTheme = currentThemes.first()
                    routeResult(
                        UiSupportRequestsCatalogTheme(
                            id = currentTheme.id,
                            name = currentTheme.name,
                            mrmAdminParentId = parentId,
                            isNeedAttachment = currentTheme.isNeedAttachment
                        )
                    )
                    return@launch
                }
            }

            // Only lists with two or more themes reach this point.
            updateState { state ->
                state.copy(
                    isLoading = false,
                    error = null,
                    isEmpty = currentThemes.isEmpty(),
                    currentStage = UiCatalogStage.THEME,
                    fields = currentThemes.toUIField(parentId),
                    catalogLevels = currentCatalogLevels.toMutableStateList(),
                )
            }

            // Reapplies a query that is still in state after the list is replaced, for example one
            // kept through a Sap leaf breadcrumb tap. The filter reads currentParentId, which
            // equals parentId unless another load has started in the meantime.
            val searchQuery = state.value.searchQuery
            if (searchQuery.isNotEmpty()) {
                handleThemeSearchQueryChanged(searchQuery)
            }
        }
    }

    /**
     * A null level clears the breadcrumb. A new id is appended. A known id cuts off every entry
     * after it. Example: with [all(-1), A(5), B(7)], selecting A gives an index of 1, lastIndex 2
     * and lengthToKeep 1, so dropLast(1) leaves [all, A].
     */
    private fun buildCatalogLevels(currentLevel: UiSupportRequestsCatalogLevel?) {
        if (currentLevel == null) {
            currentCatalogLevels.clear()
            return
        }

        val catalogLevel = currentCatalogLevels.firstOrNull { it.id == currentLevel.id }
        if (catalogLevel == null) {
            currentCatalogLevels.add(currentLevel)
        } else {
            val indexToRemoveFrom = currentCatalogLevels.indexOf(catalogLevel)
            val lengthToKeep = currentCatalogLevels.lastIndex - indexToRemoveFrom
            currentCatalogLevels = currentCatalogLevels.dropLast(lengthToKeep).toMutableList()
        }
    }

    /**
     * The breadcrumb is rebuilt entry by entry without blockedText, so the routed levels do not
     * carry the blocked text.
     */
    private fun routeResult(theme: UiSupportRequestsCatalogTheme) {
        route(
            SupportRequestsCatalogComponent.Route.Result(
                theme = theme,
                catalogLevels = currentCatalogLevels.map {
                    UiSupportRequestsCatalogLevel(
                        id = it.id,
                        parentId = it.parentId,
                        name = it.name,
                        hasChild = it.hasChild,
                        isNeedAttachment = it.isNeedAttachment,
                    )
                },
            )
        )
    }

    /**
     * Catalog levels always become unselected CATALOG fields, and a null hasChild is treated as a
     * leaf.
     */
    private fun List<SupportRequestsCatalogLevel>.toUIField(): SnapshotStateList<UISupportRequestCatalogField> =
        map { catalog ->
            UISupportRequestCatalogField(
                id = catalog.id,
                parentId = catalog.parentId,
                name = catalog.name,
                type = CatalogFieldType.CATALOG,
                selected = false,
                hasChild = catalog.hasChild ?: false,
                blockedText = catalog.blockedText,
                isNeedAttachment = catalog.isNeedAttachment,
            )
        }.toMutableStateList()

    /**
     * Theme fields take the given parentId rather than a value from the theme itself. They never
     * have children, and only the id equal to currentTheme's id is selected, so no field is
     * selected while currentTheme is null.
     */
    private fun List<SupportRequestsTheme>.toUIField(parentId: Int): SnapshotStateList<UISupportRequestCatalogField> =
        map { theme ->
            UISupportRequestCatalogField(
                id = theme.id,
                parentId = parentId,
                name = theme.name,
                type = CatalogFieldType.THEME,
                selected = currentTheme != null && theme.id == currentTheme?.id,
                hasChild = false,
                isNeedAttachment = theme.isNeedAttachment
            )
        }.toMutableStateList()
}
