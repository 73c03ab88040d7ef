/*
 * Keeps four ready-made composable lambdas, each of which calls DCArrival with an empty click
 * handler and a hard-coded DCArrivalData. They share no state and can be invoked in any order,
 * because each lambda builds its data anew every time it runs.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.runtime.Composable

@Suppress("unused", "ObjectPropertyName", "ObjectPropertyNaming", "FunctionName")
internal object ComposableSingletonsDCArrival {
    /**
     * Confirmed sample without overhang and with numberDoc A; the next lambda passes exactly the
     * same arguments.
     */
    val lambda293536800: @Composable () -> Unit = {
        DCArrival(
            onClick = {},
            data = DCArrivalData(
                id = 123L,
                ttn = "ТТН 1607606",
                provider = "РЦ Х Софьино",
                timeDelivery = "14.07.2020",
                numberDoc = "A",
                overhang = false,
                clickable = true,
                isConfirmed = true,
                analysisPeriodDays = 2
            )
        )
    }

    val lambda1720793674: @Composable () -> Unit = {
        DCArrival(
            onClick = {},
            data = DCArrivalData(
                id = 123L,
                ttn = "ТТН 1607606",
                provider = "РЦ Х Софьино",
                timeDelivery = "14.07.2020",
                numberDoc = "A",
                overhang = false,
                clickable = true,
                isConfirmed = true,
                analysisPeriodDays = 2
            )
        )
    }

    /**
     * Unconfirmed sample with overhang set and numberDoc М, so the four lambdas cover these two
     * combinations twice each; id, ttn, date and analysisPeriodDays are equal across all of them.
     */
    val lambda1709203846: @Composable () -> Unit = {
        DCArrival(
            onClick = {},
            data = DCArrivalData(
                id = 123L,
                ttn = "ТТН 1607606",
                provider = "РЦ Х Софьино",
                timeDelivery = "14.07.2020",
                numberDoc = "М",
                overhang = true,
                clickable = true,
                isConfirmed = false,
                analysisPeriodDays = 2
            )
        )
    }

    /**
     * Same arguments as the previous lambda; onClick is empty, so a tap does nothing even though
     * clickable is true.
     */
    val lambda1763795696: @Composable () -> Unit = {
        DCArrival(
            onClick = {},
            data = DCArrivalData(
                id = 123L,
                ttn = "ТТН 1607606",
                provider = "РЦ Х Софьино",
                timeDelivery = "14.07.2020",
                numberDoc = "М",
                overhang = true,
                clickable = true,
                isConfirmed = false,
                analysisPeriodDays = 2
            )
        )
    }
}
