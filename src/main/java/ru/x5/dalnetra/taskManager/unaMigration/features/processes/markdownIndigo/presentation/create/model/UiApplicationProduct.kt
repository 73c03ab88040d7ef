/*
 * Pairs a domain markdown product with the comment type chosen on screen and the validation
 * messages for its fields.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.model

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.CommentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationProduct

/**
 * commentType is a var, so assigning it changes this instance in place without producing a copy.
 */
data class UiApplicationProduct(
    val product: MarkdownApplicationProduct,
    var commentType: CommentType?,
    val errors: UiApplicationProductErrors = UiApplicationProductErrors()
)
