/*
 * Supplies Koin with a DatabaseQueries by resolving nine DAOs from the provided scope and passing
 * them positionally to the constructor. How long the returned instance lives, and when invoke is
 * called, depends on how Koin registers this definition.
 */
package net.jalvono.customerapplication.module

import net.jalvono.trendypalbusinesslogic.dao.business.BusinessDao
import net.jalvono.trendypalbusinesslogic.dao.featured_trendy_pals.FeaturedTrendyPalsDao
import net.jalvono.trendypalbusinesslogic.dao.feed_reviews.FeedReviewsDao
import net.jalvono.trendypalbusinesslogic.dao.purchases.PurchasesDao
import net.jalvono.trendypalbusinesslogic.dao.referral.ReferralDao
import net.jalvono.trendypalbusinesslogic.dao.shop.ShopDao
import net.jalvono.trendypalbusinesslogic.dao.shop_invites.ShopInvitesDao
import net.jalvono.trendypalbusinesslogic.dao.shop_type_dao.ShopTypeDao
import net.jalvono.trendypalbusinesslogic.dao.user_expansion.UserExpansionDao
import net.jalvono.trendypalbusinesslogic.repository.db.DatabaseQueries
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

private object DatabaseQueriesDefinition31 : Function2<Scope, DefinitionParameters, DatabaseQueries> {
	/**
	 * The scope.get calls run left to right in argument order. An unresolvable DAO type makes Koin
	 * throw at that call, so the construction is abandoned and nothing is returned.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): DatabaseQueries = DatabaseQueries(
		scope.get<UserExpansionDao>(),
		scope.get<ShopDao>(),
		scope.get<ShopTypeDao>(),
		scope.get<PurchasesDao>(),
		scope.get<BusinessDao>(),
		scope.get<ReferralDao>(),
		scope.get<ShopInvitesDao>(),
		scope.get<FeedReviewsDao>(),
		scope.get<FeaturedTrendyPalsDao>()
	)
}
