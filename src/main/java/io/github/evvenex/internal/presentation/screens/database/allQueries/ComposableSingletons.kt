package io.github.evvenex.internal.presentation.screens.database.allQueries

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBackIosNew
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import io.github.evvenex.axer.generated.resources.Res
import io.github.evvenex.axer.generated.resources.all_queries
import org.jetbrains.compose.resources.stringResource

/**
 * Composable singletons
 */
object ComposableSingletons {

    /**
     * Composable singletons for [AllQueriesScreen]
     */
    object AllQueriesScreenKt {

        /**
         * Navigation icon: back arrow
         */
        internal val `lambda$1853146601`: @Composable () -> Unit = {
            Icon(imageVector = Icons.Outlined.ArrowBackIosNew, contentDescription = "Raw Query")
        }

        /**
         * Action icon: clear queries
         */
        internal val `lambda$1685359452`: @Composable () -> Unit = {
            Icon(imageVector = Icons.Outlined.Delete, contentDescription = "Clear Queries")
        }

        /**
         * Title
         */
        internal val `lambda$432161417`: @Composable () -> Unit = {
            Text(
                text = stringResource(Res.string.all_queries),
                style = MaterialTheme.typography.titleSmall,
            )
        }
    }
}
