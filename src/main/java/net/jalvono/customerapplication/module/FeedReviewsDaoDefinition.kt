/*
 * Gives Koin a definition lambda that constructs a FeedReviewsDaoImpl.
 */
package net.jalvono.customerapplication.module

import net.jalvono.trendypalbusinesslogic.dao.feed_reviews.FeedReviewsDaoImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Neither the scope nor the parameters are used.
 */
val FeedReviewsDaoDefinition: Function2<Scope, DefinitionParameters, FeedReviewsDaoImpl> = { _, _ ->
    FeedReviewsDaoImpl()
}
