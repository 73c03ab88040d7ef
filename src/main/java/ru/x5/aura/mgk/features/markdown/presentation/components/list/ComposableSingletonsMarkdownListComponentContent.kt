package ru.x5.aura.mgk.features.markdown.presentation.components.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_list_scan

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.widget.FakeHardwareButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.checkAllOutlined
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.menuKebab
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsMarkdownListComponentContent {
    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it;
     * the kebab icons below follow the same rule.
     */
    private val lambda1547154949: @Composable () -> Unit =
        {
            Icon(imageVector = HaloIcons.X24.checkAllOutlined, contentDescription = null)
        }

    private val lambda2109091093: @Composable () -> Unit =
        {
            Icon(imageVector = HaloIcons.X24.menuKebab, contentDescription = null)
        }

    /**
     * This repeats the kebab icon above, but it is a separate instance, so each getter returns its
     * own lambda.
     */
    private val lambda1623825452: @Composable () -> Unit =
        {
            Icon(imageVector = HaloIcons.X24.menuKebab, contentDescription = null)
        }

    private val lambda1866713781: @Composable () -> Unit =
        {
            Text(text = stringResource(Res.string.md_list_scan))
        }

    /**
     * The receiver ties this lambda to an AnimatedVisibilityScope slot; it and the next lambda
     * differ only in the isLeft flag.
     */
    private val lambda443585320: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            FakeHardwareButton(isLeft = true)
        }

    private val lambda1874127983: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            FakeHardwareButton(isLeft = false)
        }

    /**
     * The Int item index is ignored, so every lazy list item renders the same placeholder card.
     */
    private val lambda1233686457: @Composable LazyItemScope.(Int) -> Unit =
        { it ->
            MarkdownItemCardPlaceholder()
        }

    /**
     * This builds a skeleton card: two title-height lines, then one two-column row for each
     * SKELETON_ROWS entry, all spaced by the m2 gap inside m4 padding.
     */
    private val lambda1682875918: @Composable () -> Unit =
        {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(HaloTheme.spacings.m4),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                horizontalAlignment = Alignment.Start,
            ) {
                // The 0.9 and 0.4 fractions give a long line followed by a short one, so the title
                // area looks like text that wraps onto a second line.
                SkeletonLine(
                    fraction = 0.9f,
                    textStyle = HaloTheme.typography.titleMedium,
                )
                SkeletonLine(
                    fraction = 0.4f,
                    textStyle = HaloTheme.typography.titleMedium,
                )

                // Each entry is destructured into left and right values, which become the
                // valueLines of the two cells in that row.
                SKELETON_ROWS.forEach { (left, right) ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The weight of 1f on both cells splits the row width equally between them
                        // after the m4 gap.
                        ValueLabelCellPlaceholder(
                            valueLines = left,
                            modifier = Modifier.weight(1f),
                        )
                        ValueLabelCellPlaceholder(
                            valueLines = right,
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
            }
        }

    /**
     * This renders MarkdownListContent with a state holding one previewMarkdown item with id 1L,
     * and all seven callback arguments are no-op lambdas, so interaction does nothing.
     */
    private val lambda_421885373: @Composable FlowColumnScope.() -> Unit =
        {
            val state =
                MarkdownListComponent.State(
                    false,
                    items = listOf(previewMarkdown(1L, "Пиво Grolsch Prem. Pilsner 5% ж/б 0,5 л")),
                )
            MarkdownListContent(
                state,
                {},
                {},
                {},
                {},
                {},
                {},
                {},
            )
        }

    /**
     * Each getter returns the stored private lambda without wrapping it, so repeated reads give
     * the same reference.
     */
    val `Lambda$_1866713781$BrileRel_features_markdown_presentation`: @Composable () -> Unit
        get() = lambda1866713781

    val `Lambda$_1874127983$BrileRel_features_markdown_presentation`: @Composable AnimatedVisibilityScope.() -> Unit
        get() = lambda1874127983

    val `Lambda$_421885373$BrileRel_features_markdown_presentation`: @Composable FlowColumnScope.() -> Unit
        get() = lambda_421885373

    val `Lambda$1233686457$BrileRel_features_markdown_presentation`: @Composable LazyItemScope.(Int) -> Unit
        get() = lambda1233686457

    val `Lambda$1547154949$BrileRel_features_markdown_presentation`: @Composable () -> Unit
        get() = lambda1547154949

    val `Lambda$1623825452$BrileRel_features_markdown_presentation`: @Composable () -> Unit
        get() = lambda1623825452

    val `Lambda$1682875918$BrileRel_features_markdown_presentation`: @Composable () -> Unit
        get() = lambda1682875918

    val `Lambda$2109091093$BrileRel_features_markdown_presentation`: @Composable () -> Unit
        get() = lambda2109091093

    val `Lambda$443585320$BrileRel_features_markdown_presentation`: @Composable AnimatedVisibilityScope.() -> Unit
        get() = lambda443585320
}
