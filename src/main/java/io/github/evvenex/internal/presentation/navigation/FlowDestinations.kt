/*
 * Each constant ties a navigation route string to the icon and label shown for it. MainNavigation
 * registers one destination per constant under its route, and the caller picks a flow's start by
 * passing one of these constants.
 */
package io.github.evvenex.internal.presentation.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BugReport
import androidx.compose.material.icons.outlined.Http
import androidx.compose.material.icons.outlined.Storage
import androidx.compose.material.icons.outlined.Subject
import androidx.compose.ui.graphics.vector.ImageVector
import io.github.evvenex.axer.generated.resources.Res
import io.github.evvenex.axer.generated.resources.database
import io.github.evvenex.axer.generated.resources.exceptions
import io.github.evvenex.axer.generated.resources.logs
import io.github.evvenex.axer.generated.resources.requests
import org.jetbrains.compose.resources.StringResource

/**
 * The top-level flows of the inspector, in the order of its navigation bar.
 */
internal enum class FlowDestinations(val route: String, val icon: ImageVector, val label: StringResource) {
    REQUESTS_FLOW("requests_flow", Icons.Outlined.Http, Res.string.requests),
    EXCEPTIONS_FLOW("exceptions_flow", Icons.Outlined.BugReport, Res.string.exceptions),
    /**
     * Icons.Outlined.Subject is deprecated in the Material icons library in favour of its
     * auto-mirrored form; the suppression applies to this entry only.
     */
    @Suppress("DEPRECATION")
    LOG_VIEW("log_view", Icons.Outlined.Subject, Res.string.logs),
    DATABASE_FLOW("database_flow", Icons.Outlined.Storage, Res.string.database),
}
