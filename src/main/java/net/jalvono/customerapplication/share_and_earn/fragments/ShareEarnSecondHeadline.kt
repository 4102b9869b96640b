/*
 * A second-level headline item whose text defaults to empty.
 */
package net.jalvono.customerapplication.share_and_earn.fragments

class ShareEarnSecondHeadline(val headline: String = ""): ShareEarnObj()
