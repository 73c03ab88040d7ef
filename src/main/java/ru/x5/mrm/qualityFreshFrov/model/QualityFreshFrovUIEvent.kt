/*
 * Closed set of screen events: Init carries an id and a task type name, alongside back click, GK
 * auth success and complete.
 */
package ru.x5.mrm.qualityFreshFrov.model

sealed class QualityFreshFrovUIEvent {
    class Init(
        val id: Long,
        val taskGkType: String,
    ) : QualityFreshFrovUIEvent()

    data object BackClick : QualityFreshFrovUIEvent()
    data object GkAuthSuccess : QualityFreshFrovUIEvent()
    data object Complete : QualityFreshFrovUIEvent()
}
