/*
 * Closed set of inputs: Init carries an incoming id, a reclamation id and pallet numbers, while
 * the others signal back, GkAuth success or a pallet click.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletsList.model

sealed class PalletsListUiEvent {
    class Init(
        val incomingId: Long,
        val reclamationId: String,
        val numberPalletsInReclamation: List<String>
    ) : PalletsListUiEvent()
    object BackClick : PalletsListUiEvent()
    object GkAuthSuccess : PalletsListUiEvent()
    class PalletClick(val palletNumber: String) : PalletsListUiEvent()
}
