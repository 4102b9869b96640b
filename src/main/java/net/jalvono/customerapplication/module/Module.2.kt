package net.jalvono.customerapplication.module

import net.jalvono.customerapplication.balance_activity.view_model.BalanceActivityViewModel
import net.jalvono.customerapplication.coupon_code_activity.view_model.CouponCodeViewModel
import net.jalvono.customerapplication.credit_card_manegment_screen.view_model.CreditCardManagementActivityViewModel
import net.jalvono.customerapplication.home_screen_activity.navigation.how_it_works.view_model.HowItWorksActivityViewModel
import net.jalvono.customerapplication.home_screen_activity.view_model.HomeScreenViewModel
import net.jalvono.customerapplication.intro_activity.view_model.IntroViewModel
import net.jalvono.customerapplication.login_activity.view_model.LoginViewModel
import net.jalvono.customerapplication.main_activity.view_model.MainViewModel
import net.jalvono.customerapplication.recipt_activity.view_model.ReceiptActivityViewModel
import net.jalvono.customerapplication.reward_screen_activity.view_model.RewardScreenViewModel
import net.jalvono.customerapplication.share_and_earn.view_model.ShareAndEarnActivityViewModel
import net.jalvono.customerapplication.share_shop.view_model.ShareViewModel
import net.jalvono.customerapplication.shop_image_gallery_activity.view_model.ImageGalleryActivityViewModel
import net.jalvono.customerapplication.shops_map_activity.view_model.ShopsMapViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each viewModel entry is built lazily when a screen first asks for it and then kept for that
 * screen's ViewModel lifetime, so adding an entry costs nothing at startup. Declaring the same
 * ViewModel type twice makes the definitions clash.
 */
val customerModule: Module = module {
    // get() resolves the constructor argument by type at creation time. It must be declared in a
    // module loaded alongside this one, or resolution fails at runtime.
    viewModel { ShareViewModel(get()) }

    viewModel { MainViewModel(get()) }

    viewModel { ShopsMapViewModel(get()) }

    viewModel { LoginViewModel(get()) }

    viewModel { HomeScreenViewModel(get()) }

    viewModel { ShareAndEarnActivityViewModel(get()) }

    viewModel { RewardScreenViewModel(get()) }

    viewModel { IntroViewModel(get()) }

    viewModel { CouponCodeViewModel(get()) }

    viewModel { ReceiptActivityViewModel(get()) }

    viewModel { CreditCardManagementActivityViewModel(get()) }

    viewModel { BalanceActivityViewModel(get()) }

    viewModel { ImageGalleryActivityViewModel(get()) }

    viewModel { HowItWorksActivityViewModel(get()) }

}
