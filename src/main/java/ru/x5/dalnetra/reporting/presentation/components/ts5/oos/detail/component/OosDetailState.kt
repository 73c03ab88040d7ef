/*
 * Holds the whole detail screen as one immutable value implementing UiState. Every field has a
 * default, so a bare OosDetailState() is the starting state: table and header loading, default
 * filters, nothing selected or expanded, no refresh or task creation running, and no PLU list for
 * a task.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.PluItemForTask
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model.CategoryUi3Ident
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model.MarketType
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model.PluRemainderOptions

/**
 * Updates go through copy, so each change yields a new instance. Second-level expansions are keyed
 * by plain string ids, third-level ones by CategoryUi3Ident. pluItemsForTask stays null until a
 * list is set, which the type keeps apart from an empty list.
 */
data class OosDetailState(
    val tableState: OosTableState = OosTableState.Loading,
    val headerState: OosHeaderState = OosHeaderState.Loading,
    val filterState: OosFilterState = OosFilterState(),
    val expandedSecondLevelRows: Map<String, OosExpandedRowState> = emptyMap(),
    val expandedThirdLevelRows: Map<CategoryUi3Ident, OosExpandedRowState> = emptyMap(),
    val selectedRemaindersOption: PluRemainderOptions = PluRemainderOptions.WITH_REMAINDER,
    val pullRefreshing: Boolean = false,
    val selectedCategoryIds: Set<String> = emptySet(),
    val selectedUi3Ids: Set<String> = emptySet(),
    val isTaskCreating: Boolean = false,
    /** Маппинг ui3_id -> category id. */
    val ui3ToCategoryMap: Map<String, String> = emptyMap(),
    /** Можно ли создать заявку. */
    val canCreateTask: Boolean = true,
    /** Пользователь разблокировал ориентацию. */
    val isOrientationUnlocked: Boolean = false,
    /** Скрыть/показать PLU. */
    val isHidePlu: Boolean = false,
    /** Выбранный тип рынка. */
    val selectedMarketType: MarketType = MarketType.ANY_MARKET,
    /** Список PLU-айтемов для заявки. */
    val pluItemsForTask: List<PluItemForTask>? = null,
) : UiState
