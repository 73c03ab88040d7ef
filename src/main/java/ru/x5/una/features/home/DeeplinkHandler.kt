/*
 * Maps a deeplink path to a Result naming the screen to open. handleDeeplink tests the path for
 * known substrings in a fixed order and falls back to Home. Support paths go to a helper that
 * reads a numeric request id or detects the list form.
 */
package ru.x5.una.features.home

private const val SUPPORT_LIST_PART = "list"

private const val HOME_TASKS = "home_tasks"

private const val SUPPORT_PATH_PART = "/support/"

private const val PROCESSES = "processes"

private const val PERSONAL_SALES = "personal_sales"

private const val SMART_SCANNER = "smart_scanner"

private const val STORE_TEAM = "store_team"

private const val PRICE_TAG_VERIFICATION = "price_tag_verification"

private const val SINGLE_SCAN = "single_scan"

internal class DeeplinkHandler {

    /**
     * The first substring match wins, so a path containing both smart_scanner and store_team gives
     * SmartScanner.
     */
    fun handleDeeplink(deeplinkPath: String?): Result =
        when {
            deeplinkPath.isNullOrBlank() ->
                Result.Home

            deeplinkPath.contains(SMART_SCANNER) ->
                Result.SmartScanner

            deeplinkPath.contains(HOME_TASKS) ->
                Result.HomeTasks

            deeplinkPath.contains(STORE_TEAM) ->
                Result.StoreTeam

            // Any path containing /support/ stops here and never reaches the processes, personal
            // sales and later branches.
            deeplinkPath.contains(SUPPORT_PATH_PART) ->
                handleSupportDeeplink(deeplinkPath)

            deeplinkPath.contains(PROCESSES) ->
                Result.Processes

            deeplinkPath.contains(PERSONAL_SALES) ->
                Result.PersonalSales

            deeplinkPath.contains(PRICE_TAG_VERIFICATION) ->
                Result.PriceTagVerification

            deeplinkPath.contains(SINGLE_SCAN) -> {
                // For example, "/single_scan/4601234" gives "4601234"; a path without a slash
                // gives the whole path.
                val barcodeValue = deeplinkPath.substringAfterLast('/')
                Result.SingleScan(barcodeValue)
            }

            else ->
                Result.Home
        }

    private fun handleSupportDeeplink(deeplinkPath: String?): Result {
        val supportRequestId = getSupportIdFromDeeplinkPath(deeplinkPath)
        return when {
            // A parsed id wins. For example, "/support/42" gives SupportRequest(42), while
            // "/support/list" fails parsing and falls through to SupportRequestList.
            supportRequestId != null -> Result.SupportRequest(id = supportRequestId)
            deeplinkPath?.contains(SUPPORT_LIST_PART) == true -> Result.SupportRequestList
            else -> Result.Home
        }
    }

    @Suppress("SwallowedException")
    private fun getSupportIdFromDeeplinkPath(deeplinkPath: String?): Long? {
        return try {
            // Takes the text after the first /support/; "42/details" is not a number, so it gives
            // null, and the catch turns a missing segment into null.
            val idString = deeplinkPath?.split(SUPPORT_PATH_PART)?.get(1)
            idString?.toLongOrNull()
        } catch (ignored: Throwable) {
            null
        }
    }

    internal sealed class Result {

        data object SmartScanner : Result()

        data object HomeTasks : Result()

        data object StoreTeam : Result()

        data object SupportRequestList : Result()

        data object Processes : Result()

        data object PersonalSales : Result()

        data object PriceTagVerification : Result()

        data class SupportRequest(val id: Long) : Result()

        data object Home : Result()

        data class SingleScan(val barcodeValue: String) : Result()

    }
}
