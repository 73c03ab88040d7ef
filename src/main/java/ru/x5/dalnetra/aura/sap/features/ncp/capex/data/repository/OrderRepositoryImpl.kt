/*
 * Serves capex orders: a page-based pager fetches order pages from the API using the props'
 * ordering, statuses and sapId, maps each DTO to a domain Order, and gathers the mapped pages in
 * loadedOrders, which it publishes as the paging result on orders. refreshOrders and fetchNext
 * both drive that pager with a page size of 20, while details, approval and rejection go straight
 * to the API.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.common.pagination.base.page.PagePager
import ru.x5.dalnetra.aura.common.pagination.base.page.model.Page
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.api.OrderApi
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.mapper.OrderDetailMapper
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.mapper.OrderMapper
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.mapper.OrdersOrderingTypeMapper
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.OrderDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.OrdersRejectRequest
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.Order
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.OrderDetails
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.OrderPagerProps
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.OrdersOrderingType
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository.OrderRepository

private const val FIRST_PAGE_NUMBER = 1

class OrderRepositoryImpl(private val api: OrderApi) : OrderRepository {

    /**
     * Shared by fetchPage, processOutput and getResult, it holds every order mapped since the last
     * first-page load, in page order.
     */
    private var loadedOrders = emptyList<Order>()

    companion object {
        private const val DEFAULT_PAGE_SIZE = 20
    }

    /**
     * Pages are requested with the props' ordering, statuses and store sapId.
     */
    private val pager = PagePager<OrderDto, Order, Order, OrderPagerProps>(
        fetchPage = { pageSize, pageNumber, isFirstPage, requestModel ->
            if (isFirstPage) {
                // Cleared before the request, so a failed first-page fetch leaves no orders from
                // earlier props behind.
                loadedOrders = emptyList()
            }
            val response = api.fetchOrders(
                ordering = requestModel.ordering.let(OrdersOrderingTypeMapper::invoke),
                statuses = requestModel.statuses,
                sapId = requestModel.sapId,
                page = pageNumber
            )
            Page(
                next = response.next,
                previous = response.previous,
                items = response.result
            )
        },
        processInput = { result, _ ->
            result.map(OrderMapper::invoke)
        },
        processOutput = { pageResult, isFirstPage ->
            loadedOrders = if (isFirstPage) pageResult else loadedOrders + pageResult
        },
        getResult = {
            loadedOrders
        },
        firstPageNumber = FIRST_PAGE_NUMBER,
    )

    override suspend fun refreshOrders(props: OrderPagerProps) {
        // Both refresh and append use DEFAULT_PAGE_SIZE, and their results arrive through orders
        // rather than as a return value.
        pager.refresh(DEFAULT_PAGE_SIZE, props)
    }

    override suspend fun fetchNext(props: OrderPagerProps) {
        pager.append(DEFAULT_PAGE_SIZE, props)
    }

    override val orders: Flow<PagingState<Order>> get() = pager.flow

    override suspend fun fetchDetails(orderId: String, sapId: String): OrderDetails {
        // The response is converted to domain OrderDetails by OrderDetailMapper before it is
        // returned.
        return api.fetchDetails(orderId, sapId).let(OrderDetailMapper::invoke)
    }

    override suspend fun approve(sapId: String, ids: List<String>) {
        api.approve(sapId, ids)
    }

    override suspend fun reject(sapId: String, ids: List<String>, commentReject: String) {
        // The ids and the reject comment travel together in one request body, with sapId passed
        // alongside.
        api.reject(sapId, OrdersRejectRequest(ids, commentReject))
    }
}
