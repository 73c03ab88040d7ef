/*
 * Maps a company and a kind of web page to a fixed URL string for that page. The outer when picks
 * the company and the inner when picks the page kind, so each of the twelve pairings returns
 * exactly one private constant and nothing is fetched or built at run time.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.webPage

import ru.x5.dalnetra.aura.features.demo.domain.model.Company
import ru.x5.dalnetra.aura.features.demo.domain.model.WebPageFunctionality

/**
 * Constants are grouped by company, one for each page kind, and are private, so getUrl is the only
 * reader.
 */
private const val URL_X5_GROUP_ABOUT_COMPANY = "https://www.group.example/ru/about/"
private const val URL_X5_GROUP_VACANCIES = "https://hh.ru/employer/4233?page=1"
private const val URL_X5_GROUP_NEWS = "https://www.group.example/ru/press-center/press-releases/"

private const val URL_PYATEROCHKA_ABOUT_COMPANY = "https://store-a.example/about/"
private const val URL_PYATEROCHKA_NEWS = "https://store-a.example/news/"
private const val URL_PYATEROCHKA_VACANCIES = "https://jobs-a.example/vacancies"

private const val URL_PEREKRESTOK_ABOUT_COMPANY = "https://www.store-b.example/documents/history"
private const val URL_PEREKRESTOK_VACANCIES: String =
    "https://jobs.store-b.example/vacancies"
private const val URL_PEREKRESTOK_NEWS: String =
    "https://jobs.store-b.example"

private const val URL_CHIZHIK_ABOUT_COMPANY: String =
    "https://store-c.example/"
private const val URL_CHIZHIK_VACANCIES: String =
    "https://store-c.example/rabota"
private const val URL_CHIZHIK_NEWS: String =
    "https://store-c.example/news"

/**
 * Both whens are expressions with no else branch, so they must cover every constant. Adding a
 * value to Company or WebPageFunctionality stops this from compiling until its branch and URL are
 * added. The return type is String, inferred from the branches.
 */
fun getUrl(webPageFunctionality: WebPageFunctionality, company: Company) = when (company) {
    Company.X5_GROUP -> when (webPageFunctionality) {
        WebPageFunctionality.ABOUT_COMPANY -> URL_X5_GROUP_ABOUT_COMPANY
        WebPageFunctionality.NEWS -> URL_X5_GROUP_NEWS
        WebPageFunctionality.VACANCIES -> URL_X5_GROUP_VACANCIES
    }

    Company.PYATEROCHKA -> when (webPageFunctionality) {
        WebPageFunctionality.ABOUT_COMPANY -> URL_PYATEROCHKA_ABOUT_COMPANY
        WebPageFunctionality.NEWS -> URL_PYATEROCHKA_NEWS
        WebPageFunctionality.VACANCIES -> URL_PYATEROCHKA_VACANCIES
    }

    Company.PEREKRESTOK -> when (webPageFunctionality) {
        WebPageFunctionality.ABOUT_COMPANY -> URL_PEREKRESTOK_ABOUT_COMPANY
        WebPageFunctionality.NEWS -> URL_PEREKRESTOK_NEWS

        WebPageFunctionality.VACANCIES -> URL_PEREKRESTOK_VACANCIES
    }
    Company.CHIZHIK -> when (webPageFunctionality) {
        WebPageFunctionality.ABOUT_COMPANY -> URL_CHIZHIK_ABOUT_COMPANY
        WebPageFunctionality.NEWS -> URL_CHIZHIK_NEWS

        WebPageFunctionality.VACANCIES -> URL_CHIZHIK_VACANCIES
    }
}
