/*
 * Declares a read-write string for the last update date, deprecated in favour of the V2 provider.
 */
package ru.x5.mrm.statistic.main.data

@Deprecated(message = "use LastUpdateStatisticProviderV2", ReplaceWith("LastUpdateStatisticProviderV2"))
interface LastUpdateStatisticProvider {

    var date: String
}
