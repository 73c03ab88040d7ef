/*
 * Holds fixed composable lambdas: an arrow-left icon, two cart labels read from string resources,
 * and three sample screens that render ProductDetailsComponentContent in its Loading, Content and
 * Error states. Each sample passes a no-op goBack and a placeholder lambda declared next to it
 * that draws nothing, so the screen renders without navigation or loaded data. Because the lambdas
 * are vals of an object, each is built once and every reference reuses the same instance.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__add_to_cart
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__to_cart
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.model.UiProductCharacteristics
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.model.UiProductDetails

/**
 * Internal, so these lambdas are visible only inside this module; callers pass them as slot
 * content instead of writing new lambdas inline.
 */
internal object ComposableSingletonsProductDetailsComponentContentKt {

    //region Icons
    internal val arrowLeftIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X24.arrowLeft)
    }
    //endregion

    //region Cart texts
    internal val toCartText: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_sap_ncp_capex__to_cart))
    }

    /**
     * Differs from toCartText only in the string resource it reads; both resolve their text at
     * composition time through stringResource.
     */
    internal val addToCartText: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_sap_ncp_capex__add_to_cart))
    }
    //endregion

    //region Loading
    internal val loadingPlaceholder: @Composable () -> Unit = { }

    /**
     * Loading carries only a title, so this sample shows how the screen looks before any details
     * exist, with loadingPlaceholder filling the placeholder slot.
     */
    internal val loadingPreview: @Composable () -> Unit = {
        ProductDetailsComponentContent(
            state = ProductDetailsComponent.State.Loading(
                title = "Короткое название",
            ),
            placeholder = loadingPlaceholder,
            goBack = { },
        )
    }
    //endregion

    //region Content
    internal val emptyContent: @Composable () -> Unit = { }

    /**
     * Builds twelve characteristics (the same three label/value pairs repeated four times) and two
     * images, then wraps them in UiProductDetails. Price, supplier, quantity and increment values
     * are passed as ready-formatted strings such as "2 500", while volumeCount and stepQnt are
     * Doubles.
     */
    internal val contentPreview: @Composable () -> Unit = {
        val characteristics = listOf(
            UiProductCharacteristics("PLU", "80103808"),
            UiProductCharacteristics("Категория", "Холодильное"),
            UiProductCharacteristics("Площадь", "14м3"),

            UiProductCharacteristics("PLU", "80103808"),
            UiProductCharacteristics("Категория", "Холодильное"),
            UiProductCharacteristics("Площадь", "14м3"),

            UiProductCharacteristics("PLU", "80103808"),
            UiProductCharacteristics("Категория", "Холодильное"),
            UiProductCharacteristics("Площадь", "14м3"),

            UiProductCharacteristics("PLU", "80103808"),
            UiProductCharacteristics("Категория", "Холодильное"),
            UiProductCharacteristics("Площадь", "14м3"),
        )
        val images = listOf(
            WebImage("image_0.png", "image_0.png"),
            WebImage("image_1.png", "image_1.png"),
        )
        val details = UiProductDetails(
            id = "0",
            name = "Промобонета панорамная СТ Н880/1250",
            priceInformation = "14088.90",
            suppliers = "140889.00",
            volumeCount = 10.0,
            qnt = "2 500",
            orderIncrement = "300000",
            stepQnt = 2.0,
            unit = "шт",
            characteristics = characteristics,
            images = images,
        )
        ProductDetailsComponentContent(
            state = ProductDetailsComponent.State.Content(
                details = details,
            ),
            placeholder = emptyContent,
            goBack = { },
        )
    }
    //endregion

    //region Error
    internal val errorPlaceholder: @Composable () -> Unit = { }

    /**
     * Like Loading, Error takes only a title and no details, so the failure state can still show
     * the product name.
     */
    internal val errorPreview: @Composable () -> Unit = {
        ProductDetailsComponentContent(
            state = ProductDetailsComponent.State.Error(
                title = "Короткое название",
            ),
            placeholder = errorPlaceholder,
            goBack = { },
        )
    }
    //endregion
}
