/*
 * Declares the suspending call that fetches a page of poultry detail data for a store code, with
 * an optional date range, program filter and ordering.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.poultry.detail.api

import ru.x5.dalnetra.reporting.data.tsx.production.poultry.detail.model.PoultryDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

interface PoultryDetailApi{
	suspend fun getDetail(sapCode:String,paging: PagingParams,startDt:String?,endDt:String?,program:List<String>?,ordering:String?): PoultryDetailResponse
}
