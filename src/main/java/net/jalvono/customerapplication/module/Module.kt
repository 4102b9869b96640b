package net.jalvono.customerapplication.module

import net.jalvono.customerapplication.BuildConfig
import net.jalvono.customerapplication.balance_activity.view_model.BalanceActivityViewModel
import net.jalvono.customerapplication.coupon_code_activity.view_model.CouponCodeViewModel
import net.jalvono.customerapplication.credit_card_manegment_screen.view_model.CreditCardManagementActivityViewModel
import net.jalvono.customerapplication.featured_trendy_pal_page_activity.view_model.FeaturedJalvoNoViewModel
import net.jalvono.customerapplication.home_screen_activity.navigation.how_it_works.view_model.HowItWorksActivityViewModel
import net.jalvono.customerapplication.home_screen_activity.navigation.settings.view_model.SettingsViewModel
import net.jalvono.customerapplication.home_screen_activity.navigation.web_view.view_model.WebViewViewModel
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.form.view_model.FormViewModel
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.purchases.view_model.PurchasesViewModel
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.rewards.view_model.RewardsViewModel
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.view_model.WithdrawViewModel
import net.jalvono.customerapplication.home_screen_activity.view_model.HomeScreenViewModel
import net.jalvono.customerapplication.intro_activity.view_model.IntroViewModel
import net.jalvono.customerapplication.login_activity.view_model.LoginViewModel
import net.jalvono.customerapplication.main_activity.view_model.MainViewModel
import net.jalvono.customerapplication.payment_activity.view_model.PaymentViewModel
import net.jalvono.customerapplication.recipt_activity.view_model.ReceiptActivityViewModel
import net.jalvono.customerapplication.reward_screen_activity.view_model.RewardScreenViewModel
import net.jalvono.customerapplication.share_and_earn.view_model.ShareAndEarnActivityViewModel
import net.jalvono.customerapplication.share_shop.view_model.ShareViewModel
import net.jalvono.customerapplication.shop_image_gallery_activity.view_model.ImageGalleryActivityViewModel
import net.jalvono.customerapplication.shops_map_activity.view_model.ShopsMapViewModel
import net.jalvono.trendypalbusinesslogic.dao.business.BusinessDao
import net.jalvono.trendypalbusinesslogic.dao.business.BusinessDaoImpl
import net.jalvono.trendypalbusinesslogic.dao.featured_trendy_pals.FeaturedTrendyPalsDao
import net.jalvono.trendypalbusinesslogic.dao.featured_trendy_pals.FeaturedTrendyPalsDaoImpl
import net.jalvono.trendypalbusinesslogic.dao.feed_reviews.FeedReviewsDao
import net.jalvono.trendypalbusinesslogic.dao.feed_reviews.FeedReviewsDaoImpl
import net.jalvono.trendypalbusinesslogic.dao.purchases.PurchasesDao
import net.jalvono.trendypalbusinesslogic.dao.purchases.PurchasesDaoImpl
import net.jalvono.trendypalbusinesslogic.dao.referral.ReferralDao
import net.jalvono.trendypalbusinesslogic.dao.referral.ReferralDaoImpl
import net.jalvono.trendypalbusinesslogic.dao.shop.ShopDao
import net.jalvono.trendypalbusinesslogic.dao.shop.ShopDaoImpl
import net.jalvono.trendypalbusinesslogic.dao.shop_invites.ShopInvitesDao
import net.jalvono.trendypalbusinesslogic.dao.shop_invites.ShopInvitesDaoImpl
import net.jalvono.trendypalbusinesslogic.dao.shop_type_dao.ShopTypeDao
import net.jalvono.trendypalbusinesslogic.dao.shop_type_dao.ShopTypeDaoImpl
import net.jalvono.trendypalbusinesslogic.dao.user_expansion.UserExpansionDao
import net.jalvono.trendypalbusinesslogic.dao.user_expansion.UserExpansionDaoImpl
import net.jalvono.trendypalbusinesslogic.repository.Repository
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface
import net.jalvono.trendypalbusinesslogic.repository.algolia.AlgoliaQueries
import net.jalvono.trendypalbusinesslogic.repository.algolia.AlgoliaQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.BusinessQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.DatabaseFeaturedTrendyPalsQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.DatabaseFeedReviewsQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.DatabaseQueries
import net.jalvono.trendypalbusinesslogic.repository.db.PurchaseQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.ReferralQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.ShopQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.ShopTypeQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.StorageQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.UserExpansionQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.facebook.FacebookAuth
import net.jalvono.trendypalbusinesslogic.repository.facebook.FacebookAuthInterface
import net.jalvono.trendypalbusinesslogic.repository.firebase_general.FirebaseGeneralUtils
import net.jalvono.trendypalbusinesslogic.repository.firebase_general.FirebaseGeneralUtilsInterface
import net.jalvono.trendypalbusinesslogic.repository.local_db.add_money.AddMoneyDao
import net.jalvono.trendypalbusinesslogic.repository.local_db.shop_with_badge.ShopWithBadgeDao
import net.jalvono.trendypalbusinesslogic.repository.local_db.shops_cache.ShopsCacheDao
import net.jalvono.trendypalbusinesslogic.repository.shared_prefs.SharedPrefs
import net.jalvono.trendypalbusinesslogic.repository.shared_prefs.SharedPrefsInterface
import net.jalvono.trendypalbusinesslogic.repository.strings_map.StringMapQueries
import net.jalvono.trendypalbusinesslogic.repository.strings_map.StringMapQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.stripe.StripeInterface
import net.jalvono.trendypalbusinesslogic.repository.stripe.StripeUtils
import net.jalvono.trendypalbusinesslogic.repository.web_request.WebRequests
import net.jalvono.trendypalbusinesslogic.repository.web_request.WebRequestsInterface

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin resolves every get() here by type when an instance is first requested, not when the module
 * loads, so the order of definitions does not matter. A constructor parameter without a matching
 * definition fails only when that object is first built.
 */
