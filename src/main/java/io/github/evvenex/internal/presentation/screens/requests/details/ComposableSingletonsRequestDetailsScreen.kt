/*
 * Holds fixed composable lambdas for the request details screen: text labels, icons and progress
 * indicators. None of them captures any state, so each is built once in this singleton object and
 * the screen can pass the same instance into a slot on every recomposition. The @JvmField
 * annotations expose each lambda as a plain static field with no getter.
 */
package io.github.evvenex.internal.presentation.screens.requests.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import io.github.evvenex.axer.generated.resources.Res
import io.github.evvenex.axer.generated.resources.developer_mark_this_as_important
import io.github.evvenex.axer.generated.resources.har
import io.github.evvenex.axer.generated.resources.request_tab
import io.github.evvenex.axer.generated.resources.response_tab
import io.github.evvenex.axer.generated.resources.search
import io.github.evvenex.axer.generated.resources.share
import io.github.evvenex.axer.generated.resources.what_is_important

// Shared composable lambdas used by the request details screen.
internal object ComposableSingletonsRequestDetailsScreen {

    /**
     * The label is looked up through stringResource each time the lambda runs during composition,
     * not when the field is first set.
     */
    @JvmField
    internal val searchText: @Composable () -> Unit = {
        Text(stringResource(Res.string.search))
    }

    /**
     * A null content description makes screen readers skip this icon.
     */
    @JvmField
    internal val searchIcon: @Composable () -> Unit = {
        Icon(Icons.Outlined.Search, contentDescription = null)
    }

    /**
     * Unlike the resource-backed labels, this description is a fixed literal and does not change
     * with the app's language.
     */
    @JvmField
    internal val previousIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.KeyboardArrowUp, contentDescription = "prev")
    }

    @JvmField
    internal val nextIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.KeyboardArrowDown, contentDescription = "next")
    }

    @JvmField
    internal val infoIcon: @Composable () -> Unit = {
        Icon(Icons.Outlined.Info, contentDescription = null)
    }

    @JvmField
    internal val whatIsImportantText: @Composable () -> Unit = {
        Text(stringResource(Res.string.what_is_important))
    }

    @JvmField
    internal val developerMarkText: @Composable () -> Unit = {
        Text(stringResource(Res.string.developer_mark_this_as_important))
    }

    /**
     * This lambda and circularProgressItem have the same body but are separate instances, so each
     * caller keeps its own reference.
     */
    @JvmField
    internal val circularProgress: @Composable () -> Unit = {
        CircularProgressIndicator()
    }

    @JvmField
    internal val circularProgressItem: @Composable () -> Unit = {
        CircularProgressIndicator()
    }

    /**
     * The "Back" description is also a fixed literal and is not localized.
     */
    @JvmField
    internal val backIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBackIosNew, contentDescription = "Back")
    }

    /**
     * The copy glyph is announced to accessibility services with the localized share string.
     */
    @JvmField
    internal val shareIcon: @Composable () -> Unit = {
        Icon(Icons.Outlined.ContentCopy, contentDescription = stringResource(Res.string.share))
    }

    /**
     * The RowScope receiver lets this lambda fill slots typed as RowScope content, such as the
     * body of a Material3 button.
     */
    @JvmField
    internal val harText: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.har))
    }

    @JvmField
    internal val requestTabText: @Composable () -> Unit = {
        Text(stringResource(Res.string.request_tab))
    }

    @JvmField
    internal val responseTabText: @Composable () -> Unit = {
        Text(stringResource(Res.string.response_tab))
    }
}
