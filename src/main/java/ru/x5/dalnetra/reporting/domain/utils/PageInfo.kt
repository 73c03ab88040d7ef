package ru.x5.dalnetra.reporting.domain.utils

data class PageInfo(
    val pageNumber: Int,
    val pageSize: Int = 10,
){
    /**
     * Pages start at 1; allItems returns at most 100 entries in one page.
     */
    companion object{
        val StartPage = PageInfo(1, 10)
        val allItems = PageInfo(1, 100)
    }
}
