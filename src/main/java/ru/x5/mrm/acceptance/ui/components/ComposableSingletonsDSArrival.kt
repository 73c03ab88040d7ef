/*
 * Keeps four composable lambdas that render DSArrival with fixed DSArrivalData, varying only the
 * veterinary status, numberDoc, the overhang flag and the length of orderNumber. Each lambda
 * passes an empty onClick and builds its data afresh when invoked, so no state is shared between
 * them. VeterinaryStatusType comes from the domain package and is paired by hand with a display
 * string in veterinaryTextStatus.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.runtime.Composable
import ru.x5.mrm.acceptance.domain.VeterinaryStatusType

@Suppress("unused", "ObjectPropertyName", "ObjectPropertyNaming", "FunctionName")
internal object ComposableSingletonsDSArrival {
    /**
     * REQUEST status with overhang and numberDoc М; the enum and veterinaryTextStatus are set
     * separately, so changing one does not update the other.
     */
    val lambda1151851942: @Composable () -> Unit = {
        DSArrival(
            onClick = {},
            data = DSArrivalData(
                id = 123L,
                orderNumber = "Заказ №6454895160",
                numberTTN = "ТН 80779502 / ТТН 28/00094706-22",
                provider = "ООО ТД «ПИР»",
                timeDelivery = "14.07.2020",
                numberDoc = "М",
                overhang = true,
                veterinaryStatusType = VeterinaryStatusType.REQUEST,
                veterinaryTextStatus = "Запрос",
                analysisPeriodDays = 2,
                clickable = true
            )
        )
    }

    /**
     * EXIST status without overhang and with numberDoc A; this is the baseline that the last
     * lambda repeats with a longer order number.
     */
    val lambda669174240: @Composable () -> Unit = {
        DSArrival(
            onClick = {},
            data = DSArrivalData(
                id = 123L,
                orderNumber = "Заказ №6454895160",
                numberTTN = "ТН 80779502 / ТТН 28/00094706-22",
                provider = "ООО ТД «ПИР»",
                timeDelivery = "14.07.2020",
                numberDoc = "A",
                overhang = false,
                veterinaryStatusType = VeterinaryStatusType.EXIST,
                veterinaryTextStatus = "Есть",
                analysisPeriodDays = 2,
                clickable = true
            )
        )
    }

    /**
     * ERROR status, again with overhang and numberDoc М.
     */
    val lambda909338384: @Composable () -> Unit = {
        DSArrival(
            onClick = {},
            data = DSArrivalData(
                id = 123L,
                orderNumber = "Заказ №6454895160",
                numberTTN = "ТН 80779502 / ТТН 28/00094706-22",
                provider = "ООО ТД «ПИР»",
                timeDelivery = "14.07.2020",
                numberDoc = "М",
                overhang = true,
                veterinaryStatusType = VeterinaryStatusType.ERROR,
                veterinaryTextStatus = "Отсутствует",
                analysisPeriodDays = 2,
                clickable = true
            )
        )
    }

    /**
     * Same as the EXIST sample, differing only in orderNumber, which is a much longer string than
     * in the other three lambdas.
     */
    val lambda1156677706: @Composable () -> Unit = {
        DSArrival(
            onClick = {},
            data = DSArrivalData(
                id = 123L,
                orderNumber =
                "Заказ №6454895160645489516064548951603456603456603456",
                numberTTN = "ТН 80779502 / ТТН 28/00094706-22",
                provider = "ООО ТД «ПИР»",
                timeDelivery = "14.07.2020",
                numberDoc = "A",
                overhang = false,
                veterinaryStatusType = VeterinaryStatusType.EXIST,
                veterinaryTextStatus = "Есть",
                analysisPeriodDays = 2,
                clickable = true
            )
        )
    }
}
