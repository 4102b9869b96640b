/*
 * Runs a three-page introduction in a ViewPager and then sends the user to the home or login
 * screen. onCreate fills fragArray through IntroAdapter and sizes the CirclesIndexView from that
 * list. It drives button visibility through an observable page counter that onPageSelected
 * updates. setLastIntroScreen swaps the skip and next controls for the get-started button on the
 * final page. closeIntroActivity, reached from skip or get-started, registers one observer on the
 * view model's login state and starts the matching activity before finishing.
 */
package net.jalvono.customerapplication.intro_activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.home_screen_activity.HomeScreenActivity
import net.jalvono.customerapplication.intro_activity.fragments.IntroBaseFragment
import net.jalvono.customerapplication.intro_activity.view_model.IntroViewModel
import net.jalvono.customerapplication.login_activity.LoginActivity
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromRight
import net.jalvono.trendypalbusinesslogic.views.CirclesIndexView
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.properties.Delegates

class IntroActivity : AppCompatActivity() {

	/**
	 * Backing list of pages. IntroAdapter reads and appends to it, and both the page counter and
	 * the circle count compare against its size.
	 */
	internal val fragArray = arrayListOf<Fragment>()
	private val introView: IntroViewModel by viewModel()
	/**
	 * Set on the first close request, so later skip or get-started taps return early instead of
	 * registering more login observers and launching the next screen again.
	 */
	private var isClosingIntro = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_intro)
		val adapter = IntroAdapter(supportFragmentManager)
		findViewById<ViewPager>(R.id.intro_activity_view_pager).apply {
			setAdapter(adapter)

			adapter.addFrag(
				buildBaseIntroFragment(
					StringsFactory.getStringFromFactory(StringsFactory.settings.settings_intro_step0_paragraph),
					R.drawable.intro_screen_customer_1
				)
			)
			adapter.addFrag(
				buildBaseIntroFragment(
					StringsFactory.getStringFromFactory(StringsFactory.settings.settings_intro_step1_paragraph),
					R.drawable.intro_screen_customer_2
				)
			)
			adapter.addFrag(
				buildBaseIntroFragment(
					StringsFactory.getStringFromFactory(StringsFactory.settings.settings_intro_step2_paragraph),
					R.drawable.intro_screen_customer_3
				)
			)
			// The adapter was attached while the list was still empty, so the pager has to be told
			// that the three pages now exist.
			adapter.notifyDataSetChanged()
		}
		findViewById<TextView>(R.id.introActivityLetsGetStartedBtn).run {
			text = StringsFactory.getStringFromFactory(StringsFactory.settings.settings_intro_button_getstarted)
		}
		val introCircle = findViewById<CirclesIndexView>(R.id.intro_circle_image_view)
		// One-based page position; each assignment reruns the button layout and moves the circle
		// indicator. With three pages, position 2 becomes 3, which meets the size, so the
		// last-screen controls appear. The initial 0 triggers nothing.
		var currentFragIndicator by Delegates.observable(0) { p, oldValue, newValue ->
			if (newValue >= fragArray.size)
				setLastIntroScreen(true)
			else
				setLastIntroScreen(false)
			introCircle.selectedCircle = newValue
		}
		findViewById<ViewPager>(R.id.intro_activity_view_pager).run {

			addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
				override fun onPageScrollStateChanged(state: Int) {

				}

				override fun onPageScrolled(
					position: Int,
					positionOffset: Float,
					positionOffsetPixels: Int
				) {

				}

				// the indicator counts pages from 1 while the pager counts from 0
				override fun onPageSelected(position: Int) {
					currentFragIndicator = position + 1
				}

			})

		}
		introCircle.apply {
			setCirclesRadiusInDp(2.5f, this@IntroActivity)
			setCirclesSpacingInDp(15f, this@IntroActivity)
			// Read after the pages are added, so it is 3 here.
			numberOfCircles = fragArray.size

			introColor = resources.getColor(R.color.introUnselected)
			circleColor = resources.getColor(R.color.introScreenDot)
			visibility = View.VISIBLE
			invalidate()
		}

		// With no pages there is nothing to show, so routing starts at once.
		if (fragArray.isEmpty())
			closeIntroActivity()

		// Assigning 1 fires the observer for the first page and sets the initial skip and next
		// visibility, since selecting page 0 at startup does not call onPageSelected.
		currentFragIndicator = 1

		findViewById<TextView>(R.id.intro_activity_skip_btn).run {

			this.setOnClickListener {

				closeIntroActivity()

			}
		}
	}

	private fun buildBaseIntroFragment(
		screenText: String,
		screenImage: Int
	): Fragment {
		return IntroBaseFragment().also {
			it.setText(screenText)
			it.setImage(screenImage)

		}
	}

	internal fun setLastIntroScreen(b: Boolean) {
		if (b) { // if last intro fragment displayed.
			findViewById<TextView>(R.id.introActivityLetsGetStartedBtn).run {
				visibility = View.VISIBLE
				// This listener is reattached each time the last page is reached; repeated taps
				// are stopped by the isClosingIntro check.
				setOnClickListener {
					closeIntroActivity()
				}
				this@IntroActivity.findViewById<TextView>(R.id.intro_activity_skip_btn).visibility = View.INVISIBLE
				this@IntroActivity.findViewById<ImageView>(R.id.intro_activity_next_btn).visibility = View.INVISIBLE
			}
		} else {
			findViewById<TextView>(R.id.introActivityLetsGetStartedBtn).visibility = View.INVISIBLE
			findViewById<TextView>(R.id.intro_activity_skip_btn).visibility = View.VISIBLE
			findViewById<ImageView>(R.id.intro_activity_next_btn).run {
				visibility = View.VISIBLE
				setOnClickListener {
					this@IntroActivity.findViewById<ViewPager>(R.id.intro_activity_view_pager).run {
						// Moves forward one page. The button is only visible before the last page,
						// so a following page exists.
						currentItem = this@IntroActivity.findViewById<ViewPager>(R.id.intro_activity_view_pager).currentItem + 1
					}
				}
			}
		}
	}

	private fun closeIntroActivity() {
		if (isClosingIntro)
			return
		isClosingIntro = true

		// Null login states are skipped until a real value arrives. Either path finishes this
		// activity.
		introView.liveIsUserLoggedIn.observe(this, { t ->
			if (t == null)
				return@observe
			// true leads to the home screen and false to login. Both branches call finish, so the
			// intro is removed from the back stack.
			if (t) {

				Intent(
					this,
					HomeScreenActivity::class.java
				).run { startActivity(this); this@IntroActivity.pendingTransitionSlideFromRight() }
				finish()

			} else {

				Intent(
					this,
					LoginActivity::class.java
				).run { startActivity(this); this@IntroActivity.pendingTransitionSlideFromRight() }
				finish()
			}


		})
	}

	override fun finish() {
		super.finish()
	}

	/**
	 * Inner so that it shares the activity's fragArray; each page is returned by its list
	 * position, and the count follows the list size.
	 */
	inner class IntroAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
		override fun getItem(position: Int): Fragment {

			return fragArray[position]

		}

		override fun getCount(): Int = fragArray.size

		fun addFrag(fragment: Fragment) {

			fragArray.add(fragment)

		}

	}

}
