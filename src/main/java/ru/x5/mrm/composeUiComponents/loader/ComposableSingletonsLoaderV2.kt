/*
 * Holds the composable pieces of a sample screen as lambdas stored in one object, nested from the
 * outside in. The root lambda calls LoaderV2 with true and a content lambda. That content builds
 * an AppScaffold with a top bar, a footer with one button, and a scrolling list. Each private
 * lambda is wired into its parent by reference. Each has a public getter with a fixed JVM name, so
 * outside code reaches the same instances.
 */
package ru.x5.mrm.composeUiComponents.loader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState

/**
 * Each piece is a val on a singleton object, so every getter read returns the same lambda
 * instance, created once when the object is initialized.
 */
@Suppress("KotlinUnusedSymbol")
public object ComposableSingletonsLoaderV2 {
    /**
     * Innermost part of the top bar: an Icon built from AppTheme.icons.x24.arrowBack and
     * AppTheme.colors.iconPrimary, with its second and third arguments null.
     */
    private val lambda498003821: @Composable () -> Unit = {
        Icon(
            AppTheme.icons.x24.arrowBack,
            null,
            null,
            AppTheme.colors.iconPrimary
        )
    }

    /**
     * Wraps the icon above in an IconButton whose click handler is an empty lambda, so a tap runs
     * no code.
     */
    private val lambda747000439: @Composable () -> Unit = {
        IconButton({}, content = lambda498003821)
    }

    /**
     * Top bar titled "Loader"; its first two arguments are null and the button lambda above fills
     * its third slot.
     */
    private val lambda224351881: @Composable () -> Unit = {
        AppTopBar(
            null,
            null,
            lambda747000439,
            "Loader"
        )
    }

    /**
     * The Row fills the whole footer box and centres its child vertically. The button is padded by
     * the side offset first and then widened, so it spans the full width minus the side offset on
     * each edge.
     */
    private val lambda393833869: @Composable BoxScope.() -> Unit = {
        Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            AppPrimaryButton(
                {},
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimens.offset.side)
                    .fillMaxWidth(),
                text = "Text"
            )
        }
    }

    private val lambda782570808: @Composable () -> Unit = {
        AppFooterBar(content = lambda393833869)
    }

    /**
     * The Int index passed by items is ignored, so all 30 rows show the same "Item" text, each
     * followed by a ContentDivider.
     */
    private val lambda1016757103: @Composable LazyItemScope.(Int) -> Unit = {
        Text(
            "Item",
            Modifier
                .padding(
                    start = AppTheme.dimens.offset.side,
                    top = AppTheme.dimens.offset.dp10,
                    end = AppTheme.dimens.offset.side
                )
                .fillMaxWidth(),
            style = AppTheme.typography.h7
        )
        ContentDivider()
    }

    /**
     * Uses the same padding and h7 style as the repeated rows but adds no divider, so the list
     * ends without a trailing line.
     */
    private val lambda1800906440: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Last item",
            Modifier
                .padding(
                    start = AppTheme.dimens.offset.side,
                    top = AppTheme.dimens.offset.dp10,
                    end = AppTheme.dimens.offset.side
                )
                .fillMaxWidth(),
            style = AppTheme.typography.h7
        )
    }

    /**
     * Box applies the PaddingValues that AppScaffold passes in before laying out the list.
     */
    private val lambda878606355: @Composable (paddingValues: PaddingValues) -> Unit = {
        Box(Modifier.padding(it), contentAlignment = Alignment.TopStart) {
            // The list holds 30 repeated rows and then one last row, 31 rows in all.
            LazyColumn(content = {
                items(30, itemContent = lambda1016757103)
                item(content = lambda1800906440)
            })
        }
    }

    /**
     * Joins the three slots: top bar, footer bar and padded list content.
     */
    private val lambda1604669569: @Composable BoxScope.() -> Unit = {
        AppScaffold(
            Modifier,
            rememberAppScaffoldState(),
            topBar = lambda224351881,
            bottomBar = lambda782570808,
            content = lambda878606355
        )
    }

    /**
     * Outermost entry point; every other lambda is reached from here.
     */
    private val lambda1178974164: @Composable () -> Unit = {
        LoaderV2(true, content = lambda1604669569)
    }

    public val `lambda-224351881`: @Composable () -> Unit
        @JvmName(name="getLambda-224351881")
        get() = lambda224351881

    public val `lambda-393833869`: @Composable BoxScope.() -> Unit
        @JvmName(name="getLambda-393833869")
        get() = lambda393833869

    public val `lambda-747000439`: @Composable () -> Unit
        @JvmName(name="getLambda-747000439")
        get() = lambda747000439

    public val `lambda-1178974164`: @Composable () -> Unit
        @JvmName(name="getLambda-1178974164")
        get() = lambda1178974164

    public val `lambda-878606355`: @Composable (paddingValues: PaddingValues) -> Unit
        @JvmName(name="getLambda-878606355")
        get() = lambda878606355

    public val `lambda-1016757103`: @Composable LazyItemScope.(Int) -> Unit
        @JvmName(name="getLambda-1016757103")
        get() = lambda1016757103

    public val `lambda$1604669569`: @Composable BoxScope.() -> Unit
        @JvmName(name="getLambda\$1604669569")
        get() = lambda1604669569

    public val `lambda$1800906440`: @Composable LazyItemScope.() -> Unit
        @JvmName(name="getLambda\$1800906440")
        get() = lambda1800906440

    public val `lambda$498003821`: @Composable () -> Unit
        @JvmName(name="getLambda\$498003821")
        get() = lambda498003821

    public val `lambda$782570808`: @Composable () -> Unit
        @JvmName(name="getLambda\$782570808")
        get() = lambda782570808

}
