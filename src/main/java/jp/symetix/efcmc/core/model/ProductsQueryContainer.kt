package jp.symetix.efcmc.core.model

import java.io.Serializable

/** The position to start at in the list that queryType names. */
data class ProductsQueryContainer(
    val id: Int,
    val queryType: QueryType = QueryType.ALL_PRODUCTS,
) : Serializable
