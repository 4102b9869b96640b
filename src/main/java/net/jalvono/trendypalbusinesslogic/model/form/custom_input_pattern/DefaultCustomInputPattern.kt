package net.jalvono.trendypalbusinesslogic.model.form.custom_input_pattern

// for cases where we don't need a CustomInputPattern, the user can type whatever he wants
class DefaultCustomInputPattern : CustomInputPattern() {
}