internal val customerModule = module {

    // Each viewModel definition gives one instance per ViewModelStore owner, so it survives
    // configuration changes and is cleared with its owner. All of them receive the same Repository
    // singleton, which makes state held in the repository shared across screens.
    viewModel {
        HomeScreenViewModel(repositoryInterface = get())
    }

    viewModel {
        MainViewModel(repositoryInterface = get())
    }

    viewModel {
        PaymentViewModel(repositoryInterface = get())
    }

    viewModel {
        WebViewViewModel(repositoryInterface = get())
    }

    viewModel {
        SettingsViewModel(repositoryInterface = get())
    }

    viewModel {
        WithdrawViewModel(repositoryInterface = get())
    }

    viewModel {
        PurchasesViewModel(repositoryInterface = get())
    }

    viewModel {
        RewardsViewModel(repositoryInterface = get())
    }

    viewModel {
        FormViewModel(repositoryInterface = get())
    }

    viewModel {
        RewardScreenViewModel(repositoryInterface = get())
    }

    viewModel {
        LoginViewModel(repositoryInterface = get())
    }

    viewModel {
        ShareViewModel(repositoryInterface = get())
    }

    viewModel {
        ShareAndEarnActivityViewModel(repositoryInterface = get())
    }

    viewModel {
        ShopsMapViewModel(repositoryInterface = get())
    }

    viewModel {
        IntroViewModel(repositoryInterface = get())
    }

    viewModel {
        CouponCodeViewModel(repositoryInterface = get())
    }

    viewModel {
        ReceiptActivityViewModel(repositoryInterface = get())
    }

    viewModel {
        CreditCardManagementActivityViewModel(repositoryInterface = get())
    }

    viewModel {
        BalanceActivityViewModel(repositoryInterface = get())
    }

    viewModel {
        ImageGalleryActivityViewModel(repositoryInterface = get())
    }

    viewModel {
        HowItWorksActivityViewModel(repositoryInterface = get())
    }

    viewModel {
        FeaturedJalvoNoViewModel(repositoryInterface = get())
    }

    // This is bound only as RepositoryInterface, so code asking for Repository by its concrete
    // type will not resolve. Every named argument is looked up by its declared parameter type. A
    // new Repository dependency therefore needs its own definition in this module, or the first
    // screen to open fails at runtime.
    single<RepositoryInterface> {
        Repository(
            userExpansionQueriesInterface = get(),
            shopTypeQueriesInterface = get(),
            shopQueriesInterface = get(),
            purchaseQueriesInterface = get(),
            storageQueriesInterface = get(),
            businessQueriesInterface = get(),
            referralQueriesInterface = get(),
            addMoneyDao = get(),
            shopsCacheDao = get(),
            stringMapQueriesInterface = get(),
            sharedPrefsInterface = get(),
            algoliaQueriesInterface = get(),
            facebookAuthInterface = get(),
            firebaseGeneralUtilsInterface = get(),
            shopWithBadgeDao = get(),
            stripeInterface = get(),
            webRequestsInterface = get(),
            databaseFeedReviewsQueriesInterface = get(),
            databaseFeaturedTrendyPalsQueriesInterface = get()
        )
    }

    // Each of these nine single blocks is a separate definition, so Koin builds a separate
    // DatabaseQueries object for every interface rather than one shared object. Code that relies
    // on state held inside DatabaseQueries sees a different copy depending on which interface it
    // was injected through. androidContext() throws unless androidContext(...) was given when Koin
    // was started.
    single<UserExpansionQueriesInterface> {
        DatabaseQueries(currentContext = this.androidContext())
    }

    single<ShopTypeQueriesInterface> {
        DatabaseQueries(currentContext = this.androidContext())
    }

    single<ShopQueriesInterface> {
        DatabaseQueries(currentContext = this.androidContext())
    }

    single<PurchaseQueriesInterface> {
        DatabaseQueries(currentContext = this.androidContext())
    }

    single<StorageQueriesInterface> {
        DatabaseQueries(currentContext = this.androidContext())
    }

    single<BusinessQueriesInterface> {
        DatabaseQueries(currentContext = this.androidContext())
    }

    single<ReferralQueriesInterface> {
        DatabaseQueries(currentContext = this.androidContext())
    }

    single<DatabaseFeedReviewsQueriesInterface> {
        DatabaseQueries(currentContext = this.androidContext())
    }

    single<DatabaseFeaturedTrendyPalsQueriesInterface> {
        DatabaseQueries(currentContext = this.androidContext())
    }

    // These three are registered under their concrete class with no interface, so Repository must
    // declare shopWithBadgeDao, addMoneyDao and shopsCacheDao with exactly these class types for
    // get() to find them.
    single {
        ShopWithBadgeDao(currentContext = this.androidContext())
    }

    single {
        AddMoneyDao(currentContext = this.androidContext())
    }

    single {
        ShopsCacheDao(currentContext = this.androidContext())
    }

    // Each remaining Android-backed service is a lazy singleton. It is built on first use with the
    // application context that Koin holds, so it outlives any single Activity.
    single<StringMapQueriesInterface> {
        StringMapQueries(currentContext = this.androidContext())
    }

    single<SharedPrefsInterface> {
        SharedPrefs(currentContext = this.androidContext())
    }

    single<FacebookAuthInterface> {
        FacebookAuth(currentContext = this.androidContext())
    }

    single<FirebaseGeneralUtilsInterface> {
        FirebaseGeneralUtils(currentContext = this.androidContext())
    }

    // The key is read from BuildConfig, which Gradle generates at build time, so changing it means
    // changing the build configuration rather than this file.
    single<StripeInterface> {
        StripeUtils(currentContext = this.androidContext(), secretKey = BuildConfig.stripeSecretKey)
    }

    // WebRequests takes no context, so it can be built before any Android component is available.
    single<WebRequestsInterface> {
        WebRequests()
    }

    // Both values come from the generated BuildConfig, so the client gets the same application ID
    // and key on every build variant that defines them.
    single<AlgoliaQueriesInterface> {
        AlgoliaQueries(
            applicationID = BuildConfig.algoliaApplicationID,
            apiKey = BuildConfig.algoliaBusinessDataWriteKey
        )
    }

    // These data-access singletons take no arguments and are bound only to their interfaces.
    // Callers must inject UserExpansionDao, ShopDao and the rest, because the Impl classes are not
    // registered under their own types.
    single<UserExpansionDao> {
        UserExpansionDaoImpl()
    }

    single<ShopDao> {
        ShopDaoImpl()
    }

    single<ShopTypeDao> {
        ShopTypeDaoImpl()
    }

    single<PurchasesDao> {
        PurchasesDaoImpl()
    }

    single<BusinessDao> {
        BusinessDaoImpl()
    }

    single<ReferralDao> {
        ReferralDaoImpl()
    }

    single<ShopInvitesDao> {
        ShopInvitesDaoImpl()
    }

    single<FeaturedTrendyPalsDao> {
        FeaturedTrendyPalsDaoImpl()
    }

    single<FeedReviewsDao> {
        FeedReviewsDaoImpl()
    }
}
