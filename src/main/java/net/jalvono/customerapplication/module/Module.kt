/*
 * Sets up the Koin dependency graph for the customer app: one factory for each screen's view model
 * and one app-wide singleton for each service beneath them. Each view model is built with get(),
 * which hands it the single repository; the remaining singletons are the collaborators that the
 * repository definition and the other definitions look up by type. Nothing is created when the
 * module loads, because each singleton is built the first time something resolves its type, so the
 * order of declarations here does not set the order of construction. Lookups here go by type, so a
 * binding and the parameter that consumes it must name the same type.
 */
package net.jalvono.customerapplication.module

import androidx.room.Room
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
import net.jalvono.trendypalbusinesslogic.dao.featured_trendy_pals.FeaturedTrendyPalsDao
import net.jalvono.trendypalbusinesslogic.dao.feed_reviews.FeedReviewsDao
import net.jalvono.trendypalbusinesslogic.dao.purchases.PurchasesDao
import net.jalvono.trendypalbusinesslogic.dao.referral.ReferralDao
import net.jalvono.trendypalbusinesslogic.dao.shop.ShopDao
import net.jalvono.trendypalbusinesslogic.dao.shop_invites.ShopInvitesDao
import net.jalvono.trendypalbusinesslogic.dao.shop_type_dao.ShopTypeDao
import net.jalvono.trendypalbusinesslogic.dao.user_expansion.UserExpansionDao
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface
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
import net.jalvono.trendypalbusinesslogic.repository.local_db.AppDatabase
import net.jalvono.trendypalbusinesslogic.repository.firebase_general.FirebaseGeneralUtilsInterface
import net.jalvono.trendypalbusinesslogic.repository.shared_prefs.SharedPrefsInterface
import net.jalvono.trendypalbusinesslogic.repository.strings_map.StringMapQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.stripe.StripeInterface
import net.jalvono.trendypalbusinesslogic.repository.web_request.WebRequestsInterface

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * internal keeps the module visible only inside its own compilation module, and none of these
 * bindings resolve until the module is passed to Koin's modules(...) at startup.
 */
