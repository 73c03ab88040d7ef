/*
 * Keeps composable lambdas as top-level values so that each use shares the same instance. There is
 * a back arrow icon, a hint line for a lazy list, and a sample rendering of the create application
 * content. The sample builds one fixed product that carries a price error. It draws the content in
 * a not-loading state with an intent handler that does nothing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__scan_product_for_create_application
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__product_not_for_markdown
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.domain.model.Promotion
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.CommentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.model.UiApplicationProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.model.UiApplicationProductErrors

/**
 * Draws the 24-size left arrow icon. It takes no parameters, so a single instance serves every
 * use.
 */
public

val lambda_513447653: @Composable (() -> Unit) = @Composable {
    Icon(icon = HaloIcons.X24.ArrowLeft)
}

/**
 * The receiver is LazyItemScope, so this runs as a lazy list item. It shows the scan-a-product
 * prompt in small outline-variant text, padded horizontally by the m8 spacing.
 */
public

val lambda_270829260: @Composable (LazyItemScope.() -> Unit) = @Composable {
    Text(
        text = stringResource(Res.string.features_markdown__scan_product_for_create_application),
        style = HaloTheme.typography.bodySmall,
        color = HaloTheme.colors.outlineVariant,
        modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8)
    )
}

/**
 * Draws the content from fixed sample data, and nothing here changes in response to input.
 */
public

val lambda_1956117211: @Composable (() -> Unit) = @Composable {
    // The positional arguments follow the order of MarkdownApplicationProduct's constructor. The
    // date-time argument is taken from the current time on every composition. The price error text
    // comes from string resources, so the product is shown with an error on its price.
    val uiProduct = UiApplicationProduct(
        product = MarkdownApplicationProduct(
            null,
            "Organic Apples",
            "987654321",
            "https://example.com/apples.jpg",
            "Fruits",
            LocalDateTime.now(),
            null,
            ProductUnit.KG,
            25.5f,
            149.5f,
            119.6f,
            15f,
            20f,
            "Slightly bruised, good for juice",
            null,
            null,
            30f,
            169.5f,
            Promotion.Promo(2000f),
        ),
        commentType = CommentType.EXPIRATION_DATE,
        errors = UiApplicationProductErrors(
            price = stringResource(Res.string.features_markdown_indigo__product_not_for_markdown)
        )
    )

    // onIntent is remembered, so the same empty handler survives recompositions and every intent
    // is dropped. AuraMessageHostState is not remembered, so a new one is created on each
    // composition.
    MarkdownIndigoCreateApplicationContent(
        state = MarkdownIndigoCreateApplicationComponent.State(
            products = listOf(uiProduct),
            isLoading = false,
        ),
        messageHostState = AuraMessageHostState(),
        onIntent = remember { { _: MarkdownIndigoCreateApplicationComponent.Intent -> } },
    )
}
