/*
 * Holds three composable lambdas, each created once and stored for the lifetime of the object. The
 * first draws a cross icon and the second a calendar icon. The third renders a sample birth-date
 * check in the age-verification status. The internal getters return these stored instances, so
 * every caller receives the same lambda object.
 */
package ru.x5.mrm.fivepost.ui.shipment.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import java.time.LocalDate
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.fivepost.data.model.ShipmentVerificationStatus

internal object ComposableSingletonsFivePostShipmentBirthDateCheckKt {
    /**
     * Cross icon, tinted with the primary icon colour.
     */
    private val lambda1712503741: @Composable () -> Unit = @Composable {
        Icon(
            icon = AppTheme.icons.x24.cross,
            tint = AppTheme.colors.iconPrimary
        )
    }

    /**
     * Calendar icon, tinted with the secondary icon colour, which sets it apart from the cross.
     */
    private val lambda1923105222: @Composable () -> Unit = @Composable {
        Icon(
            icon = AppTheme.icons.x24.calendar,
            tint = AppTheme.colors.iconSecondary
        )
    }

    /**
     * The date starts as null and is kept across recompositions by `remember`. The callbacks do
     * nothing and the buttons start disabled, so the popup can be shown without any handling
     * behind it.
     */
    private val lambda1710826448: @Composable () -> Unit = {
        val warningMessage = "Внимание! Вложение заказа требует проверки возраста."
        val responsibilityMessage = "За выдачу несовершеннолетнему получателю данного заказа продавцу грозит штраф согласно закону РФ"
        val verificationStatus = ShipmentVerificationStatus.NeedToVerify(
            warningMessage = warningMessage,
            responsibilityMessage = responsibilityMessage,
        )

        FivePostShipmentBirthDateCheck(
            status = verificationStatus,
            value = remember { mutableStateOf<LocalDate?>(null) },
            onClosePopupRequest = {},
            onAgreeClick = {},
            buttonsEnabledByDefault = false
        )
    }

    /**
     * Each getter returns the stored field rather than building a new lambda.
     */
    internal val `lambda$_1712503741`: @Composable () -> Unit
        get() = lambda1712503741

    internal val `lambda$_1923105222`: @Composable () -> Unit
        get() = lambda1923105222

    internal val `lambda$_1710826448`: @Composable () -> Unit
        get() = lambda1710826448
}
