/*
 * Holds three parameterless composable lambdas: a text label and a minus and a plus icon. As
 * properties of an object, each lambda is built once, and every caller that passes one as slot
 * content gets the same instance.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.common.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import evmebex.features.tasks.details.bakery.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__st
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.minus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.plus

// Memoized content slots for the counted text field: label, minus and plus icons.
internal object `ComposableSingletons$CountedTextFieldKt` {

    /**
     * The label is looked up through stringResource while the lambda composes, not when the object
     * is created, so it follows the resources in effect at that point.
     */
    @Suppress("ktlint")
    val `lambda$_390227546`: @Composable () -> Unit = {
        Text(stringResource(Res.string.bakery_position__st))
    }

    /**
     * Draws only the minus icon from HaloIcons.X16, with no click handling of its own.
     */
    @Suppress("ktlint")
    val `lambda$1582334765`: @Composable () -> Unit = {
        Icon(HaloIcons.X16.minus)
    }

    /**
     * Draws the plus icon, the counterpart of the minus lambda above.
     */
    @Suppress("ktlint")
    val `lambda$1218141028`: @Composable () -> Unit = {
        Icon(HaloIcons.X16.plus)
    }
}
