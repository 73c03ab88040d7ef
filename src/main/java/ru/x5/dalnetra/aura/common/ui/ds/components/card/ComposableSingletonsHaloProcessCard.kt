/*
 * Stores composable lambdas as fields of one object and combines them in a FlowColumnScope lambda
 * that draws four HaloProcessCard samples. Each card varies its click handler, its leading icon
 * setup and its title content. The title fields are read only when the column lambda runs, and
 * every card reuses the same lambda instance on each recomposition.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.card

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.HaloTemplateIcon

/**
 * Each field is created once, when the object is first accessed, and is visible only inside this
 * module.
 */
internal object `ComposableSingletons$HaloProcessCardKt` {

    /**
     * Short title for the first card; the ellipsis and two-line limit take effect only if the text
     * overflows.
     */
    internal val `lambda$904620047`: @Composable () -> Unit = {
        Text(
            text = "small title",
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }

    /**
     * This text is long enough to pass two lines at normal card widths, so it is cut with an
     * ellipsis at the end of the second line.
     */
    internal val `lambda$_773214856`: @Composable () -> Unit = {
        Text(
            text = "title title title title title title title title title title title title verybigtitle title title title title title title title title title title",
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }

    /**
     * Fills the title slot with a 93 dp wide Placeholder instead of text, for the card that has no
     * click handler and a null leading icon.
     */
    internal val `lambda$1250284695`: @Composable () -> Unit = {
        Placeholder(width = 93.dp)
    }

    /**
     * Plain text with no line limit, for the card whose leadingIconProperties is itself null
     * rather than built with a null icon.
     */
    internal val `lambda$_1021183050`: @Composable () -> Unit = {
        Text(text = "Very strange card")
    }

    internal val `lambda$535917859`: @Composable FlowColumnScope.() -> Unit = {
        HaloProcessCard(
            mainClick = {},
            leadingIconProperties = HaloProcessCardDefaults.iconProperties(
                leadingIcon = HaloIcons.X24.HaloTemplateIcon
            ),
            title = `lambda$904620047`,
        )
        HaloProcessCard(
            mainClick = {},
            leadingIconProperties = HaloProcessCardDefaults.iconProperties(
                leadingIcon = HaloIcons.X24.HaloTemplateIcon,
                enabled = true
            ),
            title = `lambda$_773214856`,
        )
        HaloProcessCard(
            mainClick = null,
            leadingIconProperties = HaloProcessCardDefaults.iconProperties(leadingIcon = null),
            title = `lambda$1250284695`,
        )
        HaloProcessCard(
            mainClick = {},
            leadingIconProperties = null,
            title = `lambda$_1021183050`,
        )
    }
}
