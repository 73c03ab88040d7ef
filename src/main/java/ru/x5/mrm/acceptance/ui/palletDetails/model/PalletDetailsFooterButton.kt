/*
 * Two-value enum telling the close and save footer buttons apart.
 */
package ru.x5.mrm.acceptance.ui.palletDetails.model

enum class PalletDetailsFooterButton {
    CLOSE, SAVE
}
