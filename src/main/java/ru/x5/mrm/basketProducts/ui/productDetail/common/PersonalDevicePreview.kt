package ru.x5.mrm.basketProducts.ui.productDetail.common

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a composable on a phone's screen, the personal device that the footer's preview is drawn for.
 */
@Preview(device = Devices.PHONE)
annotation class PersonalDevicePreview
