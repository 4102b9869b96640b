/*
 * Implements the Koin definition function for DatabaseQueries as a Function2 object, which a
 * module can register directly. On each invocation it resolves the nine DAO dependencies from the
 * supplied scope and constructs DatabaseQueries from them.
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

/**
 *Koin definition for [DatabaseQueries]
 */
internal object DatabaseQueriesDefinition2 : Function2<Scope, DefinitionParameters, DatabaseQueries> {
    /**
     * The DAOs are passed by position, so the order of the get calls must follow the constructor's
     * parameter order. A missing registration for any DAO makes scope.get throw, and that aborts
     * the whole construction.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = DatabaseQueries(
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
