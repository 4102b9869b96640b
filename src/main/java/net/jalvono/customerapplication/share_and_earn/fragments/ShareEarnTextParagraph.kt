/*
 * A paragraph item holding body text, empty by default.
 */
package net.jalvono.customerapplication.share_and_earn.fragments

class ShareEarnTextParagraph(val text: String = ""): ShareEarnObj()
