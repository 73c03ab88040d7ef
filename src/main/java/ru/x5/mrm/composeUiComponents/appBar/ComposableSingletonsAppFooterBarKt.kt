/*
 * Holds sample footer-bar layouts as composable lambdas stored in vals on one internal object.
 * There are three demos, and each follows the same chain: a Surface painted with background5 hosts
 * a Column padded 50dp from the top with bottom arrangement, and that Column calls AppFooterBar
 * with a BoxScope row of buttons. The third demo also passes an expandedContent block. Smaller
 * vals supply icons and badges to the button rows. Every reference to another val sits inside a
 * lambda body, so it is read only when that lambda runs, not while the object is being
 * initialised.
 */
package ru.x5.mrm.composeUiComponents.appBar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.icon.IconBadge

// Sample content pieces for AppFooterBar.
internal object `ComposableSingletons$AppFooterBarKt` {

    /**
     * Emits nothing when invoked.
     */
    internal val `lambda$1088510354`: @Composable BoxScope.() -> Unit = {}

    /**
     * Barcode-scan icon tinted with the accent colour; it becomes the content of the first
     * icon-only AppTextButton in the four-button row.
     */
    internal val `lambda$1882872677`: @Composable BoxScope.() -> Unit = {
        Icon(AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.accent)
    }

    internal val `lambda$_1901909984`: @Composable BoxScope.() -> Unit = {
        Icon(AppTheme.icons.x24.printer, tint = AppTheme.colors.accent)
    }

    /**
     * Wraps the printer icon in an IconBadge with the badge forced on, and draws the badge border
     * in the app bar colour.
     */
    internal val `lambda$_1855558308`: @Composable BoxScope.() -> Unit = {
        IconBadge(
            showBadge = true,
            borderColor = AppTheme.colors.appbar,
            content = `lambda$_1901909984`
        )
    }

    /**
     * Four-button footer row filling the whole bar and centred vertically. The two icon buttons
     * keep their own width, while the two text buttons split what remains. For example, with a
     * 360dp row, side offset 16dp and 48dp icon buttons: 360 − 5·16 − 2·48 = 184, so each weighted
     * button gets 92dp.
     */
    internal val `lambda$519605415`: @Composable BoxScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Side-offset spacers sit before, between and after every button, five in total, so
            // gaps and edges stay equal.
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            AppTextButton(onClick = { }, content = `lambda$1882872677`)
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            AppTextButton(onClick = { }, content = `lambda$_1855558308`)
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            // Weight 1f on both this button and the primary button gives them equal shares of the
            // leftover width.
            AppSecondaryButton(onClick = { }, modifier = Modifier.weight(1f), text = "Text")
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            AppPrimaryButton(onClick = { }, modifier = Modifier.weight(1f), text = "Text")
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
        }
    }

    /**
     * Top padding leaves 50dp of background above the bar, and Arrangement.Bottom keeps the bar at
     * the bottom of the column.
     */
    internal val `lambda$_1785253704`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(top = 50.dp),
            verticalArrangement = Arrangement.Bottom
        ) {
            AppFooterBar(`lambda$519605415`)
        }
    }

    /**
     * The Surface supplies the background5 fill seen around the footer.
     */
    internal val `lambda$1498702877`: @Composable () -> Unit = {
        Surface(color = AppTheme.colors.background5, content = `lambda$_1785253704`)
    }

    /**
     * Footer row with a text block and one primary button, each weighted 1f, so each gets half the
     * width left after the three side spacers.
     */
    internal val `lambda$_654534919`: @Composable BoxScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            Column(modifier = Modifier.weight(1f)) {
                // "Title " repeated 10 times is 60 characters on a single line, which exercises
                // ellipsis truncation when space runs short.
                Text(
                    text = "Title ".repeat(10),
                    color = AppTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body1
                )
                // A small dp2 gap separates the title from the smaller caption subtitle.
                Spacer(Modifier.height(AppTheme.dimens.offset.dp2))
                Text(
                    text = "Subtitle ".repeat(10),
                    color = AppTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.caption
                )
            }
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            AppPrimaryButton(onClick = { }, modifier = Modifier.weight(1f), text = "Text")
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
        }
    }

    /**
     * Same wrapper as the first demo, here hosting the text-and-button row.
     */
    internal val `lambda$_1476209016`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(top = 50.dp),
            verticalArrangement = Arrangement.Bottom
        ) {
            AppFooterBar(`lambda$_654534919`)
        }
    }

    internal val `lambda$_351203517`: @Composable () -> Unit = {
        Surface(color = AppTheme.colors.background5, content = `lambda$_1476209016`)
    }

    /**
     * A separate val with the same scan icon, used by the three-button row below.
     */
    internal val `lambda$978577553`: @Composable BoxScope.() -> Unit = {
        Icon(AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.accent)
    }

    /**
     * Three-button row: one icon button at its own width and two text buttons sharing the rest
     * equally between four side spacers.
     */
    internal val `lambda$1019146067`: @Composable BoxScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            AppTextButton(onClick = { }, modifier = Modifier, content = `lambda$978577553`)
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            AppSecondaryButton(onClick = { }, modifier = Modifier.weight(1f), text = "Text")
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            AppPrimaryButton(onClick = { }, modifier = Modifier.weight(1f), text = "Text")
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
        }
    }

    /**
     * Content handed to AppFooterBar as expandedContent. It is a full-width column that wraps its
     * height, padded by the side offset on every edge, stacking a title and subtitle above two
     * full-width secondary buttons.
     */
    internal val `lambda$_114677999`: @Composable BoxScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.Bottom
        ) {
            Column(Modifier) {
                Text(
                    text = "Title ".repeat(10),
                    color = AppTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body1
                )
                Spacer(Modifier.height(AppTheme.dimens.offset.dp2))
                Text(
                    text = "Subtitle ".repeat(10),
                    color = AppTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.caption
                )
            }
            // Side-offset vertical gaps separate the text block and the two buttons.
            Spacer(Modifier.height(AppTheme.dimens.offset.side))
            AppSecondaryButton(onClick = { }, modifier = Modifier.fillMaxWidth(), text = "Text")
            Spacer(Modifier.height(AppTheme.dimens.offset.side))
            // This second secondary button differs from the first only in its negative content
            // colour.
            AppSecondaryButton(
                onClick = { },
                modifier = Modifier.fillMaxWidth(),
                text = "Text",
                contentColor = AppTheme.colors.negative
            )
        }
    }

    internal val `lambda$_342855132`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(top = 50.dp),
            verticalArrangement = Arrangement.Bottom
        ) {
            // Unlike the other two demos, this one passes both the collapsed row and the expanded
            // block to AppFooterBar.
            AppFooterBar(`lambda$1019146067`, expandedContent = `lambda$_114677999`)
        }
    }

    /**
     * Outermost lambda of the third demo, painting background5 behind the expandable footer.
     */
    internal val `lambda$887384905`: @Composable () -> Unit = {
        Surface(color = AppTheme.colors.background5, content = `lambda$_342855132`)
    }
}
