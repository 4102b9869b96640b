package net.jalvono.trendypalbusinesslogic.model.form.form_server_response

// the fields were good, but the server said it's not valid (another error message) so we need these fields for it
// to know in which field the mistakes are and what to show the user
class FormNotValid(val field: String, val messageToShowUser: String): FormServerResponse()
