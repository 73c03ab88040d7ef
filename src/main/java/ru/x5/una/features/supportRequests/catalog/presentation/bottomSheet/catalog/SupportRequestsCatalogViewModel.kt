/*
 * Drives the catalog sheet as a walk down a tree, where each step loads the child catalogs of a
 * level or, at a leaf, its themes, and shows them as fields. The path from the root is kept in
 * currentCatalogLevels and mirrored into state as breadcrumbs. Loaded lists are cached per parent
 * id in catalogs and themes, so returning to a level skips the use case. Search filters the cached
 * themes of currentParentId. Choosing a theme, or reaching a leaf with exactly one theme, emits a
 * Result effect, and back at the top level emits Back.
 */
package ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog

import android.content.Context
import androidx.compose.runtime.toMutableStateList
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.una.base.ui.BaseViewModel
import ru.x5.una.features.supportRequests.catalog.domain.model.SupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.catalog.domain.model.SupportRequestsTheme
import ru.x5.una.features.supportRequests.catalog.domain.useCase.GetSupportRequestsCatalogLevelsUseCase
import ru.x5.una.features.supportRequests.catalog.domain.useCase.GetSupportRequestsThemesUseCase
import ru.x5.una.features.supportRequests.catalog.presentation.R
import ru.x5.una.features.supportRequests.catalog.presentation.SupportCatalogAnalyticsEvent
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog.model.SupportRequestsCatalogUiEffect
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog.model.SupportRequestsCatalogUiEvent
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog.model.SupportRequestsCatalogUiState
import ru.x5.una.features.supportRequests.catalog.presentation.model.CatalogFieldType
import ru.x5.una.features.supportRequests.catalog.presentation.model.UISupportRequestCatalogField
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiCatalogStage
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType
import ru.x5.una.ui.utils.error.UiError

/**
 * -1 is the id that loadAndUpdateCatalog gives the synthetic root level "all". Selecting a level
 * or field with this id loads the root, whose parent id is null.
 */
const val CATALOG_LEVEL_ALL_ID = -1

