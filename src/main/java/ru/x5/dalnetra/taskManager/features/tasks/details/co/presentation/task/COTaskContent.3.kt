/*
 * Builds a fixed set of sample data for a checklist-style task and renders COTaskContent with it
 * inside HaloTheme. The sample covers task info, the current user, requirements, three product
 * filters and two products. Data flows one way: the literals are packed into a
 * COTaskComponent.State, and that state is handed to COTaskContent. All callbacks are empty
 * lambdas, so any interaction in the rendered screen does nothing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import androidx.compose.runtime.Composable
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.text.AnnotatedString
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartment
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartmentType
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskPriority
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskType
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.COTaskItemState
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.components.COTaskProductFilters
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.ProductsListAction
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.UiCOTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.UiProductFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.UiRequirements
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.UiUser
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskEmployee
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskTypeWrapper

@Composable
private fun COTaskContentPreview() {
    // --- Моковые данные ---
    val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())

    // Arguments are positional and must follow UiTaskInfo's constructor order. The same `now` is
    // passed for both date parameters, and the closing AnnotatedString repeats the plain
    // description text.
    val dummyTaskInfo = UiTaskInfo(
        "task_1",
        UiTaskTypeWrapper(
            UiTaskType.CO_TASK,
            "Контроль цен",
            "Задача по контролю ценников",
        ),
        "Проверка ценников молочного отдела",
        "Необходимо проверить наличие ценников и актуальность цен на молочную продукцию. При отсутствии - распечатать новые.",
        UiTaskState.PROGRESS,
        UiTaskPriority.HIGH,
        UiDepartment(UiDepartmentType.MILK, "Молоко и яйца"),
        UiTaskEmployee(12345, "ivanov_ii", null, "Иван", "Иванов", "Иванович"),
        UiTaskEmployee(54321, "petrova_aa", null, "Анна", "Петрова", "Алексеевна"),
        now,
        now,
        "Инструкция: пройдите по рядам, отсканируйте ШК...",
        AnnotatedString("Необходимо проверить наличие ценников и актуальность цен на молочную продукцию. При отсутствии - распечатать новые."),
    )

    // The login and names match the first UiTaskEmployee above, but middleName is null here,
    // whereas that employee has one.
    val dummyUser = UiUser(
        id = 123,
        login = "ivanov_ii",
        firstName = "Иван",
        lastName = "Иванов",
        middleName = null,
    )

    // Of the boolean flags, only ProductScan is true; Attachment also receives the number 1
    // alongside false.
    val dummyRequirements = UiRequirements(
        UiRequirements.Attachment(1, false),
        UiRequirements.TaskCommentary(false),
        UiRequirements.ProductCommentary(false),
        UiRequirements.ProductScan(true),
    )

    // The counts are literals that add up, 5 = 2 + 3 for WORK_OUT plus COMPLETED. Only ALL is
    // selected. They are not computed from dummyProducts, which holds two items.
    val dummyFilters = listOf(
        UiProductFilter(
            filterType = COTaskProductFilters.FilterType.ALL,
            count = 5,
            isSelected = true
        ),
        UiProductFilter(
            filterType = COTaskProductFilters.FilterType.WORK_OUT,
            count = 2,
            isSelected = false
        ),
        UiProductFilter(
            filterType = COTaskProductFilters.FilterType.COMPLETED,
            count = 3,
            isSelected = false
        )
    )

    // The two products cover both display variants: p_1 has no itemState and an oldPrice above its
    // price (119.99 vs 89.99), while p_2 is CHECKED and has no oldPrice.
    val dummyProducts = listOf(
        UiCOTaskProduct(
            id = "p_1",
            name = "Молоко Домик в деревне пастеризованное 3.2% 900мл",
            sku = "435123",
            category = "Молочная гастрономия",
            quantity = 24.5f,
            unit = ProductUnit.ST,
            itemState = null,
            isFavorite = true,
            isActive = true,
            price = 89.99f,
            oldPrice = 119.99f,
        ),
        UiCOTaskProduct(
            id = "p_2",
            name = "Сыр Российский Красная Цена 50% 200г",
            sku = "987654",
            category = "Сыры",
            quantity = 12f,
            unit = ProductUnit.ST,
            itemState = COTaskItemState.CHECKED,
            isFavorite = true,
            isActive = true,
            price = 149.99f,
        )
    )

    // Each list goes through toMutableStateList, giving the snapshot-backed lists that State
    // takes. With isLoaded false, search hidden, searchedProducts empty and uiState None, the
    // preview starts from an idle, non-searching state.
    val dummyState = COTaskComponent.State(
        isLoaded = false,
        taskInfo = dummyTaskInfo,
        user = dummyUser,
        pickedAttachments = emptyList<UiAttachmentItemData>().toMutableStateList(),
        commentAttachments = emptyList<UiAttachmentItemData>().toMutableStateList(),
        requirements = dummyRequirements,
        filters = dummyFilters.toMutableStateList(),
        products = dummyProducts.toMutableStateList(),
        searchedProducts = emptyList<UiCOTaskProduct>().toMutableStateList(),
        isSearchVisible = false,
        uiState = ProductsListAction.None
    )

    HaloTheme {
        // onCommentReply takes two parameters, and both are ignored, like every other callback
        // here.
        COTaskContent(
            state = dummyState,
            onAttachmentAction = {},
            onCommentAction = {},
            onCommentReply = { _, _ -> },
            onIntent = {}
        )
    }
}
