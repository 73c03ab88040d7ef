/*
 * Shows the status banner for an alcohol stamp scan and declares three reusable banner icon
 * lambdas. The caller passes nullable error and success texts, and the one that is set decides
 * whether a negative or a positive banner is drawn. That text becomes the banner's title, with
 * nextStampDescription shown under it. When both texts are null, startTitle is shown alone in an
 * attention banner.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.alcohol

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloPositiveBanner
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.checkWithCircle
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.errorX
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info2

/**
 * Keeps no state, so the banner changes only when the caller recomposes with new texts; with
 * errorMessage "X" and successMessage "Y" both set, only a negative banner titled X is drawn.
 */
@Composable
fun AlcoholScanBanner(
    errorMessage: String?,
    successMessage: String?,
    startTitle: String,
    nextStampDescription: String,
) {
    // An error takes precedence over success; with neither, the start hint is shown
    when {
        // A null contentDescription marks the icon as decorative for accessibility services, so
        // the title text carries the meaning.
        errorMessage != null -> HaloNegativeBanner(
            title = errorMessage,
            description = nextStampDescription,
            modifier = Modifier.fillMaxWidth(),
            icon = { Icon(imageVector = Icons.Filled.Warning, contentDescription = null) },
        )

        // Uses the same description as the error branch, so the next-stamp hint appears after both
        // a failed and a successful scan.
        successMessage != null -> HaloPositiveBanner(
            title = successMessage,
            description = nextStampDescription,
            modifier = Modifier.fillMaxWidth(),
            icon = { Icon(imageVector = Icons.Filled.CheckCircle, contentDescription = null) },
        )

        else -> HaloAttentionBanner(
            title = startTitle,
            description = null,
            modifier = Modifier.fillMaxWidth(),
            icon = { Icon(imageVector = Icons.Filled.Info, contentDescription = null) },
        )
    }
}

@Suppress("ktlint:standard:property-naming")
internal val bannerErrorIcon: @Composable () -> Unit = @Composable {
    Icon(HaloIcons.X24.errorX)
}

/**
 * Draws the 24-size checkWithCircle icon from HaloIcons.
 */
@Suppress("ktlint:standard:property-naming")
internal val bannerSuccessIcon: @Composable () -> Unit = @Composable {
    Icon(HaloIcons.X24.checkWithCircle)
}

/**
 * Draws the 24-size info2 icon from HaloIcons.
 */
@Suppress("ktlint:standard:property-naming")
internal val bannerInfoIcon: @Composable () -> Unit = @Composable {
    Icon(HaloIcons.X24.info2)
}