class SupportRequestsCatalogViewModel :
    BaseViewModel<SupportRequestsCatalogUiState, SupportRequestsCatalogUiEvent, SupportRequestsCatalogUiEffect>(
        SupportRequestsCatalogUiState()
    ), AnalyticsDelegate {

    /**
     * Every AnalyticsDelegate call below is forwarded to this instance, tagged with the support
     * catalogs category.
     */
    private val analyticsDelegate = AnalyticsDelegateImpl(AnalyticsCategory.UNA_SUPPORT_CATALOGS)

    /**
     * Dependencies are resolved lazily through Koin; context is used only to read string
     * resources.
     */
    private val context: Context by inject()
    private val getSupportRequestsCatalogLevelsUseCase: GetSupportRequestsCatalogLevelsUseCase by inject()
    private val getSupportRequestsThemesUseCase: GetSupportRequestsThemesUseCase by inject()
    private val userActionsLogger: UserActionsLogger by inject()

    /**
     * Parent id of the last list requested: null for the root, a catalog level id otherwise. It is
     * set before loading starts, so search uses the level now being shown or loaded.
     */
    private var currentParentId: Int? = null
    /**
     * Theme to mark as selected when theme fields are built. It comes from Init and is replaced
     * when the user picks a theme.
     */
    private var currentTheme: UiSupportRequestsCatalogTheme? = null
    /**
     * Child catalogs keyed by parent id, with null as the root key. Entries are filled on
     * successful loads and read before the use case is called.
     */
    private val catalogs = HashMap<Int?, List<SupportRequestsCatalogLevel>>()
    /**
     * Breadcrumb path, root first and current level last. buildCatalogLevels may replace the list,
     * so it is a var.
     */
    private var currentCatalogLevels: MutableList<UiSupportRequestsCatalogLevel> = mutableListOf()
    /**
     * Themes keyed by the id of the catalog level they belong to.
     */
    private val themes = HashMap<Int?, List<SupportRequestsTheme>>()

    override fun handleUiEvent(uiEvent: SupportRequestsCatalogUiEvent) {
        when (uiEvent) {
            is SupportRequestsCatalogUiEvent.Init -> handleInit(uiEvent)
            is SupportRequestsCatalogUiEvent.FieldSelected -> handleFieldSelected(uiEvent.field)
            is SupportRequestsCatalogUiEvent.CatalogLevelSelected -> handleCatalogLevelSelected(uiEvent.catalogLevel)
            is SupportRequestsCatalogUiEvent.ThemeSearchQueryChanged -> handleThemeSearchQueryChanged(uiEvent.query)
            is SupportRequestsCatalogUiEvent.Back -> handleBackClicked()
        }
    }

    /**
     * Reopens at the path the caller passed in. If the last level has children they are loaded,
     * otherwise its themes are, and an empty path starts from the root.
     */
    private fun handleInit(event: SupportRequestsCatalogUiEvent.Init) {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.SUPPORT_CATALOG_LIST)
        currentTheme = event.theme
        currentCatalogLevels = event.catalogLevels.toMutableList()
        if (currentCatalogLevels.isNotEmpty()) {
            val currentCatalogLevel = currentCatalogLevels.last()

            if (currentCatalogLevel.hasChild) {
                loadAndUpdateCatalog(currentCatalogLevel.id)
            } else {
                loadAndUpdateThemes(currentCatalogLevel.id)
            }
        } else {
            loadAndUpdateCatalog(null)
        }

        // Analytics
        userActionsLogger.send(
            UserActionEvent(
                UserActionEventLevel.INFO,
                UserAction.MY_SUPPORT_CATALOG_LIST_CLICK,
                UserActionEventType.SUCCESS
            )
        )
    }

    /**
     * With one level or none there is nothing above, so the sheet is asked to close; otherwise the
     * previous level is reselected. For the path [all, A, B] this selects A, which trims the path
     * to [all, A] and reloads A's children, from the cache when present.
     */
    private fun handleBackClicked() {
        if (currentCatalogLevels.size <= 1) {
            postUiEffect(SupportRequestsCatalogUiEffect.Back)
        } else {
            val catalogLevelToGo = currentCatalogLevels[currentCatalogLevels.lastIndex - 1]
            handleCatalogLevelSelected(
                UiSupportRequestsCatalogLevel(
                    catalogLevelToGo.id,
                    catalogLevelToGo.parentId,
                    catalogLevelToGo.name,
                    catalogLevelToGo.hasChild
                )
            )
        }
    }

    /**
     * The analytics event name is the event's base name with the field name appended. Any type
     * other than CATALOG is treated as a theme.
     */
    private fun handleFieldSelected(field: UISupportRequestCatalogField) {
        when (field.type) {
            CatalogFieldType.CATALOG -> {
                postAnalyticsEvent(SupportCatalogAnalyticsEvent.CLICKED_ON_CATALOG_NAME.eventName + field.name)
                handleCatalogFieldSelected(field)
            }
            else -> {
                postAnalyticsEvent(SupportCatalogAnalyticsEvent.CLICKED_ON_THEME_NAME.eventName + field.name)
                handleThemeFieldSelected(field)
            }
        }
    }

    /**
     * The tapped catalog becomes the new last level and keeps its blocked text, so an empty theme
     * list can explain itself. A level with children loads them, with id -1 meaning the root; a
     * leaf loads its themes.
     */
    private fun handleCatalogFieldSelected(field: UISupportRequestCatalogField) {
        val currentCatalogLevel = UiSupportRequestsCatalogLevel(
            field.id,
            field.parentId,
            field.name,
            field.hasChild,
            field.blockedText
        )
        buildCatalogLevels(currentCatalogLevel)
        if (field.hasChild) {
            loadAndUpdateCatalog(field.id.takeIf { it != -1 })
        } else {
            loadAndUpdateThemes(field.id)
        }
    }

    /**
     * Acts only when the field has a parent id, that parent's themes are cached and the theme is
     * among them; otherwise nothing happens, and the return inside find leaves the whole function.
     * The field list is rebuilt so the new choice is marked, then Result carries the theme and a
     * copy of the path to the sheet, which closes with it.
     */
    private fun handleThemeFieldSelected(field: UISupportRequestCatalogField) {
        field.parentId?.let { parentId ->
            themes[parentId]?.run {
                find { field.id == it.id } ?: return
                themes[parentId]?.let {
                    currentTheme = UiSupportRequestsCatalogTheme(field.id, field.parentId, field.name)
                    postUiState { state ->
                        state.copy(fields = it.toUIField(parentId))
                    }
                }
                postUiEffect(
                    SupportRequestsCatalogUiEffect.Result(
                        UiSupportRequestsCatalogTheme(field.id, field.parentId, field.name),
                        currentCatalogLevels.map {
                            UiSupportRequestsCatalogLevel(it.id, it.parentId, it.name, it.hasChild)
                        }
                    )
                )
            }
        }
    }

    /**
     * Used by both breadcrumbs and back. A null level counts as having children, which clears the
     * path and loads the root, so the else branch only ever sees a non-null level. The search
     * query is cleared only when moving to catalogs.
     */
    private fun handleCatalogLevelSelected(catalogLevel: UiSupportRequestsCatalogLevel?) {
        val hasChild = catalogLevel?.hasChild ?: true
        buildCatalogLevels(catalogLevel)
        if (hasChild) {
            loadAndUpdateCatalog(catalogLevel?.id.takeIf { it != -1})
            postUiState { state -> state.copy(searchQuery = "") }
        } else {
            loadAndUpdateThemes(catalogLevel!!.id)
        }
    }

    /**
     * Applies a case-insensitive substring filter to the cached themes of the current parent, and
     * an empty query keeps every theme. Nothing is posted when no themes are cached for that
     * parent.
     */
    private fun handleThemeSearchQueryChanged(query: String) {
        currentParentId?.let { parentId ->
            themes[parentId]?.let { currentThemes ->
                val filteredCurrentThemes = currentThemes.filter {
                    it.name.lowercase().contains(query.lowercase())
                }
                postUiState { state ->
                    state.copy(
                        isLoading = false,
                        error = null,
                        isEmpty = filteredCurrentThemes.isEmpty(),
                        searchQuery = query,
                        fields = filteredCurrentThemes.toUIField(currentParentId!!),
                        catalogLevels = currentCatalogLevels.toMutableStateList()
                    )
                }
            }
        }
    }

    /**
     * Records the parent, shows the loading state, then takes the children from the cache or the
     * use case. On failure it shows a catalog loading error at the catalog stage. On success it
     * caches the list, adds the root level if the path is empty, and shows the list with
     * breadcrumbs.
     */
    private fun loadAndUpdateCatalog(parentId: Int?) {
        currentParentId = parentId
        launch {
            postUiState { state ->
                state.copy(isLoading = true, error = null, isEmpty = false)
            }
            runCatching {
                catalogs[parentId] ?: getSupportRequestsCatalogLevelsUseCase
                    .invoke(parentId)
            }.handleError { error: BaseViewModel.HandledError ->
                userActionsLogger.send(
                    UserActionEvent(
                        UserActionEventLevel.ERROR,
                        UserAction.MY_SUPPORT_CATALOG_LIST_CLICK,
                        UserActionEventType.LOADING_SUPPORT_CATALOG_LEVEL_LIST_ERROR
                    )
                )
                postUiState { state ->
                    state.copy(
                        isLoading = false,
                        isEmpty = false,
                        error = UiError(
                            context.getString(R.string.features_supportRequests_catalog__catalog_loading_error),
                            error.message,
                            error.id
                        ),
                        currentStage = UiCatalogStage.CATALOG,
                        catalogLevels = currentCatalogLevels.toMutableStateList(),
                        blockedText = null
                    )
                }
            }
                .onSuccess { currentCatalogs ->
                    catalogs[parentId] = currentCatalogs
                    // The path is empty only when loading the root from an empty or cleared path.
                    // The added root level with id -1 gives the breadcrumbs a crumb that leads
                    // back to the root.
                    if (currentCatalogLevels.isEmpty()) {
                        currentCatalogLevels.add(
                            UiSupportRequestsCatalogLevel(
                                id = -1,
                                parentId = null,
                                name = context.getString(R.string.features_supportRequests_catalog__all),
                                hasChild = true
                            )
                        )
                    }

                    postUiState { state ->
                        state.copy(
                            isLoading = false,
                            error = null,
                            isEmpty = currentCatalogs.isEmpty(),
                            fields = currentCatalogs.toUIField(),
                            currentStage = UiCatalogStage.CATALOG,
                            catalogLevels = currentCatalogLevels.toMutableStateList(),
                            blockedText = null
                        )
                    }
                }
        }
    }

    /**
     * Works like loadAndUpdateCatalog but for a leaf level, and also clears any earlier blocked
     * text while loading. On success, an empty list shows the blocked text, a single theme is
     * chosen at once without showing a list, and several themes are shown at the theme stage.
     */
    private fun loadAndUpdateThemes(parentId: Int) {
        currentParentId = parentId
        launch {
            postUiState { state ->
                state.copy(isLoading = true, error = null, isEmpty = false, blockedText = null)
            }
            runCatching {
                // The emptiness check runs only on a fresh load, never on a cached list.
                themes[parentId] ?: getSupportRequestsThemesUseCase.invoke(parentId).also { currentThemes ->
                    // A freshly loaded empty theme list is an error unless the last catalog level has a blocked text
                    val blockedText = currentCatalogLevels.lastOrNull()?.blockedText
                    // An empty blocked text counts the same as none.
                    val isImpossibleToBlock = blockedText.isNullOrEmpty()
                    if (currentThemes.isEmpty() && isImpossibleToBlock) {
                        // The exception is routed to handleError, so the user sees the theme
                        // loading error screen.
                        throw IllegalStateException()
                    }
                }
            }.handleError { error: BaseViewModel.HandledError ->
                userActionsLogger.send(
                    UserActionEvent(
                        UserActionEventLevel.ERROR,
                        UserAction.MY_SUPPORT_CATALOG_LIST_CLICK,
                        UserActionEventType.LOADING_SUPPORT_CATALOG_LEVEL_LIST_ERROR
                    )
                )
                postUiState { state ->
                    state.copy(
                        isLoading = false,
                        isEmpty = false,
                        error = UiError(
                            context.getString(R.string.features_supportRequests_catalog__theme_loading_error),
                            error.message,
                            error.id
                        ),
                        currentStage = UiCatalogStage.THEME,
                        catalogLevels = currentCatalogLevels.toMutableStateList()
                    )
                }
            }.onSuccess { currentThemes ->
                themes[parentId] = currentThemes
                // Reached when a fresh empty list came with a blocked text on the last level, or
                // when an empty list comes from the cache. The alert then replaces the list in the
                // sheet, and fields and stage are left as they were.
                if (currentThemes.isEmpty()) {
                        val blockedText = currentCatalogLevels.lastOrNull()?.blockedText
                        postUiState { state ->
                            state.copy(
                                isLoading = false,
                                error = null,
                                catalogLevels = currentCatalogLevels.toMutableStateList(),
                                blockedText = blockedText
                            )
                        }
                } else if (currentThemes.size == 1) {
                    // With exactly one theme, the choice is made for the user and the sheet closes
                    // through the Result effect.
                    val currentTheme = currentThemes.first()
                    postUiEffect(
                        SupportRequestsCatalogUiEffect.Result(
                            UiSupportRequestsCatalogTheme(
                                currentTheme.id,
                                parentId,
                                currentTheme.name
                            ),
                            currentCatalogLevels.map {
                                UiSupportRequestsCatalogLevel(it.id, it.parentId, it.name, it.hasChild)
                            }
                        )
                    )
                } else {
                    postUiState { state ->
                        state.copy(
                            isLoading = false,
                            error = null,
                            isEmpty = currentThemes.isEmpty(),
                            fields = currentThemes.toUIField(parentId),
                            currentStage = UiCatalogStage.THEME,
                            catalogLevels = currentCatalogLevels.toMutableStateList()
                        )
                    }
                    // The query survives moves between leaves, so it is reapplied to the freshly
                    // shown themes to keep the list in step with the text field.
                    val searchQuery = uiState.value.searchQuery
                    if (searchQuery.isNotEmpty()) {
                        handleThemeSearchQueryChanged(searchQuery)
                    }
                }
            }
        }
    }

    /**
     * A null level clears the path, a new id is appended, and an id already on the path cuts off
     * everything after it. For [all, A, B, C] and A, the index is 1 and lastIndex is 3, so two
     * levels are dropped, leaving [all, A]. Choosing the last level drops nothing.
     */
    private fun buildCatalogLevels(currentLevel: UiSupportRequestsCatalogLevel?) {
        if (currentLevel == null) {
            currentCatalogLevels.clear()
            return
        } else {
            val catalogLevel: UiSupportRequestsCatalogLevel? =
                currentCatalogLevels.find { it.id == currentLevel.id }
            if (catalogLevel == null) {
                currentCatalogLevels.add(currentLevel)
            } else {
                val indexToRemoveFrom = currentCatalogLevels.indexOf(catalogLevel)
                currentCatalogLevels =
                    currentCatalogLevels.dropLast(currentCatalogLevels.lastIndex - indexToRemoveFrom)
                        .toMutableList()
            }
        }
    }

    /**
     * Catalog fields are never selected. A missing hasChild counts as false, so such a level is
     * treated as a leaf and its themes are loaded when it is tapped.
     */
    private fun List<SupportRequestsCatalogLevel>.toUIField() =
        map {
            UISupportRequestCatalogField(
                it.id,
                it.parentId,
                it.name,
                CatalogFieldType.CATALOG,
                selected = false,
                hasChild = it.hasChild ?: false,
                blockedText = it.blockedText
            )
        }.toMutableStateList()

    /**
     * The parent id is the catalog level the themes were loaded for, and handleThemeFieldSelected
     * later uses it as the cache key. A theme is selected when its id equals the current theme's
     * id, and theme fields never have children.
     */
    private fun List<SupportRequestsTheme>.toUIField(parentId: Int) =
        map {
            UISupportRequestCatalogField(
                it.id,
                parentId,
                it.name,
                CatalogFieldType.THEME,
                it.id == currentTheme?.id,
                false
            )
        }.toMutableStateList()

    /**
     * Both postAnalyticsEvent overloads forward to analyticsDelegate.
     */
    override fun postAnalyticsEvent(eventName: String) {
        analyticsDelegate.postAnalyticsEvent(eventName)
    }

    override fun postAnalyticsEvent(event: AnalyticsEvent) {
        analyticsDelegate.postAnalyticsEvent(event)
    }
}
