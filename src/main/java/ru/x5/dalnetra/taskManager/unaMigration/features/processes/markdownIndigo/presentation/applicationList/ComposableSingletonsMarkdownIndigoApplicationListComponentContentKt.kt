/*
 * Keeps composable lambdas used by the Markdown Indigo application list as single shared
 * instances. One lambda renders the full list screen from fixed sample state. One draws a
 * left-arrow icon. Two render muted helper text lines as lazy-list items. Each lambda is stored in
 * a val, so callers reuse the same instance rather than building a new lambda each time. The text
 * lambdas read MaterialTheme and HaloTheme values, so they rely on the themes provided by the
 * surrounding composition.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__no_markdown_applications
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__scan_product_for_markdown
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplication
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationState

/**
 * The preview lambda passes MarkdownIndigoApplicationListContent a State whose loading flag is
 * false and whose content and create-button flags are true. The two sample applications differ
 * only in id, state id and count (1 and 2). Both have the code "On Approval", the current time as
 * creation date, and empty skuInfo and docs. Its onIntent is wrapped in remember, so the same
 * handler is reused across recompositions, and it ignores every intent it receives.
 */
internal object `ComposableSingletons$MarkdownIndigoApplicationListComponentContentKt` {
    // Preview content with two sample applications
    internal val `lambda$-383735095`: @Composable () -> Unit =
        {
            val state =
                MarkdownIndigoApplicationListComponent.State(
                    applications =
                        listOf(
                            MarkdownApplication(
                                id = 1,
                                creationDate = LocalDateTime.now(),
                                state =
                                    MarkdownApplicationState(
                                        id = 1,
                                        code = "On Approval",
                                        description = "short",
                                        localizationId = 1
                                    ),
                                count = 1,
                                skuInfo = emptyList(),
                                docs = emptyList(),
                            ),
                            MarkdownApplication(
                                id = 2,
                                creationDate = LocalDateTime.now(),
                                state =
                                    MarkdownApplicationState(
                                        id = 2,
                                        code = "On Approval",
                                        description = "short",
                                        localizationId = 1
                                    ),
                                count = 2,
                                skuInfo = emptyList(),
                                docs = emptyList(),
                            )
                        ),
                    isLoading = false,
                    isContentVisible = true,
                    isCreateButtonVisible = true,
                )
            val snackbarState = AuraMessageHostState()
            val onIntent =
                remember {
                    { _: MarkdownIndigoApplicationListComponent.Intent ->
                    }
                }
            MarkdownIndigoApplicationListContent(
                state = state,
                snackbarState = snackbarState,
                onIntent = onIntent,
            )
        }

    /**
     * Draws HaloIcons.X24.ArrowLeft with no modifier, tint or description, so its size and colour
     * come from Icon's defaults.
     */
    internal val `lambda$-1656433437`: @Composable () -> Unit =
        {
            Icon(HaloIcons.X24.ArrowLeft)
        }

    /**
     * The LazyItemScope receiver means this lambda can only be used as item content inside a lazy
     * list. It shows the features_markdown_indigo__scan_product_for_markdown string in bodySmall
     * type with the outline colour. HaloTheme's m8 spacing insets the text horizontally.
     */
    internal val `lambda$653362957`: @Composable LazyItemScope.() -> Unit =
        {
            val string =
                stringResource(
                    resource =
                        Res.string.features_markdown_indigo__scan_product_for_markdown
                )
            val bodySmall = MaterialTheme.typography.bodySmall
            val outline = MaterialTheme.colorScheme.outline
            Text(
                text = string,
                modifier = Modifier.padding(
                    horizontal = HaloTheme.spacings.m8
                ),
                style = bodySmall,
                color = outline,
            )
        }

    /**
     * This lambda matches the one above in style, colour and padding and differs only in using the
     * features_markdown_indigo__no_markdown_applications string. Any change to the look of one of
     * these lines has to be made in both to keep them consistent.
     */
    internal val `lambda$982701778`: @Composable LazyItemScope.() -> Unit =
        {
            val string =
                stringResource(
                    resource =
                        Res.string.features_markdown_indigo__no_markdown_applications
                )
            val bodySmall = MaterialTheme.typography.bodySmall
            val outline = MaterialTheme.colorScheme.outline
            Text(
                text = string,
                modifier = Modifier.padding(
                    horizontal = HaloTheme.spacings.m8
                ),
                style = bodySmall,
                color = outline,
            )
        }
}