internal val customerModule = module {

    // viewModel registers a factory, not a singleton: Koin gives each ViewModelStore owner its own
    // instance and returns that same instance to it across configuration changes.
    viewModel {
        // get() resolves by the declared type of the repository parameter, and the only repository
        // binding in this module is RepositoryInterface, so the parameter needs that type; the
        // same holds for every get() below.
        HomeScreenViewModel(repository = get())
    }

    viewModel {
        MainViewModel(repository = get())
    }

    // This entry and the other definition-based entries keep their lambdas in separately declared
    // values, but they are still registered as view model factories with the same per-owner
    // lifetime.
    viewModel(definition = PaymentViewModelDefinition3)

    viewModel(definition = WebViewViewModelProvider)

    viewModel(definition = SettingsViewModelDefinition)

    viewModel(definition = WithdrawViewModelDefinition)

    viewModel(definition = PurchasesViewModelDefinition)

    viewModel(definition = RewardsViewModelDefinition)

    viewModel(definition = FormViewModelDefinition)

    // Entries written inline and entries written by definition behave the same, so either form can
    // be used when adding a screen.
    viewModel {
        RewardScreenViewModel(repository = get())
    }

    viewModel {
        LoginViewModel(repository = get())
    }

    viewModel {
        ShareViewModel(repository = get())
    }

    viewModel {
        ShareAndEarnActivityViewModel(repository = get())
    }

    viewModel {
        ShopsMapViewModel(repository = get())
    }

    viewModel {
        IntroViewModel(repository = get())
    }

    viewModel {
        CouponCodeViewModel(repository = get())
    }

    viewModel {
        ReceiptActivityViewModel(repository = get())
    }

    viewModel {
        CreditCardManagementActivityViewModel(repository = get())
    }

    viewModel {
        BalanceActivityViewModel(repository = get())
    }

    viewModel {
        ImageGalleryActivityViewModel(repository = get())
    }

    viewModel {
        HowItWorksActivityViewModel(repository = get())
    }

    // This is the last view model entry, and a new screen's view model needs its own entry in this
    // block, or resolving it throws when the screen first asks for it.
    viewModel(definition = FeaturedJalvoNoViewModelDefinition)

    // This is bound only as RepositoryInterface, so code asking for Repository by its concrete
    // type will not resolve. RepositoryDefinition looks every collaborator up by type.
    single<RepositoryInterface>(definition = RepositoryDefinition)

    // One DatabaseQueries object serves all nine query interfaces, so state held inside it is the
    // same whichever interface it was injected through.
    single(definition = DatabaseQueriesDefinition) binds arrayOf(
        UserExpansionQueriesInterface::class,
        ShopTypeQueriesInterface::class,
        ShopQueriesInterface::class,
        PurchaseQueriesInterface::class,
        StorageQueriesInterface::class,
        BusinessQueriesInterface::class,
        ReferralQueriesInterface::class,
        DatabaseFeedReviewsQueriesInterface::class,
        DatabaseFeaturedTrendyPalsQueriesInterface::class
    )

    // The local database is built once. Room allows queries from the main thread here. A version
    // bump with no matching migration drops and rebuilds every table in local_db.
    // androidContext() throws unless androidContext(...) was given when Koin was started.
    single {
        // The string is the database file name on the device, so renaming it opens a new empty
        // database and leaves the old file in place.
        Room.databaseBuilder(androidContext(), AppDatabase::class.java, "local_db")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }

    // These three are registered under their DAO types with no interface, so Repository must
    // declare shopWithBadgeDao, addMoneyDao and shopsCacheDao with exactly these types for get()
    // to find them.
    single(definition = ShopWithBadgeDaoProvider)

    // This provider and the next one give one shared instance for the whole life of the process,
    // like every single in this module.
    single(definition = AddMoneyDaoProvider)

    single(definition = ShopsCacheDaoProvider)

    // Each remaining service is a lazy singleton, built on first use.
    single<StringMapQueriesInterface>(definition = StringMapQueriesProvider)

    // This is bound only under the interface type in the angle brackets, so asking Koin for the
    // implementing class by its own type finds nothing.
    single<SharedPrefsInterface>(definition = SharedPrefsProvider)

    single<FacebookAuthInterface>(definition = FacebookAuthProvider)

    single<FirebaseGeneralUtilsInterface>(definition = FirebaseGeneralUtilsProvider)

    single<StripeInterface>(definition = StripeUtilsProvider)

    // Because the instance is created lazily, any failure while building it shows up at the first
    // resolution, not at startup.
    single<WebRequestsInterface>(definition = WebRequestsProvider)

    single<AlgoliaQueriesInterface>(definition = AlgoliaQueriesProvider)

    // The DAO singletons are bound by their DAO interface types, so consumers must request these
    // interface types, not the implementing classes.
    single<UserExpansionDao>(definition = UserExpansionDaoImplProvider)

    single<ShopDao>(definition = ShopDaoImplProvider)

    single<ShopTypeDao>(definition = ShopTypeDaoImplProvider)

    single<PurchasesDao>(definition = PurchasesDaoImplProvider)

    single<BusinessDao>(definition = BusinessDaoImplProvider)

    // This uses a Definition value instead of a Provider value, but the registration is the same:
    // a lazily built singleton bound under the type given.
    single<ReferralDao>(definition = ReferralDaoDefinition)

    single<ShopInvitesDao>(definition = ShopInvitesDaoDefinition)

    single<FeaturedTrendyPalsDao>(definition = FeaturedTrendyPalsDaoDefinition)

    // As a singleton, any state this DAO holds lasts for the life of the process and is shared by
    // every consumer that resolves FeedReviewsDao.
    single<FeedReviewsDao>(definition = FeedReviewsDaoDefinition)
}
