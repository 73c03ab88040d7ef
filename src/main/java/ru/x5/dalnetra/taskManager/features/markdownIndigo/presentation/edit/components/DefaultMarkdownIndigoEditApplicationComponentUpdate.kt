/*
 * Fills the edit screen's state from a loaded application and its product list. The creation date
 * becomes display text, the footer depends on whether products exist and whether they changed, and
 * approvals become steps. All results are written in a single state update.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components

import androidx.compose.runtime.toMutableStateList

import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__in_str

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.mapper.MarkdownApprovalToStep
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplication
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.model.UiApplicationProduct

internal suspend fun DefaultMarkdownIndigoEditApplicationComponent.updateApplication(
    application: MarkdownApplication,
    products: List<UiApplicationProduct>,
    isProductsChanged: Boolean
) {
    // With no creation date the state gets null. Otherwise the text is the date, a localized
    // resource string, then the time, joined by spaces.
    val creationDateString = application.creationDate?.let {
        "${LocalDateTimeFormat.dd_MM_yyyy.format(it.date)} ${getString(Res.string.features_markdown_indigo__in_str)} ${LocalDateTimeFormat.hh_mm.format(it.time)}"
    }

    val footerData = getFooterData(products.isNotEmpty(), isProductsChanged)

    val steps = MarkdownApprovalToStep(application.approvals)

    // Each product is passed through copy() into a new state list, so the state does not hold the
    // caller's list.
    updateState { state ->
        state.copy(
            creationDate = creationDateString,
            products = products.map { it.copy() }.toMutableStateList(),
            footerData = footerData,
            steps = steps,
            isProductsChanged = isProductsChanged
        )
    }
}
