/*
 * Turns an affordance string into an Affordance by comparing its lowercase form with fixed
 * hyphenated keys. Any string that matches none of them becomes OTHER, so unknown values never
 * throw.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain

private const val ADD_CIS = "add-cis"

private const val REMOVE_CIS = "remove-cis"

private const val ADD_TOBACCO_CIS = "add-tobacco-cis"

private const val REMOVE_TOBACCO_CIS = "remove-tobacco-cis"

private const val ADD_ALCOHOL_STAMP = "add-alcohol-stamp"

private const val REMOVE_ALCOHOL_STAMP = "remove-alcohol-stamp"

/**
 * Delegating the function type to a lambda lets the object itself be passed wherever a (String) ->
 * Affordance is expected.
 */
internal object AffordanceMapper : (String) -> Affordance by ({ affordance ->
    when(affordance.lowercase()){
        ADD_CIS -> Affordance.ADD_CIS
        REMOVE_CIS -> Affordance.REMOVE_CIS
        ADD_TOBACCO_CIS -> Affordance.ADD_TOBACCO_CIS
        REMOVE_TOBACCO_CIS -> Affordance.REMOVE_TOBACCO_CIS
        ADD_ALCOHOL_STAMP -> Affordance.ADD_ALCOHOL_STAMP
        REMOVE_ALCOHOL_STAMP -> Affordance.REMOVE_ALCOHOL_STAMP
        else -> Affordance.OTHER
    }
})
