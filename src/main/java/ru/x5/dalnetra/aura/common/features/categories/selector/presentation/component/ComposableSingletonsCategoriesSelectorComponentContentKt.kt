/*
 * Holds shared composable lambdas for the categories selector. Two draw the X24 close and search
 * icons, three show localized labels, and two render CategoriesSelectorComponentContent with
 * sample categories. Each lambda is a property of an object, so it is built once and every caller
 * gets the same instance. The two content lambdas differ only in isMultiSelect, so together they
 * cover both selection modes.
 */
package ru.x5.dalnetra.aura.common.features.categories.selector.presentation.component

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.generated.resources.common_features_categories__selector_find_category
import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.generated.resources.common_features_categories__selector_ready_state
import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.generated.resources.common_features_categories__selector_reset
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState

@Suppress("ObjectLiteralToLambda")
internal object `ComposableSingletons$CategoriesSelectorComponentContentKt` {

    /**
     * Takes no parameters and reads only HaloIcons, so it draws the same close icon on every call.
     */
    internal val `lambda$722134988`: @Composable () -> Unit = {
        val closeIcon = HaloIcons.X24.close
        Icon(closeIcon)
    }

    internal val `lambda$282810497`: @Composable () -> Unit = {
        val searchIcon = HaloIcons.X24.search
        Icon(searchIcon)
    }

    /**
     * stringResource looks up the text for the current locale during composition, so the label
     * follows the app's language rather than being fixed here.
     */
    internal val `lambda$-873074525`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.common_features_categories__selector_find_category),
        )
    }

    internal val `lambda$-1386326684`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.common_features_categories__selector_reset),
        )
    }

    internal val `lambda$-166541125`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.common_features_categories__selector_ready_state),
        )
    }

    /**
     * The arguments after snackbarHostState are seven no-op handlers passed by position, and the
     * fourth takes two values. Adding or reordering parameters of
     * CategoriesSelectorComponentContent means updating this list.
     */
    internal val `lambda$1302732332`: @Composable FlowColumnScope.() -> Unit = {
        val state = CategoriesSelectorComponent.State(
            uiCategories = createListUiCategory(),
            isMultiSelect = true,
        )
        val snackbarHostState = AuraMessageHostState()
        CategoriesSelectorComponentContent(
            state,
            snackbarHostState,
            {},
            {},
            {},
            { _, _ -> },
            {},
            {},
            {},
        )
    }

    /**
     * Same as the lambda above except isMultiSelect = false, which gives the single-choice mode
     * over the same categories from createListUiCategory.
     */
    internal val `lambda$-2132879595`: @Composable FlowColumnScope.() -> Unit = {
        val state = CategoriesSelectorComponent.State(
            uiCategories = createListUiCategory(),
            isMultiSelect = false,
        )
        val snackbarHostState = AuraMessageHostState()
        CategoriesSelectorComponentContent(
            state,
            snackbarHostState,
            {},
            {},
            {},
            { _, _ -> },
            {},
            {},
            {},
        )
    }
}
