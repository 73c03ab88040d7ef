/*
 * Builds sample task data and renders the success state of the task screen in two design-time
 * previews. Each preview constructs a TopTask domain model and maps it with toUiTopTask for
 * SuccessContent. The unmapped model goes to PreviewTaskHeader in the header slot. Both previews
 * wrap the content in HaloTheme and a Scaffold, and pass the Scaffold's padding on as the content
 * modifier. Filter counts are fixed numbers for each FilterByProductStatusShelf entry, not
 * computed from the products.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTaskProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.filter.FilterByProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.filter.ProductCountByFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.mapper.toUiTopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiProductIntents

// Preview with a sample task holding eleven products of alternating units and shelf statuses.
@Preview
@Composable
private fun Preview() {
    // Picks a unit by index modulo three: indices 0, 3 and 6 get ST, indices 1, 4 and 7 get KG,
    // and indices 2, 5 and 8 get UP. remember keeps the same lambda across recompositions.
    val randomUnits = remember {
        { i: Int ->
            when (i % 3) {
                0 -> ProductUnit.ST
                1 -> ProductUnit.KG
                else -> ProductUnit.UP
            }
        }
    }
    // Even indices get the stock-check status and odd indices get out of stock, so the eleven
    // products split six to five.
    val randomStatuses = remember {
        { i: Int ->
            if (i % 2 == 0) TopTaskProductStatusShelf.CHECK_THE_AVAILABILITY_IN_STOCK else TopTaskProductStatusShelf.OUT_OF_STOCK
        }
    }
    // The range 0..10 is inclusive. articleScan becomes p10, p11 up to p110, so each product has a
    // distinct scan value while article stays the same for all of them.
    val products = (0..10).map {
        TopTask.Product(
            articleScan = "p1$it",
            article = "12345",
            title = "Пример продукта",
            photoUrl = TopTask.Product.Photo(
                thumbnail = "thumbnail_url",
                fullSize = "full_size_url"
            ),
            unit = randomUnits(it),
            statusShelf = randomStatuses(it),
            isStop = false,
            withWriteOff = true,
            isInstructionAccepted = true
        )
    }
    // The same domain object feeds both the mapped content and the header, so a change here shows
    // up in both places.
    val topTask = TopTask(
        taskId = "1",
        priority = TaskPriority.HIGH,
        creationDate = LocalDateTime(2023, 12, 31, 23, 59),
        title = "Пример задачи для превью",
        status = TaskState.NEW,
        reason = "101  Департамент котиков",
        instruction = "Инструкция по выполнению задачи",
        products = products,
        systemCode = TaskSystemCode.UNKNOWN,
        assignee = TaskAssignee(
            id = -1,
            name = "Иванов И.И.",
            role = "Исполнитель",
            contactPhones = null
        )
    )

    HaloTheme {
        Scaffold(
            topBar = {},
            containerColor = HaloTheme.colors.surface_0d7
        ) { paddingValues ->
            SuccessContent(
                topTask = topTask.toUiTopTask(),
                productIntents = UiProductIntents(),
                currentFilter = FilterByProductStatusShelf.ALL,
                productCountByFilter = FilterByProductStatusShelf.entries.map {
                    // Builds one count per enum entry: ALL shows 20 and every other filter shows
                    // 10, whatever the eleven built products hold.
                    ProductCountByFilter(
                        filter = it,
                        count = if (it == FilterByProductStatusShelf.ALL) 20 else 10
                    )
                },
                header = {
                    PreviewTaskHeader(topTask)
                },
                modifier = Modifier.padding(paddingValues)
            )
        }
    }
}

// Preview with a task that has no products.
@Preview
@Composable
private fun PreviewEmpty() {
    // Same task as the first preview, but with an empty products list and a reason that holds only
    // the code.
    val topTask = TopTask(
        taskId = "1",
        priority = TaskPriority.HIGH,
        creationDate = LocalDateTime(2023, 12, 31, 23, 59),
        title = "Пример задачи для превью",
        status = TaskState.NEW,
        reason = "101",
        instruction = "Инструкция по выполнению задачи",
        products = emptyList(),
        systemCode = TaskSystemCode.UNKNOWN,
        assignee = TaskAssignee(
            id = -1,
            name = "Иванов И.И.",
            role = "Исполнитель",
            contactPhones = null
        )
    )

    HaloTheme {
        Scaffold(
            topBar = {},
            containerColor = HaloTheme.colors.surface_0d7
        ) { paddingValues ->
            SuccessContent(
                topTask = topTask.toUiTopTask(),
                productIntents = UiProductIntents(),
                currentFilter = FilterByProductStatusShelf.CHECK_SHELF,
                productCountByFilter = FilterByProductStatusShelf.entries.map {
                    ProductCountByFilter(
                        filter = it,
                        count = when (it) {
                            // This when is used as a value and has no else branch, so adding a
                            // FilterByProductStatusShelf entry stops this preview compiling until
                            // a branch is added. CHECK_SHELF, the selected filter, gets zero here
                            // to show the empty state.
                            FilterByProductStatusShelf.ALL -> 11
                            FilterByProductStatusShelf.CHECK_SHELF -> 0
                            FilterByProductStatusShelf.CHECK_STOCK -> 11
                        }
                    )
                },
                header = {
                    PreviewTaskHeader(topTask)
                },
                modifier = Modifier.padding(paddingValues)
            )
        }
    }
}
