/*
 * Gives Koin the factory for the concrete Repository. This object is a function of scope and
 * definition parameters. Invoking it resolves nineteen collaborators from the scope and passes
 * them positionally to the Repository constructor. The collaborators are remote database query
 * interfaces, string-map and shared-preferences access, Facebook auth, Firebase utilities, Stripe,
 * web requests, Algolia queries, and three local-database DAOs. Every one of these must have a
 * definition in the scope before this runs.
 */
package net.jalvono.customerapplication.module

import net.jalvono.trendypalbusinesslogic.repository.Repository
import net.jalvono.trendypalbusinesslogic.repository.algolia.AlgoliaQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.BusinessQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.DatabaseFeaturedTrendyPalsQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.DatabaseFeedReviewsQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.PurchaseQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.ReferralQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.ShopQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.ShopTypeQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.StorageQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.UserExpansionQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.facebook.FacebookAuthInterface
import net.jalvono.trendypalbusinesslogic.repository.firebase_general.FirebaseGeneralUtilsInterface
import net.jalvono.trendypalbusinesslogic.repository.local_db.add_money.AddMoneyDao
import net.jalvono.trendypalbusinesslogic.repository.local_db.shop_with_badge.ShopWithBadgeDao
import net.jalvono.trendypalbusinesslogic.repository.local_db.shops_cache.ShopsCacheDao
import net.jalvono.trendypalbusinesslogic.repository.shared_prefs.SharedPrefsInterface
import net.jalvono.trendypalbusinesslogic.repository.strings_map.StringMapQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.stripe.StripeInterface
import net.jalvono.trendypalbusinesslogic.repository.web_request.WebRequestsInterface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Typed as Function2 so a Koin module can register it as the definition that yields Repository.
 */
internal object RepositoryDefinition : Function2<Scope, DefinitionParameters, Repository> {
    /**
     * Most arguments are requested by interface type, so the implementation injected for each is
     * whatever the modules bind to that interface. Lookups run left to right. If one type is
     * unregistered, scope.get throws partway through, and Repository is never created.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = Repository(
            scope.get<UserExpansionQueriesInterface>(),
            scope.get<ShopTypeQueriesInterface>(),
            scope.get<ShopQueriesInterface>(),
            scope.get<PurchaseQueriesInterface>(),
            scope.get<StorageQueriesInterface>(),
            scope.get<BusinessQueriesInterface>(),
            scope.get<ReferralQueriesInterface>(),
            scope.get<DatabaseFeaturedTrendyPalsQueriesInterface>(),
            scope.get<DatabaseFeedReviewsQueriesInterface>(),
            scope.get<StringMapQueriesInterface>(),
            scope.get<SharedPrefsInterface>(),
            scope.get<FacebookAuthInterface>(),
            scope.get<FirebaseGeneralUtilsInterface>(),
            scope.get<StripeInterface>(),
            scope.get<WebRequestsInterface>(),
            scope.get<AlgoliaQueriesInterface>(),
            scope.get<ShopWithBadgeDao>(),
            scope.get<AddMoneyDao>(),
            scope.get<ShopsCacheDao>()
    )
}
