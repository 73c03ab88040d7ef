/*
 * Turns a nullable CommentType into the localized label the create screen shows, reading each text
 * from the generated Compose string resources. Because stringResource is composable, invoke can
 * only be called during composition, not from a view model or other plain function.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.mapper

import androidx.compose.runtime.Composable
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__big_trade_stock
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__expiry_expiration_date
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__other
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__remains_after_promo
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.CommentType

internal object CommentTypeToStringMapper {

    @Composable
    operator fun invoke(commentType: CommentType?): String {
        // The when is exhaustive over the enum plus null, so adding a CommentType value stops
        // compilation until a label is mapped here.
        return when (commentType) {
            // No selected type gives an empty label instead of a resource lookup.
            null -> ""
            CommentType.EXPIRATION_DATE -> stringResource(Res.string.features_markdown_indigo__expiry_expiration_date)
            CommentType.BIG_TRADE_STOCK -> stringResource(Res.string.features_markdown_indigo__big_trade_stock)
            CommentType.REMAINS_AFTER_PROMO -> stringResource(Res.string.features_markdown_indigo__remains_after_promo)
            CommentType.OTHER -> stringResource(Res.string.features_markdown_indigo__other)
        }
    }
}
