/*
 * The two inputs the details screen accepts; Load carries the numeric id to fetch.
 */
package ru.x5.mrm.actsDisagreement.quality.details.model

sealed class ActDisagreementDetailsUIEvent {
    object GkAuthSuccess : ActDisagreementDetailsUIEvent()
    class Load(val id: Long) : ActDisagreementDetailsUIEvent()
}
