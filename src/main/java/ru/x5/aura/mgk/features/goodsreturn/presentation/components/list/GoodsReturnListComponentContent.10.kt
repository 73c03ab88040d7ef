/*
 * Maps shipment kinds and list tabs to their localized strings, and renders the goods-return list
 * screen in several Compose previews. Every preview builds a GoodsReturnListComponent.State from
 * three sample claims and, in one case, a sample filter. Each state is passed to one shared
 * wrapper, which applies HaloTheme and calls GoodsReturnListContent with no-op callbacks. The
 * previews cover the default list, the DC tab, a filtered list, loading, empty and archive states.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.list

import androidx.compose.runtime.Composable
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_item_kind_fictitious
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_item_kind_real
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_tab_dc
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_tab_external
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_tab_store
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnFilter
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.GoodsReturnListComponent.GoodsReturnListTab
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Shipment kind label; a missing kind shows the given dash.
@Composable
private fun GoodsReturnClaim.KindOfShipment?.name(dash: String): String = when (this) {
    // stringResource resolves the label, so this can run only inside composition; REAL and
    // FICTITIOUS each get their own text.
    GoodsReturnClaim.KindOfShipment.REAL -> stringResource(Res.string.goods_return_list_item_kind_real)
    GoodsReturnClaim.KindOfShipment.FICTITIOUS -> stringResource(Res.string.goods_return_list_item_kind_fictitious)
    // No resource lookup happens for a missing kind; the caller decides what the dash looks like.
    null -> dash
}

/**
 * Not composable: it returns the resource handle only, and the caller must resolve it with
 * stringResource. The when has no else branch, so a new tab value won't compile until it gets a
 * title here.
 */
private fun GoodsReturnListTab.titleRes(): StringResource = when (this) {
    GoodsReturnListTab.EXTERNAL -> Res.string.goods_return_list_tab_external
    GoodsReturnListTab.DC -> Res.string.goods_return_list_tab_dc
    GoodsReturnListTab.STORE_TO_STORE -> Res.string.goods_return_list_tab_store
}

// ─── Previews ───────────────────────────────────────────────────────────────
//
// The previews render the real `GoodsReturnListContent` composable on top of a
// `GoodsReturnListComponent.State` built from the sample data below.

private val previewClaims = listOf(
    GoodsReturnClaim(
        id = 8551983L,
        status = GoodsReturnClaim.Status.NEW,
        storeId = 7767L,
        storeName = "Магазин, ул. Примерная, д. 1",
        createDate = "2026-01-22T10:34:00",
        createUserId = 3331841L,
        createUserName = "Тестов А.А.",
        components = emptyList(),
        groupedComponents = null,
        isExternal = true,
    ),
    GoodsReturnClaim(
        id = 8552173L,
        status = GoodsReturnClaim.Status.ACCEPT,
        storeId = 7767L,
        storeName = "Магазин, ул. Примерная, д. 1",
        createDate = "2026-01-22T07:21:00",
        createUserId = 3331842L,
        createUserName = "Тестов Б.Б.",
        components = emptyList(),
        groupedComponents = null,
        isExternal = false,
    ),
    GoodsReturnClaim(
        id = 8574935L,
        status = GoodsReturnClaim.Status.REJECTED,
        storeId = 7767L,
        storeName = "Магазин, ул. Примерная, д. 1",
        createDate = "2026-01-22T20:40:00",
        createUserId = 3331843L,
        createUserName = "Тестов В.В.",
        components = emptyList(),
        groupedComponents = null,
        isExternal = true,
    ),
)

/**
 * The first sample claim, with isExternal = true, is the only claim shown in the filtered preview.
 */
private val previewExternalClaim = previewClaims[0]

/**
 * Clock.System.now() needs the ExperimentalTime opt-in. from and to each read the clock when this
 * property is initialized, so the range is almost zero-length and changes between preview runs.
 */
@OptIn(ExperimentalTime::class)
private val previewFilter = GoodsReturnFilter(
    from = Clock.System.now(),
    to = Clock.System.now(),
    types = setOf(GoodsReturnClaim.KindOfShipment.REAL),
    statuses = setOf(GoodsReturnClaim.Status.NEW, GoodsReturnClaim.Status.ACCEPT),
)

/**
 * One wrapper for every preview, so the theme and callback wiring live in one place.
 */
@Composable
private fun GoodsReturnListPreview(state: GoodsReturnListComponent.State) {
    HaloTheme {
        // Thirteen positional no-op lambdas fill the callback parameters in declaration order, so
        // taps do nothing in previews. This list must change whenever the content's parameter list
        // changes.
        GoodsReturnListContent(
            state,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
}

@Preview
@Composable
private fun GoodsReturnListContentPreview() {
    // Only claims is set; every other field keeps the State default.
    GoodsReturnListPreview(GoodsReturnListComponent.State(claims = previewClaims))
}

@Preview
@Composable
private fun GoodsReturnListContentDcTabPreview() {
    // The claims are the same as in the default preview; only the selected tab differs, to show
    // the DC tab.
    GoodsReturnListPreview(
        GoodsReturnListComponent.State(
            selectedTab = GoodsReturnListTab.DC,
            claims = previewClaims,
        )
    )
}

@Preview
@Composable
private fun GoodsReturnListContentFilteredPreview() {
    // One external claim combined with previewFilter shows the list while a filter is active.
    GoodsReturnListPreview(
        GoodsReturnListComponent.State(
            claims = listOf(previewExternalClaim),
            filter = previewFilter,
        )
    )
}

@Preview
@Composable
private fun GoodsReturnListContentLoadingPreview() {
    // Loading is set with no claims.
    GoodsReturnListPreview(GoodsReturnListComponent.State(isLoading = true))
}

@Preview
@Composable
private fun GoodsReturnListContentEmptyPreview() {
    // A default State with no claims shows the empty list.
    GoodsReturnListPreview(GoodsReturnListComponent.State())
}

@Preview
@Composable
private fun GoodsReturnListContentArchivePreview() {
    // All three sample claims appear with the archive flag on.
    GoodsReturnListPreview(
        GoodsReturnListComponent.State(
            isArchive = true,
            claims = previewClaims,
        )
    )
}
