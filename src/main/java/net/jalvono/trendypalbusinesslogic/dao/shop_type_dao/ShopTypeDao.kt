/*
 * Contract for fetching shop types as name/flag pairs and updating them from a list of names.
 */
package net.jalvono.trendypalbusinesslogic.dao.shop_type_dao

interface ShopTypeDao {
    fun getStoreTypes(function: (ArrayList<Pair<String, Boolean>>) -> Unit)
    fun updateShopTypes(strList: List<String>)

}
