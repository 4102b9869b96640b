/*
 * A list item holding a headline, empty when none is given.
 */
package net.jalvono.customerapplication.share_and_earn.fragments

class ShareEarnHeadline(val headline: String = ""): ShareEarnObj()
