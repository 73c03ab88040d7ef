package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import evmebex.features.tasks.details.topv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__auto_adaptation_document_name
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__local_inventory_created_in_gk_but_not_released
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__local_inventory_not_created
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.errorHandler.mapper.asException
import ru.x5.dalnetra.taskManager.features.errorHandler.toErrorData
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.exceptions.AutoAdaptationCreationException
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.exceptions.AutoAdaptationReleaseException
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.mapper.toTopTaskProductAutoAdaptation
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTaskProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.autoAdaptation.TopTaskAutoAdaptationDocument
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.isAutoAdaptationCreationAllowed

class DefaultTopTaskV2Component :
    DefaultBaseScreenComponent<TopTaskV2Component.Intent, TopTaskV2Component.State, TopTaskV2Component.Effect, TopTaskV2Component.Route>,
    TopTaskV2Component {

    /**
     * Ошибки во время создания/проведения авто адаптации
     */
    private suspend fun handleAutoAdaptationException(throwable: Throwable) {
        // Any exception other than the two auto adaptation ones gets the "not created" title.
        val title = when (throwable) {
            is AutoAdaptationCreationException -> getString(Res.string.features_tasks_details_top_v2__local_inventory_not_created)
            is AutoAdaptationReleaseException -> getString(Res.string.features_tasks_details_top_v2__local_inventory_created_in_gk_but_not_released)
            else -> getString(Res.string.features_tasks_details_top_v2__local_inventory_not_created)
        }

        // The body text comes from the shared error handler, whatever the exception type.
        val text = taskManagerErrorHandler.resolve(throwable.asException()).toErrorData().description

        // Both dismissing the dialog and pressing its button navigate back; only the button path
        // calls hideDialog first.
        return showUniversalErrorDialog(
            text = text,
            title = title,
            onDismiss = {
                route(TopTaskV2Component.Route.Back)
            },
            onButtonClicked = {
                hideDialog()
                route(TopTaskV2Component.Route.Back)
            }
        )
    }

    /**
     * Обработка авто адаптации после завершения задачи
     */
    @Throws(AutoAdaptationCreationException::class, AutoAdaptationReleaseException::class)
    private suspend fun processAutoAdaptationAfterFinish(topTaskProducts: List<TopTask.Product>) {
        val hasPermissionForAutoAdaptationOnlyCreate =
            hasPermissionUseCase.invoke("CHECK_SHELF_TASK_AUTO_ADAPTATION_ONLY_CREATE")
        val hasPermissionForAutoAdaptation =
            hasPermissionUseCase.invoke("CHECK_SHELF_TASK_AUTO_ADAPTATION")

        // Without either permission, finishing the task triggers no auto adaptation at all.
        if (hasPermissionForAutoAdaptation || hasPermissionForAutoAdaptationOnlyCreate) {
            // Only out-of-stock products that pass isAutoAdaptationCreationAllowed go into the
            // document.
            val products =
                topTaskProducts.filter { product -> product.statusShelf == TopTaskProductStatusShelf.OUT_OF_STOCK && product.isAutoAdaptationCreationAllowed() }
            // With no qualifying products, no document is built and no use case is called.
            if (products.isEmpty()) return

            val autoAdaptationProducts = products.map { it.toTopTaskProductAutoAdaptation() }

            // One timestamp feeds both the document name and its date, so the two always match.
            val currentDate = LocalDateTime.now()
            val name = generateNameForAutoAdaptationDocument(currentDate)
            val document = TopTaskAutoAdaptationDocument(
                name,
                currentDate,
                autoAdaptationProducts,
            )
            // Only the create-only branch uses the commercial network; the create-and-release call
            // takes just the document.
            val commercialNetwork = state.value.commercialNetwork
            // When both permissions are held, the full permission wins, so the document is created
            // and released rather than only created.
            if (hasPermissionForAutoAdaptation) {
                createAndReleaseLocalInventoryGkUseCase.invoke(document)
            } else if (hasPermissionForAutoAdaptationOnlyCreate) {
                createAndSetStateLocalInventoryGkUseCase.invoke(
                    document,
                    commercialNetwork
                )
            }
        }
    }

    private suspend fun generateNameForAutoAdaptationDocument(date: LocalDateTime): String {
        return getString(
            Res.string.features_tasks_details_top_v2__auto_adaptation_document_name,
            LocalDateTimeFormat.dd_MMM_yyyy_hh_mm.format(date)
        )
    }

}
