/*
 * Keeps composable lambdas as object fields and assembles them in one FlowColumnScope lambda that
 * draws three HaloTaskCard samples. Label rows are FlowRowScope lambdas passed as outlinedLabels,
 * and titles are Text lambdas. Icon setups come from the HaloTaskCardDefaults builders, which read
 * HaloTheme colors during composition. The cards differ in their click handler, in which icon
 * slots are filled, and in whether labels are present.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.card

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloOutlinedLabelPreviewTemplate1
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloOutlinedLabelPreviewTemplate2
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloOutlinedLabelPreviewTemplate3
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ArrowUpRight
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.CheckAllOutlined
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.HaloTemplateIcon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Fields are initialized once, on first access, so the cards that reference them share the same
 * lambda instances.
 */
internal object `ComposableSingletons$HaloTaskCardKt` {

    /**
     * Nine labels, the three templates repeated three times in order, so the flow row wraps them
     * onto further lines when they don't fit one line.
     */
    internal val `lambda$_2067824456`: @Composable FlowRowScope.() -> Unit = {
        HaloOutlinedLabelPreviewTemplate1()
        HaloOutlinedLabelPreviewTemplate2()
        HaloOutlinedLabelPreviewTemplate3()
        HaloOutlinedLabelPreviewTemplate1()
        HaloOutlinedLabelPreviewTemplate2()
        HaloOutlinedLabelPreviewTemplate3()
        HaloOutlinedLabelPreviewTemplate1()
        HaloOutlinedLabelPreviewTemplate2()
        HaloOutlinedLabelPreviewTemplate3()
    }

    /**
     * Single-line title cut with an ellipsis when it is wider than the card; used by the first
     * card.
     */
    internal val `lambda$_514516595`: @Composable () -> Unit = {
        Text(
            text = "LOOOOOOOOOOOONG TIIIIIIIIIIIIIIIITLE",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    /**
     * Short title with no overflow handling, for the second card, which fills both the leading and
     * trailing icon slots.
     */
    internal val `lambda$_596122186`: @Composable () -> Unit = {
        Text(text = "АСУЗ")
    }

    /**
     * A row with one label, used only by the third card, which has no icons.
     */
    internal val `lambda$1559812224`: @Composable FlowRowScope.() -> Unit = {
        HaloOutlinedLabelPreviewTemplate2()
    }

    /**
     * Same text and limits as the first card's title, but kept as a separate field and passed to
     * the third card.
     */
    internal val `lambda$_359952363`: @Composable () -> Unit = {
        Text(
            text = "LOOOOOOOOOOOONG TIIIIIIIIIIIIIIIITLE",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    /**
     * The first card passes two bare booleans after named arguments, so Kotlin assigns them by
     * position to the third and fourth parameters of leadingIconProperties, and reordering that
     * signature changes their meaning. HaloTheme.colors is read inside this lambda, so the lambda
     * must run within composition.
     */
    internal val `lambda$_510046543`: @Composable FlowColumnScope.() -> Unit = {
        HaloTaskCard(
            mainClick = null,
            leadingIconProperties = HaloTaskCardDefaults
                .leadingIconProperties(
                    leadingIcon = HaloIcons.X16.HaloTemplateIcon,
                    colorIcon = HaloTheme.colors.ext.color1High,
                    false,
                    true,
                ),
            outlinedLabels = `lambda$_2067824456`,
            title = `lambda$_514516595`,
        )
        HaloTaskCard(
            mainClick = {},
            leadingIconProperties = HaloTaskCardDefaults
                .leadingIconProperties(
                    leadingIcon = HaloIcons.X16.CheckAllOutlined,
                    colorIcon = HaloTheme.colors.primary,
                ),
            trailingIconProperties = HaloTaskCardDefaults
                .trailingIconProperties(
                    trailingIcon = HaloIcons.X16.ArrowUpRight,
                    colorIcon = HaloTheme.colors.onPrimary,
                    colorBackground = HaloTheme.colors.outlineVariant,
                ),
            title = `lambda$_596122186`,
        )
        HaloTaskCard(
            mainClick = null,
            leadingIconProperties = null,
            trailingIconProperties = null,
            outlinedLabels = `lambda$1559812224`,
            title = `lambda$_359952363`,
        )
    }
}
